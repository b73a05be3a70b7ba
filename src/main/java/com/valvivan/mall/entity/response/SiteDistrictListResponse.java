/*
 * Holds districts grouped by initial letter: a list of initials plus one ProviderEntity list field
 * per letter. getInitials swaps a null initials list for a stored empty one, while the letter
 * lists have no such getter and can be null.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.ProviderEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SiteDistrictListResponse extends BaseSimpleResponse implements Serializable {

    public DistrictDataEntity data;

    public static class DistrictDataEntity {
        /**
         * Despite its name, list is a single object whose fields are the per-letter lists.
         */
        public DistrictListEntity list;

        public List<String> initials;

        public List<String> getInitials() {
            if (initials == null) {
                initials = new ArrayList<>();
            }
            return initials;
        }

        /**
         * Has 22 letter fields and none for I, O, U or V, so this class can hold no group under
         * those letters.
         */
        public static class DistrictListEntity {
            public List<ProviderEntity> A;
            public List<ProviderEntity> B;
            public List<ProviderEntity> C;
            public List<ProviderEntity> D;
            public List<ProviderEntity> E;
            public List<ProviderEntity> F;
            public List<ProviderEntity> G;
            public List<ProviderEntity> H;
            public List<ProviderEntity> J;
            public List<ProviderEntity> K;
            public List<ProviderEntity> L;
            public List<ProviderEntity> M;
            public List<ProviderEntity> N;
            public List<ProviderEntity> P;
            public List<ProviderEntity> Q;
            public List<ProviderEntity> R;
            public List<ProviderEntity> S;
            public List<ProviderEntity> T;
            public List<ProviderEntity> W;
            public List<ProviderEntity> X;
            public List<ProviderEntity> Y;
            public List<ProviderEntity> Z;
        }
    }
}

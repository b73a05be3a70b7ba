/*
 * Carries a product index payload: a product list, a list of flagship ad entries, and type and
 * property strings. The two lists are private and reached through getters that swap a null list
 * for an empty one, so callers can iterate without checking for null.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.ProductEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductIndexResponse extends BaseSimpleResponse {

    public ProductIndexEntity data;

    public static class ProductIndexEntity implements Serializable {
        private List<ProductEntity> list;
        private List<FlagshipAdEntity> flagshipAd;
        public String type;
        public String property;

        /**
         * Creates and stores an empty list when it is null, so repeated calls return the same list
         * object and anything added to it is kept.
         */
        public List<ProductEntity> getList() {
            if (list == null) {
                list = new ArrayList<>();
            }
            return list;
        }

        /**
         * Null may be passed here; the next getList call then replaces it with a fresh empty list.
         */
        public void setList(List<ProductEntity> list) {
            this.list = list;
        }

        public List<FlagshipAdEntity> getFlagshipAd() {
            if (flagshipAd == null) {
                flagshipAd = new ArrayList<>();
            }
            return flagshipAd;
        }

        public void setFlagshipAd(List<FlagshipAdEntity> flagshipAd) {
            this.flagshipAd = flagshipAd;
        }

        public static class FlagshipAdEntity implements Serializable {
            public String id;
            public String category_id;
            public String code;
            public String type;
            public String typeName;
            public String title;
            public String desc;// 简介

            public String price;
            public String pic;
            public String url;// 跳转路径
            public String belong_id;// 产品id
        }
    }
}

/*
 * Response holding three option lists for filtering and one result list of effect images and
 * projects. Each list getter replaces a null field with a new empty list and keeps it in the
 * field. Repeated calls therefore return the same instance, and items added through it stay in the
 * response.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.EffectImageAndProjectEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlbumAndProjectListResponse extends BaseSimpleResponse {
    public AlbumAndProjectListEntity data;

    /**
     * Reading the public fields directly skips the null guards; only the getters return a non-null
     * list.
     */
    public static class AlbumAndProjectListEntity {
        public List<SystemEntity> system;
        public List<HouseTypeEntity> houseType;
        public List<SortEntity> sort;
        public List<EffectImageAndProjectEntity> list;

        public List<SystemEntity> getSystem() {
            if (system == null) {
                system = new ArrayList<>();
            }
            return system;
        }

        public List<HouseTypeEntity> getHouseType() {
            if (houseType == null) {
                houseType = new ArrayList<>();
            }
            return houseType;
        }

        public List<SortEntity> getSort() {
            if (sort == null) {
                sort = new ArrayList<>();
            }
            return sort;
        }

        public List<EffectImageAndProjectEntity> getList() {
            if (list == null) {
                list = new ArrayList<>();
            }
            return list;
        }

        /**
         * The sort, house type and system option types share one shape, an int current, a name and
         * a url, but are separate classes and cannot be swapped for one another.
         */
        public static class SortEntity implements Serializable {
            public int current;
            public String name;
            public String url;
        }

        public static class HouseTypeEntity implements Serializable {
            public int current;
            public String name;
            public String url;
        }

        public static class SystemEntity implements Serializable {
            public int current;
            public String name;
            public String url;
        }
    }
}

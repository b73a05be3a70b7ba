/*
 * Holds a search result whose list contains EffectImageEntity items, each with an id, a picture
 * url and a title, alongside the search string, the mold string and type entries.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchMold3Response extends BaseSimpleResponse {

    public Mold3Entity data;

    public static class Mold3Entity {
        public String search;
        public String mold;
        public List<TypesEntity> types;
        public List<EffectImageEntity> list;

        /**
         * Gives back an empty stored list rather than null, so the result can be iterated
         * directly.
         */
        public List<EffectImageEntity> getList() {
            if (list == null) {
                list = new ArrayList<>();
            }
            return list;
        }

        public void setList(List<EffectImageEntity> list) {
            this.list = list;
        }

        public static class TypesEntity {
            public int id;
            public int current;
            public String name;
        }

        public static class EffectImageEntity implements Serializable {
            public int id;
            public String picUrl;
            public String title;
        }
    }
}

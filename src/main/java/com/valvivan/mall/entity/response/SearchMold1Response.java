/*
 * Holds a search result with a search string, a mold string, type entries and a goods list; each
 * goods item has an id, a picture, a title, a tag, a url and integer prices.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchMold1Response extends BaseSimpleResponse {

    public Mold1Entity data;

    public static class Mold1Entity {
        public String search;
        public String mold;
        public List<TypesEntity> types;
        public List<GoodsEntity> list;

        /**
         * Returns the stored list, first replacing null with an empty one; types has no such
         * getter and may stay null.
         */
        public List<GoodsEntity> getList() {
            if (list == null) {
                list = new ArrayList<>();
            }
            return list;
        }

        public static class TypesEntity {
            public int id;
            public int current;
            public String name;
        }

        public static class GoodsEntity implements Serializable {
            public int id;
            public String pic_url;
            public String title;
            public int price;
            public int market_price;
            public String tag_name;
            public String url;
        }
    }
}

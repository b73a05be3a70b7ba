/*
 * Category list data: house categories and brand categories, each a separate class with eleven
 * fields and a toString that prints them all. The lists have no getters, so they are null when
 * unset. The two types differ in belong_id, an int for houses and a string for brands, and in how
 * price is printed.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;
import java.util.List;

public class CategoryListResponse extends BaseSimpleResponse implements Serializable {

    public CategoryListEntity data;

    public static class CategoryListEntity implements Serializable {
        public List<CateHouseEntity> cate_house;
        public List<CateBrandEntity> cate_brand;

        public static class CateHouseEntity implements Serializable {
            public int id;
            public String title;
            public int type;
            public String typeName;
            public String desc;
            public String pic;
            public String url;
            /**
             * An int here, defaulting to 0, while CateBrandEntity uses a String.
             */
            public int belong_id;
            /**
             * price is a string in both types, so numeric use needs parsing.
             */
            public String price;
            public String code;
            public int category_id;

            @Override
            public String toString() {
                // price is wrapped in single quotes here; CateBrandEntity prints it without
                // quotes.
                return "CateHouseEntity{" +
                        "id=" + id +
                        ", title='" + title + '\'' +
                        ", type=" + type +
                        ", typeName='" + typeName + '\'' +
                        ", desc='" + desc + '\'' +
                        ", pic='" + pic + '\'' +
                        ", url='" + url + '\'' +
                        ", belong_id=" + belong_id +
                        ", price='" + price + '\'' +
                        ", code='" + code + '\'' +
                        ", category_id=" + category_id +
                        '}';
            }
        }

        public static class CateBrandEntity implements Serializable{
            public int id;
            public String title;
            public int type;
            public String typeName;
            public String desc;
            public String pic;
            public String url;
            /**
             * A string here, so it stays null when unset.
             */
            public String belong_id;
            public String price;
            public String code;
            public int category_id;

            @Override
            public String toString() {
                // Here belong_id and price are printed without quotes.
                return "CateBrandEntity{" +
                        "id=" + id +
                        ", title='" + title + '\'' +
                        ", type=" + type +
                        ", typeName='" + typeName + '\'' +
                        ", desc='" + desc + '\'' +
                        ", pic='" + pic + '\'' +
                        ", url='" + url + '\'' +
                        ", belong_id=" + belong_id +
                        ", price=" + price +
                        ", code='" + code + '\'' +
                        ", category_id=" + category_id +
                        '}';
            }
        }
    }

}

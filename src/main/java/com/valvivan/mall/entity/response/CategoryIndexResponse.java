/*
 * Category page data in three lists, hot_special, hot_groom and hot_brand, each of a separate
 * class with the same eleven fields and a toString that prints them all. The lists have no
 * getters, so they are null when unset and callers must check before iterating. The three types
 * differ in belong_id: Object in the first two, int in the brand type.
 */
package com.valvivan.mall.entity.response;

import java.util.List;

public class CategoryIndexResponse extends BaseSimpleResponse {
    public CategoryIndexEntity data;

    public static class CategoryIndexEntity {
        public List<HotSpecialEntity> hot_special;
        public List<HotGroomEntity> hot_groom;
        public List<HotBrandEntity> hot_brand;

        public static class HotSpecialEntity {
            public int id;
            public String title;
            public int type;
            public String typeName;
            public String desc;
            public String pic;
            public String url;
            /**
             * Declared Object, so it holds whatever value was assigned, and printing uses that
             * value's own toString.
             */
            public Object belong_id;
            /**
             * price is an int here and defaults to 0, while code is a string.
             */
            public int price;
            public String code;
            public int category_id;

            @Override
            public String toString() {
                // Strings are wrapped in single quotes while numbers and belong_id are not, so a
                // null string prints as 'null' in quotes and a null belong_id as bare null.
                return "HotSpecialEntity{" +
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

        public static class HotGroomEntity {
            public int id;
            public String title;
            public int type;
            public String typeName;
            public String desc;
            public String pic;
            public String url;
            /**
             * Object here as well, matching HotSpecialEntity.
             */
            public Object belong_id;
            public int price;
            public String code;
            public int category_id;

            @Override
            public String toString() {
                // Same layout as HotSpecialEntity's toString, with only the class name changed.
                return "HotGroomEntity{" +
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

        public static class HotBrandEntity {
            public int id;
            public String title;
            public int type;
            public String typeName;
            public String desc;
            public String pic;
            public String url;
            /**
             * An int, unlike the other two types, so it defaults to 0 when unset and can never
             * print as null.
             */
            public int belong_id;
            public int price;
            public String code;
            public int category_id;

            @Override
            public String toString() {
                // Same layout as the other two toString methods; belong_id here always prints as a
                // number.
                return "HotBrandEntity{" +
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

/*
 * Holds one start ad entry with ids, type, code, title, description, price, picture, jump url and
 * belong_id; unlike FlagshipAdEntity, several of these are ints.
 */
package com.valvivan.mall.entity.response;

public class StartAdResponse extends BaseSimpleResponse {

    public StartAdEntity data;

    public static class StartAdEntity {
        public int id;
        public int category_id;
        public int type;
        public int code;
        public String typeName;
        public String title;
        public String desc;// 简介

        public int price;
        public String pic;
        public String url;// 跳转路径
        public String belong_id;// 产品id
    }
}

/*
 * Holds one profile record: a numeric id plus picture URL, nickname, mobile and creation time
 * strings.
 */
package com.valvivan.mall.entity.response;

public class MyIndexResponse extends BaseSimpleResponse {

    public MyIndexEntity data;

    public static class MyIndexEntity {
        public int id;
        public String picUrl;
        public String nickname;
        public String mobile;
        public String createdAt;
    }
}

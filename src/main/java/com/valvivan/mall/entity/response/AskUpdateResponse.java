/*
 * Holds a question's editable values: int ids for category and system with their display names,
 * plus title, description and picture.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;

public class AskUpdateResponse extends BaseSimpleResponse {
    public AskUpdateEntity data;

    public static class AskUpdateEntity implements Serializable {
        public int id;
        public String picUrl;
        public String title;
        public int cate;
        public int system;
        public String cateName;
        public String systemName;
        public String desc;
    }
}

/*
 * List of boot page entries; data stays null when unset, as no getter guards it.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;
import java.util.List;

public class BootPageResponse extends BaseSimpleResponse{

    public List<BootPageEntity> data;

    /**
     * Here type, category_id, price and code are ints, defaulting to 0 when unset, while belong_id
     * is a string.
     */
    public static class BootPageEntity implements Serializable{
        public int id;
        public String title;
        public int type;
        public String typeName;
        public String desc;
        public String pic;
        public String url;
        public String belong_id;
        public int category_id;
        public int price;
        public int code;
    }
}

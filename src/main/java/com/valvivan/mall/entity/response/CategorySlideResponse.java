/*
 * List of category slides; getData replaces a null list with a stored empty one, so callers can
 * loop without checks.
 */
package com.valvivan.mall.entity.response;

import java.util.ArrayList;
import java.util.List;

public class CategorySlideResponse extends BaseSimpleResponse {
    public List<CategorySlideEntity> data;

    public List<CategorySlideEntity> getData() {
        if(data == null){
            data = new ArrayList<>();
        }
        return data;
    }

    public static class CategorySlideEntity {

        public int id;
        public String title;
        public int type;
        public String typeName;
        public String desc;
        public String pic;
        public String url;
        /**
         * belong_id, category_id, price and code are ints here, so each defaults to 0 when unset.
         */
        public int belong_id;
        public int category_id;
        public int price;
        public int code;
    }
}

/*
 * Response model for a page made of slides, products and categories. Each of the three getters on
 * HotTopEntity replaces a null list with a stored empty ArrayList, so callers can loop without
 * null checks. The item classes are plain field holders.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotTopResponse extends BaseSimpleResponse {

    public HotTopEntity data;

    public static class HotTopEntity {
        public List<SlideEntity> slide;
        public List<ProductEntity> product;
        public List<CategoryEntity> category;

        /**
         * The first call on a missing slide list creates and stores it, so later direct reads of
         * the field see the same empty list.
         */
        public List<SlideEntity> getSlide() {
            if (slide == null) {
                slide = new ArrayList<>();
            }
            return slide;
        }

        public List<ProductEntity> getProduct() {
            if (product == null) {
                product = new ArrayList<>();
            }
            return product;
        }

        public List<CategoryEntity> getCategory() {
            if (category == null) {
                category = new ArrayList<>();
            }
            return category;
        }

        public static class SlideEntity {
            public int id;
            public String title;
            public String desc;
            public String price;
            public String pic;
            /**
             * This code is an int, while CategoryEntity.code is a String, so the two cannot be
             * compared directly.
             */
            public int code;
            public int category_id;
            public int belong_id;
            public int type;
            public String typeName;
            public String url;
        }

        public static class ProductEntity {
            public int id;
            public String title;
            public String pic_url;
            public String market_price;
            public String price;
            public String url;
            public String tag_name;
        }

        public static class CategoryEntity implements Serializable {
            public int id;
            public String name;
            public String code;
            public int current;
            /**
             * Selection flag, false for each new instance until set.
             */
            public boolean isCheck = false;
        }
    }
}

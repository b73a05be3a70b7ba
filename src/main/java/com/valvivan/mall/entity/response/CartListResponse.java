/*
 * Cart contents: the items, an int num and a total string; getList replaces a null list with a
 * stored empty one.
 */
package com.valvivan.mall.entity.response;

import java.util.ArrayList;
import java.util.List;

public class CartListResponse extends BaseSimpleResponse {
    public CartListEntity data;

    public static class CartListEntity {
        public List<CartItemEntity> list;
        public int num;
        public String total;

        /**
         * Later calls return that same stored list.
         */
        public List<CartItemEntity> getList() {
            if (list == null) {
                list = new ArrayList<>();
            }
            return list;
        }

        public static class CartItemEntity {
            /**
             * Starts false on each new item, so no item is checked until something sets it.
             */
            public boolean isChecked = false;

            public int id;
            public int product_id;
            public String productTitle;
            public String productPrice;
            /**
             * Quantity is an int here, while price is a string.
             */
            public int num;
            public String productPic;
            public String tip;
            public String productTypeName;
            public int type;
            public boolean showCoupon;
        }
    }
}

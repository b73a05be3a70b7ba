/*
 * Order confirmation data: the total, the chosen coupon, free-post state, the address and lists of
 * products and coupons. The product and coupon lists come from getters that store an empty list
 * when null. The address and the string fields have no guard and stay null when unset.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.AddressEntity;
import com.valvivan.mall.entity.entity.CouponEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConfirmIndexResponse extends BaseSimpleResponse {

    public ConfirmIndexEntity data;

    public static class ConfirmIndexEntity implements Serializable {
        public String total;
        public String coupon_id;
        public String couponLabel;
        /**
         * A boolean, so it reads false unless set true.
         */
        public boolean isOk;
        public String product_data;
        /**
         * Kept as a string rather than a boolean, unlike isOk.
         */
        public String is_free_post;
        public AddressEntity address;
        public List<ProductEntity> product;
        public List<CouponEntity> couponList;

        public List<ProductEntity> getProduct() {
            if (product == null) {
                product = new ArrayList<>();
            }
            return product;
        }

        public List<CouponEntity> getCouponList() {
            if (couponList == null) {
                couponList = new ArrayList<>();
            }
            return couponList;
        }

        /**
         * Product line with price and num both as strings.
         */
        public static class ProductEntity implements Serializable  {
            public String picUrl;
            public String title;
            public String price;
            public String num;
        }
    }
}

/*
 * Holds one coupon validation result as three string fields.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;

public class CouponValidResponse extends BaseSimpleResponse {

    public CouponValidEntity data;

    /**
     * Non-static inner class, so each instance needs an enclosing CouponValidResponse.
     */
    public class CouponValidEntity implements Serializable {
        public String coupon_id;
        public String couponLabel;
        public String total;
    }
}

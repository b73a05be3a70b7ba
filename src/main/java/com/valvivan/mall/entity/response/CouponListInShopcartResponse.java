/*
 * List of coupons; getData replaces a null list with a stored empty one, so later calls return
 * that same instance.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.CouponEntity;

import java.util.ArrayList;
import java.util.List;

public class CouponListInShopcartResponse extends BaseSimpleResponse {

    public List<CouponEntity> data;

    public List<CouponEntity> getData() {
        if(data == null){
            data = new ArrayList<>();
        }
        return data;
    }

}

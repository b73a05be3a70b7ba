/*
 * Wraps a list of CouponEntity items.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.CouponEntity;

import java.util.ArrayList;
import java.util.List;

public class MyCouponResponse extends BaseSimpleResponse{

    public List<CouponEntity> data;

    /**
     * Returns data, first storing an empty ArrayList in place of null.
     */
    public List<CouponEntity> getData() {
        if(data == null){
            data = new ArrayList<>();
        }
        return data;
    }
}

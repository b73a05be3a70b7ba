/*
 * Holds a plain list of CouponEntity items, with no null-safe getter.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.CouponEntity;

import java.util.List;

public class XinrenListResponse extends BaseSimpleResponse {

    public List<CouponEntity> data;
}

package com.valvivan.mall.entity.entity;

import java.io.Serializable;

/**
 * Coupon item; full and cut hold display text, not numbers, so no amount can be computed from
 * them.
 */
public class CouponEntity implements Serializable {
    /**
     * id : 1
     * full : 满100元
     * cut : 立减90元
     * button : 立即领取
     * region : 全国可用
     * start_time:2014-20-21
     * end_time:2014-22-23
     */

    public String id;
    public String full;
    public String cut;
    public String button;
    public String region;
    public String all_region;
    public String start_time;
    public String end_time;
    public int type;
    //是否能领取
    public boolean getFlag = true;
    /**
     * Starts unchecked; a new instance is never preselected.
     */
    public boolean isCheck = false;

}

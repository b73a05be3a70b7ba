/*
 * Response model whose data holds a coupon list and an activity list. Both getters swap a null
 * field for a new empty ArrayList and keep it, so callers can iterate without null checks.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.CouponEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CouponListResponse extends BaseSimpleResponse{

    public CouponDataEntity data;

    public static class CouponDataEntity {
        public List<CouponEntity> list;
        public List<ActivityEntity> activity;

        public List<CouponEntity> getList() {
            if(list == null){
                list = new ArrayList<>();
            }
            return list;
        }

        /**
         * Same guard as getList, so the activity list is never returned as null.
         */
        public List<ActivityEntity> getActivity() {
            if(activity == null){
                activity = new ArrayList<>();
            }
            return activity;
        }

        public static class ActivityEntity implements Serializable {
            public int id;
            public String name;
            public int current;
        }
    }
}

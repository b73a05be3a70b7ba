package com.valvivan.mall.entity.entity;

import com.valvivan.mall.entity.response.BaseSimpleResponse;

/**
 * Reply that adds one flag to the base response fields; if the data omits it, it stays false.
 */
public class IsLightEntity extends BaseSimpleResponse {
    //    是否点亮
    public boolean is_light;
//    {
//        "code": "20000",
//            "data": {},
//        "is_light": true,
//            "msg": "成功",
//            "success": true
//    }

}

/*
 * Wraps one IsLightEntity and does not extend BaseSimpleResponse.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.IsLightEntity;

public class IsLightResponse {
    public IsLightEntity data;

}

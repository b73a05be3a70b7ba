/*
 * Wraps a list of ActivityMessageEntity items.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.ActivityMessageEntity;

import java.util.ArrayList;
import java.util.List;

public class MyActivityMessageResponse extends BaseSimpleResponse {

    public List<ActivityMessageEntity> data;

    /**
     * Never returns null. A missing list is replaced by an empty ArrayList kept in the field.
     */
    public List<ActivityMessageEntity> getData() {
        if(data == null){
            data = new ArrayList<>();
        }
        return data;
    }
}

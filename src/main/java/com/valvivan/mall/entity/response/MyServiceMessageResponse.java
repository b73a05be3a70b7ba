/*
 * Wraps a list of MyServiceMessageEntity items.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.MyServiceMessageEntity;

import java.util.ArrayList;
import java.util.List;

public class MyServiceMessageResponse extends BaseSimpleResponse{

    public List<MyServiceMessageEntity> data;

    /**
     * Never returns null. A missing list becomes an empty ArrayList stored in the field.
     */
    public List<MyServiceMessageEntity> getData() {
        if(data == null){
            data = new ArrayList<>();
        }
        return data;
    }
}

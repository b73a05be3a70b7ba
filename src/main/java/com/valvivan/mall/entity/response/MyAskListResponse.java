/*
 * Wraps a list of MyAskListEntity items.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.MyAskListEntity;

import java.util.ArrayList;
import java.util.List;

public class MyAskListResponse extends BaseSimpleResponse {

    public List<MyAskListEntity> data;

    /**
     * Swaps a null list for a stored empty ArrayList, so repeated calls return the same instance.
     */
    public List<MyAskListEntity> getData() {
        if(data == null){
            data = new ArrayList<>();
        }
        return data;
    }
}

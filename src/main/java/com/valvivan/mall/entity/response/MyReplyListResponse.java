/*
 * Wraps a list of MyReplyListEntity items.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.MyReplyListEntity;

import java.util.ArrayList;
import java.util.List;

public class MyReplyListResponse extends BaseSimpleResponse {

    public List<MyReplyListEntity> data;

    /**
     * Returns the list, first replacing null with a stored empty ArrayList.
     */
    public List<MyReplyListEntity> getData() {
        if(data == null){
            data = new ArrayList<>();
        }
        return data;
    }
}

/*
 * Wraps a list of CommentEntity items and does not extend BaseSimpleResponse.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.CommentEntity;

import java.util.ArrayList;
import java.util.List;

public class MyCommentResponse {

    public List<CommentEntity> data;

    /**
     * Returns data, replacing null with a stored empty list.
     */
    public List<CommentEntity> getData() {
        if(data == null){
            data = new ArrayList<>();
        }
        return data;
    }
}

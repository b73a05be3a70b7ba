/*
 * Wraps a list of HomeADEntity items.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.HomeADEntity;

import java.util.ArrayList;
import java.util.List;

public class IndexCenter2Response extends BaseSimpleResponse{

    public List<HomeADEntity> data;

    /**
     * Replaces a null list with a stored empty ArrayList before returning it.
     */
    public List<HomeADEntity> getData() {
        if(data == null){
            data = new ArrayList<>();
        }
        return data;
    }
}

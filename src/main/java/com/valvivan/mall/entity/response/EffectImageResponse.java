/*
 * Wraps a list of EffectImageAndProjectEntity items.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.EffectImageAndProjectEntity;

import java.util.ArrayList;
import java.util.List;

public class EffectImageResponse extends BaseSimpleResponse{

    public List<EffectImageAndProjectEntity> data;

    /**
     * Returns the list, first replacing a null field with a stored empty ArrayList so callers
     * never see null.
     */
    public List<EffectImageAndProjectEntity> getData() {
        if(data == null){
            data = new ArrayList<>();
        }
        return data;
    }

}

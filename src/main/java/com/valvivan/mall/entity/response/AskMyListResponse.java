/*
 * Carries the list of questions in a response; getData never returns null, because it stores an
 * empty list into data when none arrived.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.AskListEntity;

import java.util.ArrayList;
import java.util.List;

public class AskMyListResponse extends BaseSimpleResponse{
    public List<AskListEntity> data;
    public List<AskListEntity> getData(){
        return data==null ? data = new ArrayList<AskListEntity>() :  data;
    }
}

/*
 * Response whose data reuses the category and product types nested in HotTopResponse, exposing
 * both lists through getters that never return null.
 */
package com.valvivan.mall.entity.response;

import java.util.ArrayList;
import java.util.List;

public class ActivityGoodsResponse extends BaseSimpleResponse{
    public DataEntity data;

    public static class DataEntity {

        public List<HotTopResponse.HotTopEntity.CategoryEntity> category;
        public List<HotTopResponse.HotTopEntity.ProductEntity> list;

        /**
         * On the first call with no list, creates and stores an empty one, so later calls and all
         * callers share that same list.
         */
        public List<HotTopResponse.HotTopEntity.ProductEntity> getList() {
            if(list == null){
                list = new ArrayList<>();
            }
            return list;
        }

        /**
         * Same lazy empty-list rule as getList.
         */
        public List<HotTopResponse.HotTopEntity.CategoryEntity> getCategory() {
            if (category == null){
                category = new ArrayList<>();
            }
            return category;
        }
    }
}

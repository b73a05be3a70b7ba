/*
 * Question list for one category: that category, its sub-categories, sorts, the questions and a
 * category list.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.AskCategoryEntity;
import com.valvivan.mall.entity.entity.MyAskListEntity;

import java.util.ArrayList;
import java.util.List;

public class AskListResponse extends BaseSimpleResponse {
    public AskListRespEntity data;

    public static class AskListRespEntity {

        /**
         * A single category, not a list; null when absent.
         */
        public AskCategoryEntity askCate;
        public List<AskCategoryEntity> cate2;
        public List<SortsEntity> sorts;
        public List<MyAskListEntity> list;
        /**
         * Has no getter, unlike cate2 and list, so it can be null.
         */
        public List<AskCategoryEntity> cate;

        /**
         * A null field becomes a stored empty list.
         */
        public List<AskCategoryEntity> getCate2() {
            if(cate2 == null){
                cate2 = new ArrayList<>();
            }
            return cate2;
        }

        public List<MyAskListEntity> getList() {
            if(list == null){
                list = new ArrayList<>();
            }
            return list;
        }

        /**
         * sorts has no getter, so it too can be null.
         */
        public static class SortsEntity {
            public int current;
            public String name;
            public String url;
        }
    }
}

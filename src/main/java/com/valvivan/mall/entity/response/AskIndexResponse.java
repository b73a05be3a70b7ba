/*
 * Index page data for questions: categories, slides, sorts and the question list. Every list
 * getter creates and stores an empty list when its field is null, so callers never get null from a
 * getter and later calls return the same instance.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.AskCategoryEntity;
import com.valvivan.mall.entity.entity.MyAskListEntity;

import java.util.ArrayList;
import java.util.List;

public class AskIndexResponse extends BaseSimpleResponse {
    public AskIndexEntity data;

    public static class AskIndexEntity {

        public List<AskCategoryEntity> cate;
        public List<SlideEntity> slide;
        public List<SortsEntity> sorts;
        public List<MyAskListEntity> list;

        public List<AskCategoryEntity> getCate() {
            if(cate == null){
                cate = new ArrayList<>();
            }
            return cate;
        }

        public List<SlideEntity> getSlide() {
            if(slide == null){
                slide = new ArrayList<>();
            }
            return slide;
        }

        public List<SortsEntity> getSorts() {
            if(sorts == null){
                sorts = new ArrayList<>();
            }
            return sorts;
        }

        public List<MyAskListEntity> getList() {
            if(list == null){
                list = new ArrayList<>();
            }
            return list;
        }

        /**
         * Slide fields are all strings, including id, price and code, so any numeric use needs
         * parsing first.
         */
        public static class SlideEntity {
            public String id;
            public String title;
            public String type;
            public String typeName;
            public String desc;
            public String pic;
            public String url;
            public String belong_id;
            public String category_id;
            public String price;
            public String code;
        }

        /**
         * Sort entries have the same fields as the sort types in other responses here, but are a
         * separate class, so they are not interchangeable.
         */
        public static class SortsEntity {
            public int current;
            public String name;
            public String url;
        }
    }
}

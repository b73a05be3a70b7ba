/*
 * Holds a search result with a search string, a mold string, type entries and a list of
 * ArticleEntity items, each with a picture, a title, a summary, category names, a creation time
 * and a view count.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchMold2Response extends BaseSimpleResponse {
    public Mold2Entity data;

    public static class Mold2Entity {
        public String search;
        public String mold;
        public List<TypesEntity> types;
        public List<ArticleEntity> list;

        /**
         * Creates and stores an empty list on first access when list is null, so later calls
         * return the same object.
         */
        public List<ArticleEntity> getList() {
            if (list == null) {
                list = new ArrayList<>();
            }
            return list;
        }

        public void setList(List<ArticleEntity> list) {
            this.list = list;
        }

        public static class TypesEntity {
            public int id;
            public int current;
            public String name;
        }

        public static class ArticleEntity implements Serializable {
            public int id;
            public String firstPic;
            public String title;
            public String summary;
            public String articleCateName;
            public String categoryName;
            public String createdAt;// 时间
            public int view_count;// 阅读量
        }
    }
}

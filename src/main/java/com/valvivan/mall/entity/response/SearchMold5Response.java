/*
 * Holds a search result whose list contains QuestionEntity items, each with a title, a creation
 * time, a category name, a reply count, a user name and a view count, alongside search, mold and
 * type entries.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchMold5Response extends BaseSimpleResponse {
    public Mold5Entity data;

    public static class Mold5Entity {
        public String search;
        public String mold;
        public List<TypesEntity> types;
        public List<QuestionEntity> list;

        /**
         * Returns the stored list, building and storing an empty one first when it is null.
         */
        public List<QuestionEntity> getList() {
            if (list == null) {
                list = new ArrayList<>();
            }
            return list;
        }

        public void setList(List<QuestionEntity> list) {
            this.list = list;
        }

        public static class TypesEntity {
            public int id;
            public int current;
            public String name;
        }

        public static class QuestionEntity implements Serializable {
            public int id;
            public String title;
            public String createdAt;
            public String askCategoryName;
            /**
             * Kept as a String, unlike the int view_count.
             */
            public String replyNum;
            public String userName;
            public int view_count;
        }
    }
}

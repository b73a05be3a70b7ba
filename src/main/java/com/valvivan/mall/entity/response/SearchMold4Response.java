/*
 * Holds a search result whose list contains ProjectEntity items, each with an id, a picture url, a
 * title and a subtitle, alongside the search string, the mold string and type entries.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchMold4Response extends BaseSimpleResponse {

    public Mold4Entity data;

    public static class Mold4Entity {
        public String search;
        public String mold;
        public List<TypesEntity> types;
        public List<ProjectEntity> list;

        /**
         * Never returns null: a missing list is replaced by an empty one that is kept in the
         * field.
         */
        public List<ProjectEntity> getList() {
            if (list == null) {
                list = new ArrayList<>();
            }
            return list;
        }

        public void setList(List<ProjectEntity> list) {
            this.list = list;
        }

        public static class TypesEntity {
            public int id;
            public int current;
            public String name;
        }

        public static class ProjectEntity implements Serializable {
            public int id;
            public String picUrl;
            public String title;
            public String sub_title;// 副标题
        }
    }
}

/*
 * Holds three option lists for filtering articles: categories, systems and a second category
 * level. The lists are private, so reads go through getters that substitute and keep an empty
 * list, and writes through setters that replace the list outright. A setter given null leaves the
 * field null until the next get call swaps in a fresh empty list. Each option type prints every
 * field in its toString.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticleOptionsResponse extends BaseSimpleResponse {
    public ArticleOptionsEntity data;

    public static class ArticleOptionsEntity {

        private List<CateEntity> cate;
        private List<SystemEntity> system;
        private List<Cate2Entity> cate2;

        public List<CateEntity> getCate() {
            if (cate == null) {
                cate = new ArrayList<>();
            }
            return cate;
        }

        /**
         * Stores the list as given, including null; the next getCate call then replaces a null
         * with a stored empty list.
         */
        public void setCate(List<CateEntity> cate) {
            this.cate = cate;
        }

        public List<SystemEntity> getSystem() {
            if (system == null) {
                system = new ArrayList<>();
            }
            return system;
        }

        /**
         * Same as setCate: null is accepted and turned into an empty list by the next getSystem
         * call.
         */
        public void setSystem(List<SystemEntity> system) {
            this.system = system;
        }

        public List<Cate2Entity> getCate2() {
            if (cate2 == null) {
                cate2 = new ArrayList<>();
            }
            return cate2;
        }

        /**
         * Same as the other setters: a null list is replaced by an empty one on the next getCate2
         * call.
         */
        public void setCate2(List<Cate2Entity> cate2) {
            this.cate2 = cate2;
        }

        /**
         * Each option has an int current and a queryParams string; CateEntity is identified by an
         * int id, while Cate2Entity has only a string code.
         */
        public static class CateEntity implements Serializable{
            public int id;
            public String name;
            public int current;
            public String queryParams;

            @Override
            public String toString() {
                return "CateEntity{" +
                        "id=" + id +
                        ", name='" + name + '\'' +
                        ", current=" + current +
                        ", queryParams='" + queryParams + '\'' +
                        '}';
            }
        }

        /**
         * SystemEntity carries both an int id and a string code.
         */
        public static class SystemEntity implements Serializable {
            public int id;
            public String code;
            public String name;
            public int current;
            public String queryParams;

            @Override
            public String toString() {
                return "SystemEntity{" +
                        "id=" + id +
                        ", code='" + code + '\'' +
                        ", name='" + name + '\'' +
                        ", current=" + current +
                        ", queryParams='" + queryParams + '\'' +
                        '}';
            }
        }

        /**
         * Unlike the other two option types, there is no id field here.
         */
        public static class Cate2Entity implements Serializable {
            public String code;
            public String name;
            public int current;
            public String queryParams;

            @Override
            public String toString() {
                return "Cate2Entity{" +
                        "code='" + code + '\'' +
                        ", name='" + name + '\'' +
                        ", current=" + current +
                        ", queryParams='" + queryParams + '\'' +
                        '}';
            }
        }
    }
}

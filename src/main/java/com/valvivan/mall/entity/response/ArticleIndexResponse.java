/*
 * Response for an article index: category and sort options plus a list of articles.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.ArticleEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticleIndexResponse extends BaseSimpleResponse {
    public ArticleIndexEntity data;

    public static class ArticleIndexEntity implements Serializable {

        public List<CateEntity> cate;
        public List<SortsEntity> sorts;
        public List<ArticleEntity> list;

        /**
         * Returns the field unchanged, so the result is null when no categories were set, unlike
         * getList.
         */
        public List<CateEntity> getCate() {
            return cate;
        }

        /**
         * Also returns the field as is, so it can be null.
         */
        public List<SortsEntity> getSorts() {
            return sorts;
        }

        /**
         * Stores and returns an empty list when none was set, so iteration needs no null check.
         */
        public List<ArticleEntity> getList() {
            if(list == null){
                list = new ArrayList<>();
            }
            return list;
        }

        /**
         * Each category carries an int id, a name and a picture url in pic_url.
         */
        public static class CateEntity implements Serializable {
            public int id;
            public String name;
            public String pic_url;
        }
        public static class SortsEntity implements Serializable {
            public int current;
            public String name;
            public String url;
        }
    }
}

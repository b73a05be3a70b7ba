/*
 * Holds a product comment payload: an average score plus a list of comments, each with an id, a
 * score, text, an author name and picture, a creation time and a list of picture strings.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;
import java.util.List;

public class ProductCommentResponse extends BaseSimpleResponse {

    public ProductCommentListEntity data;

    public static class ProductCommentListEntity implements Serializable {
        public int averageScore;

        public List<ProductCommentEntity> list;

        public static class ProductCommentEntity implements Serializable {

            public int id;
            public List<String> pics;
            public int score;
            public String name;
            public String content;
            public String userPic;
            public String created_at;
        }
    }
}

/*
 * Holds a shared comment: a title, an int score and a list of pictures, each with an id and a URL.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyCommentShareResponse extends BaseSimpleResponse {

    public ShareCommentEntity data;

    public static class ShareCommentEntity implements Serializable {
        public List<ImageEntity> pics;
        public String title;
        public int score;

        /**
         * Creates and stores an empty picture list when the field is null, so callers can iterate
         * directly.
         */
        public List<ImageEntity> getPics() {
            if (pics == null) {
                pics = new ArrayList<>();
            }
            return pics;
        }

        /**
         * A null argument is allowed, and getPics restores an empty list on its next call.
         */
        public void setPics(List<ImageEntity> pics) {
            this.pics = pics;
        }

        public static class ImageEntity implements Serializable {
            public String id;
            public String picUrl;
        }
    }
}

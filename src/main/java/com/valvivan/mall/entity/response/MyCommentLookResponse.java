/*
 * Holds one comment to view: node and category names, an int score, text and a list of image
 * strings.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyCommentLookResponse extends BaseSimpleResponse {

    public LookCommentEntity data;

    public static class LookCommentEntity implements Serializable {
        public String nodeName;
        public String cateName;
        public int score;
        public String content;
        public List<String> commentImg;

        /**
         * Returns the image list, creating and storing an empty one when the field is null.
         */
        public List<String> getCommentImg() {
            if (commentImg == null) {
                commentImg = new ArrayList<>();
            }
            return commentImg;
        }

        /**
         * Storing null is allowed, and getCommentImg turns it back into an empty list on its next
         * call.
         */
        public void setCommentImg(List<String> commentImg) {
            this.commentImg = commentImg;
        }
    }
}

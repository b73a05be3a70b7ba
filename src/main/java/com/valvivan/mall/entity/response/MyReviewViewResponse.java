/*
 * Wraps a list of reviews, each with a score, product and user details, text, a time and its own
 * list of picture strings. Both list getters replace null with a stored empty ArrayList. Both
 * setters accept null, which is restored to an empty list on the next getter call.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyReviewViewResponse extends BaseSimpleResponse {

    public List<ReviewViewEntity> data;

    public List<ReviewViewEntity> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public void setData(List<ReviewViewEntity> data) {
        this.data = data;
    }

    public static class ReviewViewEntity implements Serializable {
        /**
         * The score is numeric, while price and the other values stay strings.
         */
        public int score;

        public String picUrl;
        public String product_id;
        public String userName;
        public String userPic;
        public List<String> reviewPics;
        public String price;
        public String title;
        public String content;
        public String time;

        public List<String> getReviewPics() {
            if (reviewPics == null) {
                reviewPics = new ArrayList<>();
            }
            return reviewPics;
        }

        public void setReviewPics(List<String> reviewPics) {
            this.reviewPics = reviewPics;
        }
    }
}

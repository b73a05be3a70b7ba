/*
 * Carries a review submission as four string fields, set either through the four-argument
 * constructor or directly on the public fields.
 */
package com.valvivan.mall.entity.request;

import java.io.Serializable;

public class ReviewPoseEntity implements Serializable {
    public String score;//分数
    public String product_id;//产品id
    public String content;//评论内容
    public String pics;//图片地址

    public ReviewPoseEntity() {
    }

    /**
     * Stores each argument as given; nothing is parsed or checked, so score stays text and null
     * arguments stay null.
     */
    public ReviewPoseEntity(String score, String product_id, String content, String pics) {
        this.score = score;
        this.product_id = product_id;
        this.content = content;
        this.pics = pics;
    }


    @Override
    public String toString() {
        // Wraps each field in single quotes, so a null field prints as 'null' inside the quotes.
        return "ReviewPoseEntity{" +
                "score='" + score + '\'' +
                ", product_id='" + product_id + '\'' +
                ", content='" + content + '\'' +
                ", pics='" + pics + '\'' +
                '}';
    }
}

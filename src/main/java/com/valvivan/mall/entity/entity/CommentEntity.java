/*
 * Holds one review's score, node and category names, text and image list, all in private fields.
 */
package com.valvivan.mall.entity.entity;

import java.util.List;

public class CommentEntity {

    /**
     * score : 1
     * nodeName :
     * cateName :
     * content :
     * commentImg : []
     */

    private int score;
    private String nodeName;
    private String cateName;
    private String content;
    private List<String> commentImg;

}

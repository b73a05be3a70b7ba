package com.valvivan.mall.entity.entity;

import java.io.Serializable;

/**
 * Service message item; id is a string while state is an int, so 0 is its default.
 */
public class MyServiceMessageEntity implements Serializable {
    /**
     * id : 0
     * title : test
     * state : 0
     * stateName : string
     * cut_content : string
     * createdAt : 1542596476
     */

    public String id;
    public String title;
    public int state;
    public String stateName;
    public String cut_content;
    /**
     * Sample 1542596476 is epoch seconds.
     */
    public String createdAt;

}

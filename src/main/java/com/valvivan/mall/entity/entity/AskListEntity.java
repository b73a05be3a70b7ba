/*
 * Holds one question as listed in the user's question list; Serializable so it can be written with
 * Java serialization.
 */
package com.valvivan.mall.entity.entity;

import java.io.Serializable;

public class AskListEntity implements Serializable {
    public int id;                 //问题ID
    public String askCategoryName;
    public String replyNum;
    public String view_count;
    public String createdAt;
    public String userName;
    public String title;

}

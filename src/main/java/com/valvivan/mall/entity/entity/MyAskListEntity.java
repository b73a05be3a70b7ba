package com.valvivan.mall.entity.entity;

import java.io.Serializable;

/**
 * Question list item; replyNum and view_count are strings, so parse them before any count math.
 */
public class MyAskListEntity implements Serializable {
    /**
     * id : 4
     * title : 希望新字的不像欧体
     * createdAt : 1532095530
     * replyNum : 1
     * view_count : 1
     * askCategoryName : 版别和装帧
     * userName : string
     */

    public int id;
    public String title;
    public String createdAt;
    public String replyNum;
    public String view_count;
    public String askCategoryName;
    public String userName;

}

/*
 * Holds one reply in a user's reply list, with the question's title and category, the replier's
 * picture and name, plus ask_id and like_count, which are kept as strings.
 */
package com.valvivan.mall.entity.entity;

import java.io.Serializable;

public class MyReplyListEntity implements Serializable {

    /**
     * id : 11
     * content : 我要为我们版权代购系统排序
     * askTitle : 录像修真版
     * askCateName :
     * createdAt : 1532940166
     * userPic : string
     * userName : 1111111111
     */

    public int id;
    public String content;
    public String askTitle;
    public String askCateName;
    public String createdAt;
    public String userPic;
    public String userName;
    public String ask_id;
    public String like_count;
}

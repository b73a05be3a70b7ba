package com.valvivan.mall.entity.entity;

import java.io.Serializable;

/**
 * Article summary; createdAt is a string holding epoch seconds, while view_count is an int.
 */
public class ArticleEntity implements Serializable {
    /**
     * id : 1
     * firstPic : iewauf
     * createdAt : 1523960851
     * title : 父与子
     * summary :
     * categoryName : 艺术篇
     * articleCateName :
     * view_count : 0
     */

    public int id;
    public String firstPic;
    /**
     * The sample 1523960851 is epoch seconds; scale it by 1000 before formatting as a date.
     */
    public String createdAt;
    public String title;
    public String summary;
    public String categoryName;
    public String articleCateName;
    public int view_count;

}

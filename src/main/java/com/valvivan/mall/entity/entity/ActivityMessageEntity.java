package com.valvivan.mall.entity.entity;

import java.io.Serializable;

/**
 * Message item; id, belong_id, category_id and createdAt are kept as strings even though the
 * sample values are numeric.
 */
public class ActivityMessageEntity implements Serializable {
    /**
     * id : 54
     * title : 10月12日 秋季选画展
     * type : 1
     * typeName : 图文
     * content : 艺术老字号获颁金奖
     * picUrl :
     * url :
     * belong_id : 0
     * category_id : 2
     * createdAt : 1540871956
     * code : 5000010
     */

    public String id;
    public String title;
    public int type;
    public String typeName;
    public String content;
    public String picUrl;
    public String url;
    public String belong_id;
    public String category_id;
    /**
     * Sample value is in seconds, not milliseconds, so multiply by 1000 before building a
     * java.util.Date.
     */
    public String createdAt;
    public String code;
}

/*
 * Holds one home-page entry: id, title, type code and name, description, picture, link, owner id,
 * price, code and category id.
 */
package com.valvivan.mall.entity.entity;

import java.io.Serializable;

public class HomeADEntity implements Serializable {


    /**
     * id : 5
     * title : 在线咨询
     * type : 5
     * typeName : 在线咨询
     * desc : string
     * pic :
     * url :
     * belong_id : 0
     * price : 0
     * code : 0
     * category_id : 0
     */

    public int id;
    public String title;
    public int type;
    public String typeName;
    public String desc;
    public String pic;
    public String url;
    public String belong_id;
    public String price;
    public int code;
    public int category_id;

    /**
     * Builds a debug string of every field; string fields print quoted except belong_id and price,
     * and a null string prints as null.
     */
    @Override
    public String toString() {
        return "HomeADEntity{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", typeName='" + typeName + '\'' +
                ", desc='" + desc + '\'' +
                ", pic='" + pic + '\'' +
                ", url='" + url + '\'' +
                ", belong_id=" + belong_id +
                ", price=" + price +
                ", code=" + code +
                ", category_id=" + category_id +
                '}';
    }
}

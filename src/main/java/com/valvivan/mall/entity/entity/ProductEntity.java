/*
 * Base product fields: an int id, a title, a picture URL and a string price.
 */
package com.valvivan.mall.entity.entity;

import java.io.Serializable;

public class ProductEntity implements Serializable {
    public int id;
    public String title;
    public String picUrl;
    public String price;
}

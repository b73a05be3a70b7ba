package com.valvivan.mall.entity.entity;

import java.io.Serializable;

/**
 * One product line with a title, picture, string price, int quantity and product id.
 */
public class ProductsEntity implements Serializable {

    public String title;
    public String picUrl;
    public String price;
    public int num;
    public int product_id;

}

/*
 * Wraps a ProductDetailEntity with an integer ok field, without extending BaseSimpleResponse as
 * the other responses here do.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.ProductDetailEntity;

import java.io.Serializable;

public class ProductDetailResponse implements Serializable {

    public int ok;
    public ProductDetailEntity data;
}

/*
 * Result of adding to the cart, holding one num string.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;

public class CartAddResponse extends BaseSimpleResponse {

    public CartAddEntity data;

    public static class CartAddEntity implements Serializable {
        public String num;
    }
}

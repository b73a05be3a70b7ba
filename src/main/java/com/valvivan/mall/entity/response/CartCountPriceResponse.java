/*
 * Holds a count and a total price, both as strings, so numeric use needs parsing.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;

public class CartCountPriceResponse extends BaseSimpleResponse {

    public CartCountPriceEntity data;

    public static class CartCountPriceEntity implements Serializable {
        public String num;
        public String totalPrice;
    }
}

/*
 * Cart count as a string plus is_show_num, a boolean that is false unless set.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;

public class CartNumResponse extends BaseSimpleResponse {

    public CartNumEntity data;

    public static class CartNumEntity implements Serializable {
        public boolean is_show_num;
        public String num;

    }
}

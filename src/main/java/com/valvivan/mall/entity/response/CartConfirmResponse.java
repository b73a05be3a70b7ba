/*
 * Carries one session_data string in data and nothing else.
 */
package com.valvivan.mall.entity.response;

public class CartConfirmResponse extends BaseSimpleResponse {

    public CartConfirmEntity data;

    public static class CartConfirmEntity {
        public String session_data;
    }
}

/*
 * Carries an order signature and an order id, both as strings.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;

public class OrderSignResponse extends BaseSimpleResponse{

    public OrderSignEntity data;

    public static class OrderSignEntity implements Serializable{
        public String orderSign;
        public String orderId;
    }
}

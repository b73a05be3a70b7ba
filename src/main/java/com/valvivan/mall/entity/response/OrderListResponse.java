/*
 * Wraps a list of orders, each with id, serial number, state remark, total, count, action flags
 * and a product list. getData and each order's getProducts replace null with a stored empty
 * ArrayList.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.ProductsEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderListResponse extends BaseSimpleResponse {

    public List<OrderEntity> data;

    public List<OrderEntity> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public static class OrderEntity implements Serializable {
        public int id;
        public String sn;
        public String stateRemark;
        public String total_price;
        /**
         * The count arrives as a string, not an int.
         */
        public String count;
        public boolean goPay;
        public boolean cancelButton;
        public boolean viewButton;
        public boolean goComment;
        public boolean lookComment;

        public List<ProductsEntity> products;

        /**
         * Uses the same lazy empty-list guard as getData.
         */
        public List<ProductsEntity> getProducts() {
            if (products == null) {
                products = new ArrayList<>();
            }
            return products;
        }
    }
}

/*
 * Holds one order's details: identifiers, contact data, amounts as strings, an int state with its
 * remark, button flags and a list of products. getProducts replaces a null product list with a
 * stored empty ArrayList, so callers can iterate directly.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.ProductsEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailResponse extends BaseSimpleResponse{

    public OrderDetailEntity data;

    public static class OrderDetailEntity implements Serializable{
        public int id;
        public String sn;
        public String name;
        public String mobile;
        public String address;
        public String invoice_header;
        public String payAmount;
        public String payTime;
        public String createdAt;
        public String stateRemark;
        /**
         * The state is kept as a number beside stateRemark. The boolean button flags below are
         * separate fields and are not derived from it here.
         */
        public int state;
        public String total_price;
        public String amount;
        public String full_cut_price;
        public int is_free_post;
        public boolean goPay;
        public boolean cancelButton;
        public boolean goComment;
        public boolean lookComment;
        public List<ProductsEntity> products;

        public List<ProductsEntity> getProducts() {
            if(products == null){
                products = new ArrayList<>();
            }
            return products;
        }
    }
}

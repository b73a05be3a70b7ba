/*
 * Holds sort options, each with a name, a code, a current value and two flags for checked state
 * and descending price, both false by default; getData returns a stored empty list instead of
 * null.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 排序选项值排序实体
 */
public class ProductSortResponse extends BaseSimpleResponse {

    public List<ProductSortEntity> data;

    public List<ProductSortEntity> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public static class ProductSortEntity implements Serializable {
        public boolean isChecked = false;
        public boolean isPriceDesc = false;

        public String name;
        public String code;
        public int current;
    }
}

/*
 * Holds product type options, each with a name, a code, a current value and a checked flag that
 * starts false; getData swaps a null list for a stored empty list.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductTypesResponse extends BaseSimpleResponse {

    public List<ProductTypeEntity> data;

    public List<ProductTypeEntity> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public static class ProductTypeEntity implements Serializable {
        public boolean isChecked = false;

        public String name;
        public String code;
        public int current;
    }
}

/*
 * List of categories with id, name, code and an isChecked flag that starts false; data has no null
 * guard.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;
import java.util.List;

public class CategoryResponse extends BaseSimpleResponse {

    public List<CategoryEntity> data;

    public static class CategoryEntity implements Serializable {
        public int id;
        public String name;
        public String code;
        public boolean isChecked = false;
    }
}

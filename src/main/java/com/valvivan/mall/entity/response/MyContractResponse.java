/*
 * Wraps a list of contracts, each with id, title, creation time and a list of category names.
 * getCategory returns categoryName, replacing null with a stored empty list, and
 * getCategoryNameList joins those names with commas.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyContractResponse extends BaseSimpleResponse {

    public List<ContractEntity> data;

    public List<ContractEntity> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public static class ContractEntity implements Serializable {
        public int id;
        public String title;
        public String createdAt;
        public List<String> categoryName;

        public List<String> getCategory() {
            if (categoryName == null) {
                categoryName = new ArrayList<>();
            }
            return categoryName;
        }

        /**
         * Joins entries as "a,b,c" by appending a comma after each and then removing the last one.
         * With no entries the builder stays empty and "" is returned.
         */
        public String getCategoryNameList() {
            StringBuilder category_name = new StringBuilder();
            for (int i = 0; i < getCategory().size(); i++) {
                category_name.append(getCategory().get(i));
                category_name.append(",");
            }
            if (category_name.length() > 0)
                category_name.deleteCharAt(category_name.length() - 1);
            return category_name.toString();
        }
    }
}

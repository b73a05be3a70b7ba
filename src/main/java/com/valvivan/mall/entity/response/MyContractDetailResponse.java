/*
 * Holds one contract's details, including a list of category strings and a list of work records.
 * getCategory and getWork replace null fields with stored empty lists. getCategoryNameList builds
 * one comma-separated string through getCategory, so it works even when the payload had no
 * categories.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyContractDetailResponse extends BaseSimpleResponse {

    public ContractDetailEntity data;

    public static class ContractDetailEntity implements Serializable {
        public int id;
        public String name;
        public String code;
        public String amount;
        public String supName;
        public String salesName;
        public String house;
        public String area;
        public String sign_time;
        public List<String> category;
        public List<WorkEntity> work;

        public List<String> getCategory() {
            if (category == null) {
                category = new ArrayList<>();
            }
            return category;
        }

        /**
         * Appends each category followed by a comma, then drops the final comma. For example,
         * ["Tile","Paint"] gives "Tile,Paint", a single entry gives just that entry, and an empty
         * or null list gives an empty string.
         */
        public String getCategoryNameList() {
            StringBuilder category_name = new StringBuilder();
            for (int i = 0; i < getCategory().size(); i++) {
                category_name.append(getCategory().get(i));
                category_name.append(",");
            }
            // This guard is needed because deleteCharAt(-1) on an empty builder would throw.
            if (category_name.length() > 0)
                category_name.deleteCharAt(category_name.length() - 1);
            return category_name.toString();
        }


        public List<WorkEntity> getWork() {
            if (work == null) {
                work = new ArrayList<>();
            }
            return work;
        }

        public static class WorkEntity implements Serializable {
            public String id;
            public String name;
            public String node;
            public String supName;
            public String task;
            public String workerName;
            public String created_at;
        }

    }
}

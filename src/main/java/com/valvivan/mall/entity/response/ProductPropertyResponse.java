/*
 * Holds a list of property groups, each with an id, a name and child options. Each child carries a
 * checked flag, an id, a pid and a current value. Both getters turn a null list into a stored
 * empty one.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductPropertyResponse extends BaseSimpleResponse implements Serializable {

    public List<PropertyEntity> data;

    public List<PropertyEntity> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public static class PropertyEntity implements Serializable {

        public int id;
        public String name;
        public List<PropertyChildEntity> child;

        public List<PropertyChildEntity> getChild() {
            if (child == null) {
                child = new ArrayList<>();
            }
            return child;
        }

        public static class PropertyChildEntity implements Serializable {
            /**
             * Starts as false for every new child.
             */
            public boolean isChecked = false;
            public String id;
            public String name;
            public int pid;
            public int current;
        }
    }
}

/*
 * Category options for questions, each with child options, shaped for a two-level picker through
 * IPickerViewData. Both the top list and each child list are read through getters that store an
 * empty list when null.
 */
package com.valvivan.mall.entity.response;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AskOptionsResponse extends BaseSimpleResponse {
    public List<AskOptionEntity> data;

    /**
     * Swaps a null list for a stored empty one.
     */
    public List<AskOptionEntity> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public static class AskOptionEntity implements Serializable, IPickerViewData {
        @Override
        public String getPickerViewText() {
            return name;
        }

        public int id;
        public String name;
        public List<AskOptionChildEntity> child;

        /**
         * A null child list becomes a stored empty list, so an option without children yields an
         * empty list rather than null.
         */
        public List<AskOptionChildEntity> getChild() {
            if (child == null) {
                child = new ArrayList<>();
            }
            return child;
        }

        public static class AskOptionChildEntity implements Serializable,IPickerViewData {
            @Override
            public String getPickerViewText() {
                return name;
            }

            public int id;
            public String name;

        }
    }
}

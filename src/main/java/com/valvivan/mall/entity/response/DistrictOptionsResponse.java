package com.valvivan.mall.entity.response;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * Provinces, each with its cities, for the two-level area picker of the address form.
 */
public class DistrictOptionsResponse extends BaseSimpleResponse implements Serializable {

    /**
     * Provinces in the order the server sends them; the picker's first column follows this order.
     */
    public List<DistrictEntity> data;

    /**
     * A province; the picker shows name as its text.
     */
    public static class DistrictEntity implements Serializable, IPickerViewData {
        public String id;
        public String name;
        /**
         * This province's cities, which fill the picker's second column.
         */
        public List<DistrictChildEntity> child;

        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    /**
     * A city; its id is what the address form sends as district_id.
     */
    public static class DistrictChildEntity implements Serializable, IPickerViewData {
        public String id;
        public String name;

        /**
         * Allows cities to be built in code as well as parsed from the response.
         */
        public DistrictChildEntity(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}

/*
 * Carries the list of hot search keywords.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotSearchResponse extends BaseSimpleResponse {

    public HotSearchEntity data;

    public static class HotSearchEntity implements Serializable {
        public List<String> hot_keywords;

        /**
         * Returns the keyword list, storing a new empty ArrayList first if the field is null.
         */
        public List<String> getHot_keywords() {
            if (hot_keywords == null) {
                hot_keywords = new ArrayList<>();
            }
            return hot_keywords;
        }

        /**
         * Accepts null, and the next getHot_keywords call then replaces it with an empty list.
         */
        public void setHot_keywords(List<String> hot_keywords) {
            this.hot_keywords = hot_keywords;
        }
    }
}

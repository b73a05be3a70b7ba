/*
 * Holds a list of recommended products, each with id, title, picture URL, prices, link and tag as
 * strings.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;
import java.util.List;

public class GuessYouLikeResponse extends BaseSimpleResponse {

    /**
     * There is no null-guarding getter here, so callers must check data for null themselves.
     */
    public List<GuessYouLikeEntity> data;

    public static class GuessYouLikeEntity implements Serializable {
        public String id;
        public String title;
        public String pic_url;
        public String market_price;
        public String price;
        public String url;
        public String tag_name;
    }
}

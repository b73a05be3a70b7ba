package com.valvivan.mall.entity.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The products of an order that can be reviewed, one review form each.
 */
public class OrderReviewCreateResponse extends BaseSimpleResponse implements Serializable {

    /**
     * Package-private, so outside callers go through getData() and never see null.
     */
    List<ReviewCreateEntity> data;

    /**
     * Never returns null; a missing data array becomes an empty list stored here.
     */
    public List<ReviewCreateEntity> getData() {
        if (data == null) {
            // Stored so that later calls return this same list, and additions made through it
            // stay.
            data = new ArrayList<>();
        }
        return data;
    }

    /**
     * product_id is also used as the form's view id and fragment tag.
     */
    public static class ReviewCreateEntity implements Serializable {
        public int product_id;
        public String picUrl;
    }
}

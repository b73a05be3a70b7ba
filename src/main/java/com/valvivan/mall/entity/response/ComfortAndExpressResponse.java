/*
 * List of id and title pairs under data; getData returns a stored empty list instead of null.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ComfortAndExpressResponse extends BaseSimpleResponse {
    public List<ComfortAndExpressEntity> data;

    public List<ComfortAndExpressEntity> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public static class ComfortAndExpressEntity implements Serializable {
        public int id;
        public String title;
    }
}

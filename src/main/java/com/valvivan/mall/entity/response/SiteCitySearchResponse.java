/*
 * Holds the cities returned by a search. getData creates an empty list when the response had none
 * and keeps it, so callers never get null.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.ProviderEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Cities whose name matches the search text.
 */
public class SiteCitySearchResponse extends BaseSimpleResponse implements Serializable {

    List<ProviderEntity> data;

    public List<ProviderEntity> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }
}

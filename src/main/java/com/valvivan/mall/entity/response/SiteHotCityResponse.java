/*
 * Holds a list of ProviderEntity items; data is package-private, so code outside the package reads
 * it only through getData, which never returns null.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.ProviderEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SiteHotCityResponse extends BaseSimpleResponse implements Serializable {

    List<ProviderEntity> data;

    public List<ProviderEntity> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }
}

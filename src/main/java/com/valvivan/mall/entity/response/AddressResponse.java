/*
 * Wraps a list of addresses; getData swaps a missing list for a stored empty one, so callers can
 * iterate without null checks.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.AddressEntity;

import java.util.ArrayList;
import java.util.List;

public class AddressResponse extends BaseSimpleResponse {
    public List<AddressEntity> data;

    public List<AddressEntity> getData() {
        if(data == null){
            data = new ArrayList<>();
        }
        return data;
    }
}

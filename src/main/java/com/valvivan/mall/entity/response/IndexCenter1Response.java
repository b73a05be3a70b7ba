/*
 * Wraps a single HomeADEntity as its data, with no null-guarding getter.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.HomeADEntity;

public class IndexCenter1Response extends BaseSimpleResponse{

    public HomeADEntity data;

}

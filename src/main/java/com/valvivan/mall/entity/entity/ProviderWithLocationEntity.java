package com.valvivan.mall.entity.entity;

import java.io.Serializable;

/**
 * Extends ProviderEntity with int district and province ids.
 */
public class ProviderWithLocationEntity extends ProviderEntity implements Serializable {
    public int district_id;
    public int province_id;
}

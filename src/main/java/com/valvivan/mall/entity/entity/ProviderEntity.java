package com.valvivan.mall.entity.entity;

import java.io.Serializable;

/**
 * A provider's name and int id plus three grouping strings for city, province and all.
 */
public class ProviderEntity implements Serializable {

    public String name;
    public int provider_id;
    public String cityGroup;
    public String provinceGroup;
    public String allGroup;

}

package com.valvivan.mall.entity.entity;

import java.io.Serializable;

/**
 * Delivery address; id is an int while district_id stays a string, so compare them with care.
 */
public class AddressEntity implements Serializable {

    /**
     * id : 1
     * code : 4478746
     * name : string
     * cut_address : string
     * parentName : string
     * district_id : string
     * address : string
     * mobile : string
     * current : 1
     */

    public int id;
    public String code;
    public String name;
    public String cut_address;
    public String parentName;
    public String district_id;
    public String address;
    public String mobile;
    /**
     * Sample value is 1; the field is a flag held as an int, not a boolean.
     */
    public int current;
    public String cityName;
}

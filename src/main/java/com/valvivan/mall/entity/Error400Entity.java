package com.valvivan.mall.entity;

/**
 * Response body for a validation failure; code and status are plain ints, so a missing field reads
 * as 0.
 */
public class Error400Entity {

    /**
     * name : ValidationError
     * code : 400
     * status : 400
     * message : string
     */

    public String name;
    public int code;
    public int status;
    public String message;

}

/*
 * Holds a username and a code as public fields, with no validation of either.
 */
package com.valvivan.mall.entity.request;

public class LoginByCodeRequestEntity extends BaseRequestEntity {
    public String username;
    public String code;
}

/*
 * Holds a username and a password as public fields, with no validation of either.
 */
package com.valvivan.mall.entity.request;

public class LoginRequestEntity extends BaseRequestEntity {
    public String username;
    public String password;
}

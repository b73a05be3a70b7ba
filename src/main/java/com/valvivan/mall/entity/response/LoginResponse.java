/*
 * Carries the login result: a token, the user id, an isSend flag and a couponCutTotal string.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;

public class LoginResponse extends BaseSimpleResponse {

    public DataEntity data;

    public static class DataEntity implements Serializable{
        public String token;
        public int user_id;
        public boolean isSend;
        public String couponCutTotal;

    }
}

/*
 * Carries four strings (uid, password, appKey and touId), with no getters or null handling.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;

public class OpenIMResponse extends BaseSimpleResponse {

    public OpenIMEntity data;

    public static class OpenIMEntity implements Serializable{
        public String uid;
        public String password;
        public String appKey;
        public String touId;
    }
}

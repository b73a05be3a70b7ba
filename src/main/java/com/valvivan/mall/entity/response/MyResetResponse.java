/*
 * Carries a single token string as its data.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;

public class MyResetResponse extends BaseSimpleResponse{

    public DataEntity data;

    public static class DataEntity implements Serializable{
        public String token;
    }
}

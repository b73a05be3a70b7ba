/*
 * Wraps a ShangqiaoURLEntity whose only field is a url string.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;

public class ShangqiaoURLResponse extends BaseSimpleResponse {

    public ShangqiaoURLEntity data;

    public static class ShangqiaoURLEntity implements Serializable {
        public String url;
    }
}

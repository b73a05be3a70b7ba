/*
 * Wraps a WeixinShareParamEntity holding a title, a picture string and an android_url.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;

public class WeixinShareParamResponse extends BaseSimpleResponse {

    public WeixinShareParamEntity data;

    public static class WeixinShareParamEntity implements Serializable {

        public String title;
        public String pic;
        public String android_url;
    }
}

/*
 * Carries a captcha code string and a base64 string, with no decoding done here.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;

public class ProductCaptchaResponse extends BaseSimpleResponse{

    public CaptchaEntity data;

    public static class CaptchaEntity implements Serializable{
        public String code;
        public String base64;
    }
}

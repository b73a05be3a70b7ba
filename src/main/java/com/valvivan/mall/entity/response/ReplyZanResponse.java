/*
 * Wraps a ReplyZanEntity whose only field is an integer num.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;

public class ReplyZanResponse extends BaseSimpleResponse {
    public ReplyZanEntity data;

    public static class ReplyZanEntity implements Serializable {
        public int num;
    }
}

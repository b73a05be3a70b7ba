/*
 * Base for the responses here: status and error only, each subclass adding its own data field.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;

public class BaseSimpleResponse implements Serializable {

    public int ok;
    public String error;

    /**
     * Copies ok and error into a new raw BaseResponse; data is left null, so any subclass payload
     * is dropped.
     */
    public BaseResponse toBaseResponse(){
        BaseResponse response = new BaseResponse();
        response.ok = this.ok;
        response.error = this.error;
        return response;
    }

    @Override
    public String toString() {
        return "BaseSimpleResponse{" +
                "ok=" + ok +
                ", error='" + error + '\'' +
                '}';
    }
}

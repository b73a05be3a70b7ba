/*
 * Generic envelope with an int status, an error message and a typed data payload.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {
    public int ok;
    public String error;
    public T data;

    @Override
    public String toString() {
        // Prints data through that object's own toString, or null when unset.
        return "BaseResponse{" +
                "ok=" + ok +
                ", error='" + error + '\'' +
                ", data=" + data +
                '}';
    }
}

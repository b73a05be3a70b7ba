package com.valvivan.mall.api.okgo;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Callback of every Api request: the answer's body is read as JSON into T, the type given where
 * the callback is made (new JsonCallback<LoginResponse>() {...}).
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // T is read from the subclass's declaration, so the callback must be an anonymous subclass
        // with a concrete type argument. Without one, this cast fails.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty answer");
        }
        try {
            T data = new Gson().fromJson(body.charStream(), type);
            // Gson gives null for an empty body, which fails like a missing body.
            if (data == null) {
                throw new IOException("empty answer");
            }
            return data;
        } finally {
            response.close();
        }
    }
}

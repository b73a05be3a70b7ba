// Stand-in for OkGo 3.x com.lzy.okgo.request.base.Request, written from the app's calls (OKGOHttpClient, Api):
// collects url, params, files and headers, runs the call on OkHttp and delivers the answer on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, File> files = new LinkedHashMap<>();
    protected final Headers.Builder headers = new Headers.Builder();

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) params(e.getKey(), e.getValue());
        }
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value == null ? "" : value);
        return (R) this;
    }

    public R params(String key, File file) {
        files.put(key, file);
        return (R) this;
    }

    public R headers(String name, String value) {
        headers.set(name, value == null ? "" : value);
        return (R) this;
    }

    /** Form body of the params, multipart when a file was added. */
    protected RequestBody body() {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
            return form.build();
        }
        MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) multi.addFormDataPart(e.getKey(), e.getValue());
        for (Map.Entry<String, File> e : files.entrySet()) {
            File f = e.getValue();
            String type = java.net.URLConnection.guessContentTypeFromName(f.getName());
            multi.addFormDataPart(e.getKey(), f.getName(),
                    RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), f));
        }
        return multi.build();
    }

    /** The OkHttp request for this method. */
    protected abstract okhttp3.Request.Builder build();

    /**
     * Unlike OkGo 3.x, whose calls can follow a cache mode and retry count, this stub sends each
     * request once, with no cache and no upload progress. onStart runs on the calling thread. A
     * url that cannot be built ends in onError with code -1.
     */
    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        okhttp3.Request request;
        try {
            request = build().headers(headers.build()).tag(tag).build();
        } catch (RuntimeException e) { // e.g. a malformed url
            deliver(callback, Response.<T>error(-1, e));
            return;
        }
        OkGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<T>error(-1, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<T> answer;
                try {
                    if (response.isSuccessful()) {
                        answer = Response.success(response.code(), callback.convertResponse(response));
                    } else {
                        answer = Response.error(response.code(), new IOException("HTTP " + response.code() + " " + response.message()));
                    }
                } catch (Throwable t) {
                    answer = Response.error(response.code(), t);
                } finally {
                    response.close();
                }
                deliver(callback, answer);
            }
        });
    }

    private static <T> void deliver(final Callback<T> callback, final Response<T> answer) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (answer.isSuccessful()) callback.onSuccess(answer);
                else callback.onError(answer);
            } finally {
                callback.onFinish();
            }
        });
    }
}

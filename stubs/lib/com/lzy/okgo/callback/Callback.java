// Stand-in for OkGo 3.x com.lzy.okgo.callback.Callback, written from the app's calls (JsonCallback and its subclasses).
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Lacks the library's cache-success and upload and download progress hooks.
 */
public interface Callback<T> {
    /** On the calling thread, before the request is sent. */
    void onStart(Request<T, ? extends Request> request);

    /** On the main thread, for a 2xx answer whose body converted. */
    void onSuccess(Response<T> response);

    /** On the main thread, for a non-2xx answer, an IO failure or a failed conversion. */
    void onError(Response<T> response);

    /** On the main thread, after onSuccess or onError. */
    void onFinish();

    /** On OkHttp's thread: turns a 2xx answer into T. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}

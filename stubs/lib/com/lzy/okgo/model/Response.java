// Stand-in for OkGo 3.x com.lzy.okgo.model.Response, written from the app's calls: the answer handed to the callbacks.
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;
    private final int code;
    private final Throwable exception;

    private Response(T body, int code, Throwable exception) {
        this.body = body;
        this.code = code;
        this.exception = exception;
    }

    public static <T> Response<T> success(int code, T body) {
        return new Response<>(body, code, null);
    }

    /** code is the HTTP status, or -1 when no answer came (IO failure). */
    public static <T> Response<T> error(int code, Throwable exception) {
        return new Response<>(null, code, exception);
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}

// Stand-in for OkGo 3.x com.lzy.okgo.request.DeleteRequest, written from the app's calls: DELETE with a form body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class DeleteRequest<T> extends Request<T, DeleteRequest<T>> {
    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder build() {
        return new okhttp3.Request.Builder().url(url).delete(body());
    }
}

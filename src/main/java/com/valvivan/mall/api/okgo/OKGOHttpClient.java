package com.valvivan.mall.api.okgo;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;
import com.valvivan.mall.constant.LocalPreference;

import java.io.File;
import java.util.Map;

/**
 * Sends Api's requests: the path is resolved against the API base, and the stored login token
 * goes along as a bearer header.
 */
public class OKGOHttpClient {

    /**
     * The API base; the system property mall.api names another one (a test server, for one).
     */
    public static String getBaseUrl() {
        // The default base ends in a slash and paths are appended as they are, so paths are given
        // without a leading slash.
        return System.getProperty("mall.api", "https://api.shop.example/app/");
    }

    public static <T> void getRequest(String path, Object tag, Map<String, String> map, JsonCallback<T> callback) {
        execute(OkGo.<T>get(getBaseUrl() + path), tag, map, callback);
    }

    public static <T> void postRequest(String path, Object tag, Map<String, String> map, JsonCallback<T> callback) {
        execute(OkGo.<T>post(getBaseUrl() + path), tag, map, callback);
    }

    public static <T> void deleteRequest(String path, Object tag, Map<String, String> map, JsonCallback<T> callback) {
        execute(OkGo.<T>delete(getBaseUrl() + path), tag, map, callback);
    }

    /**
     * A multipart POST: the fields of map plus the file under fileKey.
     */
    public static <T> void postRequestWithFile(String path, Object tag, Map<String, String> map, String fileKey, File file, JsonCallback<T> callback) {
        Request<T, ?> request = OkGo.<T>post(getBaseUrl() + path);
        request.params(fileKey, file);
        execute(request, tag, map, callback);
    }

    private static <T> void execute(Request<T, ?> request, Object tag, Map<String, String> map, JsonCallback<T> callback) {
        // Requests that share a tag can be cancelled together through OkGo.
        request.tag(tag);
        request.params(map);
        // The token is read on every request, so a login or logout applies to the next call. With
        // no token, the header is left out.
        String token = LocalPreference.getToken();
        if (!TextUtils.isEmpty(token)) {
            request.headers("Authorization", "Bearer " + token);
        }
        request.execute(callback);
    }
}

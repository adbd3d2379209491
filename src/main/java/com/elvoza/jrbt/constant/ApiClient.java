/*
 * Sends a GET request with a fixed appidentifier header and the params as query parameters, and
 * passes the reply to JddResponseCallback, which reports back through apiCallback.
 */
package com.elvoza.jrbt.constant;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ApiClient {

    public static void sendRequest(String url, Map<String, String> params, ApiCallback apiCallback) {
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        // HttpUrl.get throws IllegalArgumentException on a malformed url, before anything is
        // enqueued.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        builder.addHeader("appidentifier", "android");
        if (!(params == null || params.isEmpty())) {
            for (String name : params.keySet()) {
                urlBuilder.addQueryParameter(name, params.get(name));
            }
        }
        builder.url(urlBuilder.build());
        // enqueue returns at once, and the callback runs later on an OkHttp worker thread.
        client.newCall(builder.build()).enqueue(new JddResponseCallback(apiCallback));
    }
}

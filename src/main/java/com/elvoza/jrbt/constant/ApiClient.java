package com.elvoza.jrbt.constant;

import android.annotation.SuppressLint;
import android.os.Handler;

import java.util.Map;

import okhttp3.A;
import okhttp3.F;
import okhttp3.H;

public class ApiClient {

    static ApiCallback callback;

    @SuppressLint("HandlerLeak")
    static Handler handler = new ResultHandler();

    /**
     * Each entry of params goes through the URL builder, and a null or empty map adds nothing.
     * Every request also carries appidentifier=android.
     */
    public static void sendRequest(String url, Map<String, String> params, ApiCallback apiCallback) {
        // Held statically for ResultHandler. If another call starts before this reply arrives,
        // that later callback receives this reply.
        callback = apiCallback;
        F client = new F();
        H.a_2 builder = new H.a_2();
        A.a_2 urlBuilder = A.c(url).i();
        builder.a("appidentifier", "android");
        if (!(params == null || params.isEmpty())) {
            for (String name : params.keySet()) {
                urlBuilder.a(name, params.get(name));
            }
        }
        builder.a(urlBuilder.a());
        client.a(builder.a()).a(new JddResponseCallback(apiCallback));
    }
}

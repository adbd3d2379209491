/* Stand-in for OkGo 3.x (com.lzy.okgo), not served by any registry: POST with params as a form body. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/** Params go to an application/x-www-form-urlencoded body, which is empty when there are none. */
public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(okhttp3.Request.Builder builder) {
        // Only a form body is built here; the library's PostRequest can also send multipart, JSON
        // or plain string bodies.
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> param : params.entrySet()) {
            for (String value : param.getValue()) {
                form.add(param.getKey(), value);
            }
        }
        return builder.url(url).post(form.build()).build();
    }
}

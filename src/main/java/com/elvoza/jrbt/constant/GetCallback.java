/*
 * Passes an OkGo GET result to the HttpManager.Callback: on success the response body, and on
 * error a fixed error text, without the response details.
 */
package com.elvoza.jrbt.constant;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vector.update_app.HttpManager;

class GetCallback extends StringCallback {
    final OkGoUpdateHttpUtil util;
    final HttpManager.Callback callback;

    GetCallback(OkGoUpdateHttpUtil okGoUpdateHttpUtil, HttpManager.Callback callback) {
        this.util = okGoUpdateHttpUtil;
        this.callback = callback;
    }

    @Override
    public void onError(Response<String> response) {
        // The superclass error handling runs first, and only then is the caller told.
        super.onError(response);
        callback.onError("异常");
    }

    @Override
    public void onSuccess(Response<String> response) {
        callback.onResponse(response.body());
    }
}

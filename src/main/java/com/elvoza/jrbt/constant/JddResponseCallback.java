/*
 * Receives the OkHttp reply for one ApiClient request, unwraps the JSON envelope and posts the
 * outcome to a ResultHandler, so that the ApiCallback runs on the handler's thread. Status 0 sends
 * the data field, serialised back to JSON, as what 0. Any other status sends the server's msg, and
 * a network failure or unsuccessful reply sends a fixed text, each as what 1, which the handler
 * shows as a toast before calling onFailure.
 */
package com.elvoza.jrbt.constant;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.elvoza.jrbt.parse.JddResponse;

import java.io.IOException;

import okhttp3.Response;

final class JddResponseCallback implements okhttp3.Callback {
    final ApiCallback callback;
    final Handler handler;

    JddResponseCallback(ApiCallback apiCallback) {
        this.callback = apiCallback;
        // The handler is built on the thread that calls ApiClient.sendRequest and binds to that
        // thread's Looper. On a thread without a Looper, the Handler constructor throws.
        this.handler = new ResultHandler(apiCallback);
    }

    @Override
    public void onFailure(@NonNull okhttp3.Call call, @NonNull IOException e) {
        // With a null callback nothing is posted, matching the early return in onResponse.
        if (callback != null) {
            Message message = new Message();
            message.obj = "请求失败";
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    @Override
    public void onResponse(@NonNull okhttp3.Call call, @NonNull Response response) throws IOException {
        if (callback == null) {
            return;
        }
        if (response.isSuccessful() && response.body() != null) {
            // string() reads the whole body and closes it. Any exception thrown while parsing is
            // not caught here.
            JddResponse data = JSON.parseObject(response.body().string(), JddResponse.class);
            if (data.status == 0) {
                Message message = new Message();
                // The payload is turned back into text, so onSuccess receives the data field as
                // JSON rather than as an object.
                message.obj = JSON.toJSONString(data.data);
                message.what = 0;
                handler.sendMessage(message);
            } else {
                Message message = new Message();
                message.obj = data.msg;
                message.what = 1;
                handler.sendMessage(message);
            }
        } else {
            // Only this branch closes the response explicitly, because the success branch consumes
            // the body through string().
            response.close();
            Message message = new Message();
            message.obj = "请求失败";
            message.what = 1;
            handler.sendMessage(message);
        }
    }
}

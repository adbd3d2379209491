/*
 * Code 0 calls onSuccess with the string payload. Code 1 shows the string as a short toast and
 * then calls onFailure. Any other code is ignored.
 */
package com.elvoza.jrbt.constant;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.elvoza.jrbt.JrbtApp;

/**
 * Hands one request's reply, on the thread that sent it, to that request's own callback.
 */
final class ResultHandler extends Handler {
    final ApiCallback callback;

    ResultHandler(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String info;
        int status = msg.what;
        if (status == 0) {
            info = (String) msg.obj;
            callback.onSuccess(info);
        } else if (status == 1) {
            info = (String) msg.obj;
            // The application context lets the toast appear without an activity. The text is
            // either the server's msg or the fixed failure text.
            Toast.makeText(JrbtApp.instance.getApplicationContext(), info, Toast.LENGTH_SHORT).show();
            callback.onFailure();
        }
    }
}

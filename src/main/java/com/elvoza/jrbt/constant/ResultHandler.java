package com.elvoza.jrbt.constant;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.elvoza.jrbt.JrbtApp;

final class ResultHandler extends Handler {
    ResultHandler() {
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String info;
        int status = msg.what;
        if (status == 0) {
            info = (String) msg.obj;
            ApiClient.callback.onSuccess(info);
        } else if (status == 1) {
            info = (String) msg.obj;
            Toast.makeText(JrbtApp.instance.getApplicationContext(), info, Toast.LENGTH_SHORT).show();
            ApiClient.callback.onFailure();
        }
    }
}

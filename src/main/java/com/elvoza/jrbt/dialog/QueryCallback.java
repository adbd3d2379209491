/*
 * Handles a successful query reply: stores login flags, passes the reply's data to the fragment's
 * callback, then dismisses the fragment.
 */
package com.elvoza.jrbt.dialog;

import android.app.Activity;

import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.elvoza.jrbt.util.SpUtils;
import com.lzy.okgo.model.Response;

class QueryCallback extends JsonCallback<JddResponse<String>> {
    final MyTestDialogFragment fragment;

    QueryCallback(MyTestDialogFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<JddResponse<String>> response) {
        // Writes 0 under UserId and true under Login before the callback runs.
        SpUtils.putInt("UserId", 0);
        SpUtils.putBoolean("Login", true);
        fragment.options.callback.onResult(response.body().data);
        fragment.dismiss();
    }
}

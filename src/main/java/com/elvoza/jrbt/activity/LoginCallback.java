/*
 * After a login response arrives, prints and logs its body, then asks OkGoActivity to fetch the
 * user's info; the Boolean payload is not inspected, so the follow-up runs whatever it holds.
 */
package com.elvoza.jrbt.activity;

import android.app.Activity;

import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.elvoza.jrbt.util.AppHelper;
import com.lzy.okgo.model.Response;

class LoginCallback extends JsonCallback<JddResponse<Boolean>> {

    final OkGoActivity activity;

    LoginCallback(OkGoActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<JddResponse<Boolean>> response) {
        System.out.println(response.body());
        AppHelper.logInfo("=====" + response.body().toString());
        activity.loadUserInfo();
    }

}

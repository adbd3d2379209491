/*
 * First reply in LoginActivity's login chain. The body is printed and logged. A data value of true
 * moves on to queryCreditInfo, while false or null shows a toast asking the user to contact
 * customer service.
 */
package com.elvoza.jrbt.activity;

import android.app.Activity;

import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.elvoza.jrbt.util.AppHelper;
import com.lzy.okgo.model.Response;

class LoginPhoneCallback extends JsonCallback<JddResponse<Boolean>> {
    final LoginActivity activity;

    LoginPhoneCallback(LoginActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<JddResponse<Boolean>> response) {
        System.out.println(response.body());
        AppHelper.logInfo("=====" + response.body().toString());
        // Boolean.TRUE.equals treats null data as failure instead of throwing while unboxing.
        if (Boolean.TRUE.equals(response.body().data)) {
            this.activity.queryCreditInfo();
        } else {
            this.activity.toast("登录失败，请联系客服");
        }

    }
}

/*
 * Receives the reply to SetPwdActivity's password-change request. Only data equal to Boolean.TRUE
 * counts as success, which toasts and closes the activity. False or null data toasts a failure and
 * keeps the form open for another try.
 */
package com.elvoza.jrbt.fragment.my;

import android.app.Activity;

import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.lzy.okgo.model.Response;

class ChangePwdCallback extends JsonCallback<JddResponse<Boolean>> {
    final SetPwdActivity activity;

    ChangePwdCallback(SetPwdActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<JddResponse<Boolean>> response) {
        if (Boolean.TRUE.equals(response.body().data)) {
            activity.toast("修改成功");
            activity.finish();
        } else {
            activity.toast("修改失败");
        }
    }
}

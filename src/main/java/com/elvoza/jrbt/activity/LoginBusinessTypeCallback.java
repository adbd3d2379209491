/*
 * Last step of LoginActivity's login chain. The business-type string in the reply is saved as
 * tab_pos. If isNewUser is set, the user is sent to InitialLimitActivity for "1" or
 * PinkageTextActivity for "2". Otherwise the user is marked logged in and moved to MainActivity.
 */
package com.elvoza.jrbt.activity;

import android.app.Activity;
import android.content.Intent;

import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.elvoza.jrbt.util.SpUtils;
import com.lzy.okgo.model.Response;

class LoginBusinessTypeCallback extends JsonCallback<JddResponse<String>> {
    final LoginActivity activity;

    LoginBusinessTypeCallback(LoginActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<JddResponse<String>> response) {
        // Example: data "2" stores tab_pos 1, while "1", null or any other value store 0.
        SpUtils.putInt("tab_pos", "2".equals(response.body().data) ? 1 : 0);
        if (this.activity.isNewUser) {
            SpUtils.putString("PhoneNum", this.activity.phoneInput.getText().toString().trim());
            if ("1".equals(response.body().data)) {
                // Started for request 99, so the onboarding screen's result 99 finishes
                // LoginActivity. A new user with any other value stays on the login screen.
                this.activity.startActivityForResult(new Intent(this.activity.me, InitialLimitActivity.class), 99);
            } else if ("2".equals(response.body().data)) {
                this.activity.startActivityForResult(new Intent(this.activity.me, PinkageTextActivity.class), 99);
            }
        } else {
            SpUtils.putInt("UserId", 0);
            // UserId is written as 0, as in initDatas; only the Login flag turns true here.
            SpUtils.putBoolean("Login", true);
            SpUtils.putString("PhoneNum", this.activity.phoneInput.getText().toString().trim());
            // finish follows jump, so back navigation from MainActivity does not return to login.
            this.activity.jump(MainActivity.class);
            this.activity.finish();
        }

    }
}

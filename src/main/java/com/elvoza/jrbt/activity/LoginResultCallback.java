package com.elvoza.jrbt.activity;

import android.app.Activity;
import android.content.Intent;

import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.elvoza.jrbt.util.SpUtils;
import com.lzy.okgo.model.Response;

class LoginResultCallback extends JsonCallback<JddResponse<String>> {


    /**
     * 构造函数
     *
     * @param activity
     */
    LoginResultCallback(PwdLoginActivity loginActivity,Activity activity) {
        super(activity);
        this.activity=loginActivity;
    }

    final PwdLoginActivity activity;

    @Override
    public void onSuccess(Response<JddResponse<String>> response) {

        // Data "2" stores tab position 1. Any other value, including null, stores 0.
        SpUtils.putInt("tab_pos", "2".equals(response.body().data) ? 1 : 0);
        // For a new user, data "1" or "2" opens its own screen with request code 99, and any other
        // value opens nothing. Otherwise the user is marked logged in with UserId 0 and this
        // screen finishes with result 99.
        if (activity.isNewUser) {
            SpUtils.putString("PhoneNum", activity.phoneInput.getText().toString().trim());
            if ("1".equals(response.body().data)) {
                activity.startActivityForResult(new Intent(activity.me, InitialLimitActivity.class), 99);

            } else if ("2".equals(response.body().data)) {
                activity.startActivityForResult(new Intent(activity.me, PinkageTextActivity.class), 99);
            }

        } else {
            SpUtils.putInt("UserId", 0);
            SpUtils.putBoolean("Login", true);
            SpUtils.putString("PhoneNum", activity.phoneInput.getText().toString().trim());
            activity.jump(MainActivity.class);
            activity.setResult(99);
            activity.finish();

        }

    }
}

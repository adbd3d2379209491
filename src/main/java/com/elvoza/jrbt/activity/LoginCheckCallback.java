/*
 * Handles PwdLoginActivity's boolean login check. A true result goes on to requestCreditInfo, and
 * a false one shows a toast asking the user to contact support.
 */
package com.elvoza.jrbt.activity;

import android.app.Activity;

import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.elvoza.jrbt.util.AppHelper;
import com.lzy.okgo.model.Response;

class LoginCheckCallback extends JsonCallback<JddResponse<Boolean>> {


    /**
     * 构造函数
     *
     * @param activity
     */
    LoginCheckCallback(PwdLoginActivity loginActivity,Activity activity) {
        super(activity);
        this.activity=loginActivity;
    }

    final PwdLoginActivity activity;
    @Override
    public void onSuccess(Response<JddResponse<Boolean>> response) {
        System.out.println(response.body());
        AppHelper.logInfo("====="+response.body().toString());
        // data is unboxed from Boolean, so a null data value throws a NullPointerException here
        // and reaches neither branch.
        if(response.body().data){
            activity.requestCreditInfo();
        }else{
            activity.toast("登录失败，请联系客服");
        }
    }
}

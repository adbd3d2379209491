/*
 * Handles the reply to BActivity.sendSmsCode by showing one of two toasts on the activity, chosen
 * by the boolean in the body's data.
 */
package com.elvoza.jrbt.util;

import android.app.Activity;

import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.lzy.okgo.model.Response;

 class SmsCodeCallback extends JsonCallback<JddResponse<Boolean>> {


    private final BActivity activity;

    SmsCodeCallback(BActivity activity,Activity context){
        super(context);
        this.activity=activity;

    }
    @Override
    public void onSuccess(Response<JddResponse<Boolean>> booleanResponse) {
        // The Boolean data is unboxed here; true picks the success message and false the failure
        // one.
        boolean isSuccess= booleanResponse.body().data;
        if(isSuccess){
            activity.toast("短信发送成功，请注意查收");
        }else{
            activity.toast("短信发送失败");
        }
    }
}

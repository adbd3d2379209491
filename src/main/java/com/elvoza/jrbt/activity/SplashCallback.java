/*
 * Callback tied to SplashActivity whose onSuccess ignores the reply. Any other behaviour comes
 * from the JsonCallback base, which is built with the passed Activity.
 */
package com.elvoza.jrbt.activity;

import android.app.Activity;

import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.lzy.okgo.model.Response;

class SplashCallback extends JsonCallback<JddResponse<String>> {


    /**
     * 构造函数
     *
     * @param activity
     */
    SplashCallback(SplashActivity splashActivity,Activity activity) {
        super(activity);
        this.activity=splashActivity;
    }

    final SplashActivity activity;

    @Override
    public void onSuccess(Response<JddResponse<String>> response) {

    }
}

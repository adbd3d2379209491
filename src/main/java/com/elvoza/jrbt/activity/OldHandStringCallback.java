/*
 * String callback whose only action is logging the reply body, prefixed with "=====", through
 * AppHelper.logInfo.
 */
package com.elvoza.jrbt.activity;

import android.app.Activity;

import com.elvoza.jrbt.util.AppHelper;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Reply of the article view record (watcharticle). Nothing on the screen depends on it.
 */
class OldHandStringCallback extends StringCallback {


    /**
     * 构造函数
     *
     * @param oldHandActivity
     * @param activity
     */
    OldHandStringCallback(OldHandActivity oldHandActivity, Activity activity) {
        // The second Activity parameter is ignored; only the OldHandActivity is kept, and
        // onSuccess never uses it.
        this.activity = oldHandActivity;
    }

    final OldHandActivity activity;

    @Override
    public void onSuccess(Response<String> response) {
        AppHelper.logInfo("=====" + response.body());
    }
}

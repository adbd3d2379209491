/*
 * Middle step of LoginActivity's login chain. A reply with no credit data marks the user as new,
 * and any successful reply then calls queryBusinessType.
 */
package com.elvoza.jrbt.activity;

import android.app.Activity;

import com.elvoza.jrbt.entity.TestInfoEntity;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.lzy.okgo.model.Response;

class LoginCreditInfoCallback extends JsonCallback<JddResponse<TestInfoEntity>> {
    final LoginActivity activity;

    LoginCreditInfoCallback(LoginActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<JddResponse<TestInfoEntity>> response) {
        // The flag is set before the next request starts, so LoginBusinessTypeCallback never reads
        // an old value.
        this.activity.isNewUser = response.body().data == null;
        this.activity.queryBusinessType();
    }
}

package com.elvoza.jrbt.activity;

import android.app.Activity;

import com.elvoza.jrbt.entity.TestInfoEntity;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.lzy.okgo.model.Response;

class TestInfoCallback extends JsonCallback<JddResponse<TestInfoEntity>> {


    /**
     * 构造函数
     *
     * @param activity
     */
    TestInfoCallback(PwdLoginActivity loginActivity,Activity activity) {
        super(activity);
        this.activity=loginActivity;
    }

    final PwdLoginActivity activity;

    @Override
    public void onSuccess(Response<JddResponse<TestInfoEntity>> response) {

        // Null data, meaning the server returned no test info, marks a new user.
        // LoginResultCallback branches on this flag.
        activity.isNewUser = response.body().data == null;

        activity.requestBusinessType();
    }
}

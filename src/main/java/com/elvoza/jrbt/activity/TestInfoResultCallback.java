/*
 * Handles the reply to the credit info submission. When both body and data are present, it opens
 * TestInformationActivity again with key 2 and the returned data as money, awaiting a result under
 * code 99.
 */
package com.elvoza.jrbt.activity;

import android.app.Activity;
import android.content.Intent;

import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.lzy.okgo.model.Response;

class TestInfoResultCallback extends JsonCallback<JddResponse<String>> {


    /**
     * 构造函数
     *
     * @param activity
     */
    TestInfoResultCallback(TestInformationActivity testInformationActivity,Activity activity) {
        super(activity);
        this.activity=testInformationActivity;
    }

    final TestInformationActivity activity;
    @Override
    public void onSuccess(Response<JddResponse<String>> response) {

        // A null body or null data does nothing: the user stays on the current screen and no
        // message is shown.
        if (response.body() != null && response.body().data != null) {

            Intent intent = new Intent(activity.me, TestInformationActivity.class);
            intent.putExtra("key", 2);
            intent.putExtra("money", response.body().data);
            activity.startActivityForResult(intent, 99);

        }

    }
}

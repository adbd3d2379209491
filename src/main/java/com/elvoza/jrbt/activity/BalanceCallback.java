/*
 * Handles the balance reply for InitialLimitActivity by storing the returned string as the
 * activity's quota and showing it in quotaText and, with a 元 suffix, in tipText.
 */
package com.elvoza.jrbt.activity;

import android.app.Activity;

import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.lzy.okgo.model.Response;

class BalanceCallback extends JsonCallback<JddResponse<String>> {


    /**
     * 构造函数
     *
     * @param activity
     */
    BalanceCallback(InitialLimitActivity initialLimitActivity,Activity activity) {
        super(activity);
        this.activity=initialLimitActivity;
    }

    final InitialLimitActivity activity;

    @Override
    public void onSuccess(Response<JddResponse<String>> response) {
        // UncertifiedClickListener later sends this quota. A null data string is shown as "null"
        // because it is concatenated with "".
        activity.quota = response.body().data;
        activity.quotaText.setText(activity.quota + "");
        activity.tipText.setText(activity.quota + "元");

    }
}

/*
 * Reports the outcome of InfoActivity's info-save request. Data equal to Boolean.TRUE shows a
 * success toast. False, null or any other value shows a try-again-later toast. The activity stays
 * open either way.
 */
package com.elvoza.jrbt.fragment.my;

import android.app.Activity;

import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.lzy.okgo.model.Response;

class InfoSaveCallback extends JsonCallback<JddResponse<Boolean>> {
    final InfoActivity infoActivity;

    InfoSaveCallback(final InfoActivity infoActivity, Activity activity) {
        super(activity);
        this.infoActivity = infoActivity;
    }

    @Override
    public void onSuccess(Response<JddResponse<Boolean>> response) {
        if (Boolean.TRUE.equals(response.body().data))
            this.infoActivity.toast("设置成功");
        else
            this.infoActivity.toast("修改失败，请稍后再试");
    }
}

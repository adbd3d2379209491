/*
 * Receives the reply to BActivity.recordClick. On success it only passes a fixed message to
 * AppHelper.logInfo and changes no state in the activity.
 */
package com.elvoza.jrbt.util;

import android.app.Activity;

import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.lzy.okgo.model.Response;

 class ClickTrackCallback extends JsonCallback<JddResponse<String>>{

    private final BActivity activity;

    ClickTrackCallback(BActivity activity,Activity context){
        super(context);

        this.activity=activity;
    }

    @Override
    public void onSuccess(Response<JddResponse<String>> response) {
        AppHelper.logInfo( "=====埋点成功");

    }
}

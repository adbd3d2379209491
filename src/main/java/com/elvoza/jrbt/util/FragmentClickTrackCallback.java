/*
 * Receives the reply to the two-argument BFragment.setSellingPoints. On success it only passes a
 * fixed message to AppHelper.logInfo and leaves the fragment untouched.
 */
package com.elvoza.jrbt.util;

import android.app.Activity;

import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.lzy.okgo.model.Response;

 class FragmentClickTrackCallback extends JsonCallback<JddResponse<String>>{

    private final BFragment fragment;
    FragmentClickTrackCallback(BFragment fragment,Activity context){
        super(context);
        this.fragment=fragment;
    }
    @Override
    public void onSuccess(Response<JddResponse<String>> response) {
        AppHelper.logInfo( "=====埋点成功");

    }
}

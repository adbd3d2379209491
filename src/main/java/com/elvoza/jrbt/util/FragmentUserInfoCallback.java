/*
 * Handles the reply to BFragment.getUserInfo: it logs the body, stores the user on the fragment,
 * saves its id as UserId and then calls showLogin.
 */
package com.elvoza.jrbt.util;

import android.app.Activity;

import com.elvoza.jrbt.constant.jsonbean.User;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.lzy.okgo.model.Response;

 class FragmentUserInfoCallback extends JsonCallback<JddResponse<User>>{
    private final BFragment fragment;
    FragmentUserInfoCallback(BFragment fragment,Activity context){
        super(context);
        this.fragment=fragment;
    }
    @Override
    public void onSuccess(Response<JddResponse<User>> response) {
        System.out.println("====="+response.body());
        AppHelper.logInfo("====="+response.body().toString());

        // If data is null, user is still set to null, but getUserId throws; the catch prints the
        // error and showLogin is skipped.
        try {
            fragment.user=response.body().data;
            SpUtils.putInt("UserId",fragment.user.getUserId());
            fragment.showLogin();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}

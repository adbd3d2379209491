/*
 * Handles the reply to BActivity.fetchUserInfo: it logs the body, saves the user's id under
 * UserId, then passes the user to onUserLoaded.
 */
package com.elvoza.jrbt.util;

import android.app.Activity;

import com.elvoza.jrbt.constant.jsonbean.User;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.lzy.okgo.model.Response;

public class UserInfoCallback extends JsonCallback<JddResponse<User>>{
    private final BActivity activity;
     public UserInfoCallback(BActivity activity, Activity context){
         super(context);
         this.activity=activity;
     }
    @Override
    public void onSuccess(Response<JddResponse<User>> response) {
        System.out.println("====="+response.body());
        AppHelper.logInfo( "====="+response.body().toString());
        // If data is null, getUserId throws before onUserLoaded runs; the catch prints the error
        // and the activity hears nothing.
        try {
            SpUtils.putInt("UserId",response.body().data.getUserId());
            activity.onUserLoaded(response.body().data);
        }catch (Exception  e){
            e.printStackTrace();
        }
    }
}

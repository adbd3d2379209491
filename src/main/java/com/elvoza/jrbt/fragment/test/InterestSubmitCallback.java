/*
 * On a successful interest submission it stores the user as logged in with id 0, sets result 99 on
 * the hosting activity, opens MainActivity and closes the host.
 */
package com.elvoza.jrbt.fragment.test;

import android.app.Activity;

import com.elvoza.jrbt.activity.MainActivity;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.elvoza.jrbt.util.SpUtils;
import com.lzy.okgo.model.Response;

/**
 * After the interests are saved the user is marked logged in and Main opens; result 99 closes
 * PinkageTextActivity's callers too.
 */
class InterestSubmitCallback extends JsonCallback<JddResponse<Boolean>> {
    final TestPinkageFragment fragment;

    InterestSubmitCallback(final TestPinkageFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<JddResponse<Boolean>> response) {
        SpUtils.putInt("UserId", 0);
        SpUtils.putBoolean("Login", true);
        // Set before finish, because an activity's result is delivered to its caller only when it
        // finishes.
        fragment.me.setResult(99);
        fragment.jump(MainActivity.class);
        fragment.me.finish();
    }
}

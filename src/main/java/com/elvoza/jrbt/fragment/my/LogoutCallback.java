/*
 * Handles a successful logout reply by clearing the stored login flag and user id, then replacing
 * the whole task with the login screen.
 */
package com.elvoza.jrbt.fragment.my;

import android.app.Activity;
import android.content.Intent;

import com.elvoza.jrbt.activity.LoginActivity;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.elvoza.jrbt.util.SpUtils;
import com.lzy.okgo.model.Response;

class LogoutCallback extends JsonCallback<JddResponse<Boolean>> {
    final SettingActivity activity;

    /**
     * settingActivity is used for navigation, while activity goes to JsonCallback, which toasts
     * errors on it.
     */
    LogoutCallback(final SettingActivity settingActivity, Activity activity) {
        super(activity);
        this.activity = settingActivity;
    }

    @Override
    public void onSuccess(Response<JddResponse<Boolean>> response) {
        // Cleared before the new screen starts, so LoginActivity already sees the user as logged
        // out.
        SpUtils.putBoolean("Login", false);
        SpUtils.putInt("UserId", 0);
        // The new task replaces every open screen, so back from the login screen leaves the app.
        Intent intent = new Intent(activity.me, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}

/*
 * On click, marks the user logged in with UserId 0, returns result 99 to the caller, opens
 * MainActivity and closes TestInformationActivity.
 */
package com.elvoza.jrbt.activity;

import android.view.View;

import com.elvoza.jrbt.util.SpUtils;

class ConfirmToMainClickListener implements View.OnClickListener {


    /**
     * 构造函数
     *
     * @param testInformationActivity
     */
    ConfirmToMainClickListener(TestInformationActivity testInformationActivity) {
        this.activity=testInformationActivity;
    }

    final TestInformationActivity activity;

    @Override
    public void onClick(View v) {

        SpUtils.putInt("UserId", 0);
        // SplashNavigateTask checks only that the Login key exists, so once isFirst is also set,
        // later launches go straight to MainActivity.
        SpUtils.putBoolean("Login", true);
        activity.setResult(99);
        activity.jump(MainActivity.class);
        activity.finish();
    }
}

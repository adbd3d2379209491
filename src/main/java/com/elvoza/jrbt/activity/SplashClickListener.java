/*
 * Click handler on SplashActivity, guarded against double clicks by NoDoubleClickListener, that
 * posts DelayedStartTask to splashLayout to start the delayed redirect to login.
 */
package com.elvoza.jrbt.activity;

import android.view.View;

import com.elvoza.jrbt.listener.NoDoubleClickListener;

class SplashClickListener extends NoDoubleClickListener {


    /**
     * 构造函数
     *
     * @param splashActivity
     */
    SplashClickListener(SplashActivity splashActivity) {
        this.activity=splashActivity;
    }

    final SplashActivity activity;

    @Override
    public void onNoDoubleClick(View v) {

        activity.splashLayout.post(new DelayedStartTask(this));

    }
}

/*
 * Runnable posted by SplashClickListener that waits 1500 ms on the main thread and then runs
 * LoginRedirectTask to end first launch and open login.
 */
package com.elvoza.jrbt.activity;

class DelayedStartTask implements Runnable {


    /**
     * 构造函数
     *
     * @param splashClickListener
     */
    DelayedStartTask(SplashClickListener splashClickListener) {
        this.listener=splashClickListener;
    }

    final SplashClickListener listener;
    @Override
    public void run() {

        listener.activity.runOnMainDelayed(new LoginRedirectTask(this), 1500L);

    }
}

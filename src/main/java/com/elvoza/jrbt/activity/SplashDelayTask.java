/*
 * Runnable for SplashActivity that schedules SplashNavigateTask on the main thread 1500 ms later,
 * so the splash stays visible before navigation.
 */
package com.elvoza.jrbt.activity;

class SplashDelayTask implements Runnable {


    /**
     * 构造函数
     *
     * @param splashActivity
     */
    SplashDelayTask(SplashActivity splashActivity) {
        this.activity=splashActivity;
    }

    final SplashActivity activity;
    @Override
    public void run() {

        activity.runOnMainDelayed(new SplashNavigateTask(this), 1500L);

    }
}

/*
 * Picks SplashActivity's next screen from stored flags. If isFirst exists, it opens MainActivity
 * when Login also exists and LoginActivity otherwise. Without isFirst it starts a new
 * SplashActivity in guide mode, and then it closes the current screen with no animation.
 */
package com.elvoza.jrbt.activity;

import android.content.Intent;

import com.elvoza.jrbt.util.SpUtils;

class SplashNavigateTask implements Runnable {


    /**
     * 构造函数
     *
     * @param splashDelayTask
     */
    SplashNavigateTask(SplashDelayTask splashDelayTask) {
        this.task=splashDelayTask;
    }

    final SplashDelayTask task;
    @Override
    public void run() {

        //判断是否需要跳转到启动页
        if (SpUtils.hasKey("isFirst")){
            if (SpUtils.hasKey("Login")) {
                task.activity.jump(MainActivity.class);

            } else {
                task.activity.jump(LoginActivity.class);
            }
        } else {
            //第一次启动，启动引导页
            Intent intent = new Intent(task.activity.me, SplashActivity.class);
            intent.putExtra("splash", true);
            task.activity.startActivity(intent);

        }

        task.activity.finish();
        // Passing 0 and 0 after finish turns off both the exit and the enter transition.
        task.activity.overridePendingTransition(0, 0);
    }
}

package com.elvoza.jrbt.activity;

import com.elvoza.jrbt.R;
import com.elvoza.jrbt.util.SpUtils;

class LoginRedirectTask implements Runnable {


    /**
     * 构造函数
     *
     * @param delayedStartTask
     */
    LoginRedirectTask(DelayedStartTask delayedStartTask) {
        this.task=delayedStartTask;
    }

    final DelayedStartTask task;
    @Override
    public void run() {

        // SplashNavigateTask reads isFirst as a stored boolean, so writing true here ends the
        // first-launch path.
        SpUtils.putBoolean("isFirst", true);
        task.listener.activity.jump(LoginActivity.class);
        task.listener.activity.finish();

        task.listener.activity.jumpAnim(R.anim.anim_bottom_in, R.anim.anim_top_out);


    }
}

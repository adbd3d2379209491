/*
 * Timer task that SetPwdActivity schedules every 1000 ms after a code is requested. Each run
 * passes a CodeButtonTask to runOnMain.
 */
package com.elvoza.jrbt.fragment.my;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

    final SetPwdActivity activity;

    CountdownTask(SetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Once countdownTime is 0 the timer is cancelled, yet this run still posts one last
        // update.
        if (this.activity.countdownTime == 0) {
            this.cancel();
        }
        this.activity.runOnMain(new CodeButtonTask(this));
    }
}

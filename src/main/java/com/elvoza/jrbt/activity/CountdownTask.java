/*
 * Timer tick for the SMS countdown that LoginActivity schedules at one-second intervals. Each tick
 * passes a CountdownRefreshTask to runOnMain, and the timer is cancelled once countdownTime
 * reaches 0.
 */
package com.elvoza.jrbt.activity;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final LoginActivity activity;

    CountdownTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The zero check comes before the refresh is posted, so the tick that sees 0 still posts
        // one last refresh.
        if (this.activity.countdownTime == 0) {
            this.cancel();
        }

        this.activity.runOnMain(new CountdownRefreshTask(this));
    }
}

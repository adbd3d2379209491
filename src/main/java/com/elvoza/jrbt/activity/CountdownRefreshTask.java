/*
 * Passed to runOnMain by CountdownTask on every timer tick. It calls
 * LoginActivity.startSmsCountdown with the get-code view.
 */
package com.elvoza.jrbt.activity;

import java.util.TimerTask;

class CountdownRefreshTask extends TimerTask {
    final CountdownTask countdownTask;

    CountdownRefreshTask(CountdownTask countdownTask) {
        this.countdownTask = countdownTask;
    }

    @Override
    public void run() {
        this.countdownTask.activity.startSmsCountdown(this.countdownTask.activity.getCodeView);
    }
}

/*
 * Handed to runOnMain by CountdownTask on every tick. It calls startSmsCountdown with the
 * activity's send-code button.
 */
package com.elvoza.jrbt.fragment.my;

import java.util.TimerTask;

class CodeButtonTask extends TimerTask {
    final CountdownTask task;

    CodeButtonTask(CountdownTask countdownTask) {
        this.task = countdownTask;
    }

    @Override
    public void run() {
        task.activity.startSmsCountdown(task.activity.sendCodeButton);
    }
}

/*
 * Runs the timer loop for TestApplyForFragment's scrolling text: while the fragment's running flag
 * is set, it sends message 199 to the fragment's handler, at once on the first pass and then after
 * each 3-second sleep.
 */
package com.elvoza.jrbt.fragment.test;

import android.os.SystemClock;

class TextSwitchThread extends Thread {
    final TestApplyForFragment fragment;

    TextSwitchThread(TestApplyForFragment testApplyForFragment) {
        this.fragment = testApplyForFragment;
    }

    @Override
    public void run() {
        // running is checked only between sleeps, so after onDestroyView clears it the thread can
        // still send one last message.
        while (fragment.running) {
            if (fragment.firstTick) {
                fragment.firstTick = false;
                fragment.handler.sendEmptyMessage(199);
            } else {
                // 间隔3秒
                SystemClock.sleep(3000);
                fragment.handler.sendEmptyMessage(199);
            }
        }
    }
}

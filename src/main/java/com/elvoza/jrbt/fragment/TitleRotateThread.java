package com.elvoza.jrbt.fragment;

import android.os.SystemClock;

class TitleRotateThread extends Thread {
    final TodayFragment owner;

    TitleRotateThread(TodayFragment f) {
        owner = f;
    }

    // Asks the handler for the next notice every three seconds until the fragment is destroyed
    @Override
    public void run() {
        while (owner.running) {
            SystemClock.sleep(3000);
            // Posts from this background thread, and the handler runs the text change on its own
            // Looper.
            owner.handler.sendEmptyMessage(199);
        }
    }
}

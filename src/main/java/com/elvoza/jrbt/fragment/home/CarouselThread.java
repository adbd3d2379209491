package com.elvoza.jrbt.fragment.home;

import android.os.SystemClock;

class CarouselThread extends Thread {
    final HomeFragment fragment;
    CarouselThread(HomeFragment f) {
        fragment = f;
    }
    // advances the notice carousel every 3 seconds while the fragment is alive
    @Override
    public void run() {
        while (fragment.running) {
            SystemClock.sleep(3000);
            // The handler does the view update on its own looper, not on this thread.
            fragment.carouselHandler.sendEmptyMessage(199);
        }
    }
}

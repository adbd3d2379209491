/*
 * Debounces clicks for each listener instance and forwards only the accepted ones to
 * onNoDoubleClick.
 */
package com.elvoza.jrbt.listener;

import android.view.View;

/**
 * Click listener that drops clicks coming within MIN_CLICK_DELAY_TIME ms of the last one it
 * forwarded. Each listener instance keeps its own time.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click always passes, and dropped clicks don't
        // move the time: clicks at t, t+400 and t+1000 forward the first and the third.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}

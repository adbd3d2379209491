/*
 * One static timestamp gates clicks across the whole app, so an accepted click on one screen
 * blocks any other click within the next second.
 */
package com.elvoza.jrbt.listener;

/**
 * App-wide click debounce shared by every caller.
 */
public class NoDoubleClickUtils {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = 0;

    // Despite the name, true means the click may proceed (not a repeat within 1000 ms of the last accepted click).
    public static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            // Only accepted clicks reset the time; a rejected call leaves it unchanged.
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }
}

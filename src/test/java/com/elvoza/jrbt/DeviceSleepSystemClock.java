/*
 * Shadows SystemClock so that sleep blocks the calling thread for the requested real milliseconds,
 * while every other method keeps ShadowPausedSystemClock's behaviour. This sleep does not move the
 * fake clock.
 */
package com.elvoza.jrbt;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * Robolectric's clock makes SystemClock.sleep return at once (it only moves the fake clock on), so
 * the app's ticker threads (HomeFragment, TodayFragment, TestApplyForFragment sleep 3 s between
 * ticks) would flood the main looper. Here the sleeping thread really waits, as on a device.
 */
@Implements(SystemClock.class)
public class DeviceSleepSystemClock extends ShadowPausedSystemClock {
    @Implementation
    protected static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the sleeping thread's own code can see it.
            Thread.currentThread().interrupt();
        }
    }
}

/*
 * Main-thread handler that drives the fragment's vertical notice carousel: each message scrolls
 * the view and bumps the shared index, and a message with code 199 also shows the next text.
 */
package com.elvoza.jrbt.fragment.home;

import android.os.Handler;
import android.os.Message;

class CarouselHandler extends Handler {
    final HomeFragment fragment;

    CarouselHandler(HomeFragment f) {
        fragment = f;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.noticeTextView.next();
        fragment.noticeIndex = fragment.noticeIndex + 1;
        if (msg.what == 199) {
            // The modulo wraps the index; with two texts and an index of 3, slot 1 is shown.
            fragment.noticeTextView.setText(fragment.noticeTexts[fragment.noticeIndex%fragment.noticeTexts.length]);
        }
    }

}

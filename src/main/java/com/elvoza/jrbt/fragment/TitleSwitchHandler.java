/*
 * Advances scrollText and titleIndex on every message; message 199 also shows the next entry of
 * titles.
 */
package com.elvoza.jrbt.fragment;

import android.os.Handler;
import android.os.Message;

class TitleSwitchHandler extends Handler {
    final TodayFragment owner;

    TitleSwitchHandler(TodayFragment f) {
        owner = f;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.scrollText.next();

        owner.titleIndex++;
        switch (msg.what) {
            case 199:
                // With two titles, titleIndex 1, 2, 3 shows entries 1, 0, 1.
                owner.scrollText.setText(owner.titles[owner.titleIndex % owner.titles.length]);
                break;


            default:
                break;
        }
    }
}

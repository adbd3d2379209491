/*
 * Advances TestApplyForFragment's scrolling text for each message it receives and, for message
 * 199, sets the next entry of messages chosen by messageIndex modulo their count.
 */
package com.elvoza.jrbt.fragment.test;

import android.os.Handler;
import android.os.Message;

class TextSwitchHandler extends Handler {
    final TestApplyForFragment fragment;

    TextSwitchHandler(TestApplyForFragment testApplyForFragment) {
        this.fragment = testApplyForFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.scrollText.next();
        fragment.messageIndex++;
        // Starting from messageIndex 0, the first 199 shows messages[1], the fifth messages[5] and
        // the sixth wraps to messages[0].
        if (msg.what == 199) {
            fragment.scrollText.setText(fragment.messages[fragment.messageIndex % fragment.messages.length]);
        }
    }
}

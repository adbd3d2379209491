/*
 * Confirm button of the logout dialog. It calls SettingActivity.logout through the listener that
 * built the dialog, and that method sends the logout request.
 */
package com.elvoza.jrbt.fragment.my;

import android.content.DialogInterface;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final LogoutClickListener listener;

    LogoutConfirmListener(LogoutClickListener logoutClickListener) {
        this.listener = logoutClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.listener.activity.logout();
    }
}

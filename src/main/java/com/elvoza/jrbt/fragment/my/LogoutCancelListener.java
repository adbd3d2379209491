/*
 * Negative button of the logout dialog built by LogoutClickListener. It only shows a toast through
 * that listener's activity, so the user stays logged in.
 */
package com.elvoza.jrbt.fragment.my;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
    final LogoutClickListener listener;

    LogoutCancelListener(LogoutClickListener logoutClickListener) {
        this.listener = logoutClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.listener.activity.toast("您点击了取消按钮");
    }
}

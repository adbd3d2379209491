/*
 * Logout row handler in SettingActivity. It opens a confirmation dialog whose confirm button runs
 * LogoutConfirmListener and whose cancel button runs LogoutCancelListener; both reach the activity
 * through this listener.
 */
package com.elvoza.jrbt.fragment.my;

import android.view.View;

import com.kongzue.dialog.v2.SelectDialog;

class LogoutClickListener implements View.OnClickListener {
    final SettingActivity activity;

    LogoutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SelectDialog.show(activity.me, "温馨提示", "您确定要退出登录吗？", "是的", new LogoutConfirmListener(this), "取消", new LogoutCancelListener(this));
    }

}

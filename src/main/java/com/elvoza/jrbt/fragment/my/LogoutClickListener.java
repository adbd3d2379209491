package com.elvoza.jrbt.fragment.my;

import android.view.View;

class LogoutClickListener implements View.OnClickListener {
    final SettingActivity activity;

    LogoutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        com.kongzue.dialog.b.l.b(activity.me, "温馨提示", "您确定要退出登录吗？", "是的", new LogoutConfirmListener(this), "取消", new LogoutCancelListener(this));
    }

}

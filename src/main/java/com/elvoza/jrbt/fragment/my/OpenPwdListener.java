package com.elvoza.jrbt.fragment.my;

import android.view.View;

import com.kongzue.baseframework.b.d;

class OpenPwdListener implements View.OnClickListener {
    final SettingActivity activity;

    OpenPwdListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        d parameter = new d();
        parameter.a("user", activity.user);
        activity.a(SetPwdActivity.class, parameter);
    }
}

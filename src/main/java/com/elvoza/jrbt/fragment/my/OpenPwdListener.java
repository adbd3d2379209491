package com.elvoza.jrbt.fragment.my;

import android.view.View;

import com.kongzue.baseframework.util.JumpParameter;

/**
 * Opens SetPwdActivity from the settings screen. It passes the activity's user under the user key,
 * and SetPwdActivity reads the phone number from it.
 */
class OpenPwdListener implements View.OnClickListener {
    final SettingActivity activity;

    OpenPwdListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JumpParameter parameter = new JumpParameter();
        parameter.put("user", activity.user);
        activity.jump(SetPwdActivity.class, parameter);
    }
}

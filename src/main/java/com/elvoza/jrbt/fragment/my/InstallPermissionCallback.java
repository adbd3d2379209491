package com.elvoza.jrbt.fragment.my;

class InstallPermissionCallback implements com.yanzhenjie.permission.g.a_2 {
    final SettingActivity activity;

    InstallPermissionCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.downloadAndInstall();
    }
}

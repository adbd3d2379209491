/*
 * Called by SettingActivity when the permission settings page returns; it simply starts
 * downloadAndInstall.
 */
package com.elvoza.jrbt.fragment.my;

class InstallPermissionCallback {
    final SettingActivity activity;

    InstallPermissionCallback(SettingActivity activity) {
        this.activity = activity;
    }

    public void onSettingClosed() {
        activity.downloadAndInstall();
    }
}

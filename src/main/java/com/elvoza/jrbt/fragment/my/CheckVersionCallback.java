/*
 * Handles the version-check reply from SettingActivity.checkVersion. It parses the JSON into
 * UploadAppEntity and stores it on the activity as upgradeInfo, which downloadAndInstall later
 * reads. When the server version wins the comparison, it asks for storage permission before
 * downloading.
 */
package com.elvoza.jrbt.fragment.my;

import com.alibaba.fastjson.JSON;
import com.elvoza.jrbt.constant.ApiCallback;
import com.elvoza.jrbt.entity.UploadAppEntity;
import com.elvoza.jrbt.util.VersionHelper;

import java.util.List;

class CheckVersionCallback implements ApiCallback {
    final SettingActivity activity;

    CheckVersionCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.upgradeInfo = JSON.parseObject(json, UploadAppEntity.class);
        // A null parse result ends here with no message at all.
        if (activity.upgradeInfo != null) {
            // Only a compareVersions result of 1, for the server version against the installed
            // version name, leads to the download; any other result shows the up-to-date toast.
            if (VersionHelper.compareVersions(activity.upgradeInfo.getVersion(), VersionHelper.getVersionName(activity.me)) == 1) {
                com.yanzhenjie.permission.Action<List<String>> onGranted = new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        activity.downloadAndInstall();
                    }
                };
                activity.requestStoragePermission(onGranted);
            } else {
                activity.toast("已是最新版本");
            }
        }
    }

    @Override
    public void onFailure() {

    }
}

/*
 * Parses the update-check reply into MainActivity's uploadAppEntity and compares its version with
 * the installed version name. When compareVersions returns 1, it requests permissions and then
 * shows the update dialog. A failed request does nothing.
 */
package com.elvoza.jrbt.activity;

import com.alibaba.fastjson.JSON;
import com.elvoza.jrbt.constant.ApiCallback;
import com.elvoza.jrbt.entity.UploadAppEntity;
import com.elvoza.jrbt.util.VersionHelper;

class AppUpdateCheckCallback implements ApiCallback {
    final MainActivity activity;

    AppUpdateCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        // The parsed entity replaces uploadAppEntity on every successful reply, even when the
        // server version is not newer and no dialog follows.
        this.activity.uploadAppEntity = JSON.parseObject(json, UploadAppEntity.class);
        // Only a newer server version triggers the update dialog
        if (this.activity.uploadAppEntity != null && VersionHelper.compareVersions(this.activity.uploadAppEntity.getVersion(), VersionHelper.getVersionName(this.activity.me)) == 1) {
            // showUpdateDialog runs only from inside the requestPermission callback, so the dialog
            // waits until that callback fires.
            this.activity.requestPermission(permissions -> this.activity.showUpdateDialog());
        }

    }

    @Override
    public void onFailure() {
    }
}

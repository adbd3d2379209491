/*
 * Update row click handler. It requests storage permission first and checks the version only after
 * the grant, through PermissionGrantCallback.
 */
package com.elvoza.jrbt.fragment.my;

import android.view.View;

class PermissionRequestListener implements View.OnClickListener {
    final SettingActivity activity;

    PermissionRequestListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestStoragePermission(new PermissionGrantCallback(this));
    }
}

/*
 * Listener that downloadAndInstall gives to the update dialog. Cancelling the update notice
 * triggers no action from this class.
 */
package com.elvoza.jrbt.fragment.my;

import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

class UpdateDialogCallback implements IUpdateDialogFragmentListener {
    final SettingActivity activity;

    UpdateDialogCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateNotifyDialogCancel(UpdateAppBean updateAppBean) {
    }
}

package com.elvoza.jrbt.fragment.my;

import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.a.c;

class UpdateDialogCallback implements c {
    final SettingActivity activity;

    UpdateDialogCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(UpdateAppBean updateAppBean) {
    }
}

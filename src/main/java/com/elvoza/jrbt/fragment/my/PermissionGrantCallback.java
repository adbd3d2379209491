package com.elvoza.jrbt.fragment.my;

import com.yanzhenjie.permission.a_2;

import java.util.List;

class PermissionGrantCallback implements a_2<List<String>> {
    final PermissionRequestListener listener;

    PermissionGrantCallback(PermissionRequestListener permissionRequestListener) {
        this.listener = permissionRequestListener;
    }

    @Override
    public void a(List<String> permissions) {
        listener.activity.checkVersion();
    }
}

/*
 * Runs once storage permission is granted from the update row, and then starts the version check.
 * CheckVersionCallback asks for permission again before downloading.
 */
package com.elvoza.jrbt.fragment.my;

import com.yanzhenjie.permission.Action;

import java.util.List;

class PermissionGrantCallback implements Action<List<String>> {
    final PermissionRequestListener listener;

    PermissionGrantCallback(PermissionRequestListener permissionRequestListener) {
        this.listener = permissionRequestListener;
    }

    @Override
    public void onAction(List<String> permissions) {
        listener.activity.checkVersion();
    }
}

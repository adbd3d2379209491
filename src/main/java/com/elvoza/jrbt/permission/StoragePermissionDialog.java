/*
 * Shows a dialog explaining that storage access is needed for updates, then resumes or aborts the
 * pending permission request depending on which button is pressed.
 */
package com.elvoza.jrbt.permission;

import android.app.AlertDialog;
import android.content.Context;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

public final class StoragePermissionDialog implements Rationale<List<String>> {
    @Override
    public void showRationale(Context context, List<String> data, RequestExecutor executor) {
        // Because the dialog is not cancelable, back presses and outside taps cannot dismiss it
        // while the request is still pending.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("温馨提示")
                .setMessage("请开启存储权限以方便更新应用")
                .setPositiveButton("确认", (dialog, which) -> executor.execute())
                .setNegativeButton("取消", (dialog, which) -> executor.cancel())
                .show();
    }
}

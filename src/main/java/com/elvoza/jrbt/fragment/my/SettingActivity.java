/*
 * Settings screen for a signed-in user, with password change, logout and an update check. The
 * update check asks for storage permission first. checkVersion then fetches the latest version,
 * and CheckVersionCallback stores it in upgradeInfo. If the server version is newer, it asks for
 * permission again before downloadAndInstall shows the update dialog. When permission is
 * permanently denied, the user is sent to the system settings page, and on return the install is
 * attempted whatever was chosen there.
 */
package com.elvoza.jrbt.fragment.my;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvoza.jrbt.R;
import com.elvoza.jrbt.constant.ApiClient;
import com.elvoza.jrbt.constant.OkGoUpdateHttpUtil;
import com.elvoza.jrbt.constant.jsonbean.User;
import com.elvoza.jrbt.entity.UploadAppEntity;
import com.elvoza.jrbt.permission.StoragePermissionDialog;
import com.elvoza.jrbt.util.BActivity;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateDialogFragment;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_setting)
@SwipeBack(true)
public class SettingActivity extends BActivity {

    /**
     * Request code for the permission settings page; onActivityResult matches on it.
     */
    private static final int REQUEST_CODE_SETTING = 1;

    /**
     * Received from MyFragment's jump bundle and forwarded to SetPwdActivity by OpenPwdListener.
     */
    User user;
    private RelativeLayout changePasswordRow;
    private RelativeLayout logoutRow;
    private RelativeLayout checkUpdateRow;
    TextView versionText;
    /**
     * Set by CheckVersionCallback; downloadAndInstall returns early while it is null.
     */
    UploadAppEntity upgradeInfo;

    @Override
    public void initDatas(JumpParameter bundle) {
        user = (User) bundle.get("user");
    }

    @Override
    public void initViews() {
        initTitleBar(getString(R.string.title_setting));
        changePasswordRow = (RelativeLayout) findViewById(R.id.setPassword);
        logoutRow = (RelativeLayout) findViewById(R.id.logOut);
        versionText = (TextView) findViewById(R.id.versionText);
        versionText.setText("V"+BActivity.getAppVersionName(me));
        checkUpdateRow = (RelativeLayout) findViewById(R.id.updateApp);
    }

    @Override
    public void setEvents() {
        changePasswordRow.setOnClickListener(new OpenPwdListener(this));

        logoutRow.setOnClickListener(new LogoutClickListener(this));

        checkUpdateRow.setOnClickListener(new PermissionRequestListener(this));
    }

    /**
     * Used by both the update row and CheckVersionCallback. grantedCallback runs on grant, and
     * StoragePermissionDialog gives the rationale. A denial reacts only when some permission is
     * permanently denied, by showing the settings dialog; an ordinary denial does nothing.
     */
    void requestStoragePermission(Action<List<String>> grantedCallback) {
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .rationale(new StoragePermissionDialog())
                .onGranted(grantedCallback)
                .onDenied(permissions -> {
                    if (AndPermission.hasAlwaysDeniedPermission(me, permissions)) {
                        showStoragePermissionDialog(me, permissions);
                    }
                })
                .start();
    }

    public void showStoragePermissionDialog(Context context, List<String> permissions) {
        // The dialog cannot be dismissed by tapping outside, so the user must pick an option. Only
        // the settings choice leads to openPermissionSettings.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("温馨提示！")
                .setMessage("请开启存储权限")
                .setPositiveButton("设置", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    openPermissionSettings();
                })
                .setNegativeButton("取消", (dialogInterface, which) -> dialogInterface.dismiss()).show();
    }

    private void openPermissionSettings() {
        // Started with REQUEST_CODE_SETTING so onActivityResult can continue once the user comes
        // back.
        AndPermission.with(this).runtime().setting().start(REQUEST_CODE_SETTING);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the settings page runs the install, whatever the user chose there.
        if (requestCode == REQUEST_CODE_SETTING) {
            new InstallPermissionCallback(this).onSettingClosed();
        }
    }

    final void checkVersion() {
        String postUrl = "https://admin.service.example/api/open/app/checkNewVersion";
        // Sent with null parameters. CheckVersionCallback handles the reply and fills upgradeInfo.
        ApiClient.sendRequest(postUrl,null,new CheckVersionCallback(this));
    }

    final void downloadAndInstall() {
        if (upgradeInfo == null) {
            return;
        }
        UpdateAppBean updateAppBean = new UpdateAppBean();
        updateAppBean.setApkFileUrl(upgradeInfo.getDownloadPath());
        String targetCache = "";
        // When external storage is mounted or not removable, the app's external cache is used.
        // That falls back to the public Downloads folder when the lookup throws or gives an empty
        // path. Otherwise the internal cache is used.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                || !Environment.isExternalStorageRemovable()) {
            try {
                targetCache = getExternalCacheDir().getAbsolutePath();
            }catch (Exception e){
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(targetCache)) {
                targetCache = Environment.
                        getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            }
        } else {
            targetCache = getCacheDir().getAbsolutePath();
        }
        updateAppBean.setTargetPath(targetCache);
        updateAppBean.setUpdate("Yes");
        updateAppBean.setNewVersion(upgradeInfo.getVersion());
        // Replaces each literal backslash-n pair in the description with a real line break for the
        // dialog.
        updateAppBean.setUpdateLog(upgradeInfo.getDescription().replace("\\n","\n"));
        // Any non-zero forceUpdate makes the update mandatory: 1 gives true, 2 gives true, and
        // only 0 gives false.
        updateAppBean.setConstraint(upgradeInfo.getForceUpdate() != 0);
        Bundle bundle = new Bundle();
        // UpdateDialogFragment reads its values from the bundle under this key.
        bundle.putParcelable("update_dialog_values", updateAppBean);
        UpdateDialogFragment.newInstance(bundle)
                .setUpdateDialogFragmentListener(new UpdateDialogCallback(this))
                .show(getSupportFragmentManager(), "dialog");
        updateAppBean.setHttpManager(new OkGoUpdateHttpUtil());
    }

    final void logout() {
        String postUrl = "https://api.service.example:1443/api/user/logout";
        // The reply goes to LogoutCallback, with the activity as context.
        OkGo.get(postUrl).execute(new LogoutCallback(this,me));
    }
}

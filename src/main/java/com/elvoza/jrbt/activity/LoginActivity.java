/*
 * Phone-and-SMS-code login screen. The get-code view sends a code request and starts a one-second
 * Timer that drives CountdownTask. The login button posts phone, code, device token, channel data
 * and inviteCode. LoginPhoneCallback, LoginCreditInfoCallback and LoginBusinessTypeCallback then
 * run in that order, each one starting the next request. The business-type reply decides between
 * an onboarding screen and MainActivity, and initDatas resets stored login state and asks for
 * storage permission.
 */
package com.elvoza.jrbt.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elvoza.jrbt.R;
import com.elvoza.jrbt.listener.NoDoubleClickUtils;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.permission.StoragePermissionDialog;
import com.elvoza.jrbt.util.AppHelper;
import com.elvoza.jrbt.util.BActivity;
import com.elvoza.jrbt.util.SpUtils;
import com.elvoza.jrbt.view.CleanableEditText;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;
import java.util.Timer;

@Layout(R.layout.activity_login)
public class LoginActivity extends BActivity implements View.OnClickListener {
    private TextView agreementView;
    private TextView pwdLoginLink;
    Button loginButton;
    CleanableEditText phoneInput;
    private CleanableEditText codeInput;
    TextView getCodeView;
    /**
     * Stays empty when the clipboard has no clip or its first item has no text.
     */
    private String inviteCode = "";
    /**
     * Set by LoginCreditInfoCallback when the credit reply has no data, and read by
     * LoginBusinessTypeCallback to pick the onboarding path.
     */
    boolean isNewUser = false;
    /**
     * phone and verifyCode are never assigned in this class. submitPhoneLogin and the get-code
     * branch read whatever value they hold at click time.
     */
    String phone;
    String verifyCode;

    /**
     * Second step of the login chain, called by LoginPhoneCallback only after the login reply data
     * is true.
     */
    final void queryCreditInfo() {
        OkGo.get("https://api.example:1443/app-api/user/getUserCreditInfo").execute(new LoginCreditInfoCallback(this, me));
    }

    /**
     * Third step, called by LoginCreditInfoCallback after isNewUser is set, so
     * LoginBusinessTypeCallback reads the updated flag.
     */
    final void queryBusinessType() {
        OkGo.get("https://api.example:1443/app-api/user/getUserBusinessType").execute(new LoginBusinessTypeCallback(this, me));
    }

    private void submitPhoneLogin() {
        String deviceToken = SpUtils.getString("cid");
        // When isNull rejects the stored cid token, "0" is sent, so devToken always carries a
        // value.
        if (BaseActivity.isNull(deviceToken)) {
            deviceToken = "0";
        }

        // devType is always 1, and the reply is handled by LoginPhoneCallback with this activity
        // and me.
        OkGo.<JddResponse<Boolean>>post("https://api.example:1443/app-api/user/loginphone").params("phone", this.phone).params("devType", 1).params("code", this.verifyCode).params("a_old", "" + this.inviteCode).params("devToken", deviceToken).params("channelId", AppHelper.getChannelId(this.me)).params("channelName", AppHelper.getChannelName(this.me)).execute(new LoginPhoneCallback(this, this.me));
    }

    private void openAppSettings() {
        // Opens the app's system settings page with request code 1. onActivityResult acts only on
        // 99, so returning from settings triggers nothing here.
        AndPermission.with(this).runtime().setting().start(1);
    }

    @Override
    public void initViews() {
        this.agreementView = this.findViewById(R.id.tv_agreement_phone);
        this.pwdLoginLink = this.findViewById(R.id.tv_password_login);
        this.loginButton = this.findViewById(R.id.bt_login_phone);
        this.phoneInput = this.findViewById(R.id.et_phone_number);
        this.getCodeView = this.findViewById(R.id.tv_get_verify_code_login);
        this.codeInput = this.findViewById(R.id.et_verify_code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 99 is used for the password screen and both onboarding screens; result 99 from
        // any of them closes this screen too.
        if (requestCode == 99 && resultCode == 99) {
            this.finish();
        }

    }

    @Override
    public void onClick(View view) {
        // The click is acted on only when NoDoubleClickUtils.isDoubleClick returns true.
        if (NoDoubleClickUtils.isDoubleClick()) {
            switch (view.getId()) {
                case R.id.bt_login_phone:
                    this.submitPhoneLogin();
                    break;
                case R.id.tv_get_verify_code_login:
                    // Sends the current phone value with "2" as the second argument.
                    this.sendSmsCode(this.phone, "2");
                    // The counter is reset to 60 before the timer is scheduled. Otherwise
                    // CountdownTask's first tick, at delay 0, could see a leftover 0 and cancel at
                    // once.
                    this.countdownTime = 60;
                    (new Timer()).schedule(new CountdownTask(this), 0L, 1000L);
                    break;
                case R.id.tv_password_login:
                    // Opened for request 99, so that screen's result 99 closes this one through
                    // onActivityResult.
                    this.startActivityForResult(new Intent(this.me, PwdLoginActivity.class), 99);
            }
        }

    }

    @Override
    public void setEvents() {
        this.agreementView.setOnClickListener(this);
        this.getCodeView.setOnClickListener(this);
        this.loginButton.setOnClickListener(this);
        // The get-code view is given state false before any text watcher is attached.
        this.setCodeButtonState(this.getCodeView, false);
        this.pwdLoginLink.setOnClickListener(this);
        this.phoneInput.addTextChangedListener(new LoginTextWatcher(this));
        this.codeInput.addTextChangedListener(new CodeInputWatcher(this));
    }

    /**
     * Non-cancelable dialog, shown when storage permission stays denied. Its positive button opens
     * the app settings page, and its negative button only dismisses.
     */
    public void showStoragePermissionDialog(Context context) {
        (new AlertDialog.Builder(context)).setCancelable(false).setTitle("温馨提示！").setMessage("请开启存储权限").setPositiveButton("设置", (dialog, which) -> {
            dialog.dismiss();
            this.openAppSettings();
        }).setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        }).show();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // SpUtils gets this context before the writes below. Those writes reset UserId to 0 and
        // Login to false every time this screen loads its data.
        SpUtils.getInstance(this.me);
        SpUtils.putInt("UserId", 0);
        SpUtils.putBoolean("Login", false);
        // Nothing is done on grant; denial handling lives in requestStoragePermission.
        this.requestStoragePermission((permissions) -> {
        });
        // Clipboard text is sent as "a_old" with the login request
        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip != null) {
            // Only the first item of the clip is read.
            CharSequence text = clip.getItemAt(0).getText();
            if (text != null) {
                this.inviteCode = text.toString();
            }
        }

    }

    private void requestStoragePermission(Action<List<String>> onGranted) {
        // StoragePermissionDialog serves as the rationale. On denial, the settings dialog appears
        // only when hasAlwaysDeniedPermission reports it, so an ordinary refusal is silent.
        AndPermission.with(this).runtime().permission(Permission.Group.STORAGE).rationale(new StoragePermissionDialog()).onGranted(onGranted).onDenied((denied) -> {
            if (AndPermission.hasAlwaysDeniedPermission(this.me, denied)) {
                this.showStoragePermissionDialog(this.me);
            }

        }).start();
    }
}

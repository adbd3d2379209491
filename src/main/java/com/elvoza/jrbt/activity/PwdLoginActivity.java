/*
 * Password login screen. The login button posts the phone, the password, device type 1 and the
 * stored device token, and the reply starts the callback chain. The next requests live here as
 * package-private methods so the callbacks can trigger them. When a screen started with request
 * code 99 returns result 99, this screen passes 99 to its own caller and closes, so a finished
 * login unwinds the stack.
 */
package com.elvoza.jrbt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.elvoza.jrbt.R;
import com.elvoza.jrbt.entity.TestInfoEntity;
import com.elvoza.jrbt.listener.NoDoubleClickUtils;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.util.BActivity;
import com.elvoza.jrbt.util.SpUtils;
import com.elvoza.jrbt.view.CleanableEditText;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.interfaces.Layout;
import com.lzy.okgo.OkGo;

/**
 * 密码登录。LoginCheckCallback → requestCreditInfo → TestInfoCallback → requestBusinessType →
 * LoginResultCallback, the same steps as LoginActivity's phone login.
 */
@Layout(R.layout.activity_pwd_login)
public class PwdLoginActivity extends BActivity implements View.OnClickListener {
    /**
     * Package-private, so the callbacks in this package can read the typed phone.
     */
    CleanableEditText phoneInput;
    private CleanableEditText passwordInput;
    private Button loginButton;
    /**
     * True when getUserCreditInfo returned no data, i.e. a new user.
     */
    boolean isNewUser = false;

    /**
     * Each call builds a new callback bound to this activity; the GET sends no parameters.
     */
    final void requestCreditInfo() {
        OkGo.<JddResponse<TestInfoEntity>>get("https://api.example:1443/app-api/user/getUserCreditInfo").execute(new TestInfoCallback(this, me));
    }

    final void requestBusinessType() {
        OkGo.<JddResponse<String>>get("https://api.example:1443/app-api/user/getUserBusinessType").execute(new LoginResultCallback(this, me));
    }

    private void submitPwdLogin() {
        // The device token saved under "cid"; when BaseActivity.isNull reports it empty, "0" is
        // sent so the parameter is never blank.
        String deviceToken = SpUtils.getString("cid");
        if (BaseActivity.isNull(deviceToken)) {
            deviceToken = "0";
        }

        // The phone is trimmed, but the password is sent exactly as typed, spaces included.
        OkGo.<JddResponse<Boolean>>post("https://api.app.example:1443/app-api/user/loginaccount")
                .params("phone", phoneInput.getText().toString().trim())
                .params("devType", 1)
                .params("password", passwordInput.getText().toString())
                .params("devToken", deviceToken)
                .execute(new LoginCheckCallback(this, me));
    }

    @Override
    public void initViews() {
        initTitleBar("密码登录");
        phoneInput = findViewById(R.id.et_pwd_phone);
        passwordInput = findViewById(R.id.et_pwd_password);
        loginButton = findViewById(R.id.bt_pwd_login);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 99/99 closes this screen; setResult(99) lets the caller close in turn.
        if (requestCode == 99 && resultCode == 99) {
            setResult(99);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // The login is sent only when isDoubleClick returns true and the view is the login button;
        // any other click does nothing.
        if (NoDoubleClickUtils.isDoubleClick()) {
            if (view.getId() == R.id.bt_pwd_login) {
                submitPwdLogin();
            }
        }
    }

    @Override
    public void setEvents() {
        // Only the button needs a listener, because submitPwdLogin reads both inputs at send time.
        loginButton.setOnClickListener(this);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Runs before any click, so SpUtils is set up with this activity by the time
        // submitPwdLogin calls SpUtils.getString.
        SpUtils.getInstance(me);
    }
}

/*
 * Resets the password through an SMS code. The phone comes from the User passed in the jump
 * bundle. The code button sends a code and starts a timer that ticks every second. The submit
 * button posts phone, code and new password, and ChangePwdCallback closes the screen on success.
 * The text watchers set up in setEvents receive this activity, and the submit check reads code and
 * password from its fields.
 */
package com.elvoza.jrbt.fragment.my;

import android.view.View;
import android.widget.TextView;

import com.elvoza.jrbt.R;
import com.elvoza.jrbt.constant.jsonbean.User;
import com.elvoza.jrbt.listener.NoDoubleClickUtils;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.util.BActivity;
import com.elvoza.jrbt.view.CleanableEditText;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;

import java.util.Timer;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_set_pwd)
@SwipeBack(true)
public class SetPwdActivity extends BActivity implements View.OnClickListener {

    /**
     * Package-private so CountdownTask, CodeButtonTask and ChangePwdCallback can reach the
     * activity's views and state.
     */
    TextView submitButton, phoneText, sendCodeButton;
    String phone, code, password;
    CleanableEditText codeInput, passwordInput;

    @Override
    public void initDatas(JumpParameter bundle) {
        User user = (User) bundle.get("user");
        // A null user throws here. The activity then fetches user info again and closes, rather
        // than showing a form without a phone.
        try {
            phoneText.setText(user.getPhone());
            phone = user.getPhone();
        } catch (Exception e) {
            e.printStackTrace();
            fetchUserInfo();
            finish();
        }
    }

    @Override
    public void initViews() {
        initTitleBar(getString(R.string.title_setpwd));
        submitButton = (TextView) findViewById(R.id.updatePwd);
        phoneText = (TextView) findViewById(R.id.phone);
        codeInput = (CleanableEditText) findViewById(R.id.code);
        passwordInput = (CleanableEditText) findViewById(R.id.newPwd);
        sendCodeButton = (TextView) findViewById(R.id.getCode);
        submitButton.setText(getString(R.string.title_updatpwd));
    }

    @Override
    public void onClick(View v) {
        // Both buttons act only when NoDoubleClickUtils.isDoubleClick returns true.
        if (NoDoubleClickUtils.isDoubleClick()) {
            switch (v.getId()) {
                case R.id.getCode:
                    sendSmsCode(phone, "1");
                    // countdownTime is reset to 60 before scheduling. The timer fires at once and
                    // then every 1000 ms until CountdownTask finds countdownTime at 0.
                    countdownTime = 60;
                    new Timer().schedule(new CountdownTask(this), 0, 1000);
                    break;
                case R.id.updatePwd:
                    // Nothing is sent and no message is shown while either value is empty.
                    if (BaseActivity.isNull(code) || BaseActivity.isNull(password))
                        return;
                    submitNewPassword();
                    break;
            }
        }
    }

    @Override
    public void setEvents() {
        sendCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        codeInput.addTextChangedListener(new CodeTextWatcher(this));
        passwordInput.addTextChangedListener(new PasswordTextWatcher(this));
    }

    private void submitNewPassword() {
        String postUrl = "https://api.service.example:1443/api/user/forgetpassword";
        OkGo.<JddResponse<Boolean>>post(postUrl)
                .params("phone", phone)
                .params("code", code)
                .params("password", password)
                .execute(new ChangePwdCallback(this, me));
    }
}

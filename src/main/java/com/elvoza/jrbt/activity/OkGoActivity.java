/*
 * A login test screen. The button's LoginClickListener copies the password field into password and
 * calls login, which posts the form; LoginCallback then calls loadUserInfo, whose GET response
 * goes to UserInfoCallback.
 */
package com.elvoza.jrbt.activity;

import android.widget.Button;
import android.widget.EditText;

import com.elvoza.jrbt.R;
import com.elvoza.jrbt.constant.jsonbean.User;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.util.BActivity;
import com.elvoza.jrbt.util.UserInfoCallback;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;

@Layout(R.layout.a_okgo_test)

public class OkGoActivity extends BActivity {

    Button loginButton;
    EditText passwordEdit;
    /**
     * Starts empty and is set only from the field on each click, so login sends whatever was typed
     * at that moment.
     */
    String password = "";


    final void loadUserInfo() {
        OkGo.<JddResponse<User>>get("https://api.app.example:1443/app-api/user/getuserinfo")
                .execute(new UserInfoCallback(this , me));
    }

    final void login() {
        // Sends four form parameters; only password comes from the screen.
        OkGo.<JddResponse<Boolean>>post("https://api.app.example:1443/app-api/user/loginaccount")
                .params("phone", "13000000000")
                .params("devType", 1)
                .params("password", password)
                .params("devToken", "DEV_TOKEN_PLACEHOLDER")
                .execute(new LoginCallback(this, me));
    }


    @Override
    public void initViews() {
        loginButton = findViewById(R.id.button_login);
        passwordEdit = findViewById(R.id.edit_password);

    }

    @Override
    public void setEvents() {
        loginButton.setOnClickListener(new LoginClickListener(this));
    }

    @Override
    public void initDatas(JumpParameter data) {
    }
}

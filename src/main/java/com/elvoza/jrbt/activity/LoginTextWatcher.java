/*
 * Copies LoginActivity's phone input into its phone field after each edit. It then refreshes the
 * login button's style from that text and enables or disables the code button.
 */
package com.elvoza.jrbt.activity;

import android.text.Editable;
import android.text.TextWatcher;

class LoginTextWatcher implements TextWatcher {


    /**
     * 构造函数
     *
     * @param loginActivity
     */
    LoginTextWatcher(LoginActivity loginActivity) {
        this.activity=loginActivity;
    }

    final LoginActivity activity;
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.phone = s.toString();
        activity.applyButtonStyle(activity.loginButton, activity.phone);
        // The code button follows checkPhoneNumber's verdict, while the login button style
        // receives the raw text.
        activity.setCodeButtonState(activity.getCodeView, activity.checkPhoneNumber(activity.phone));
    }
}

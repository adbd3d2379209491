/*
 * Copies the verification code field's text into LoginActivity.verifyCode after each edit, so the
 * activity holds the current text without reading the view.
 */
package com.elvoza.jrbt.activity;

import android.text.Editable;
import android.text.TextWatcher;

class CodeInputWatcher implements TextWatcher {


    /**
     * 构造函数
     *
     * @param loginActivity
     */
    CodeInputWatcher(LoginActivity loginActivity) {
        this.activity=loginActivity;
    }

    final LoginActivity activity;
    /**
     * Only afterTextChanged acts; the other two callbacks are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Clearing the field stores an empty string, not null.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // submitPhoneLogin sends verifyCode as "code".
        activity.verifyCode = s.toString();
    }
}

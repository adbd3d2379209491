/*
 * Copies the password field into SetPwdActivity.password after every edit, so the field's current
 * text is always held there, including an empty string after clearing; the other two callbacks do
 * nothing.
 */
package com.elvoza.jrbt.fragment.my;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordTextWatcher implements TextWatcher {
    final SetPwdActivity activity;

    PasswordTextWatcher(SetPwdActivity setPwdActivity) {
        this.activity = setPwdActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // updatePwd sends password only when it is not blank.
        activity.password = s.toString();
    }
}

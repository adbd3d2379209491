/*
 * Mirrors the code field into SetPwdActivity.code after each edit, so the activity always holds
 * the current text.
 */
package com.elvoza.jrbt.fragment.my;

import android.text.Editable;
import android.text.TextWatcher;

class CodeTextWatcher implements TextWatcher {
    /**
     * Kept so afterTextChanged can write into the activity.
     */
    final SetPwdActivity activity;

    CodeTextWatcher(SetPwdActivity setPwdActivity) {
        this.activity = setPwdActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * An emptied field stores an empty string rather than null.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // updatePwd sends code only when it is not blank.
        activity.code = s.toString();
    }
}

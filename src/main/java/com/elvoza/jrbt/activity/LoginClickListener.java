/*
 * On each click, copies the password field's current text into OkGoActivity, then starts login,
 * which sends that copied value.
 */
package com.elvoza.jrbt.activity;

import android.view.View;

class LoginClickListener implements View.OnClickListener {

    final OkGoActivity activity;

    LoginClickListener(OkGoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.password = activity.passwordEdit.getText().toString();
        activity.login();
    }
}

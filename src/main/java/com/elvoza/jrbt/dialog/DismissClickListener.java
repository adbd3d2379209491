/*
 * Handles a click on the dialog's close area by dismissing the fragment, with no callback run.
 */
package com.elvoza.jrbt.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final MyDialogFragment fragment;

    DismissClickListener(MyDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}

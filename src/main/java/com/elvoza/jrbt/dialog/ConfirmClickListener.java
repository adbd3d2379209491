/*
 * Handles a click on the dialog's image by running the confirm callback from the fragment's
 * options, then dismissing the fragment.
 */
package com.elvoza.jrbt.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final MyDialogFragment fragment;

    ConfirmClickListener(MyDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.options.callback.onConfirm();
        fragment.dismiss();
    }
}

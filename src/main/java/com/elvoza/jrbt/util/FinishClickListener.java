/*
 * Click listener that finishes the activity it was given; initTitleBar attaches it to the back
 * button.
 */
package com.elvoza.jrbt.util;

import android.view.View;

 class FinishClickListener implements View.OnClickListener {

    private final BActivity activity;

    public FinishClickListener(BActivity activity){this.activity=activity;}

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

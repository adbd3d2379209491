/*
 * Click handler that hands off to TestInformationActivity.submitCreditInfo, so the submit request
 * itself is built in the activity.
 */
package com.elvoza.jrbt.activity;

import android.view.View;

class TestInfoClickListener implements View.OnClickListener {


    /**
     * 构造函数
     *
     * @param testInformationActivity
     */
    TestInfoClickListener(TestInformationActivity testInformationActivity) {
        this.activity=testInformationActivity;
    }

    final TestInformationActivity activity;

    @Override
    public void onClick(View v) {

        activity.submitCreditInfo();

    }
}

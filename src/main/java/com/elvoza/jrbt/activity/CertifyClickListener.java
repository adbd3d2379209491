/*
 * Click handler on InitialLimitActivity that records the click and then opens
 * TestApplyForLimitActivity at page 0 for a result under request code 99.
 */
package com.elvoza.jrbt.activity;

import android.content.Intent;
import android.view.View;

class CertifyClickListener implements View.OnClickListener {


    /**
     * 构造函数
     *
     * @param initialLimitActivity
     */
    CertifyClickListener(InitialLimitActivity initialLimitActivity) {
        this.activity=initialLimitActivity;
    }

    final InitialLimitActivity activity;
    @Override
    public void onClick(View v) {

        activity.recordClick("去认证", "去认证");
        Intent intent = new Intent(activity.me, TestApplyForLimitActivity.class);
        // Page 0 differs from UncertifiedClickListener, which opens the same screen at page 2 and
        // also passes the quota.
        intent.putExtra("page", 0);
        activity.startActivityForResult(intent, 99);
    }
}

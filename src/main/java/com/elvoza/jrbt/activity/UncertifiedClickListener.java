package com.elvoza.jrbt.activity;

import android.content.Intent;
import android.view.View;

class UncertifiedClickListener implements View.OnClickListener {


    /**
     * 构造函数
     *
     * @param initialLimitActivity
     */
    UncertifiedClickListener(InitialLimitActivity initialLimitActivity) {
        this.activity=initialLimitActivity;
    }

    final InitialLimitActivity activity;

    @Override
    public void onClick(View v) {

        activity.recordClick("未认证", "未认证");
        Intent intent = new Intent(activity.me, TestApplyForLimitActivity.class);
        intent.putExtra("page", 2);
        // quota is whatever BalanceCallback last stored, so a click before that reply sends
        // the earlier value.
        intent.putExtra("money", activity.quota);
        activity.startActivityForResult(intent, 99);
    }
}

/*
 * Submit handler for InfoActivity. It copies the four text inputs into the activity's fields, then
 * calls submitInfo when at least one of seven fields is non-empty.
 */
package com.elvoza.jrbt.fragment.my;

import android.view.View;

import com.kongzue.baseframework.BaseActivity;

class InfoSubmitListener implements View.OnClickListener {
    final InfoActivity infoActivity;

    InfoSubmitListener(final InfoActivity activity) {
        this.infoActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // creditCard, schoolAge and borrowMoney are not read from inputs here, so they keep
        // whatever values the activity already holds.
        this.infoActivity.cityName = this.infoActivity.cityNameInput.getText().toString();
        this.infoActivity.realName = this.infoActivity.realNameInput.getText().toString();
        this.infoActivity.alipayNo = this.infoActivity.alipayNoInput.getText().toString();
        this.infoActivity.cardId = this.infoActivity.cardIdInput.getText().toString();
        // Submits as soon as at least one value is filled in
        boolean anyFilled = !BaseActivity.isNull(this.infoActivity.creditCard) || !BaseActivity.isNull(this.infoActivity.alipayNo) || !BaseActivity.isNull(this.infoActivity.realName) || !BaseActivity.isNull(this.infoActivity.cardId) || !BaseActivity.isNull(this.infoActivity.schoolAge) || !BaseActivity.isNull(this.infoActivity.cityName) || !BaseActivity.isNull(this.infoActivity.borrowMoney);
        // With all seven fields empty by BaseActivity.isNull, the click does nothing and shows no
        // message.
        if (anyFilled)
            this.infoActivity.submitInfo();
    }
}

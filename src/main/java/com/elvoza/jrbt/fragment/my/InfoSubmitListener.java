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
        this.infoActivity.fourthText = this.infoActivity.fourthInput.getText().toString();
        this.infoActivity.firstText = this.infoActivity.firstInput.getText().toString();
        this.infoActivity.thirdText = this.infoActivity.thirdInput.getText().toString();
        this.infoActivity.secondText = this.infoActivity.secondInput.getText().toString();
        // Submits as soon as at least one value is filled in
        boolean anyFilled = !BaseActivity.isNull(this.infoActivity.thirdExtraValue) || !BaseActivity.isNull(this.infoActivity.thirdText) || !BaseActivity.isNull(this.infoActivity.firstText) || !BaseActivity.isNull(this.infoActivity.secondText) || !BaseActivity.isNull(this.infoActivity.firstExtraValue) || !BaseActivity.isNull(this.infoActivity.fourthText) || !BaseActivity.isNull(this.infoActivity.secondExtraValue);
        if (anyFilled)
            this.infoActivity.submitInfo();
    }
}

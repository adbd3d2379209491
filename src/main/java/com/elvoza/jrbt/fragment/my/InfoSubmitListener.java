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
        boolean anyFilled = !BaseActivity.f(this.infoActivity.thirdExtraValue) || !BaseActivity.f(this.infoActivity.thirdText) || !BaseActivity.f(this.infoActivity.firstText) || !BaseActivity.f(this.infoActivity.secondText) || !BaseActivity.f(this.infoActivity.firstExtraValue) || !BaseActivity.f(this.infoActivity.fourthText) || !BaseActivity.f(this.infoActivity.secondExtraValue);
        if (anyFilled)
            this.infoActivity.submitInfo();
    }
}

/*
 * Handles MainActivity's home data reply. The sale dialog entry from the reply is stored in
 * bigPicEntity. showMallDialog is then called with its picture and click URLs, at most once,
 * guarded by firstShow and the selected tab. Any exception while reading the body is caught and
 * only printed.
 */
package com.elvoza.jrbt.activity;

import android.app.Activity;

import com.elvoza.jrbt.entity.HomeTaoBaoList;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.lzy.okgo.model.Response;

class HomeSaleDialogCallback extends JsonCallback<JddResponse<HomeTaoBaoList>> {
    final MainActivity activity;

    HomeSaleDialogCallback(MainActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<JddResponse<HomeTaoBaoList>> response) {
        try {
            HomeTaoBaoList data = response.body().data;
            if (data != null) {
                // bigPicEntity is overwritten on every reply that carries data, even after the
                // dialog has already been shown.
                this.activity.bigPicEntity = data.getSaleMarkertDialog();
                // The sale dialog is shown only once, and only while tab 1 is selected
                if (this.activity.bigPicEntity != null && this.activity.firstShow && this.activity.selectedTab == 1) {
                    // firstShow is cleared before the dialog opens, so later replies never reopen
                    // it.
                    this.activity.firstShow = false;
                    this.activity.showMallDialog(this.activity.bigPicEntity.getPicUrl(), this.activity.bigPicEntity.getClickUrl());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

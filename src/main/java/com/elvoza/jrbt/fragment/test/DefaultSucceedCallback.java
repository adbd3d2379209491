/*
 * Handles the product-list response for the default-result page by either showing the empty view
 * or filling the page's header and grid. The first product fills the header text. Its name and
 * link are also stored in productName and productUrl, which the page's get-amount button opens.
 * The remaining products go to the grid adapter. The amount in the congratulation text is the
 * hosting activity's money field, not a value from the response, and any exception is caught and
 * printed, so a failure part way keeps whatever was already set.
 */
package com.elvoza.jrbt.fragment.test;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.elvoza.jrbt.activity.TestApplyForLimitActivity;
import com.elvoza.jrbt.constant.jsonbean.AllBorrowing;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

class DefaultSucceedCallback extends JsonCallback<JddResponse<AllBorrowing>> {
    final TestApplyForDefaultSucceedFragment fragment;

    DefaultSucceedCallback(TestApplyForDefaultSucceedFragment defaultFragment, Activity activity) {
        super(activity);
        this.fragment = defaultFragment;
    }

    @Override
    public void onSuccess(Response<JddResponse<AllBorrowing>> response) {
        try {
            AllBorrowing allBorrowing = response.body().data;
            List<AllBorrowing.ListBean> listBeans = allBorrowing == null ? null : allBorrowing.getList();
            // Missing data, or a missing or empty list, shows the empty view, hides the content and
            // stops here.
            if (listBeans == null || listBeans.isEmpty()) {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.contentLayout.setVisibility(View.GONE);
                return;
            }
            // The switch to the content view is posted to run 100 ms later, while the texts and
            // adapter below are set at once; it still runs if a later line throws.
            new Handler().postDelayed(() -> {
                fragment.emptyView.setVisibility(View.GONE);
                fragment.contentLayout.setVisibility(View.VISIBLE);
            }, 100);

           fragment.productName = listBeans.get(0).getName();
           fragment.productUrl = listBeans.get(0).getH5Href();
            fragment.congratsText.setText("恭喜您获得" + ((TestApplyForLimitActivity) fragment.me).money + "元现金额度");
            fragment.titleText.setText(listBeans.get(0).getName() + "-极速审核");
            // The product's high amount is divided by 100 before it is shown.
            fragment.amountText.setText(listBeans.get(0).getHighMoney() / 100 + "");
            // Skips the first item, which the header already shows: a list of 5 gives the grid
            // items 1 to 4, and a list of 1 gives it an empty list.
            fragment.adapter.setNewData(listBeans.subList(1, listBeans.size()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

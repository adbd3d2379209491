/*
 * Handles the product-list response for the success page. With no data or an empty list it shows
 * the empty view. Otherwise it fills the amount and tip texts and hands the whole list to the
 * adapter. The amount in both texts is the hosting activity's money field, not a value from the
 * response, and exceptions are caught and printed.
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

class SucceedListCallback extends JsonCallback<JddResponse<AllBorrowing>> {
    final TestApplyForSucceedFragment fragment;

    SucceedListCallback(TestApplyForSucceedFragment searchSucceedFragment, Activity activity) {
        super(activity);
        this.fragment = searchSucceedFragment;
    }

    @Override
    public void onSuccess(Response<JddResponse<AllBorrowing>> response) {
        try {
            AllBorrowing allBorrowing = response.body().data;
            List<AllBorrowing.ListBean> listBeans = allBorrowing == null ? null : allBorrowing.getList();
            // Missing data, or a missing or empty list, shows the empty view and hides the content.
            if (listBeans == null || listBeans.isEmpty()) {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.contentLayout.setVisibility(View.GONE);
            } else {
                // The content view appears 500 ms after this post, while the texts and list below
                // are filled at once.
                new Handler().postDelayed(() -> {
                    fragment.emptyView.setVisibility(View.GONE);
                    fragment.contentLayout.setVisibility(View.VISIBLE);
                }, 500);
                fragment.amountText.setText(((TestApplyForLimitActivity) fragment.me).money + "");
                fragment.tipText.setText("完成以下产品申请，" + ((TestApplyForLimitActivity) fragment.me).money + "额度到手");
                // Unlike the default-result page, no item is held back for a header: every product
                // goes to the list.
                fragment.adapter.setNewData(listBeans);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

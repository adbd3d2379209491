/*
 * Applies the label-list response to ShoppingMallFragment: a non-empty list becomes the fragment's
 * labels, a pager adapter is built over it, and the tab navigator is set up; null data or an empty
 * list changes nothing.
 */
package com.elvoza.jrbt.fragment.shopping;

import android.app.Activity;

import com.elvoza.jrbt.adapter.MyFragmentPageTaoBaoAdapter;
import com.elvoza.jrbt.entity.AllLablesEntity;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.lzy.okgo.model.Response;

class AllLabelsCallback extends JsonCallback<JddResponse<AllLablesEntity>> {
    final ShoppingMallFragment fragment;

    AllLabelsCallback(ShoppingMallFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<JddResponse<AllLablesEntity>> response) {
        if (response.body().data != null) {
            if (response.body().data.getLabelList() == null || response.body().data.getLabelList().isEmpty()) {
                return;
            }
            // Assigned first because MallTabAdapter, created in initNavigator, reads labels for
            // its count and titles.
            fragment.labels = response.body().data.getLabelList();
            fragment.pagerAdapter =
                    new MyFragmentPageTaoBaoAdapter(fragment.getChildFragmentManager(), fragment.labels);
            fragment.viewPager.setAdapter(fragment.pagerAdapter);
            fragment.initNavigator();
            // With 5 labels the limit is 4, which keeps every page alive.
            fragment.viewPager.setOffscreenPageLimit(fragment.labels.size() - 1);

        }
    }
}

/*
 * Applies the product list response to TodayFragment. The first product fills the banner name,
 * link, title and amount, and the rest become the grid data. Any exception while reading the body
 * is printed and otherwise ignored.
 */
package com.elvoza.jrbt.fragment;

import android.app.Activity;
import android.view.View;

import com.elvoza.jrbt.constant.jsonbean.AllBorrowing;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

class ProductListCallback extends JsonCallback<JddResponse<AllBorrowing>> {
    final TodayFragment owner;

    ProductListCallback(TodayFragment f, Activity me) {
        super(me);
        owner = f;
    }

    @Override
    public void onSuccess(Response<JddResponse<AllBorrowing>> response) {
        try {
            List<AllBorrowing.ListBean> list = response.body().data.getList();
            if (list == null || list.isEmpty()) {
                owner.emptyView.setVisibility(View.VISIBLE);
            } else {
                owner.products.clear();
                owner.emptyView.setVisibility(View.GONE);
                owner.currentName = list.get(0).getName();
                owner.currentUrl = list.get(0).getH5Href();
                owner.titleText.setText(list.get(0).getName() + "-极速审核");
                owner.moneyText.setText(list.get(0).getHighMoney() / 100 + "");
                // Skipping index 0 keeps products and the adapter holding the same items in the
                // same order, so grid position i maps to products.get(i); a one-item list leaves
                // the grid empty.
                List<AllBorrowing.ListBean> subList = list.subList(1, list.size());
                owner.products.addAll(subList);
                owner.adapter.setNewData(subList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

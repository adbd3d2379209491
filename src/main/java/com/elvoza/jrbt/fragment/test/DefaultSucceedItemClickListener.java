/*
 * Opens the product the user taps in the default-result page's grid, passing its name and link
 * first to setSellingPoints and then to intentUrl on the fragment.
 */
package com.elvoza.jrbt.fragment.test;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvoza.jrbt.constant.jsonbean.AllBorrowing;

import java.util.List;

class DefaultSucceedItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final TestApplyForDefaultSucceedFragment fragment;

    DefaultSucceedItemClickListener(TestApplyForDefaultSucceedFragment testApplyForDefaultSucceedFragment) {
        this.fragment = testApplyForDefaultSucceedFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<AllBorrowing.ListBean> listBeans = fragment.adapter.getData();
        // An empty adapter has nothing to open, so the tap is ignored; otherwise the position
        // comes from the adapter and indexes its own data.
        if (listBeans.isEmpty()) {
            return;
        }
        fragment.setSellingPoints(listBeans.get(position).getName(), listBeans.get(position).getH5Href());
        fragment.intentUrl(listBeans.get(position).getName(), listBeans.get(position).getH5Href());
    }
}

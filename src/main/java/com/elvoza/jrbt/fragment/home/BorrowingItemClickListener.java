/*
 * Opens the borrowing product at the tapped row of HomeListActivity, recording the click first and
 * then opening its H5 page.
 */
package com.elvoza.jrbt.fragment.home;

import android.view.View;
import android.widget.AdapterView;

class BorrowingItemClickListener implements AdapterView.OnItemClickListener {

    final HomeListActivity activity;

    BorrowingItemClickListener(HomeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes activity.products directly, so this relies on the list rows lining
        // up one-to-one with that list.
        activity.recordClick(activity.products.get(position).getName(), activity.products.get(position).getH5Href()); //记录跳转
        activity.openWebPage(activity.products.get(position).getName(), activity.products.get(position).getH5Href()); //打开借款方案
    }
}

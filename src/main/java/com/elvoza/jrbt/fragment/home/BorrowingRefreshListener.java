/*
 * Drives the paging of HomeListActivity's borrowing list. A pull-to-refresh resets the list to
 * page 1. A load-more moves on to the next page. Each gesture posts a task that ends its spinner
 * 500 ms later, whether or not the reply has arrived.
 */
package com.elvoza.jrbt.fragment.home;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

class BorrowingRefreshListener extends MaterialRefreshListener {

    final HomeListActivity activity;

    BorrowingRefreshListener(HomeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        materialRefreshLayout.postDelayed(new ListRefreshDoneTask(this, materialRefreshLayout), 500);
        // The loading flag, the cleared product list and the page reset must all be set before
        // loadProducts runs.
        activity.loading = true;
        activity.products.clear();
        activity.page = 1;
        activity.loadProducts();

    }

    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
        materialRefreshLayout.postDelayed(new ListLoadMoreDoneTask(this, materialRefreshLayout), 500);
        // The page grows here without regard to the reply, so a failed load still moves on to the
        // next page.
        activity.page++;
        activity.loadProducts();
    }
}

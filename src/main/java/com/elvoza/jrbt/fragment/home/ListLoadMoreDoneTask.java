/*
 * Runnable posted by BorrowingRefreshListener's load-more that ends the load-more spinner on the
 * given layout.
 */
package com.elvoza.jrbt.fragment.home;

import com.cjj.MaterialRefreshLayout;

class ListLoadMoreDoneTask implements Runnable {

    final BorrowingRefreshListener owner;

    final MaterialRefreshLayout layout;

    ListLoadMoreDoneTask(BorrowingRefreshListener owner, MaterialRefreshLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.finishRefreshLoadMore();
    }
}

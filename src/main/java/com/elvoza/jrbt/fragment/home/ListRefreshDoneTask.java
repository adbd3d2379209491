/*
 * Runnable posted by BorrowingRefreshListener's refresh that ends the pull-to-refresh spinner on
 * the given layout.
 */
package com.elvoza.jrbt.fragment.home;

import com.cjj.MaterialRefreshLayout;

class ListRefreshDoneTask implements Runnable {

    final BorrowingRefreshListener owner;

    final MaterialRefreshLayout layout;

    ListRefreshDoneTask(BorrowingRefreshListener owner, MaterialRefreshLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.finishRefresh();
    }
}

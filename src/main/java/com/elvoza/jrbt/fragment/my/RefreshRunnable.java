/*
 * Runs 500 ms after a pull. It stops the refresh spinner first, then restarts the user info and
 * banner loads. The indicator closes before any data arrives, and new data shows when those
 * requests complete.
 */
package com.elvoza.jrbt.fragment.my;

import com.cjj.MaterialRefreshLayout;

class RefreshRunnable implements Runnable {
    final RefreshListener refreshListener;
    final MaterialRefreshLayout layout;

    RefreshRunnable(RefreshListener fragmentMineRefreshListener, MaterialRefreshLayout materialRefreshLayout) {
        this.refreshListener = fragmentMineRefreshListener;
        this.layout = materialRefreshLayout;
    }

    @Override
    public void run() {
        layout.finishRefresh();
        this.refreshListener.fragment.getUserInfo();
        this.refreshListener.fragment.loadBanners();
    }
}

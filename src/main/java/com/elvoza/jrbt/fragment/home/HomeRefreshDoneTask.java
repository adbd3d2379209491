/*
 * Runnable posted by HomeMoreRefreshListener that ends the pull-to-refresh spinner on the given
 * layout.
 */
package com.elvoza.jrbt.fragment.home;

import com.cjj.MaterialRefreshLayout;

class HomeRefreshDoneTask implements Runnable {

    final HomeMoreRefreshListener owner;

    final MaterialRefreshLayout layout;

    HomeRefreshDoneTask(HomeMoreRefreshListener owner, MaterialRefreshLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.finishRefresh();//刷新加载结束
    }
}

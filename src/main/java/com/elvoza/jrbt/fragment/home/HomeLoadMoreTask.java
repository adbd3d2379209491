/*
 * Runnable posted by HomeMoreRefreshListener that ends the load-more spinner and then writes "加载"
 * through the owner's activity log.
 */
package com.elvoza.jrbt.fragment.home;

import com.cjj.MaterialRefreshLayout;

class HomeLoadMoreTask implements Runnable {

    final HomeMoreRefreshListener owner;

    final MaterialRefreshLayout layout;

    HomeLoadMoreTask(HomeMoreRefreshListener owner, MaterialRefreshLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.finishRefreshLoadMore();//刷新加载结束
        owner.activity.log("加载");
    }
}

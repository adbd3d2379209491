/*
 * Pull-to-refresh and load-more for the notice screen: each schedules a finishing task on the
 * layout 500 ms later and then refetches through loadNotices.
 */
package com.elvoza.jrbt.fragment.home;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

class HomeMoreRefreshListener extends MaterialRefreshListener {
    final HomeMoreActivity activity;

    HomeMoreRefreshListener(HomeMoreActivity a){
        activity = a;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        // pull down refresh.
        materialRefreshLayout.postDelayed(new HomeRefreshDoneTask(this, materialRefreshLayout), 500);

        // NoticeCallback appends, so clearing first and restarting at page 1 keeps refreshed
        // results from landing after the old ones.
        activity.notices.clear();
        activity.page = 1;
        activity.loadNotices();
    }

    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
        materialRefreshLayout.postDelayed(new HomeLoadMoreTask(this, materialRefreshLayout), 500);

        // Advanced before the request, so after page 1 the next call fetches page 2 and appends
        // it.
        activity.page++;
        activity.loadNotices();
    }

}

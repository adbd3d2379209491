package com.elvoza.jrbt.fragment;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;

class RefreshListener extends MaterialRefreshListener {
    final TodayFragment owner;

    RefreshListener(TodayFragment f) {
        owner = f;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        // Scheduled 500 ms after the pull, whether or not the reload has returned. products (and
        // the grid with it) and page are reset first so the reload starts from page 1.
        materialRefreshLayout.postDelayed(materialRefreshLayout::finishRefresh, 500);
        owner.products.clear();
        owner.adapter.setNewData(new ArrayList<>());
        owner.page = 1;
        owner.loadProducts();
    }

    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}

/*
 * On pull-to-refresh, reloads the three HomeFragment sections (official products, home page and
 * articles) and posts a call that ends the spinner 500 ms later.
 */
package com.elvoza.jrbt.fragment.home;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

class HomeRefreshListener extends MaterialRefreshListener {

    final HomeFragment fragment;

    HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        // The spinner stops on this timer whether or not the three requests have finished.
        materialRefreshLayout.postDelayed(materialRefreshLayout::finishRefresh, 500);
        fragment.loadOfficialProducts();
        fragment.loadHomePage();
        fragment.loadArticles();
    }
}

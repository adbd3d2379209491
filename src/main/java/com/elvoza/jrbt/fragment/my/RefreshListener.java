/*
 * Pull-to-refresh listener for MyFragment. It delays the reload by 500 ms using postDelayed on the
 * layout, so RefreshRunnable runs on that view's UI thread.
 */
package com.elvoza.jrbt.fragment.my;

import com.cjj.MaterialRefreshLayout;

class RefreshListener extends com.cjj.MaterialRefreshListener {

    final MyFragment fragment;

    RefreshListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        materialRefreshLayout.postDelayed(new RefreshRunnable(this, materialRefreshLayout), 500);
    }

}

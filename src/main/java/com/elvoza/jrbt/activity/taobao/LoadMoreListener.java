/*
 * Load-more listener for the product grid. When the adapter asks for more items, it waits 800 ms
 * on the recycler view and then runs LoadMoreTask.
 */
package com.elvoza.jrbt.activity.taobao;

import com.chad.library.adapter.base.BaseQuickAdapter;

class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * 构造函数
     *
     * @param taoBaoDetailsContentActivity
     */
    LoadMoreListener(TaoBaoDetailsContentActivity taoBaoDetailsContentActivity) {
        this.activity=taoBaoDetailsContentActivity;
    }

    final TaoBaoDetailsContentActivity activity;
    @Override
    public void onLoadMoreRequested() {
        // The 800 ms delay matches the one used by pull-to-refresh in the activity.
        activity.recyclerView.postDelayed(new LoadMoreTask(this), 800);
    }
}

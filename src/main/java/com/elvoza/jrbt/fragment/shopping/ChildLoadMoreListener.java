/*
 * Answers the adapter's load-more request by running a LoadMoreTask on the recycler view 800 ms
 * later, on the main thread.
 */
package com.elvoza.jrbt.fragment.shopping;

import com.chad.library.adapter.base.BaseQuickAdapter;

class ChildLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final ShoppingChildContentFragment fragment;

    ChildLoadMoreListener(ShoppingChildContentFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onLoadMoreRequested() {
        fragment.recyclerView.postDelayed(new LoadMoreTask(this), 800);
    }
}

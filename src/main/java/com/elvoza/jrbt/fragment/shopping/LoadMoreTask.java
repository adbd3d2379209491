/*
 * Runs one delayed load-more step: with more pages left it requests the current page and then
 * advances page, otherwise it marks the list ended.
 */
package com.elvoza.jrbt.fragment.shopping;

class LoadMoreTask implements Runnable {
    final ChildLoadMoreListener owner;

    LoadMoreTask(ChildLoadMoreListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.fragment.hasMore) {
            owner.fragment.adapter.loadMoreComplete();
            owner.fragment.loadData();
            owner.fragment.page++;
        } else {
            owner.fragment.adapter.loadMoreEnd();
        }
    }
}

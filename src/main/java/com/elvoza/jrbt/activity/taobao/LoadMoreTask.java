/*
 * Decides whether to fetch the next product page. With hasMore set, it advances pageNo and calls
 * loadProducts in append mode; otherwise it tells the adapter the list has ended.
 */
package com.elvoza.jrbt.activity.taobao;

class LoadMoreTask implements Runnable {


    /**
     * 构造函数
     *
     * @param loadMoreListener
     */
    LoadMoreTask(LoadMoreListener loadMoreListener) {
        this.listener=loadMoreListener;
    }

    final LoadMoreListener listener;
    @Override
    public void run() {

        // Clearing isRefresh makes ProductListCallback add the next page to the adapter instead of
        // replacing the list.
        listener.activity.isRefresh = false;
        if (listener.activity.hasMore) {
            listener.activity.adapter.loadMoreComplete();
            listener.activity.pageNo++;
            listener.activity.loadProducts();
        } else {
            listener.activity.adapter.loadMoreEnd();
        }

    }
}

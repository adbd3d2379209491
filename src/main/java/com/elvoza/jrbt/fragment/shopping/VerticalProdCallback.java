/*
 * Handles one load-more page for a product tab: it ends the loading state, appends the returned
 * data, and sets hasMore for LoadMoreTask.
 */
package com.elvoza.jrbt.fragment.shopping;

import android.app.Activity;

import com.elvoza.jrbt.entity.BatchVerticalProdListBean;
import com.elvoza.jrbt.entity.SingleBatchProductListBean;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

class VerticalProdCallback extends JsonCallback<JddResponse<SingleBatchProductListBean>> {
    final ShoppingChildContentFragment fragment;

    VerticalProdCallback(ShoppingChildContentFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<JddResponse<SingleBatchProductListBean>> response) {
        // Null data returns early, leaving hasMore and the list as they were.
        if (response.body().data == null) return;
        fragment.adapter.loadMoreComplete();
        SingleBatchProductListBean data = response.body().data;
        List<BatchVerticalProdListBean> list = data.getVerticalProductList();
        if (list == null || data.getVerticalProductList().isEmpty()) {
            fragment.hasMore = false;
        } else {
            // A full page of 10 or more means more may follow; 7 items set hasMore false, so the
            // next load-more ends the list.
            fragment.hasMore = data.getVerticalProductList().size() >= 10;
            fragment.adapter.addData(response.body().data);
        }
    }
}

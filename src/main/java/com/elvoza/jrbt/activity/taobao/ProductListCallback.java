/*
 * Applies one product page reply to the activity's grid. It sets hasMore from the page size and
 * either replaces the adapter's data after a refresh or appends it during load-more.
 */
package com.elvoza.jrbt.activity.taobao;

import android.app.Activity;

import com.elvoza.jrbt.entity.SingleBatchProductListBean;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.lzy.okgo.model.Response;

class ProductListCallback extends JsonCallback<JddResponse<SingleBatchProductListBean>> {


    /**
     * 构造函数
     *
     * @param activity
     */
    ProductListCallback(TaoBaoDetailsContentActivity taoBaoDetailsContentActivity,Activity activity) {
        super(activity);
        this.activity=taoBaoDetailsContentActivity;
    }

    final TaoBaoDetailsContentActivity activity;
    @Override
    public void onSuccess(Response<JddResponse<SingleBatchProductListBean>> response) {

        // Null data returns before loadMoreComplete(). An empty or null list ends paging and leaves
        // the shown items unchanged.
        if (response.body().data == null) {
            return;
        }
        activity.adapter.loadMoreComplete();
        SingleBatchProductListBean data = response.body().data;
        if (data.getTaoBaoKeProductVOList() == null || data.getTaoBaoKeProductVOList().isEmpty()) {
            // loadMoreComplete has already run, so the next load-more request ends the list
            // through LoadMoreTask's loadMoreEnd.
            activity.hasMore = false;
            return;
        }
        // The activity requests pageSize 10, so a full page means another may follow. For example,
        // 7 items set hasMore false and the next scroll ends paging, while 10 items keep it true.
        activity.hasMore = (data.getTaoBaoKeProductVOList().size() >= 10);
        // isRefresh starts true and is set true by pull-to-refresh, filter changes and the sort
        // toggle. LoadMoreTask sets it false.
        if (activity.isRefresh) {
            activity.adapter.setNewData(response.body().data.getTaoBaoKeProductVOList());
        } else {
            activity.adapter.addData(response.body().data.getTaoBaoKeProductVOList());
        }

    }
}

package com.elvoza.jrbt.activity.taobao;

import android.app.Activity;

import com.elvoza.jrbt.entity.BatchVerticalProdListBean;
import com.elvoza.jrbt.entity.SingleBatchProductListBean;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.Collection;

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
        SingleBatchProductListBean temp = response.body().data;
        if (temp.getTaoBaoKeProductVOList() == null || temp.getTaoBaoKeProductVOList().isEmpty()) {
            activity.hasMore = false;
            return;
        }
        // Fewer than the requested 10 marks the last page, so 10 items keeps paging and 9 stops
        // it.
        activity.hasMore = (temp.getTaoBaoKeProductVOList().size() >= 10);
        if (activity.isRefresh) {
            activity.adapter.setNewData(response.body().data.getTaoBaoKeProductVOList());
        } else {
            // The Collection cast selects the Collection overload of addData, used only for
            // load-more pages.
            activity.adapter.addData((Collection<BatchVerticalProdListBean>) response.body().data.getTaoBaoKeProductVOList());
        }

    }
}

package com.elvoza.jrbt.fragment.home;

import android.app.Activity;
import android.view.View;

import com.elvoza.jrbt.constant.jsonbean.AllBorrowing;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

class BorrowingPageCallback extends JsonCallback<JddResponse<AllBorrowing>> {

    final HomeListActivity activity;

    BorrowingPageCallback(HomeListActivity activity, Activity callbackActivity) {
        super(callbackActivity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<JddResponse<AllBorrowing>> response) {
        try {

            ArrayList<AllBorrowing.ListBean> listBeans = response.body().data.getList();
            // A page of fewer than 100 items counts as the last one, and so does an empty page after
            // earlier ones. Outside a refresh, the footer is added and load-more is turned off.
            if (listBeans != null && (!listBeans.isEmpty() || !activity.products.isEmpty()) && listBeans.size() < 100 && !activity.loading){
                activity.listView.addFooterView(activity.footerView); //没有更多数据
                activity.refreshLayout.setLoadMore(false);
            }
            // Only a full page of exactly 100 removes the footer and turns load-more back on.
            if (listBeans != null && !listBeans.isEmpty() && listBeans.size() == 100){
                activity.listView.removeFooterView(activity.footerView);
                activity.refreshLayout.setLoadMore(true);
            }

            // Pages are appended. A refresh clears products before it asks for page 1.
            if (listBeans != null){
                activity.products.addAll(listBeans);
            }

            activity.headerText.setVisibility(View.VISIBLE);
            activity.headerText.setText(response.body().data.getAllBorrowHeaderNotice()); //头部提醒文案
            // The placeholder shows only when no products have come in on any page.
            if (!activity.products.isEmpty()){
                activity.placeholderView.setVisibility(View.GONE);

                activity.adapter.setmDatas(activity.products); //更新数据
            }else{
                activity.placeholderView.setVisibility(View.VISIBLE); //显示占位图的视图
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        // The refresh's reply is handled: later pages may end the list again.
        activity.loading = false;
    }
}

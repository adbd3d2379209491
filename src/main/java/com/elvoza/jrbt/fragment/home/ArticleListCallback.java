/*
 * Handles the reply to the article request and fills the system notice area on HomeFragment. When
 * the reply carries a list, the list is stored on the fragment, and both the notice layout and the
 * official list are shown or hidden depending on whether it has items. A non-empty list feeds at
 * most its first three articles to the official adapter.
 */
package com.elvoza.jrbt.fragment.home;

import android.app.Activity;
import android.view.View;

import com.elvoza.jrbt.entity.ArticleEntity;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

class ArticleListCallback extends JsonCallback<JddResponse<List<ArticleEntity>>> {

    final HomeFragment fragment;

    ArticleListCallback(HomeFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<JddResponse<List<ArticleEntity>>> response) {

        // A null list leaves the fragment's articles and both views exactly as they were before
        // this reply.
        if (response.body().data != null){
            fragment.articles = response.body().data;

            if (fragment.articles.isEmpty()){
                fragment.sysNoticeLayout.setVisibility(View.GONE); //隐藏系统通知
                fragment.officialList.setVisibility(View.GONE);
            }else {
                fragment.sysNoticeLayout.setVisibility(View.VISIBLE); //显示系统通知
                fragment.officialList.setVisibility(View.VISIBLE);
                //设置最新几条数据
                if (fragment.articles.size() > 0) {
                    // subList(0, 3) is a view of the stored list: with 7 articles the adapter gets
                    // items 0 to 2, and with 2 articles it gets both.
                    if (fragment.articles.size() > 3) {
                        fragment.officialAdapter.setmDatas(fragment.articles.subList(0, 3));
                    }else {
                        fragment.officialAdapter.setmDatas(fragment.articles);
                    }
                }
            }
        }
    }
}

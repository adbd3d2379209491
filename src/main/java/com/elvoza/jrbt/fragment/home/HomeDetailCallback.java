/*
 * Hands a home detail reply to HomeFragment.handleHomeDetail, but only when both the body and its
 * data are present.
 */
package com.elvoza.jrbt.fragment.home;

import android.app.Activity;

import com.elvoza.jrbt.fragment.home.bean.HomeDetail;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.lzy.okgo.model.Response;

class HomeDetailCallback extends JsonCallback<JddResponse<HomeDetail>> {

    final HomeFragment fragment;

    HomeDetailCallback(HomeFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<JddResponse<HomeDetail>> response) {
        // Checking body first keeps the data access from throwing when there is no body.
        if (response.body() == null || response.body().data == null) {
            return;
        }

        fragment.handleHomeDetail(response);
    }
}

/*
 * Fills the featured product card and the product grid on HomeFragment from one list reply. The
 * first item sets the card's icon, title and subtitle, and the action name and URL used for it.
 * The remaining items go to the grid adapter.
 */
package com.elvoza.jrbt.fragment.home;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.elvoza.jrbt.constant.jsonbean.AllBorrowing;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

class BorrowingListCallback extends JsonCallback<JddResponse<List<AllBorrowing.ListBean>>> {

    final HomeFragment fragment;

    BorrowingListCallback(HomeFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<JddResponse<List<AllBorrowing.ListBean>>> response) {
        try {

            List<AllBorrowing.ListBean> listBeans = response.body().data;
            // A null or empty list returns early, so the card and the grid keep their earlier
            // content.
            if (listBeans == null || listBeans.isEmpty()) {
                return;
            }
            Glide.with(fragment.me).load(listBeans.get(0).getLogo()).into(fragment.iconImage);
            fragment.titleText.setText(listBeans.get(0).getName());
            fragment.subtitleText.setText(listBeans.get(0).getIntroduce());
            fragment.actionTitle = listBeans.get(0).getName();
            fragment.actionUrl = listBeans.get(0).getH5Href();
            // subList(1, size) skips the featured item. A one-item list gives the grid an empty
            // list.
            fragment.gridAdapter.setNewData(listBeans.subList(1, listBeans.size()));


        } catch (Exception e) {
            // Any exception thrown while binding is only printed, so a failed reply leaves the
            // views partly updated.
            e.printStackTrace();
        }
    }
}

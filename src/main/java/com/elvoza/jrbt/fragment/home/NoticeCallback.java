/*
 * Handles one page of notices by appending its list to the activity's notices and passing the
 * whole list to the adapter.
 */
package com.elvoza.jrbt.fragment.home;

import android.app.Activity;
import android.view.View;

import com.elvoza.jrbt.fragment.home.bean.NoticeList;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.lzy.okgo.model.Response;

class NoticeCallback extends JsonCallback<JddResponse<NoticeList>> {
    final HomeMoreActivity activity;

    NoticeCallback(HomeMoreActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<JddResponse<NoticeList>> response) {
        // Shown first and hidden only once the accumulated list is non-empty; an exception before
        // that point, such as a null body, leaves it visible.
        activity.placeholderView.setVisibility(View.VISIBLE);
        try {
            // Appends rather than replaces, so pages accumulate; refresh clears the list
            // beforehand.
            activity.notices.addAll(response.body().data.getList());
            if (!activity.notices.isEmpty()) {
                activity.placeholderView.setVisibility(View.GONE);
                activity.adapter.setmDatas(activity.notices);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Binds a NoticeList.ListBean to a notice row in HomeMoreActivity, showing its title and its
 * creation time exactly as they are received.
 */
package com.elvoza.jrbt.fragment.home;

import android.content.Context;

import com.elvoza.jrbt.R;
import com.elvoza.jrbt.adapter.CommonAdapter;
import com.elvoza.jrbt.adapter.CommonViewHolder;
import com.elvoza.jrbt.fragment.home.bean.NoticeList;

class NoticeAdapter extends CommonAdapter<NoticeList.ListBean> {

    final HomeMoreActivity activity;

    NoticeAdapter(HomeMoreActivity activity, Context context, int layoutResId) {
        super(context, layoutResId);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, NoticeList.ListBean data) {
        holder.setText2(R.id.notice_title, data.getTitle());
        holder.setText2(R.id.notice_time, data.getCreateTime());
    }
}

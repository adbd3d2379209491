/*
 * Binds each lending product entry to a list row. The logo loads into the header image through
 * Glide, and the name, title and a coloured applicant count fill the text views.
 */
package com.elvoza.jrbt.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.constant.jsonbean.AllBorrowing;

public class ApplyForAdapter extends BaseQuickAdapter<AllBorrowing.ListBean, BaseViewHolder> {
    public ApplyForAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllBorrowing.ListBean item) {
        Glide.with(mContext).load(item.getLogo()).into((ImageView)helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_name,item.getName());
        // The count is red and the fixed suffix is dark grey; an apply count of 1200 reads
        // 1200人已放款 with only 1200 in red.
        helper.setText(R.id.tv_apply_num,Html.fromHtml("<font color='red'>"+item.getApplyCount()+"</font>"+"<font color='#333333'>人已放款</font>"));
        helper.setText(R.id.tv_title,item.getTitle());
    }
}

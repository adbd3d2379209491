/*
 * Binds each applied-for product to a row. The logo goes to a SimpleDraweeView by URI, the name
 * and the truncated apply date fill text views, and the expected loan range is shown with its
 * amounts coloured.
 */
package com.elvoza.jrbt.adapter;

import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.entity.ApplyProductEntity;
import com.elvoza.jrbt.util.FormatUtils;

public class BorrowHaveAdapter extends BaseQuickAdapter<ApplyProductEntity, BaseViewHolder> {
    public BorrowHaveAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyProductEntity item) {
        SimpleDraweeView imageView = helper.getView(R.id.iv_header);
        imageView.setImageURI(Uri.parse(item.getLogoPicUrl()));
        helper.setText(R.id.tv_item_title,item.getProdName());
        helper.setText(R.id.tv_item_time, FormatUtils.truncateString(item.getApplyDate()));
        SpannableString spannableString = new SpannableString("预计可借"+item.getLowMoney()+"-"+item.getHighMoney()+"元");
        // The span starts at index 4, just past the four-character prefix 预计可借, and runs to the
        // end. For amounts 1000 and 5000 the text 预计可借1000-5000元 shows 1000-5000元 in red.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4646")),4,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_item_desc,spannableString);
        helper.setText(R.id.tv_second,"两分钟放款");
    }
}

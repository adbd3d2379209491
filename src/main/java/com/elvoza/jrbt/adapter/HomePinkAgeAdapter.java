/*
 * Binds each lending product to a ranked row: logo via Glide, name, title and a red applicant
 * count. A badge's text and background depend on the row's adapter position: the first four
 * positions get distinct labels and flag drawables, and later rows get an empty badge.
 */
package com.elvoza.jrbt.adapter;

import android.text.Html;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.constant.jsonbean.AllBorrowing;

public class HomePinkAgeAdapter extends BaseQuickAdapter<AllBorrowing.ListBean, BaseViewHolder> {
    public HomePinkAgeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllBorrowing.ListBean item) {
        Glide.with(mContext).load(item.getLogo()).into((ImageView)helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_name,item.getName());
        // An apply count of 80 reads 80人已放款, with the number in red and the suffix in dark grey.
        helper.setText(R.id.tv_apply_num, Html.fromHtml("<font color='red'>"+item.getApplyCount()+"</font>"+"<font color='#333333'>人已放款</font>"));
        helper.setText(R.id.tv_title,item.getTitle());
        // getAdapterPosition is read at bind time, so the badge follows the row's place in the
        // adapter rather than any field of the item.
        if (helper.getAdapterPosition() == 0) {
            helper.setText(R.id.tv_flag, "热门");
            helper.setBackgroundRes(R.id.tv_flag, R.drawable.flag0);
        } else if (helper.getAdapterPosition() == 1) {
            helper.setText(R.id.tv_flag, "秒批");
            helper.setBackgroundRes(R.id.tv_flag, R.drawable.flag1);
        } else if (helper.getAdapterPosition() == 2) {
            helper.setText(R.id.tv_flag, "低息");
            helper.setBackgroundRes(R.id.tv_flag, R.drawable.flag2);
        } else if (helper.getAdapterPosition() == 3) {
            helper.setText(R.id.tv_flag, "机审");
            helper.setBackgroundRes(R.id.tv_flag, R.drawable.flag3);
        }else {
            helper.setText(R.id.tv_flag, "");
            helper.setBackgroundColor(R.id.tv_flag, ContextCompat.getColor(mContext, R.color.fff));
        }
    }
}

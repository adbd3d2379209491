/*
 * Binds each lending product entry to a row showing its logo, its name, its amount prefixed with
 * ￥, and a strip of tag labels built at bind time from the item's tag list.
 */
package com.elvoza.jrbt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.constant.jsonbean.AllBorrowing;

public class ApplyForSucceedAdapter extends BaseQuickAdapter<AllBorrowing.ListBean, BaseViewHolder> {
    public ApplyForSucceedAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllBorrowing.ListBean item) {
        Glide.with(mContext).load(item.getLogo()).into((ImageView)helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_money,"￥"+item.getMoneyString());
        LinearLayout flow = helper.getView(R.id.tags);
        // Holders are recycled, so the labels from the row's previous item are removed first;
        // without this each bind would append to the old tags.
        flow.removeAllViews();
        // getTags() must not return null, since the enhanced for loop would throw. Each tag is
        // trimmed and gets its own label view inflated without a parent.
        for (String mWord: item.getTags()) {
            mWord = mWord.trim();
            View view = View.inflate(mContext, R.layout.lable_item, null);
            TextView textView = (TextView) view.findViewById(R.id.item_tv);
            textView.setText(mWord);
            flow.addView(view);
        }

    }
}

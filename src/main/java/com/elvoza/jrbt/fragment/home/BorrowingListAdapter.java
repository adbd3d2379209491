/*
 * Binds one AllBorrowing.ListBean to a row of HomeListActivity's borrowing list. It sets the logo,
 * name, amount, apply count, term and title text. The apply count is built as one string, and only
 * its number is coloured with a span.
 */
package com.elvoza.jrbt.fragment.home;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.adapter.CommonAdapter;
import com.elvoza.jrbt.adapter.CommonViewHolder;
import com.elvoza.jrbt.constant.jsonbean.AllBorrowing;

class BorrowingListAdapter extends CommonAdapter<AllBorrowing.ListBean> {

    final HomeListActivity activity;

    BorrowingListAdapter(HomeListActivity activity, Context context, int layoutResId) {
        super(context, layoutResId);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, AllBorrowing.ListBean data) {
        SimpleDraweeView imageView = (SimpleDraweeView)holder.findView(R.id.icon);

        // The logo string is passed to Uri.parse as is and then handed to the SimpleDraweeView.
        imageView.setImageURI(Uri.parse(data.getLogo()));

        holder.setText2(R.id.name, data.getName()); //显示平台
        holder.setText2(R.id.money, "\u00A5" + data.getMoneyString()); //显示金额
        String text = "已申请"+data.getApplyCount()+"人";
        SpannableString span = new SpannableString(text);
        // The span starts after the three-character prefix "已申请" and stops before the trailing
        // "人". For a count of 25 the text is "已申请25人", six characters long, so indices 3 to 5
        // colour just "25".
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.custom_red)),3, span.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setSpannableText(R.id.apply_num, span);
        holder.setText2(R.id.qixian, "期限"+data.getMonth()+"天"); //期限
        holder.setText2(R.id.advantage, data.getTitle());
    }
}

/*
 * Binds a HomeProduct to a home product row. It sets the logo, a click listener, one inflated tag
 * view for each tag, and the title, amount and apply count. The title shows the name and title
 * joined by "-".
 */
package com.elvoza.jrbt.fragment.home;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.adapter.CommonAdapter;
import com.elvoza.jrbt.adapter.CommonViewHolder;
import com.elvoza.jrbt.fragment.home.bean.HomeProduct;

class HomeProductAdapter extends CommonAdapter<HomeProduct> {

    final HomeFragment fragment;

    HomeProductAdapter(HomeFragment fragment, Context context, int layoutResId) {
        super(context, layoutResId);
        this.fragment = fragment;
    }

    @Override
    public void convert(CommonViewHolder holder, HomeProduct data) {

        SimpleDraweeView imageView = (SimpleDraweeView)holder.findView(R.id.logo_0);

        imageView.setImageURI(Uri.parse(data.getLogo()));

        View contentLayout = holder.findView(R.id.view_content_0);
        // The listener holds the bound product, so a tap reports the product the row shows at that
        // moment.
        contentLayout.setOnClickListener(new HomeProductClickListener(this, data));

        //显示tag
        LinearLayout tagLayout = (LinearLayout)holder.findView(R.id.tag_layout);
        // Rows are recycled, so the old tag views must be cleared first. Without this, a row would
        // keep adding tags from every product it has shown.
        tagLayout.removeAllViews();
        String[] tags = data.getTags();
        for (String tag : tags){
            // The trimmed tag is only what appears on screen. The array from getTags is left
            // unchanged.
            tag = tag.trim();
            // The view is inflated with a null parent and is added to the tag layout right
            // afterwards.
            View view = mInflater.inflate(R.layout.item_product_tag, null);
            TextView textView = (TextView) view.findViewById(R.id.type_0);
            textView.setText(tag);
            tagLayout.addView(view);
        }

        holder.setText2(R.id.title_0, data.getName()+"-"+data.getTitle()); //显示标题
        holder.setText2(R.id.money_0, data.getmoneyString()); //显示金额
        holder.setText2(R.id.pro_applynum_2, data.getApplyNum()); //显示申请人数
    }
}

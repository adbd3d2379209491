/*
 * Binds an ArticleEntity to a home article row. It sets the picture, title, read count and
 * formatted creation time. It also attaches a click listener built from this adapter and the row's
 * article.
 */
package com.elvoza.jrbt.fragment.home;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.adapter.CommonAdapter;
import com.elvoza.jrbt.adapter.CommonViewHolder;
import com.elvoza.jrbt.entity.ArticleEntity;
import com.elvoza.jrbt.util.FormatUtils;

class HomeArticleAdapter extends CommonAdapter<ArticleEntity> {

    final HomeFragment fragment;

    HomeArticleAdapter(HomeFragment fragment, Context context, int layoutResId) {
        super(context, layoutResId);
        this.fragment = fragment;
    }

    @Override
    public void convert(CommonViewHolder holder, ArticleEntity data) {
        SimpleDraweeView imageView = (SimpleDraweeView)holder.findView(R.id.article_logo);
        imageView.setImageURI(Uri.parse(data.getPicHref()));

        View contentLayout = holder.findView(R.id.article_content_layout);
        // A new listener is attached on every bind, so a recycled row points at the article it is
        // currently showing.
        contentLayout.setOnClickListener(new ArticleClickListener(this, data));
        holder.setText2(R.id.article_title, data.getArticleTitle());
        String click = data.getClickCount()+"人阅读";
        holder.setText2(R.id.article_click, click);
        // The creation time shows only after passing through FormatUtils.truncateString.
        holder.setText2(R.id.article_time, FormatUtils.truncateString(data.getCreateTime()));
    }
}

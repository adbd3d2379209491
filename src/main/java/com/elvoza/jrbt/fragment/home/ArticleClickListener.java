/*
 * Handles a tap on one article row. Once NoDoubleClickListener lets the click through, it records
 * the article id and title through the owning adapter's fragment. It then opens OldHandActivity
 * with the article passed under the key "article".
 */
package com.elvoza.jrbt.fragment.home;

import android.view.View;

import com.elvoza.jrbt.activity.OldHandActivity;
import com.elvoza.jrbt.entity.ArticleEntity;
import com.elvoza.jrbt.listener.NoDoubleClickListener;
import com.kongzue.baseframework.util.JumpParameter;

/**
 * Each row gets its own listener holding that row's article; the adapter's fragment field supplies
 * both the recording call and the jump.
 */
class ArticleClickListener extends NoDoubleClickListener {
    final ArticleEntity article;
    final HomeArticleAdapter owner;

    ArticleClickListener(HomeArticleAdapter o, ArticleEntity a){
        owner = o;
        article = a;
    }

    @Override
    public void onNoDoubleClick(View view) {
        owner.fragment.setSellingPoints(article.getArticleId() + "", article.getArticleTitle());
        JumpParameter data = new JumpParameter();
        data.put("article", article);
        owner.fragment.jump(OldHandActivity.class, data);
    }

}

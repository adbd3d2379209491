/*
 * Handles a tap on a row of MyBorrowMoneyActivity's applyProducts list. The product at the tapped
 * position is passed by name and click URL first to recordClick and then to openWebPage.
 */
package com.elvoza.jrbt.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class ApplyProductItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final MyBorrowMoneyActivity activity;

    ApplyProductItemClickListener(MyBorrowMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes applyProducts directly, so that list must stay in step with the
        // adapter's rows.
        this.activity.recordClick(this.activity.applyProducts.get(position).getProdName(), this.activity.applyProducts.get(position).getClickH5Url());
        this.activity.openWebPage(this.activity.applyProducts.get(position).getProdName(), this.activity.applyProducts.get(position).getClickH5Url());
    }
}

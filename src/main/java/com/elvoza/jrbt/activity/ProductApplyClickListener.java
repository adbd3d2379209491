/*
 * Handles taps inside a row of MyBorrowMoneyActivity's paged product list, where pagedProducts
 * holds one inner list per adapter position. The tapped child id picks index 0, 1 or 2 in that
 * inner list. The chosen product's name and apply URL go first to recordClick and then to
 * openWebPage. Taps on any other child id do nothing.
 */
package com.elvoza.jrbt.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvoza.jrbt.R;

class ProductApplyClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final MyBorrowMoneyActivity activity;

    ProductApplyClickListener(MyBorrowMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each product row maps to a fixed product slot on the page at position
        switch (view.getId()) {
            // Example: a tap on ll_row2 at position 3 uses pagedProducts.get(3).get(1), so that
            // inner list needs at least two entries.
            case R.id.ll_row1:
                // The click is recorded before the page opens, the same order used for the apply
                // list.
                this.activity.recordClick(this.activity.pagedProducts.get(position).get(0).getProductName(), this.activity.pagedProducts.get(position).get(0).getApplyClickUrl());
                this.activity.openWebPage(this.activity.pagedProducts.get(position).get(0).getProductName(), this.activity.pagedProducts.get(position).get(0).getApplyClickUrl());
                break;
            case R.id.ll_row2:
                this.activity.recordClick(this.activity.pagedProducts.get(position).get(1).getProductName(), this.activity.pagedProducts.get(position).get(1).getApplyClickUrl());
                this.activity.openWebPage(this.activity.pagedProducts.get(position).get(1).getProductName(), this.activity.pagedProducts.get(position).get(1).getApplyClickUrl());
                break;
            case R.id.ll_row3:
                // ll_row3 reads index 2 and needs a third product on that page.
                this.activity.recordClick(this.activity.pagedProducts.get(position).get(2).getProductName(), this.activity.pagedProducts.get(position).get(2).getApplyClickUrl());
                this.activity.openWebPage(this.activity.pagedProducts.get(position).get(2).getProductName(), this.activity.pagedProducts.get(position).get(2).getApplyClickUrl());
        }

    }
}

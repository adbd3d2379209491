package com.elvoza.jrbt.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvoza.jrbt.entity.ApplyProductEntity;

class ApplyProductItemClickListener implements BaseQuickAdapter.b {
    final MyBorrowMoneyActivity activity;

    ApplyProductItemClickListener(MyBorrowMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        this.activity.recordProductClick(((ApplyProductEntity) this.activity.applyProducts.get(position)).getProdName(), ((ApplyProductEntity) this.activity.applyProducts.get(position)).getClickH5Url());
        this.activity.openWebPage(((ApplyProductEntity) this.activity.applyProducts.get(position)).getProdName(), ((ApplyProductEntity) this.activity.applyProducts.get(position)).getClickH5Url());
    }
}

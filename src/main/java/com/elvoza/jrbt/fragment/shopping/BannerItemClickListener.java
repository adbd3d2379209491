package com.elvoza.jrbt.fragment.shopping;

import android.text.TextUtils;
import android.view.View;

import com.elvoza.jrbt.entity.TaoBaoAllEntity;
import com.stx.xhb.androidx.XBanner;

/**
 * Registered by ShoppingContentFragment in initViews to receive banner item clicks.
 */
class BannerItemClickListener implements XBanner.OnItemClickListener {
    final ShoppingContentFragment fragment;

    BannerItemClickListener(ShoppingContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(XBanner xBanner, Object model, View view, int i) {
        // As the mall dialog: with no target URL the tap does nothing; otherwise the click is
        // recorded before the page opens.
        String clickUrl = ((TaoBaoAllEntity.BannerVOSBean) model).getClickUrl();
        if (!TextUtils.isEmpty(clickUrl)) {
            fragment.setSellingPoints("商城banner", clickUrl);
            fragment.intentUrl("", clickUrl);
        }
    }
}

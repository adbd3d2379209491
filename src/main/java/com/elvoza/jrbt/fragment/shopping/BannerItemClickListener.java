package com.elvoza.jrbt.fragment.shopping;

import android.view.View;

import com.stx.xhb.androidx.XBanner;

/**
 * Registered by ShoppingContentFragment in initViews to receive banner item clicks.
 */
class BannerItemClickListener implements XBanner.b {
    final ShoppingContentFragment fragment;

    BannerItemClickListener(ShoppingContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(XBanner xBanner, Object model, View view, int i) {
    }
}

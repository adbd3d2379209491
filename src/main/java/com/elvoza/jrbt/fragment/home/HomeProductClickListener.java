/*
 * Handles a tap on a home product by calling the fragment's setSellingPoints and then its
 * intentUrl, both with the product's name and H5 URL. NoDoubleClickListener routes the tap here
 * through onNoDoubleClick.
 */
package com.elvoza.jrbt.fragment.home;

import android.view.View;

import com.elvoza.jrbt.fragment.home.bean.HomeProduct;
import com.elvoza.jrbt.listener.NoDoubleClickListener;

class HomeProductClickListener extends NoDoubleClickListener {

    final HomeProductAdapter adapter;

    final HomeProduct product;

    HomeProductClickListener(HomeProductAdapter adapter, HomeProduct product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Both fragment calls receive the same name and URL pair, in this order.
        adapter.fragment.setSellingPoints(product.getName(), product.getH5Href());
        adapter.fragment.intentUrl(product.getName(), product.getH5Href());
    }
}

/*
 * Supplies the two tab titles and the underline for a label page's navigator, one title per
 * tabNames entry; tapping a title switches that page's product pager.
 */
package com.elvoza.jrbt.fragment.shopping;

import android.content.Context;
import android.graphics.Color;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

class TabTitleAdapter extends CommonNavigatorAdapter {
    final ShoppingContentFragment fragment;

    TabTitleAdapter(ShoppingContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // tabNames holds two names, matching the two child fragments in the pager.
        return fragment.tabNames.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        simplePagerTitleView.setText(fragment.tabNames[index]);
        // Titles change between the grey normal colour and the orange selected colour as the
        // selected tab changes.
        simplePagerTitleView.setNormalColor(Color.parseColor("#6C6B6B"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#FF6B1B"));
        simplePagerTitleView.setTextSize(16f);
        // false switches pages without smooth scrolling.
        simplePagerTitleView.setOnClickListener(v -> fragment.viewPager.setCurrentItem(index, false));
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // WRAP_CONTENT sizes the underline to the title text's width.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setColors(Color.parseColor("#FF6B1B"));
        return indicator;
    }
}

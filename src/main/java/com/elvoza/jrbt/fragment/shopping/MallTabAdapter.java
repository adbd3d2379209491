/*
 * Supplies the tab titles and the underline indicator for ShoppingMallFragment's navigator, one
 * title per entry in the fragment's labels. Titles read labels when the navigator builds them, so
 * labels must be set before initNavigator runs, and a tap on a title switches the mall pager to
 * that page.
 */
package com.elvoza.jrbt.fragment.shopping;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;

class MallTabAdapter extends CommonNavigatorAdapter {
    final ShoppingMallFragment fragment;

    MallTabAdapter(ShoppingMallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null list gives zero tabs instead of failing on size().
        return fragment.labels == null ? 0 : fragment.labels.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // Title text scales and shifts between the grey normal colour and the orange selected
        // colour as the pager moves.
        ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
        simplePagerTitleView.setText(fragment.labels.get(index));
        simplePagerTitleView.setNormalColor(Color.parseColor("#6C6B6B"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#FF6B1B"));
        simplePagerTitleView.setTextSize(18f);
        simplePagerTitleView.setOnClickListener(v -> fragment.viewPager.setCurrentItem(index));
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setStartInterpolator(new AccelerateInterpolator());
        // The start edge accelerates and the end edge decelerates, so the line stretches then
        // contracts as it slides between tabs; it sits 4 dp, converted to pixels, above the
        // bottom.
        indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
        indicator.setYOffset(UIUtil.dip2px(context, 4));
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setColors(Color.parseColor("#FF6B1B"));
        return indicator;
    }
}

/* Stand-in for ConvenientBanner 1.1.x (com.bigkoo.convenientbanner), not served by any registry:
 * a ViewPager of holder-made pages with a row of indicator dots over its bottom edge. */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends LinearLayout {
    private final ViewPager viewPager;
    private final LinearLayout dotRow;
    private final List<ImageView> dots = new ArrayList<>();
    private int[] indicatorRes;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        FrameLayout frame = new FrameLayout(context);
        viewPager = new ViewPager(context);
        frame.addView(viewPager, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        dotRow = new LinearLayout(context);
        dotRow.setOrientation(HORIZONTAL);
        FrameLayout.LayoutParams rowParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        rowParams.bottomMargin = dp(8);
        frame.addView(dotRow, rowParams);
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    /** Page indicator drawables: {unselected, selected}. */
    public ConvenientBanner<T> setPageIndicator(int[] pageIndicator) {
        this.indicatorRes = pageIndicator;
        buildDots();
        return this;
    }

    /** One page per data item, each made by a holder from the creator. */
    public ConvenientBanner<T> setPages(CBViewHolderCreator<T> creator, List<T> data) {
        // Pages here run from the first item to the last and stop there. The library's
        // ConvenientBanner wraps its pages in a looping pager, so swiping past the last page
        // brings back the first; looping is on by default. This stub neither loops nor reads the
        // canLoop layout attribute, because attrs only reaches the LinearLayout constructor.
        viewPager.setAdapter(new CBPageAdapter<>(creator, data));
        buildDots();
        return this;
    }

    private void buildDots() {
        dotRow.removeAllViews();
        dots.clear();
        if (indicatorRes == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = dp(4);
            lp.rightMargin = dp(4);
            dotRow.addView(dot, lp);
            dots.add(dot);
        }
        selectDot(viewPager.getCurrentItem());
    }

    private void selectDot(int position) {
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(i == position ? indicatorRes[1] : indicatorRes[0]);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}

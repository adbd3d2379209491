/*
 * A ViewPager whose flag, when false, stops it from intercepting or handling touches, so swipes
 * never turn pages while the child views still receive their touches.
 */
package com.elvoza.jrbt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off with setScanScroll(false); setCurrentItem still
 * changes pages.
 */
public class CustomViewPager extends ViewPager {
    /**
     * True by default, so the pager swipes like a plain ViewPager until told otherwise.
     */
    private boolean isCanScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否可以左右滑动
     */
    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When swiping is off, super is never called, so the pager sees no drag at all.
        return isCanScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves touches to the page's child views.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }
}

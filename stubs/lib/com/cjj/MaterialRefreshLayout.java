/* Stand-in for MaterialRefreshLayout (com.cjj, android-cjj 1.3.x), not served by any registry:
 * a layout view wrapping one content view. Pull-down refresh is the real androidx SwipeRefreshLayout
 * (this class extends it): a pull that starts its spinner calls onRefresh. Load-more fires when, with
 * setLoadMore(true), the user scrolls the content list (ListView/RecyclerView) while it cannot
 * scroll further down; the layout attribute isLoadMore (the app's res/values/attrs.xml) sets it too. */
package com.cjj;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MaterialRefreshLayout extends SwipeRefreshLayout {

    private MaterialRefreshListener listener;
    private boolean loadMore;
    /** A load-more callback is out: no new one until finishRefreshLoadMore(). */
    private boolean loadingMore;
    /** The scrolling view: the content itself, or the first list or scroll view inside it. */
    private View scrollTarget;
    /** SwipeRefreshLayout adds its spinner as a child before the inflated content. */
    private final int spinnerChildCount;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinnerChildCount = getChildCount();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialRefreshLayout);
        loadMore = a.getBoolean(R.styleable.MaterialRefreshLayout_isLoadMore, false);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > spinnerChildCount) {
            scrollTarget = findScrollTarget(getChildAt(spinnerChildCount));
        }
        if (scrollTarget instanceof AbsListView) {
            ((AbsListView) scrollTarget).setOnScrollListener(new AbsListView.OnScrollListener() {
                private boolean scrolling;

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    scrolling = scrollState != SCROLL_STATE_IDLE;
                    if (scrolling) {
                        checkLoadMore();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if (scrolling) {
                        checkLoadMore();
                    }
                }
            });
        } else if (scrollTarget instanceof RecyclerView) {
            ((RecyclerView) scrollTarget).addOnScrollListener(new RecyclerView.OnScrollListener() {
                private boolean scrolling;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                    if (scrolling) {
                        checkLoadMore();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (scrolling) {
                        checkLoadMore();
                    }
                }
            });
        }
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    /** Turns pull-up load-more on or off. */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /** Hides the pull-down spinner. */
    public void finishRefresh() {
        setRefreshing(false);
    }

    /** Ends the load-more in progress; reaching the end again asks again. */
    public void finishRefreshLoadMore() {
        loadingMore = false;
    }

    /* A released pull turns the spinner on here (SwipeRefreshLayout would call its own listener only
     * once the spinner animation ends). */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.onTouchEvent(ev);
        notifyIfPulled(wasRefreshing);
        return handled;
    }

    @Override
    public void onStopNestedScroll(View target) {
        boolean wasRefreshing = isRefreshing();
        super.onStopNestedScroll(target);
        notifyIfPulled(wasRefreshing);
    }

    private void notifyIfPulled(boolean wasRefreshing) {
        if (!wasRefreshing && isRefreshing() && listener != null) {
            listener.onRefresh(this);
        }
    }

    @Override
    public boolean canChildScrollUp() {
        if (scrollTarget == null) {
            return super.canChildScrollUp();
        }
        return canScroll(scrollTarget, -1);
    }

    private void checkLoadMore() {
        if (!loadMore || loadingMore || listener == null || canScroll(scrollTarget, 1)) {
            return;
        }
        loadingMore = true;
        listener.onRefreshLoadMore(this);
    }

    private static boolean canScroll(View view, int direction) {
        if (view instanceof AbsListView) {
            return ((AbsListView) view).canScrollList(direction);
        }
        return view.canScrollVertically(direction);
    }

    private static View findScrollTarget(View view) {
        if (view instanceof AbsListView || view instanceof RecyclerView
                || view instanceof ScrollView || view instanceof NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollTarget(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

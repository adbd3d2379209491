/*
 * Item decoration for grid and staggered grid lists that spaces columns evenly and adds a colored
 * band below items and between columns. getItemOffsets reserves the room using adapter positions
 * and the adapter's item count. onDrawOver paints the bands over the children using each child's
 * index among the attached children. Both consult isEdgeItem, so the last row (or, in a horizontal
 * staggered grid, the last item of each group) gets a bottom band only when includeEdge is set.
 * Instances come only from Builder, which turns dimension resources into pixels.
 */
package com.elvoza.jrbt.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridItemDecoration extends RecyclerView.ItemDecoration{

    /**
     * Height in pixels of the band under each item and of its bottom offset.
     */
    private int dividerSize;
    private Drawable divider;
    private boolean includeEdge;
    /**
     * Total horizontal gap in pixels between two adjacent columns.
     */
    private int spacing;

    private GridItemDecoration(int dividerSize, int spacing, @ColorInt int color, boolean includeEdge) {
        this.dividerSize = dividerSize;
        this.includeEdge = includeEdge;
        this.spacing = spacing;
        divider = new ColorDrawable(color);
    }

    // 获取列数
    private int getSpanCount(RecyclerView parent) {
        // Stays -1 when the layout manager is neither grid type.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    // 绘制item下方的分割线
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Here the edge test runs on the child index and the attached-child count, not on
            // adapter positions.
            if (isEdgeItem(parent, i, getSpanCount(parent), childCount) && !includeEdge) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getBottom() + params.bottomMargin;
            // The band starts below the child's bottom margin and is dividerSize tall, filling the
            // bottom offset that getItemOffsets reserved.
            int bottom = top + dividerSize;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    // 绘制item右边的分割线
    private void drawVertical(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // A child whose adapter position is last in its row gets no right band. An unbound
            // child reports NO_POSITION (-1), which gives 0 here and is skipped too.
            if ((parent.getChildViewHolder(child).getAdapterPosition() + 1) % getSpanCount(parent) != 0){
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getTop() - params.topMargin;
                // The band extends dividerSize below the child so it meets the horizontal band
                // under it.
                int bottom = child.getBottom() + params.bottomMargin + dividerSize;
                int left = child.getRight() + params.rightMargin;
                int right = left + spacing;
                // 最后一个子项不绘制右侧间距
                if (i == childCount - 1) {
                    right = right - spacing;
                }
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Returns without setting any offsets when there is no valid layout position.
        if (pos < 0) {
            return;
        }
        // 当前位置在第几列
        int column = pos % spanCount;
        // 左边 = column * spacing / spanCount
        // 右边 = spacing - (column + 1) * spacing / spanCount
        // 第一列没有左边，最后一列没有右边
        outRect.set(column * spacing / spanCount, 0, spacing - (column + 1) * spacing / spanCount, isEdgeItem(parent, pos, spanCount, childCount)?includeEdge?dividerSize:0:dividerSize);


    }

    // 绘制下方和右侧的分割线
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDrawOver paints after the children, so the bands lie on top of them.
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    // 判断这个Item是不是底部或者最右边的Item
    private boolean isEdgeItem(RecyclerView parent, int position, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return isLastRow(position, spanCount, childCount);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                return isLastRow(position, spanCount, childCount);
            } else {
               // 横向时每组spanCount个中的最后一个位于边缘
               if ((position + 1) % spanCount == 0) {
                    return  true;
                }
            }
        }
        // Any other layout manager never counts as an edge.
        return false;
    }

    /**
     * Counts rows as whole groups of spanCount items and does not read span sizes.
     */
    private boolean isLastRow(int position, int spanCount, int childCount) {
        // remainder 余数
        int remainder = childCount % spanCount;
        // With 9 items in 3 columns the last row is positions 6 to 8. With 10 items the remainder
        // is 1, and only position 9 counts.
        if (remainder == 0) {
            // position为从0开始的序列数字
            if (position >= childCount - spanCount) {
                return true;
            }
        } else if (position >= childCount - remainder) {
            return true;
        }
        return false;
    }

    /**
     * Collects color, spacings and the edge flag; each setter returns the builder for chaining.
     */
    public static class Builder {
        private Context context;
        private Resources resources;
        private int color;
        private int spacing;
        private int verticalSpacing;
        private boolean includeEdge;

        /**
         * Defaults are: edges included, both spacings 0, and color Color.WHITE.
         */
        public Builder(Context context) {
            this.context = context;
            resources = this.context.getResources();
            includeEdge = true;
            spacing = 0;
            verticalSpacing = 0;
            color = Color.WHITE;
        }

        public Builder setIncludeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }

        public Builder setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        /**
         * Resolves a color resource id through ContextCompat and stores the result as setColor
         * does.
         */
        public Builder setColorRes(@ColorRes int color) {
            setColor(ContextCompat.getColor(context, color));
            return this;
        }


        /**
         * Takes a dimension resource id and stores its size in whole pixels.
         */
        public Builder setSpacing(@DimenRes int spacing) {
            this.spacing = resources.getDimensionPixelSize(spacing);
            return this;
        }
        public Builder setDividerSize(@DimenRes int verticalSpacing) {
            this.verticalSpacing = resources.getDimensionPixelSize(verticalSpacing);
            return this;
        }
        public GridItemDecoration build() {
            // setDividerSize's value becomes dividerSize, the bottom offset and horizontal line
            // height. setSpacing's value becomes spacing, the column gap.
            return new GridItemDecoration(verticalSpacing, spacing, color, includeEdge);
        }
    }
}

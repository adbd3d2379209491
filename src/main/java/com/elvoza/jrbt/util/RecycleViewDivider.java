/*
 * Divider decoration for LinearLayoutManager lists that draws the theme's listDivider drawable
 * after every item. getItemOffsets reserves dividerSize below each item in a vertical list, or to
 * its right otherwise. onDraw paints the drawable into that gap beneath the children. Any
 * orientation other than VERTICAL is treated as horizontal.
 */
package com.elvoza.jrbt.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private Paint paint;
    private Drawable divider;
    private int dividerSize;
    /**
     * This is a single-attribute lookup, so index 0 of the styled array is listDivider.
     */
    private static final int[] attrs = new int[]{android.R.attr.listDivider};
    private int orientation;

    /**
     * A divider of the theme's listDivider drawable, as thick as its intrinsic size across the
     * gap, for a list of the given LinearLayoutManager orientation.
     */
    public RecycleViewDivider(Context context, int orientation) {
        this.orientation = orientation;
        // obtainStyledAttributes reads from the context's theme; the array is recycled once the
        // drawable is taken.
        TypedArray a = context.obtainStyledAttributes(attrs);
        divider = a.getDrawable(0);
        a.recycle();
        dividerSize = orientation == LinearLayoutManager.VERTICAL
                ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
    }

    /**
     * Used for horizontal lists: draws a vertical strip right of each child, spanning the parent's
     * height inside its top and bottom padding.
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childView = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
            // Starts after the right margin, matching the right offset reserved in getItemOffsets.
            final int left = childView.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            if (divider!=null){
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }  if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    /**
     * Used for vertical lists: draws a horizontal strip under each child, spanning the parent's
     * width inside its left and right padding.
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childView = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
            final int top = childView.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            if(divider!=null){
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item, the last included, gets the offset, so a divider also follows the final
        // item.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw runs before the children draw, so the divider sits under them.
        super.onDraw(c, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }
}

/*
 * Snaps a RecyclerView one page at a time and keeps MyBorrowMoneyActivity's page indicator in
 * step. Each fling's target position becomes the activity's currentPage. Exactly that entry of
 * controllerEntities is marked checked, and then controllerAdapter is refreshed.
 */
package com.elvoza.jrbt.activity;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

class BannerPagerSnapHelper extends PagerSnapHelper {
    final MyBorrowMoneyActivity activity;

    BannerPagerSnapHelper(MyBorrowMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    @Nullable
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // null while the list has no children: the snap is skipped.
        return super.findSnapView(layoutManager);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // The page choice itself is left to PagerSnapHelper; the rest of this method only mirrors
        // its result onto the activity.
        int targetPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        this.activity.currentPage = targetPosition;

        // Example: with three indicator entries and a target of 1, entries 0 and 2 are unchecked
        // and entry 1 is checked. A target outside the range, such as -1 for no position, leaves
        // every entry unchecked.
        for (int i = 0; i < this.activity.controllerEntities.size(); ++i) {
            if (i == targetPosition) {
                this.activity.controllerEntities.get(i).setCheck(true);
            } else {
                this.activity.controllerEntities.get(i).setCheck(false);
            }
        }

        // A full refresh redraws every indicator, so the previously checked one clears as well.
        this.activity.controllerAdapter.notifyDataSetChanged();
        return targetPosition;
    }
}

/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, AndroidX build), not served by any registry:
 * CommonNavigatorAdapter, supplying the title views and the indicator of a CommonNavigator. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Lacks the library's notifyDataSetChanged; CommonNavigator rebuilds only in setAdapter.
 */
public abstract class CommonNavigatorAdapter {

    /** Number of titles. */
    public abstract int getCount();

    /** Title view for the given index; it must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** Indicator drawn over the titles; it must be a View. */
    public abstract IPagerIndicator getIndicator(Context context);
}

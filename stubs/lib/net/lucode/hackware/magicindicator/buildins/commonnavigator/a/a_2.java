/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, AndroidX build), not served by any registry:
 * CommonNavigatorAdapter, supplying the title views and the indicator of a CommonNavigator. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

import android.content.Context;

public abstract class a_2 {

    /** Number of titles. */
    public abstract int a();

    /** Title view for the given index; it must be a View. */
    public abstract d a(Context context, int index);

    /** Indicator drawn over the titles; it must be a View. */
    public abstract c a(Context context);
}

/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, AndroidX build), not served by any registry:
 * UIUtil, dp to px conversion. */
package net.lucode.hackware.magicindicator.b;

import android.content.Context;

public class b {

    public static int a(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}

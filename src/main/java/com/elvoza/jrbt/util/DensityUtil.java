/*
 * Converts dp to pixels using the display density; for example, 16 dp on a density-2.0 screen
 * gives 32 px.
 */
package com.elvoza.jrbt.util;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtil {

    /**
     * dp 转 px，按当前屏幕密度换算
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}

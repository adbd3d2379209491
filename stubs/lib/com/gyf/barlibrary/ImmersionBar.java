/* Stand-in for ImmersionBar 2.x (com.gyf.barlibrary), not served by any registry:
 * only dark status-bar icons, applied through the decor view's system UI flags. */
package com.gyf.barlibrary;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class ImmersionBar {
    private final Activity activity;
    private boolean statusBarDarkFont;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Dark status-bar text and icons. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        statusBarDarkFont = isDarkFont;
        return this;
    }

    /** Applies the settings. */
    public void init() {
        // This stub changes only the light-status-bar flag, and only on API 23 and up; the real
        // ImmersionBar init also makes the status bar transparent and lets the content draw under
        // it, which never happens here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (statusBarDarkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /** Releases the bar settings; this stand-in holds nothing beyond the instance. */
    public void destroy() {
    }
}

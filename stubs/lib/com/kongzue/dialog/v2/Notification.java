/* Stand-in for Kongzue Dialog V2 (com.kongzue.dialog.v2), not served by any registry:
 * Notification, an in-app notification shown here as a short Toast. */
package com.kongzue.dialog.v2;

import android.content.Context;
import android.widget.Toast;

public class Notification {
    /** show(context, id, message, colorType): colorType 1 = done, 3 = error. */
    public static void show(Context context, int id, String message, int colorType) {
        // id and colorType go unused here; the library uses the type to style its own notification
        // view.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}

/* Stand-in for Kongzue Dialog V2 (com.kongzue.dialog.v2), not served by any registry:
 * the obfuscated b.l = SelectDialog, a two-button confirm dialog. */
package com.kongzue.dialog.b;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class l {
    /** show(context, title, message, okCaption, onOk, cancelCaption, onCancel); either button closes the dialog. */
    public static void b(Context context, String title, String message, String okCaption,
                         DialogInterface.OnClickListener onOk, String cancelCaption,
                         DialogInterface.OnClickListener onCancel) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okCaption, onOk)
                .setNegativeButton(cancelCaption, onCancel)
                .show();
    }
}

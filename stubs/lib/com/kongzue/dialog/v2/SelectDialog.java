/* Stand-in for Kongzue Dialog V2 (com.kongzue.dialog.v2), not served by any registry:
 * SelectDialog, a two-button confirm dialog. */
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SelectDialog {
    /** show(context, title, message, okCaption, onOk, cancelCaption, onCancel); either button closes the dialog. */
    public static void show(Context context, String title, String message, String okCaption,
                         DialogInterface.OnClickListener onOk, String cancelCaption,
                         DialogInterface.OnClickListener onCancel) {
        // A plain AlertDialog whatever DialogSettings.style says; the library draws the dialog in
        // the chosen style.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okCaption, onOk)
                .setNegativeButton(cancelCaption, onCancel)
                .show();
    }
}

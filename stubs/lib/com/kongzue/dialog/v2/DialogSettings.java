/* Stand-in for Kongzue Dialog V2 (com.kongzue.dialog.v2), not served by any registry:
 * DialogSettings, the global dialog settings. */
package com.kongzue.dialog.v2;

/**
 * Global dialog settings.
 */
public class DialogSettings {
    /** style: 0 material, 1 kongzue, 2 iOS. */
    public static int style = 0;
}

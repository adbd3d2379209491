/* Stand-in for Kongzue Dialog V2 (com.kongzue.dialog.v2), not served by any registry:
 * the obfuscated b.a = DialogSettings (file a_2 as the callers name it). */
package com.kongzue.dialog.b;

/**
 * Global dialog settings.
 */
public class a_2 {
    /** style: 0 material, 1 kongzue, 2 iOS. */
    public static int d = 0;
}

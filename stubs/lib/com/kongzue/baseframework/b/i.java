/* Stand-in for Kongzue BaseFramework (com.kongzue.baseframework), not served by any registry:
 * the obfuscated b.i = util.Preferences, a wrapper around SharedPreferences. */
package com.kongzue.baseframework.b;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes named SharedPreferences files. Writes are committed at once.
 */
public class i {
    private static i instance;

    /** getInstance */
    public static i a() {
        if (instance == null) {
            instance = new i();
        }
        return instance;
    }

    private SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /** getString: the stored text, "" when absent. */
    public String b(Context context, String file, String key) {
        return prefs(context, file).getString(key, "");
    }

    /** getBoolean: the stored boolean, false when absent. */
    public boolean a(Context context, String file, String key) {
        return prefs(context, file).getBoolean(key, false);
    }

    /** set a String (null removes the key). */
    public void a(Context context, String file, String key, String value) {
        prefs(context, file).edit().putString(key, value).commit();
    }

    /** set a boolean. */
    public void a(Context context, String file, String key, boolean value) {
        prefs(context, file).edit().putBoolean(key, value).commit();
    }

    /** set an int. */
    public void a(Context context, String file, String key, int value) {
        prefs(context, file).edit().putInt(key, value).commit();
    }
}

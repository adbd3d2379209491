/* Stand-in for Kongzue BaseFramework (com.kongzue.baseframework), not served by any registry:
 * util.Preferences, a wrapper around SharedPreferences. */
package com.kongzue.baseframework.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes named SharedPreferences files. Writes are committed at once.
 */
public class Preferences {
    private static Preferences instance;

    public static Preferences getInstance() {
        if (instance == null) {
            instance = new Preferences();
        }
        return instance;
    }

    private SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /** The stored text, "" when absent. */
    public String getString(Context context, String file, String key) {
        return prefs(context, file).getString(key, "");
    }

    /** The stored boolean, false when absent. */
    public boolean getBoolean(Context context, String file, String key) {
        return prefs(context, file).getBoolean(key, false);
    }

    /** Sets a String (null removes the key). */
    public void set(Context context, String file, String key, String value) {
        prefs(context, file).edit().putString(key, value).commit();
    }

    /** Sets a boolean. */
    public void set(Context context, String file, String key, boolean value) {
        prefs(context, file).edit().putBoolean(key, value).commit();
    }

    /** Sets an int. */
    public void set(Context context, String file, String key, int value) {
        prefs(context, file).edit().putInt(key, value).commit();
    }
}

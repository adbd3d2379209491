/*
 * Static wrapper over the base framework's Preferences store; every read and write goes to one
 * preference file name. The accessors read the static appContext, which only the constructor sets,
 * so getInstance or the constructor must run with a context before any of them.
 */
package com.elvoza.jrbt.util;

import android.content.Context;

import com.kongzue.baseframework.util.Preferences;

public class SpUtils{
    private static SpUtils instance;

    private static Context appContext;
    public SpUtils(Context appContext){
        SpUtils.appContext=appContext;
    }

    public static SpUtils getInstance(Context context){
        // Only the first call creates the instance; later contexts are ignored.
        if (instance == null) {
            instance = new SpUtils(context);
        }
        return instance;
    }
    public static String getString(String key) {
        return Preferences.getInstance().getString(appContext, "wzq_data", key);
    }

    public static boolean hasKey(String key) {
        // Reads the stored boolean, not just the key's presence: absent or false reads as false.
        return Preferences.getInstance().getBoolean(appContext, "wzq_data", key);
    }

    public static void putString(String key, String value) {
        Preferences.getInstance().set(appContext, "wzq_data", key, value);
    }

    public static void putBoolean(String key, boolean value) {
        Preferences.getInstance().set(appContext, "wzq_data", key, value);
    }

    public static void putInt(String key, int value) {
        Preferences.getInstance().set(appContext, "wzq_data", key, value);
    }
}

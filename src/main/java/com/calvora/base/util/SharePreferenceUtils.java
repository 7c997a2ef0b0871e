/*
 * Reads and writes single string, boolean and int values in one private SharedPreferences file,
 * which is looked up again on each call. Saves use apply, so the new value is in memory at once
 * and a read right after a save sees it, while the disk write happens later without blocking.
 */
package com.calvora.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings (Preferences names the keys). They live in their own file, apart from the
 * video module's "app_config" file.
 */
public class SharePreferenceUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void save(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void save(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * A missing key reads as the empty string.
     */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    /**
     * A missing key reads as 0, which can't be told apart from a stored 0.
     */
    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    /**
     * SharedPreferences throws ClassCastException when a key was stored with another type, so each
     * key must always be saved with one type.
     */
    public static int getInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }
}

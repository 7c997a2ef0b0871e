/*
 * Stores settings and Gson-serialized lists and objects in one private SharedPreferences file
 * named by SYSTEM_CONFIG, so all keys share a single namespace. Writes use apply, which updates
 * memory at once and writes to disk in the background, so a read right after a save sees the new
 * value. Reading a key with a getter of a different type than it was saved with throws
 * ClassCastException.
 */
package com.calvora.video.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class PreferencesUtils {

    private static final String SYSTEM_CONFIG = "app_config";

    public static void saveBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(SYSTEM_CONFIG,
                Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key,
                                     boolean defValue) {
        return context.getSharedPreferences(SYSTEM_CONFIG,
                Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        context.getSharedPreferences(SYSTEM_CONFIG,
                Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return context.getSharedPreferences(SYSTEM_CONFIG, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        context.getSharedPreferences(SYSTEM_CONFIG,
                Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(SYSTEM_CONFIG,
                Context.MODE_PRIVATE).getString(key, defValue);
    }

    /**
     * A null or empty list is not written, so saving an empty list leaves any earlier value under
     * the key in place.
     */
    public static <T> void saveList(Context context, String key, List<T> value) {

        if (value == null || value.size() <= 0) {
            return;
        }
        String jsonStr = new Gson().toJson(value);
        SharedPreferences prefs = context.getSharedPreferences(SYSTEM_CONFIG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, jsonStr);
        editor.apply();
    }

    /**
     * type must describe the full generic list, for example one built with a Gson TypeToken,
     * because the element class cannot be recovered from T at runtime. An absent key returns an
     * empty list.
     */
    public static <T> List<T> getList(Context context, String key, Type type) {
        List<T> list = new ArrayList<>();
        SharedPreferences prefs = context.getSharedPreferences(SYSTEM_CONFIG,
                Context.MODE_PRIVATE);
        String jsonStr = prefs.getString(key, null);

        if (jsonStr == null) {
            return list;
        } else {
            Gson gson = new Gson();
            list = gson.fromJson(jsonStr, type);

        }
        return list;
    }

    public static <T> void saveObject(Context context, String key, T obj) {

        // A null object is ignored rather than clearing the key; clearObject does the clearing.
        if (obj == null) {
            return;
        }

        String jsonStr = new Gson().toJson(obj);
        SharedPreferences prefs = context.getSharedPreferences(SYSTEM_CONFIG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, jsonStr);
        editor.apply();
    }

    public static void clearObject(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(SYSTEM_CONFIG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Putting null removes the key, so getObject then returns null and getList returns an
        // empty list.
        editor.putString(key, null);
        editor.apply();
    }

    /**
     * Returns null for an absent key; otherwise Gson builds the value according to type.
     */
    public static <T> T getObject(Context context, String key, Type type) {
        SharedPreferences prefs = context.getSharedPreferences(SYSTEM_CONFIG,
                Context.MODE_PRIVATE);
        String jsonStr = prefs.getString(key, null);

        if (jsonStr == null) {
            return null;
        }

        Gson gson = new Gson();
        return gson.fromJson(jsonStr, type);
    }

}

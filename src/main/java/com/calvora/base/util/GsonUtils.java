package com.calvora.base.util;

import com.google.gson.Gson;

/**
 * One shared Gson for the app's beans. An empty string parses to null.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Throws JsonSyntaxException on malformed JSON; a null string returns null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}

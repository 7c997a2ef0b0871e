/*
 * Converts between JSON arrays and typed lists with Gson.
 */
package com.calvora.video.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonUtil {

    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        // Parses into JsonObject elements first and then converts each one into clazz, because a
        // runtime Class cannot supply the element type of a generic list. Null JSON or an empty
        // array yields an empty list.
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(json, type);

        ArrayList<T> arrayList = new ArrayList<>();
        if (jsonObjects == null || jsonObjects.size() == 0) {
            return arrayList;
        }
        for (JsonObject jsonObject : jsonObjects) {
            arrayList.add(new Gson().fromJson(jsonObject, clazz));
        }
        return arrayList;
    }

    public static <T> String ListToJson(List list) {
        return new Gson().toJson(list);
    }

}

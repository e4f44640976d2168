/*
 * Static JSON helpers that share one Gson instance, which works because Gson is thread-safe.
 */
package com.qualero.core.volley;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Converts objects and lists to and from JSON with one shared Gson instance.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String getJsonStrByObj(Object obj) {
        // A null argument gives the string "null".
        return GSON.toJson(obj);
    }

    public static <T> String getJsonStrByListObj(List<T> list) {
        return GSON.toJson(list);
    }

    /**
     * Throws JsonSyntaxException when jsonStr is not valid JSON for classOfT.
     */
    public static <T> T getObjByJsonStr(String jsonStr, Class<T> classOfT) {
        return GSON.fromJson(jsonStr, classOfT);
    }

    /**
     * Each element is parsed as classOfT; the list returned is an ArrayList.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getListObjByJsonStr(String jsonStr, Class<T> classOfT) {
        // TypeToken.getParameterized builds List<classOfT> at runtime; a plain List.class would
        // lose the element type to erasure and yield maps.
        return (List<T>) GSON.fromJson(jsonStr, TypeToken.getParameterized(List.class, classOfT).getType());
    }
}

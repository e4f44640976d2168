/*
 * Caches values as strings produced by GsonUtils, each stored under a caller-chosen key in one
 * private SharedPreferences file. The write methods convert and store the value. The read methods
 * look up the key and convert it back to the given class. Every exception is caught and printed
 * rather than thrown, so callers see only a null result or a silent failed write.
 */
package com.qualero.core.cache;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.qualero.core.volley.GsonUtils;

import java.util.List;

public class SharedPreferencesHelper {
    public static final String SS_NAME = "bgtvcahe";

    public static <T> void cacheObject(Context context, String name, T data) {
        try {
            SharedPreferences sp = context.getSharedPreferences(SS_NAME, Activity.MODE_PRIVATE);
            String jsonData = GsonUtils.getJsonStrByObj(data);
            // commit writes synchronously, so the value is stored before the method returns.
            sp.edit().putString(name, jsonData).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs with getCacheLists, which must be called with the same key and the element class.
     */
    public static <T> void cacheList(Context context, String name, List<T> data) {
        try {
            SharedPreferences sp = context.getSharedPreferences(SS_NAME, Activity.MODE_PRIVATE);
            String jsonData = GsonUtils.getJsonStrByListObj(data);
            sp.edit().putString(name, jsonData).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static <T> T getCacheObject(Context context, String name, Class<T> classOfT) {
        T res = null;
        try {
            SharedPreferences sp = context.getSharedPreferences(SS_NAME, Activity.MODE_PRIVATE);
            String jsonStr = sp.getString(name, null);
            // A missing key (null default) and an empty string are both skipped, so the result
            // stays null.
            if (jsonStr != null && !"".equals(jsonStr)) {
                res = GsonUtils.getObjByJsonStr(jsonStr, classOfT);
            }
        } catch (Exception e) {
            // Conversion failures land here too, leaving res as null.
            e.printStackTrace();
        }
        return res;
    }

    /**
     * The list counterpart of getCacheObject: classOfT is the element type, and an absent or empty
     * entry returns null, not an empty list.
     */
    public static <T> List<T> getCacheLists(Context context, String name, Class<T> classOfT) {
        List<T> res = null;
        try {
            SharedPreferences sp = context
                    .getSharedPreferences(SS_NAME, Activity.MODE_PRIVATE);
            String jsonStr = sp.getString(name, null);
            if (jsonStr != null && !"".equals(jsonStr)) {
                res = GsonUtils.getListObjByJsonStr(jsonStr, classOfT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }


}

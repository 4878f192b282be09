/*
 * Serializes objects to JSON with one shared default Gson instance, which is safe to reuse across
 * threads.
 */
package cn.callazo.jucat.base;

import com.google.gson.Gson;

public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}

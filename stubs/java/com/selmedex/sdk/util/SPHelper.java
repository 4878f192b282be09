/** Stand-in for selmedex SDK (not served): SharedPreferences read/write chosen by the value's type (Boolean or String). */
package com.selmedex.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPHelper {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("selmedex_sdk", Context.MODE_PRIVATE);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return prefs(context).getBoolean(key, (Boolean) defaultValue);
        }
        return prefs(context).getString(key, (String) defaultValue);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }
}

/*
 * Writes any object to Logcat under one tag at error, info or debug level; String.valueOf turns
 * null into "null".
 */
package cn.callazo.jucat.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "JuCat";

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}

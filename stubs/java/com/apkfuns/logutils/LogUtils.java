/** Stand-in for LogUtils (apkfuns, not served): debug logging through android.util.Log. */
package com.apkfuns.logutils;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void d(Object message) {
        Log.d("LogUtils", String.valueOf(message));
    }
}

/** Stand-in for obvadex ad mediation (not served): writes to the Android log. */
package com.obvadex.mediation.utils;

import android.util.Log;

public class AdLog {
    private static final String TAG = "ObvaDexAd";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }
}

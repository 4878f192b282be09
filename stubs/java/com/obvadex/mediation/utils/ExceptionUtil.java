/** Stand-in for obvadex ad mediation (not served): formats a stack trace. */
package com.obvadex.mediation.utils;

import android.util.Log;

public class ExceptionUtil {
    public static String getStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }
}

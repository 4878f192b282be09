/** Stand-in for Xianwan game wall (not served): the wall is not there, so jumpToAD only shows a toast saying so. */
package com.xianwan.sdklibrary.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public class XWADPage {
    public static void jumpToAD(XWADPageConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                // The SDK takes no Context, so the application is looked up.
                Context app = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                Toast.makeText(app, "Game wall is not available", Toast.LENGTH_SHORT).show();
            } catch (ReflectiveOperationException e) {
                Log.w("XWADPage", "Game wall is not available", e);
            }
        });
    }
}

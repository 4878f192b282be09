package cn.callazo.jucat.utils;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarUtil {

    /** Hides the system status bar of the activity's window (full screen). */
    public static void HideSystemStatusBar(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}

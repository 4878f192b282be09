/** Stand-in for crossoverone StatusUtil (not served): status bar colour and light/dark flags of an activity's window. */
package crossoverone.statuslib;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusUtil {
    public static void setUseStatusBarColor(Activity activity, int color) {
        setUseStatusBarColor(activity, color, color);
    }

    /** surfaceColor is used where the system cannot draw dark status icons (before API 23). */
    public static void setUseStatusBarColor(Activity activity, int color, int surfaceColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? color : surfaceColor);
    }

    /** isTransparent lets the content reach under the status bar; isBlackText asks for dark status icons. */
    public static void setSystemStatus(Activity activity, boolean isTransparent, boolean isBlackText) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (isTransparent) flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (isBlackText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}

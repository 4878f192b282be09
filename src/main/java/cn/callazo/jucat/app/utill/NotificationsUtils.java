/*
 * Checks whether the app may post notifications and sends the user to the system page where that
 * can be changed.
 */
package cn.callazo.jucat.app.utill;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

public class NotificationsUtils {

    public static boolean isNotificationEnabled(Context context) {
        // Returns the app-level switch as NotificationManagerCompat reports it.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens this app's notification settings so the user can switch them on.
     */
    public static void requestNotify(Context context) {
        // ACTION_APP_NOTIFICATION_SETTINGS exists from API 26 on. EXTRA_APP_PACKAGE selects this
        // app's page instead of a general list.
        context.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName()));
    }
}

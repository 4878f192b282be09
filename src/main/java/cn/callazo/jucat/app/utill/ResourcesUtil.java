/*
 * Holds one Resources object in a static field for app-wide lookups and dp/px conversion.
 * initResources must run first: every other method dereferences the field and throws
 * NullPointerException while it is null.
 */
package cn.callazo.jucat.app.utill;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

public class ResourcesUtil {
    private static Resources resources;
    public static void initResources(Resources resources) {
        ResourcesUtil.resources = resources;
    }

    public static int getDimensionPixelSize(int id) {
        return resources.getDimensionPixelSize(id);
    }

    public static int dp2px(int dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5, plus 0.5 is 28.0, so 28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()) + 0.5);
    }

    public static int px2dp(int px) {
        // Divides by density and rounds the same way: 100 px at density 3.0 gives 33.33, plus 0.5
        // is 33.83, cast to 33.
        return (int) (px / resources.getDisplayMetrics().density + 0.5);
    }

    public static int getColor(int colorId) {
        // newTheme gives a theme with no style applied, so theme-dependent colors resolve against
        // that empty theme, not the activity's.
        return ResourcesCompat.getColor(resources, colorId, resources.newTheme());
    }

    public static String getString(int stringId) {
        return resources.getString(stringId);
    }

    public static int screenWidth() {
        return resources.getDisplayMetrics().widthPixels;
    }
}

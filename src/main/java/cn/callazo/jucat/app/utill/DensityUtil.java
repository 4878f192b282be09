/*
 * Forwards dp-to-pixel conversion and screen width straight to AppUtil, leaving both values
 * unchanged.
 */
package cn.callazo.jucat.app.utill;

import android.content.Context;

import cn.callazo.jucat.utils.AppUtil;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return AppUtil.dip2px(context, dpValue);
    }

    public static int getScreenW(Context context) {
        return AppUtil.getDisplayWidth(context);
    }
}

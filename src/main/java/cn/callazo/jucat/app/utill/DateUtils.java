/*
 * Formats millisecond timestamps with fixed patterns through AppUtil.formatDateToString, from
 * second precision down to the day.
 */
package cn.callazo.jucat.app.utill;

import cn.callazo.jucat.utils.AppUtil;

/**
 * Millisecond timestamps to display text.
 */
public class DateUtils {

    public static String getTimeString(long time) {
        return AppUtil.formatDateToString(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getTimeString_(long time) {
        return AppUtil.formatDateToString(time, "yyyy-MM-dd");
    }

    public static String getTimeStringLog(long time) {
        return AppUtil.formatDateToString(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * Gives the current moment in the same seconds-precision pattern as getTimeString.
     */
    public static String getCurrentDateString_() {
        return getTimeString(System.currentTimeMillis());
    }
}

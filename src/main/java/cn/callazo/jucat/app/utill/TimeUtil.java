package cn.callazo.jucat.app.utill;

import cn.callazo.jucat.utils.AppUtil;

public class TimeUtil {

    private static final long MIN_CLICK_DELAY = 1000;
    private static long lastClickTime;

    /**
     * True when at least a second has passed since the previous call, i.e. the tap may act; a
     * quicker repeat returns false.
     */
    public static boolean isClickAllowed() {
        long now = System.currentTimeMillis();
        boolean pass = now - lastClickTime >= MIN_CLICK_DELAY;
        lastClickTime = now;
        return pass;
    }

    public static String format(long time, String pattern) {
        return AppUtil.formatDateToString(time, pattern);
    }
}

package cn.callazo.jucat.utils;

import cn.callazo.jucat.ui.act.TaskDetailAct;

public class DateUtils {

    /** Remaining seconds as e.g. 1天1小时1分钟1秒, leading zero units dropped. */
    public static String formatDateTime(long seconds) {
        return TaskDetailAct.formatDateTime(seconds);
    }

    /** Remaining seconds as a HH:mm:ss countdown, e.g. 3661 gives 01:01:01. */
    public static String formatDateTime_(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}

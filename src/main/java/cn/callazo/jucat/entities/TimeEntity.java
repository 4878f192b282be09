/*
 * Immutable pair of a time string and a description string, plus a factory that builds a fixed
 * schedule of five entries.
 */
package cn.callazo.jucat.entities;

import java.util.ArrayList;
import java.util.List;

public class TimeEntity {
    private String time;
    private String desc;

    public TimeEntity(String time, String desc) {
        this.time = time;
        this.desc = desc;
    }

    public String getTime() {
        return time;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Builds a new list on every call, one entry per slot in ascending order from 00:00 to 20:00,
     * and gives every entry the same fixed description.
     */
    public static List<TimeEntity> getTimeData() {
        List<TimeEntity> list = new ArrayList<>();
        for (String time : new String[]{"00:00", "10:00", "12:00", "15:00", "20:00"}) {
            list.add(new TimeEntity(time, "即将开抢"));
        }
        return list;
    }
}

/*
 * Holds invite-ranking profit data: two profit strings, a count, a start/end time pair and a list
 * of tiers. Getters for both profits and for each tier's min and max return "0" when the stored
 * string is null or empty. The time pair, the tier list and each tier's prices come back as
 * stored.
 */
package cn.callazo.jucat.app.entity;

import android.text.TextUtils;

import java.util.List;

public class RankInvitePersonSyBean {

    private String my_profit;
    private String rankin_profit;
    private int count;

    public String getRankin_profit() {
        return TextUtils.isEmpty(rankin_profit) ? "0" : rankin_profit;
    }

    public void setRankin_profit(String rankin_profit) {
        this.rankin_profit = rankin_profit;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMy_profit() {
        return TextUtils.isEmpty(my_profit) ? "0" : my_profit;
    }

    public void setMy_profit(String my_profit) {
        this.my_profit = my_profit;
    }

    public TimeBean getTime() {
        return time;
    }

    public void setTime(TimeBean time) {
        this.time = time;
    }

    /**
     * Has no initializer, so getTime returns null until setTime is called.
     */
    private TimeBean time;

    public List<LevelBean> getLevel() {
        return level;
    }

    public void setLevel(List<LevelBean> level) {
        this.level = level;
    }

    /**
     * Left null until setLevel runs, so code looping over getLevel must handle null.
     */
    private List<LevelBean> level;

    /**
     * A pair of long values, both 0 until set.
     */
    public static class TimeBean {
        private long start;
        private long end;

        public long getStart() {
            return start;
        }

        public void setStart(long start) {
            this.start = start;
        }

        public long getEnd() {
            return end;
        }

        public void setEnd(long end) {
            this.end = end;
        }
    }

    /**
     * One tier described by min and max strings, plus a unit price and a total price.
     */
    public static class LevelBean {

        private String min;
        private String max;

        /**
         * Example: min null or "" gives "0"; "10" gives "10".
         */
        public String getMin() {
            return TextUtils.isEmpty(min) ? "0" : min;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public String getMax() {
            return TextUtils.isEmpty(max) ? "0" : max;
        }

        public void setMax(String max) {
            this.max = max;
        }

        /**
         * Returned as stored, without the "0" fallback that getMin and getMax apply, so it can be
         * null.
         */
        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public String getAll_price() {
            return all_price;
        }

        public void setAll_price(String all_price) {
            this.all_price = all_price;
        }

        /**
         * Declared after their accessors; both stay null until set.
         */
        private String unit_price;
        private String all_price;


    }


}

/*
 * Holds a ranking result: the current user's own entry, a list of ranked entries, two long
 * timestamps and a money total, with a string form for logging. getMoney_all turns a null or empty
 * total into "0", so callers can display it without a check.
 */
package cn.callazo.jucat.app.entity;

import android.text.TextUtils;

import cn.callazo.jucat.base.Lists;

import java.util.List;

public class RankDetailbean extends Entity {
    private RankinBean user;
    private long end_time;
    private long time;
    private String money_all;
    /**
     * Starts as an empty list, so getRankin returns null only if setRankin was given null.
     */
    private List<RankinBean> rankin = Lists.newArrayList();

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }


    public RankinBean getUser() {
        return user;
    }

    public void setUser(RankinBean user) {
        this.user = user;
    }

    public long getEnd_time() {
        return end_time;
    }

    /**
     * Takes an int, which Java widens into the long field.
     */
    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public String getMoney_all() {
        return TextUtils.isEmpty(money_all) ? "0" : money_all;
    }

    public void setMoney_all(String money_all) {
        this.money_all = money_all;
    }

    public List<RankinBean> getRankin() {
        return rankin;
    }

    public void setRankin(List<RankinBean> rankin) {
        this.rankin = rankin;
    }

    /**
     * Prints the raw money_all, so an unset total shows as 'null' here, not "0".
     */
    @Override
    public String toString() {
        return "RankDetailbean{" +
                "user=" + user +
                ", end_time=" + end_time +
                ", time=" + time +
                ", money_all='" + money_all + '\'' +
                ", rankin=" + rankin +
                '}';
    }
}

/*
 * Holds one task log entry: a long receive time, an int completion flag and four reward or
 * requirement strings. Every string getter returns "0" when its field is null or empty, so callers
 * can display the values directly.
 */
package cn.callazo.jucat.app.entity;

import android.text.TextUtils;

public class TaskpPageLogBean extends Entity {
    //    任务领取时间
    private long receive_time;
    //        是否完成
        private int is_complete;

    /**
     * Null until set; getNeed_socre reports it as "0" in that case.
     */
    private String need_socre;

    public long getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(long receive_time) {
        this.receive_time = receive_time;
    }

    /**
     * Returned as stored; 0 when the source omitted it.
     */
    public int getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(int is_complete) {
        this.is_complete = is_complete;
    }

    public String getNeed_socre() {
        return TextUtils.isEmpty(need_socre) ? "0" : need_socre;
    }

    public void setNeed_socre(String need_socre) {
        this.need_socre = need_socre;
    }

    /**
     * Example: reward_score null or "" gives "0"; "20" gives "20".
     */
    public String getReward_score() {
        return TextUtils.isEmpty(reward_score) ? "0" : reward_score;
    }

    public void setReward_score(String reward_score) {
        this.reward_score = reward_score;
    }

    public String getReward_money() {
        return TextUtils.isEmpty(reward_money) ? "0" : reward_money;
    }

    public void setReward_money(String reward_money) {
        this.reward_money = reward_money;
    }

    public String getReward_active() {
        return TextUtils.isEmpty(reward_active) ? "0" : reward_active;
    }

    public void setReward_active(String reward_active) {
        this.reward_active = reward_active;
    }

    /**
     * Declared after their accessors; all three stay null and read back as "0" until set.
     */
    private String reward_score;
    private String reward_money;
    private String reward_active;
}

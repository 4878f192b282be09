/*
 * Holds one fan's profile and earnings: name, registration time, avatar, three profit values,
 * contact fields and a predicted amount. Only the predict_money, mobile and wx getters replace
 * empty values; the rest return fields as stored.
 */
package cn.callazo.jucat.entities;

import android.text.TextUtils;

public class FansPersonBean {
    private String username;
    private long reg_time;
    private String avatar;
    private double profit;
    private double last_profit;
    /**
     * next_profit is an int while profit and last_profit are doubles, so a fractional value cannot
     * be kept here.
     */
    private int next_profit;
    private String mobile;
    private String wx;
    private String predict_money;

    /**
     * Null or empty reads as "0", so the value can be shown as a number.
     */
    public String getPredict_money() {
        return TextUtils.isEmpty(predict_money) ? "0" : predict_money;
    }

    public void setPredict_money(String predict_money) {
        this.predict_money = predict_money;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getReg_time() {
        return reg_time;
    }

    public void setReg_time(long reg_time) {
        this.reg_time = reg_time;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public double getLast_profit() {
        return last_profit;
    }

    public void setLast_profit(double last_profit) {
        this.last_profit = last_profit;
    }

    public int getNext_profit() {
        return next_profit;
    }

    public void setNext_profit(int next_profit) {
        this.next_profit = next_profit;
    }

    /**
     * mobile and wx fall back to "" rather than "0", so text views get an empty string instead of
     * null.
     */
    public String getMobile() {
        return TextUtils.isEmpty(mobile) ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWx() {
        return TextUtils.isEmpty(wx) ? "" : wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }
}

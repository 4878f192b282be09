/*
 * Holds earning totals and estimates as strings, plus two EOrder values under order and profit.
 * Getters for score, total_earn, total, moth_money, un_money and money turn null or empty into
 * "0". settlement_money and the three estimates come back as stored.
 */
package cn.callazo.jucat.entities;

import android.text.TextUtils;

import cn.callazo.jucat.entities.earning.EOrder;

public class MyEarning {

    private String un_money;
    private String moth_money;
    private String money;
    private String total;
    private String total_earn;
    private String settlement_money;
    private String score;
    private String today_estimate;
    private String month_estimate;
    private String lastmonth_estimate;
    private EOrder order;
    private EOrder profit;

    public String getScore() {
        return TextUtils.isEmpty(score) ? "0" : score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Returns null when unset, unlike the "0" default of most getters here.
     */
    public String getSettlement_money() {
        return settlement_money;
    }

    public void setSettlement_money(String settlement_money) {
        this.settlement_money = settlement_money;
    }

    /**
     * getTlement_money and setTlement_money use the same settlement_money field as the
     * Settlement_money pair, so either pair sees what the other wrote.
     */
    public String getTlement_money() {
        return settlement_money;
    }

    public void setTlement_money(String settlement_money) {
        this.settlement_money = settlement_money;
    }

    public String getTotal_earn() {
        return TextUtils.isEmpty(total_earn) ? "0" : total_earn;
    }

    public void setTotal_earn(String total_earn) {
        this.total_earn = total_earn;
    }

    public String getTotal() {

        return TextUtils.isEmpty(total) ? "0" : total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getMoth_money() {
        return TextUtils.isEmpty(moth_money) ? "0" : moth_money;
    }

    public void setMoth_money(String moth_money) {
        this.moth_money = moth_money;
    }

    public String getUn_money() {

        return TextUtils.isEmpty(un_money) ? "0" : un_money;
    }

    public void setUn_money(String un_money) {
        this.un_money = un_money;
    }

    public String getMoney() {
        return TextUtils.isEmpty(money) ? "0" : money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public EOrder getOrder() {
        return order;
    }

    public void setOrder(EOrder order) {
        this.order = order;
    }

    public EOrder getProfit() {
        return profit;
    }

    public void setProfit(EOrder profit) {
        this.profit = profit;
    }

    /**
     * The three estimate fields have getters only, and nothing in this class assigns them, so they
     * stay null unless filled without a setter, for example reflectively by a JSON mapper.
     */
    public String getToday_estimate() {
        return today_estimate;
    }

    public String getMonth_estimate() {
        return month_estimate;
    }

    public String getLastmonth_estimate() {
        return lastmonth_estimate;
    }
}

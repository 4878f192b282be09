/*
 * Holds commission and withdrawal figures, all as strings, with getters that turn missing values
 * into "0" for some fields and return others as stored.
 */
package cn.callazo.jucat.entities;

import android.text.TextUtils;

public class CommissionInfo {
    private String ver_money;
    private String wechat;
    private String zhifubao;
    private String min_money;
    private String service_money;
    private String proportion;
    private String commission;
    private String score;
    private String thismonth;
    private String previousmonth;
    private String un_money;

    /**
     * TextUtils.isEmpty covers both null and "", so an unset or blank value reads as "0" and can
     * be shown or parsed without a null check; the setter still stores the raw value.
     */
    public String getVer_money() {
        return TextUtils.isEmpty(ver_money) ? "0" : ver_money;
    }

    public void setVer_money(String ver_money) {
        this.ver_money = ver_money;
    }

    /**
     * wechat and zhifubao also read as "0" when empty, the same default as the money fields.
     */
    public String getWechat() {
        return TextUtils.isEmpty(wechat) ? "0" : wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getZhifubao() {
        return TextUtils.isEmpty(zhifubao) ? "0" : zhifubao;
    }

    public void setZhifubao(String zhifubao) {
        this.zhifubao = zhifubao;
    }

    public String getMin_money() {
        return TextUtils.isEmpty(min_money) ? "0" : min_money;
    }

    public void setMin_money(String min_money) {
        this.min_money = min_money;
    }

    /**
     * From here through previousmonth the getters add no default, so they return null when unset,
     * unlike ver_money, wechat, zhifubao, min_money and un_money.
     */
    public String getService_money() {
        return service_money;
    }

    public void setService_money(String service_money) {
        this.service_money = service_money;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getThismonth() {
        return thismonth;
    }

    public void setThismonth(String thismonth) {
        this.thismonth = thismonth;
    }

    public String getPreviousmonth() {
        return previousmonth;
    }

    public void setPreviousmonth(String previousmonth) {
        this.previousmonth = previousmonth;
    }

    public String getUn_money() {
        return TextUtils.isEmpty(un_money) ? "0" : un_money;
    }

    public void setUn_money(String un_money) {
        this.un_money = un_money;
    }
}

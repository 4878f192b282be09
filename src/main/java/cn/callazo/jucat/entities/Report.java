/*
 * Holds three strings, mobile, time and money, with plain accessors.
 */
package cn.callazo.jucat.entities;

public class Report {
    private String mobile;
    private String time;
    /**
     * money is text, so a caller adding up reports must parse each value first.
     */
    private String money;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}

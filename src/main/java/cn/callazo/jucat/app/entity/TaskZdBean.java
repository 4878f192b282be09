/*
 * Pairs a pay_time long with a money string. The long keeps large time values from overflowing,
 * and money needs parsing before any arithmetic.
 */
package cn.callazo.jucat.app.entity;

public class TaskZdBean {
    private long pay_time;
    private String money;

    public long getPay_time() {
        return pay_time;
    }

    public void setPay_time(long pay_time) {
        this.pay_time = pay_time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}

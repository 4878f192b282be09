/*
 * Holds phone, time text and amount for one row, plus a static builder of fixed sample rows.
 */
package cn.callazo.jucat.entities;

import java.util.ArrayList;
import java.util.List;

public class DataBean {
    public String time;
    public String phone;
    public String amount;

    /**
     * Arguments come as phone, time, amount, an order that differs from the field declarations.
     */
    public DataBean(String phone, String time, String amount) {
        this.phone = phone;
        this.time = time;
        this.amount = amount;
    }

    /**
     * Builds a new mutable list of five fixed entries on each call, so callers may change it
     * without affecting later calls.
     */
    public static List<DataBean> getTestData() {
        List<DataBean> data = new ArrayList<>();
        data.add(new DataBean("152****5623", "40分钟前获得佣金", "96.3"));
        data.add(new DataBean("158****4528", "6分钟前获得佣金", "5.6"));
        data.add(new DataBean("156****8946", "23分钟前获得佣金", "15.3"));
        data.add(new DataBean("158****6412", "55分钟前获得佣金", "156.9"));
        data.add(new DataBean("159****5846", "3分钟前获得佣金", "25.3"));
        return data;
    }
}

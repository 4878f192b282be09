/*
 * Holds four MyEarningSubData slots: all, tao, pdd and jd. Each has a plain getter and setter.
 * Nothing here derives all from the other three, and any slot is null until assigned.
 */
package cn.callazo.jucat.entities;

public class MyEarningSub {
    private MyEarningSubData all;
    private MyEarningSubData tao;
    private MyEarningSubData pdd;
    private MyEarningSubData jd;

    public MyEarningSubData getAll() {
        return all;
    }

    public void setAll(MyEarningSubData all) {
        this.all = all;
    }

    public MyEarningSubData getTao() {
        return tao;
    }

    public void setTao(MyEarningSubData tao) {
        this.tao = tao;
    }

    public MyEarningSubData getPdd() {
        return pdd;
    }

    public void setPdd(MyEarningSubData pdd) {
        this.pdd = pdd;
    }

    public MyEarningSubData getJd() {
        return jd;
    }

    public void setJd(MyEarningSubData jd) {
        this.jd = jd;
    }
}

/*
 * Middle level of the earnings tree, holding four EOrderPlatform values, jhs, tb, jd and pdd,
 * under one EOrder period.
 */
package cn.callazo.jucat.entities.earning;

public class EOrderPeriod {
    /**
     * Each entry is set on its own and may be null, and this class keeps no total across the four.
     */
    private EOrderPlatform jhs;
    private EOrderPlatform tb;
    private EOrderPlatform jd;
    private EOrderPlatform pdd;

    public EOrderPlatform getJhs() {
        return jhs;
    }

    public void setJhs(EOrderPlatform jhs) {
        this.jhs = jhs;
    }

    public EOrderPlatform getTb() {
        return tb;
    }

    public void setTb(EOrderPlatform tb) {
        this.tb = tb;
    }

    public EOrderPlatform getJd() {
        return jd;
    }

    public void setJd(EOrderPlatform jd) {
        this.jd = jd;
    }

    public EOrderPlatform getPdd() {
        return pdd;
    }

    public void setPdd(EOrderPlatform pdd) {
        this.pdd = pdd;
    }
}

/*
 * Holds four EOrderPeriod values: today, yesterday, thismonth and previousmonth. Each splits into
 * four EOrderPlatform entries, so reading one figure takes a path such as
 * getToday().getTb().getMoney().
 */
package cn.callazo.jucat.entities.earning;

public class EOrder {
    /**
     * Any period left unset is null, so chained reads must null-check each level.
     */
    private EOrderPeriod today;
    private EOrderPeriod yesterday;
    private EOrderPeriod thismonth;
    private EOrderPeriod previousmonth;

    public EOrderPeriod getToday() {
        return today;
    }

    public void setToday(EOrderPeriod today) {
        this.today = today;
    }

    public EOrderPeriod getYesterday() {
        return yesterday;
    }

    public void setYesterday(EOrderPeriod yesterday) {
        this.yesterday = yesterday;
    }

    public EOrderPeriod getThismonth() {
        return thismonth;
    }

    public void setThismonth(EOrderPeriod thismonth) {
        this.thismonth = thismonth;
    }

    public EOrderPeriod getPreviousmonth() {
        return previousmonth;
    }

    public void setPreviousmonth(EOrderPeriod previousmonth) {
        this.previousmonth = previousmonth;
    }
}

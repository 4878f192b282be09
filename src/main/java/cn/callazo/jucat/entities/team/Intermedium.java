/*
 * Holds five String figures, today, yesterday, sday, tday and total, each behind a plain getter
 * and setter.
 */
package cn.callazo.jucat.entities.team;

public class Intermedium {
    private String today;
    private String yesterday;
    private String sday;
    private String tday;
    /**
     * All values are text, so summing the daily fields or comparing them with total needs parsing,
     * and any unset field is null.
     */
    private String total;

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getYesterday() {
        return yesterday;
    }

    public void setYesterday(String yesterday) {
        this.yesterday = yesterday;
    }

    public String getSday() {
        return sday;
    }

    public void setSday(String sday) {
        this.sday = sday;
    }

    public String getTday() {
        return tday;
    }

    public void setTday(String tday) {
        this.tday = tday;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}

/*
 * Plain holder for four string amounts: two for today and two running totals, each split into
 * income and pay. Every getter and setter only reads or writes its matching field, with no checks.
 */
package cn.callazo.jucat.entities;

public class CatCoin {
    /**
     * Amounts are kept as text, so callers must parse them before any arithmetic or comparison,
     * and an unset field stays null.
     */
    private String today_income;
    private String today_pay;
    private String total_income;
    private String total_pay;

    public String getToday_income() {
        return today_income;
    }

    public void setToday_income(String today_income) {
        this.today_income = today_income;
    }

    public String getToday_pay() {
        return today_pay;
    }

    public void setToday_pay(String today_pay) {
        this.today_pay = today_pay;
    }

    public String getTotal_income() {
        return total_income;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public String getTotal_pay() {
        return total_pay;
    }

    public void setTotal_pay(String total_pay) {
        this.total_pay = total_pay;
    }
}

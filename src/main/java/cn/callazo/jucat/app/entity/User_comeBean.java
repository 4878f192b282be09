/*
 * Groups a user's amounts: balance, score, total_money and total_score as strings, and four
 * DayBean values for today, yesterday, day7 and day30, each holding a score and a money string.
 * The period beans are separate objects set one at a time, so any of them can be null while the
 * others are filled.
 */
package cn.callazo.jucat.app.entity;

public class User_comeBean {
    /**
     * All amounts are strings, so summing them needs a parse. For example, new
     * BigDecimal("1.10").add(new BigDecimal("2.05")) gives exactly 3.15, where adding doubles may
     * show rounding noise.
     */
    private String balance;
    private String score;
    private String total_money;
    private String total_score;
    private String tx;
    /**
     * getToday().getMoney() throws NullPointerException if today was never set, so callers should
     * check the DayBean before reading its fields.
     */
    private DayBean today;
    private DayBean yesterday;
    private DayBean day7;
    private DayBean day30;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getTx() {
        return tx;
    }

    public void setTx(String tx) {
        this.tx = tx;
    }

    public DayBean getToday() {
        return today;
    }

    public void setToday(DayBean today) {
        this.today = today;
    }

    public DayBean getYesterday() {
        return yesterday;
    }

    public void setYesterday(DayBean yesterday) {
        this.yesterday = yesterday;
    }

    public DayBean getDay7() {
        return day7;
    }

    public void setDay7(DayBean day7) {
        this.day7 = day7;
    }

    public DayBean getDay30() {
        return day30;
    }

    public void setDay30(DayBean day30) {
        this.day30 = day30;
    }

    /**
     * DayBean is a static nested class, so it has no link to an enclosing User_comeBean and can be
     * built on its own.
     */
    public static class DayBean {
        private String score;
        private String money;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}

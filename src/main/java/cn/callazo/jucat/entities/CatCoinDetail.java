/*
 * Holds one entry with a type name, a creation time as a long, and balance and score kept as
 * strings; the accessors only get and set.
 */
package cn.callazo.jucat.entities;

public class CatCoinDetail {
    private String type_name;
    /**
     * This is the only numeric field here; it reads 0 when never set, and this class does not fix
     * its unit.
     */
    private long create_time;
    private String balance;
    private String score;

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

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
}

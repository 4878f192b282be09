/*
 * Mutable record with a name, a zfb_number string, status text, a long create_time, money text and
 * an int platform, each behind a plain getter and setter.
 */
package cn.callazo.jucat.entities;

public class WithDraw {
    private String name;
    private String zfb_number;
    /**
     * status is a String here, not an int as in SystemMsg, so compare it with equals, not ==.
     */
    private String status;
    private long create_time;
    /**
     * money is text, so parse it before arithmetic; an unset value stays null.
     */
    private String money;
    /**
     * platform is a free int with default 0, and its values are not checked.
     */
    private int platform;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZfb_number() {
        return zfb_number;
    }

    public void setZfb_number(String zfb_number) {
        this.zfb_number = zfb_number;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}

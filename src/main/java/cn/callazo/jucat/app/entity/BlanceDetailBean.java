/*
 * Holds one detail entry: type, create_time and money as strings plus an int key. money and
 * create_time stay as text, so any arithmetic or date handling must parse them first.
 */
package cn.callazo.jucat.app.entity;

public class BlanceDetailBean {
    private String type;
    private String create_time;
    private int key;
    private String money;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}

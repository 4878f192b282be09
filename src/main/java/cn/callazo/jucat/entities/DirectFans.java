/*
 * Holds one entry with an int id, a username, an avatar, a mobile, a predicted money amount as
 * text, a registration time as a long, and an int type. Each accessor reads or writes one field.
 */
package cn.callazo.jucat.entities;

public class DirectFans {
    private int id;
    private String username;
    private String avatar;
    private String mobile;
    /**
     * Money is stored as text, so callers must parse it before doing sums.
     */
    private String predict_money;
    /**
     * This long has no unit fixed in this class, and it reads 0 when unset.
     */
    private long reg_time;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPredict_money() {
        return predict_money;
    }

    public void setPredict_money(String predict_money) {
        this.predict_money = predict_money;
    }

    public long getReg_time() {
        return reg_time;
    }

    public void setReg_time(long reg_time) {
        this.reg_time = reg_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

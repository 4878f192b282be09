/*
 * Holds one entry with an int id, a username, an avatar, a predicted money amount, a registration
 * time, rec_num, active and contribution values, and two int codes, agent_type and type. The
 * accessors only read and write the fields.
 */
package cn.callazo.jucat.entities;

public class FansBean {
    private int id;
    private String username;
    private String avatar;
    /**
     * Like rec_num, active and contribution below, this is a String, so sums or numeric sorting
     * need parsing first; it is null when unset.
     */
    private String predict_money;
    /**
     * This long reads 0 when unset; this class does not fix its unit.
     */
    private long reg_time;
    private String rec_num;
    private String active;
    private String contribution;
    /**
     * agent_type and type are ints, so a missing value reads as 0 rather than null and cannot be
     * told apart from an explicit 0.
     */
    private int agent_type;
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

    public String getRec_num() {
        return rec_num;
    }

    public void setRec_num(String rec_num) {
        this.rec_num = rec_num;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getContribution() {
        return contribution;
    }

    public void setContribution(String contribution) {
        this.contribution = contribution;
    }

    public int getAgent_type() {
        return agent_type;
    }

    public void setAgent_type(int agent_type) {
        this.agent_type = agent_type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

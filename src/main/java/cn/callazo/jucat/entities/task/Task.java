/*
 * Mutable record of one task entry: an int id and device, and eight String fields for ty_id,
 * title, avatar, surplus, yz, two reward values and is_placement, each behind a plain getter and
 * setter.
 */
package cn.callazo.jucat.entities.task;

public class Task {
    /**
     * id is an int while ty_id is a String, so the two are compared differently and are not
     * interchangeable.
     */
    private int id;
    private String ty_id;
    private String task_title;
    private String avatar;
    /**
     * device is a free int that defaults to 0; nothing here restricts it.
     */
    private int device;
    /**
     * surplus, reward_money and reward_perchase are text, so any arithmetic on them needs parsing
     * first.
     */
    private String surplus;
    private String yz;
    private String reward_money;
    private String reward_perchase;
    /**
     * is_placement is a String, not a boolean, so a check on it must compare text values with
     * equals.
     */
    private String is_placement;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTy_id() {
        return ty_id;
    }

    public void setTy_id(String ty_id) {
        this.ty_id = ty_id;
    }

    public String getTask_title() {
        return task_title;
    }

    public void setTask_title(String task_title) {
        this.task_title = task_title;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getDevice() {
        return device;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public String getSurplus() {
        return surplus;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public String getYz() {
        return yz;
    }

    public void setYz(String yz) {
        this.yz = yz;
    }

    public String getReward_money() {
        return reward_money;
    }

    public void setReward_money(String reward_money) {
        this.reward_money = reward_money;
    }

    public String getReward_perchase() {
        return reward_perchase;
    }

    public void setReward_perchase(String reward_perchase) {
        this.reward_perchase = reward_perchase;
    }

    public String getIs_placement() {
        return is_placement;
    }

    public void setIs_placement(String is_placement) {
        this.is_placement = is_placement;
    }
}

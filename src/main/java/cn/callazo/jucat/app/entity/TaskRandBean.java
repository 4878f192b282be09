/*
 * Holds one task record: id, titles, reward strings, score, send and buy limits, active values,
 * banner, image and owner uid. getScore, getSend_num, getMax_buy and getActive return "0" for a
 * null or empty value; the other getters return fields as stored. getTitle and getTask_title both
 * read task_title, and setTitle and setTask_title both write it.
 */
package cn.callazo.jucat.app.entity;

import android.text.TextUtils;

public class TaskRandBean extends Entity {
    /**
     * Task id as an int; 0 when unset.
     */
    private int t_id;
    private String task_title;
    private String reward_money;
    private String reward_perchase;
    private String score;
    /**
     * Returned as stored, with no "0" fallback, so it can be null.
     */
    public String getActive_top() {
        return active_top;
    }

    public void setActive_top(String active_top) {
        this.active_top = active_top;
    }

    public String getActive_bottom() {
        return active_bottom;
    }

    public void setActive_bottom(String active_bottom) {
        this.active_bottom = active_bottom;
    }

    private String active_top;

    public String getScore() {
        return TextUtils.isEmpty(score) ? "0" : score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Example: send_num null or "" returns "0"; "5" returns "5".
     */
    public String getSend_num() {
        return TextUtils.isEmpty(send_num) ? "0" : send_num;
    }

    public void setSend_num(String send_num) {
        this.send_num = send_num;
    }

    private String send_num;
    private String active_bottom;
    /**
     * Same fallback as getSend_num; the value stays a String and is never parsed.
     */
    public String getMax_buy() {
        return TextUtils.isEmpty(max_buy) ? "0" : max_buy;
    }

    public void setMax_buy(String max_buy) {
        this.max_buy = max_buy;
    }

    public String getActive() {
        return TextUtils.isEmpty(active) ? "0" : active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    private String max_buy;
    private String active;
    /**
     * banner, img and task_name have plain accessors with no fallback, so each can be null.
     */
    private String banner;

    private int uid;
    private String img;
    private String task_name;
    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }
    /**
     * Reads the same task_title field as getTask_title, so a value set through either setter shows
     * in both getters.
     */
    public String getTitle() {
        return task_title;
    }

    public void setTitle(String task_title) {
        this.task_title = task_title;
    }
    public int getT_id() {
        return t_id;
    }

    public void setT_id(int t_id) {
        this.t_id = t_id;
    }

    public String getTask_title() {
        return task_title;
    }

    public void setTask_title(String task_title) {
        this.task_title = task_title;
    }

    public String getReward_money() {
        return reward_money;
    }

    public void setReward_money(String reward_money) {
        this.reward_money = reward_money;
    }

    /**
     * Returned as stored, unlike the score getter, so it can be null.
     */
    public String getReward_perchase() {
        return reward_perchase;
    }

    public void setReward_perchase(String reward_perchase) {
        this.reward_perchase = reward_perchase;
    }

    /**
     * uid is 0 until set.
     */
    public int getUid() {

        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }



}

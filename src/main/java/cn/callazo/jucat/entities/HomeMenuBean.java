/*
 * Serializable record of one entry. It holds an int id and type, a title, img, label and alias, an
 * int is_open flag, an h5_url, score and money amounts as text, and a describe string. The
 * accessors only copy values in and out.
 */
package cn.callazo.jucat.entities;

import java.io.Serializable;

/**
 * Serialization works here because every field is an int or a String.
 */
public class HomeMenuBean implements Serializable {
    private int id;
    private int type;
    private String title;
    private String img;
    private String label;
    private String alias;
    /**
     * is_open is an int rather than a boolean, so any value is accepted; callers decide which
     * values count as open, not this class.
     */
    private int is_open;
    private String h5_url;
    /**
     * score and money are Strings, so they are shown as set and must be parsed for arithmetic.
     */
    private String score;
    private String money;
    private String describe;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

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

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}

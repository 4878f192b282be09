/*
 * Serializable record of one action entry: an int id, name, img, alias, color and h5_url strings,
 * start and end times as longs and an is_close int. Each value sits in a private field with a
 * plain getter and setter, so the class holds data and computes nothing.
 */
package cn.callazo.jucat.app.entity;

import java.io.Serializable;

public class ActionBean implements Serializable {
    private int id;
    private String name;
    private String img;
    private String alias;
    private String color;
    private String h5_url;
    /**
     * start_time and end_time are longs read back exactly as set; nothing here fixes their unit or
     * checks that start precedes end.
     */
    private long start_time;
    private long end_time;
    /**
     * is_close is an int, not a boolean, and any int value is accepted and stored.
     */
    private int is_close;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public int getIs_close() {
        return is_close;
    }

    public void setIs_close(int is_close) {
        this.is_close = is_close;
    }
}

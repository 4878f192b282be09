/*
 * Serializable record of a category with an int id, several text fields, and a second id and name
 * pair prefixed opt; the accessors pass values straight through.
 */
package cn.callazo.jucat.entities;

import java.io.Serializable;

/**
 * Serialization works because every field is an int or a String; adding a non-transient field of a
 * non-serializable type would make writing an instance throw.
 */
public class Category implements Serializable {
    private int id;
    private String name;
    private String cname;
    private String app_icon;
    private int opt_id;
    private String opt_name;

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

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getApp_icon() {
        return app_icon;
    }

    public void setApp_icon(String app_icon) {
        this.app_icon = app_icon;
    }

    public int getOpt_id() {
        return opt_id;
    }

    public void setOpt_id(int opt_id) {
        this.opt_id = opt_id;
    }

    public String getOpt_name() {
        return opt_name;
    }

    public void setOpt_name(String opt_name) {
        this.opt_name = opt_name;
    }
}

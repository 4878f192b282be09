/*
 * Describes one row for a multi-type list. getItemType, required by MultiItemEntity, tells the
 * adapter which layout to use, while the other fields carry the row's data. itemType and type are
 * separate fields, and only itemType reaches the adapter through the interface.
 */
package cn.callazo.jucat.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ProgressBean implements MultiItemEntity {
    private int itemType;
    private int type;
    private String agent_type;
    private String text;
    /**
     * set_num is an int while num is a String, so comparing the two means parsing num first, and
     * that parse fails on a non-numeric value.
     */
    private int set_num;
    private String num;
    private int status;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAgent_type() {
        return agent_type;
    }

    public void setAgent_type(String agent_type) {
        this.agent_type = agent_type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getSet_num() {
        return set_num;
    }

    public void setSet_num(int set_num) {
        this.set_num = set_num;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

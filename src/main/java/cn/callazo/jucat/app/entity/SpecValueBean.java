/*
 * Holds one spec value with an item_id, its item text, a src string and a check flag. It is
 * Serializable, with only primitive and String fields.
 */
package cn.callazo.jucat.app.entity;

import java.io.Serializable;

public class SpecValueBean implements Serializable {
    private int item_id;
    private String item;
    private String src;
    /**
     * check starts false, so a newly created value reads as unselected.
     */
    private boolean check;

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

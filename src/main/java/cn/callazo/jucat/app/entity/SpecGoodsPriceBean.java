/*
 * Holds one spec entry: a string key, an item_id, price, score and commission strings, and a
 * store_count. It is Serializable and has only primitive and String fields.
 */
package cn.callazo.jucat.app.entity;

import java.io.Serializable;

public class SpecGoodsPriceBean implements Serializable {
    private String key;
    private int item_id;
    private String price;
    private String score;
    private String commission;
    /**
     * store_count is an int that defaults to 0 when not set, which reads the same as a real stock
     * of zero.
     */
    private int store_count;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public int getStore_count() {
        return store_count;
    }

    public void setStore_count(int store_count) {
        this.store_count = store_count;
    }
}

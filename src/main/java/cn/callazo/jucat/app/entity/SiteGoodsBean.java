/*
 * Describes one goods line: spec text, three ids, name, image, price, quantity, a state, a
 * commission and flags. It is Serializable, so it can travel inside ReturnGoodsDetailsBean or on
 * its own through Java serialization, and because every field is a primitive or a String that
 * works without further setup.
 */
package cn.callazo.jucat.app.entity;

import java.io.Serializable;

public class SiteGoodsBean implements Serializable {
    private String spec_key_name;
    private int state;
    private String commission;
    /**
     * rec_id, goods_id and item_id are separate int ids, all 0 when unset, so a 0 cannot be told
     * apart from a missing value.
     */
    private int rec_id;
    private int goods_id;
    private int item_id;
    private String goods_name;
    private String original_img;
    private String goods_price;
    private int goods_num;
    /**
     * is_send is an int rather than a boolean, so callers compare it with a number instead of
     * testing it directly.
     */
    private int is_send;
    /**
     * check is the only boolean field. It defaults to false and lives in the bean, so a selection
     * toggled on an item stays with that item, including through serialization.
     */
    private boolean check;

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public void setSpec_key_name(String spec_key_name) {
        this.spec_key_name = spec_key_name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public int getRec_id() {
        return rec_id;
    }

    public void setRec_id(int rec_id) {
        this.rec_id = rec_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public int getIs_send() {
        return is_send;
    }

    public void setIs_send(int is_send) {
        this.is_send = is_send;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

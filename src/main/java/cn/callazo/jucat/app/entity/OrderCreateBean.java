/*
 * Gathers user, goods, cart, address and note values in one mutable object with direct accessors,
 * holding a single goods_id with num and spec_key alongside a list of cart_ids.
 */
package cn.callazo.jucat.app.entity;

import java.util.List;

public class OrderCreateBean {
    private String user_id;
    private int type;
    private String goods_id;
    /**
     * goods_id and num are Strings, not ints, so a count like "2" must be parsed before
     * arithmetic.
     */
    private String num;
    private String spec_key;
    /**
     * cart_ids sits beside goods_id; nothing here makes them exclusive, so both can be set at
     * once.
     */
    private List<String> cart_ids;
    private int address_id;
    private String user_note;
    /**
     * is_socre is an int kept under its own spelling; unset, it reads as 0.
     */
    private int is_socre;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSpec_key() {
        return spec_key;
    }

    public void setSpec_key(String spec_key) {
        this.spec_key = spec_key;
    }

    public List<String> getCart_ids() {
        return cart_ids;
    }

    public void setCart_ids(List<String> cart_ids) {
        this.cart_ids = cart_ids;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public String getUser_note() {
        return user_note;
    }

    public void setUser_note(String user_note) {
        this.user_note = user_note;
    }

    public int getIs_socre() {
        return is_socre;
    }

    public void setIs_socre(int is_socre) {
        this.is_socre = is_socre;
    }
}

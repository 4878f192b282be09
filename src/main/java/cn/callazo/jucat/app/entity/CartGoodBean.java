/*
 * Serializable cart line item: ids, goods name and image, price, count, spec keys, score,
 * commission, state, store count and overdue state, plus a check flag and three BigDecimal fields,
 * showNum, showPrice and totalPrice. goods_price, score and commission are strings, while the show
 * and total values are BigDecimal, so the caller chooses how to parse between them; for example,
 * new BigDecimal("12.50") keeps exactly two decimal places where a double would not. The class
 * only stores values and derives none of them.
 */
package cn.callazo.jucat.app.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class CartGoodBean implements Serializable {
    /**
     * id, goods_id and item_id are three separate ints; CardAddSaveBean.CartBean carries goods_id
     * and item_id as strings, so copying across needs String.valueOf.
     */
    private int id;
    private int goods_id;
    private String goods_name;
    private String goods_img;
    private String goods_price;
    /**
     * goods_num and store_count are independent, and nothing here keeps goods_num at or below
     * store_count.
     */
    private int goods_num;
    private int item_id;
    private String spec_key;
    private String spec_key_name;
    private String score;
    private String commission;
    private int state;
    private int store_count;
    private String overdue_state;
    /**
     * check starts false until set.
     */
    private boolean check;
    /**
     * The BigDecimal fields are null until set, so calling a method such as add on an unset one
     * throws NullPointerException.
     */
    private BigDecimal showNum;
    private BigDecimal showPrice;
    /**
     * totalPrice is stored, not computed: if it was set to 20.00 for 2 × 10.00, later setting
     * showNum to 3 leaves it at 20.00 until it is set again.
     */
    private BigDecimal totalPrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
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

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public String getSpec_key() {
        return spec_key;
    }

    public void setSpec_key(String spec_key) {
        this.spec_key = spec_key;
    }

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public void setSpec_key_name(String spec_key_name) {
        this.spec_key_name = spec_key_name;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStore_count() {
        return store_count;
    }

    public void setStore_count(int store_count) {
        this.store_count = store_count;
    }

    public String getOverdue_state() {
        return overdue_state;
    }

    public void setOverdue_state(String overdue_state) {
        this.overdue_state = overdue_state;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public BigDecimal getShowNum() {
        return showNum;
    }

    public void setShowNum(BigDecimal showNum) {
        this.showNum = showNum;
    }

    public BigDecimal getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(BigDecimal showPrice) {
        this.showPrice = showPrice;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }
}

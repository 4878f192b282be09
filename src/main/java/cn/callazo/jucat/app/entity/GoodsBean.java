/*
 * Holds the values for one goods item as a plain mutable object: an int goods_id, a name, two
 * image strings, price, colour, label, score and qfg as text, and three int counts. Every getter
 * and setter touches only its own field, so nothing is derived, checked or defaulted.
 */
package cn.callazo.jucat.app.entity;

public class GoodsBean {
    private int goods_id;
    private String goods_name;
    private String goods_image;
    private String original_img;
    /**
     * shop_price is text, not a number, so ordering or summing prices needs parsing and must cope
     * with a null or malformed value.
     */
    private String shop_price;
    private String color;
    private String label;
    /**
     * sales_sum, xg and store_count are ints, so a missing value reads as 0; a zero store_count
     * looks the same as an unset one.
     */
    private int sales_sum;
    /**
     * score is a String, unlike the int counts beside it, so it needs parsing before numeric use.
     */
    private String score;
    private String qfg;
    private int xg;
    private int store_count;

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

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getSales_sum() {
        return sales_sum;
    }

    public void setSales_sum(int sales_sum) {
        this.sales_sum = sales_sum;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getQfg() {
        return qfg;
    }

    public void setQfg(String qfg) {
        this.qfg = qfg;
    }

    public int getXg() {
        return xg;
    }

    public void setXg(int xg) {
        this.xg = xg;
    }

    public int getStore_count() {
        return store_count;
    }

    public void setStore_count(int store_count) {
        this.store_count = store_count;
    }
}

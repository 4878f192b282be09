/*
 * Serializable record of one item. It holds ids, text, an image, several price and earning
 * amounts, a score, sales, volume and a shop type, all stored as Strings. The accessors only read
 * and write the matching field, so values keep whatever format they were set with, and callers
 * must parse them for any price arithmetic.
 */
package cn.callazo.jucat.entities;

import java.io.Serializable;

/**
 * Instances can go into byte streams because every field is a String. No serialVersionUID is
 * declared, so the default one is computed from the class structure, and adding or removing fields
 * changes it, which stops older serialized copies from reading back.
 */
public class Goods implements Serializable {
    /**
     * goods_id, goods_sign and coupon_id are kept as text, so ids with leading zeros or letters
     * survive unchanged.
     */
    private String goods_id;
    private String goods_sign;
    private String coupon_id;
    private String title;
    private String intro;
    private String img;
    /**
     * price, discount_price and coupon_price are independent strings; this class does not compute
     * one from another, so each is whatever was last set.
     */
    private String price;
    private String discount_price;
    private String coupon_price;
    private String commission;
    private String earn;
    private String up_earn;
    private String zhe;
    private String score;
    private String sales;
    private String volume;
    private String shop_type;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_sign() {
        return goods_sign;
    }

    public void setGoods_sign(String goods_sign) {
        this.goods_sign = goods_sign;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getEarn() {
        return earn;
    }

    public void setEarn(String earn) {
        this.earn = earn;
    }

    public String getUp_earn() {
        return up_earn;
    }

    public void setUp_earn(String up_earn) {
        this.up_earn = up_earn;
    }

    public String getZhe() {
        return zhe;
    }

    public void setZhe(String zhe) {
        this.zhe = zhe;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getShop_type() {
        return shop_type;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }
}

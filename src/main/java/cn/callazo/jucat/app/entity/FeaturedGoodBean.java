/*
 * Holds one goods entry: an int goods_id plus original_img, shop_price and qfg as strings.
 * shop_price is kept as text, so the source formatting survives for display, and any arithmetic
 * needs explicit parsing, for example new BigDecimal(getShop_price()).
 */
package cn.callazo.jucat.app.entity;

public class FeaturedGoodBean {
    private int goods_id;
    private String original_img;
    private String shop_price;
    private String qfg;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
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

    public String getQfg() {
        return qfg;
    }

    public void setQfg(String qfg) {
        this.qfg = qfg;
    }
}

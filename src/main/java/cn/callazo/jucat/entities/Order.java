/*
 * Holds one order with a goods id, goods_order, an image, order status, creation time, paid price,
 * commission and shop type, all Strings. The accessors read and write each field directly.
 */
package cn.callazo.jucat.entities;

public class Order {
    private String goods_id;
    private String goods_order;
    private String img;
    /**
     * order_status is a String rather than an int code, so checks on it must compare text with
     * equals.
     */
    private String order_status;
    private String create_time;
    /**
     * pay_price and commission are separate text amounts; no rate or total is derived between them
     * here.
     */
    private String pay_price;
    private String commission;
    /**
     * shop_type is plain text with no fixed set of values in this class.
     */
    private String shop_type;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_order() {
        return goods_order;
    }

    public void setGoods_order(String goods_order) {
        this.goods_order = goods_order;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getShop_type() {
        return shop_type;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }
}

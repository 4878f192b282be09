/*
 * Holds one order: identifiers, recipient and address parts, price fields as text, an add_time
 * long and end_time string, three int status codes, shipping and invoice strings, and goods_list.
 * Each goods_list entry is a CartBean holding a name, an image and its own list of SiteGoodsBean
 * items, so item data sits two levels deep. Setters store values as given; nothing is computed,
 * checked or copied.
 */
package cn.callazo.jucat.app.entity;

import java.util.List;

public class OrderBean {
    /**
     * order_id is a String while the goods beans use int ids, so it must be parsed before any
     * numeric comparison.
     */
    private String order_id;
    private String order_sn;
    private String consignee;
    private String mobile;
    /**
     * The address is split into province, city, district, twon and address; nothing here joins
     * them into one line.
     */
    private String province;
    private String city;
    private String district;
    private String twon;
    private String address;
    /**
     * goods_price, integral_money, shipping_price and order_amount are separate strings;
     * order_amount is not computed from the others, so checking their totals means parsing each
     * first.
     */
    private String goods_price;
    private String integral_money;
    private String shipping_price;
    private String order_amount;
    /**
     * add_time is a long while end_time is a String, so the two cannot be compared directly; one
     * must first be converted to the other's form.
     */
    private long add_time;
    private String end_time;
    /**
     * pay_status, order_status and shipping_status are independent ints; no combination between
     * them is enforced, and each reads 0 when unset.
     */
    private int pay_status;
    private int order_status;
    private int shipping_status;
    private String shipping_code;
    private String invoice_no;
    /**
     * Items are grouped in CartBean entries rather than held directly, so reaching one item goes
     * through goods_list and then that entry's data.
     */
    private List<CartBean> goods_list;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTwon() {
        return twon;
    }

    public void setTwon(String twon) {
        this.twon = twon;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getIntegral_money() {
        return integral_money;
    }

    public void setIntegral_money(String integral_money) {
        this.integral_money = integral_money;
    }

    public String getShipping_price() {
        return shipping_price;
    }

    public void setShipping_price(String shipping_price) {
        this.shipping_price = shipping_price;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getShipping_status() {
        return shipping_status;
    }

    public void setShipping_status(int shipping_status) {
        this.shipping_status = shipping_status;
    }

    public String getShipping_code() {
        return shipping_code;
    }

    public void setShipping_code(String shipping_code) {
        this.shipping_code = shipping_code;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public List<CartBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<CartBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * Static nested class, so it can be built without an OrderBean; its data list stays null until
     * set.
     */
    public static class CartBean {
        private String name;
        private String img;
        private List<SiteGoodsBean> data;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public List<SiteGoodsBean> getData() {
            return data;
        }

        public void setData(List<SiteGoodsBean> data) {
            this.data = data;
        }
    }
}

/*
 * Holds one return record: int ids and counts, the order_sn, goods image, name and spec_key_name,
 * price, commission and refund_money as text, and an addtime long, all read and written directly.
 */
package cn.callazo.jucat.app.entity;

public class OrderReturnGoodBean {
    /**
     * return_id, status, goods_num and refund_integral are ints that read 0 when unset; nothing
     * checks that they are non-negative.
     */
    private int return_id;
    private String order_sn;
    private int status;
    private String goods_img;
    private String goods_name;
    private String spec_key_name;
    /**
     * goods_price and refund_money are text, so checking refund_money against goods_price times
     * goods_num needs parsing: "12.50" with goods_num 2 gives 25.00.
     */
    private String goods_price;
    private int goods_num;
    private String commission;
    private String refund_money;
    private int refund_integral;
    /**
     * addtime has the same long type as OrderBean's add_time but is spelled without the
     * underscore, so code handling both must use each class's own accessor.
     */
    private long addtime;

    public int getReturn_id() {
        return return_id;
    }

    public void setReturn_id(int return_id) {
        this.return_id = return_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public void setSpec_key_name(String spec_key_name) {
        this.spec_key_name = spec_key_name;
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

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getRefund_money() {
        return refund_money;
    }

    public void setRefund_money(String refund_money) {
        this.refund_money = refund_money;
    }

    public int getRefund_integral() {
        return refund_integral;
    }

    public void setRefund_integral(int refund_integral) {
        this.refund_integral = refund_integral;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }
}

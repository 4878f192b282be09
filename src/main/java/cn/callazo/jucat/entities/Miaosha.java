/*
 * Holds one item with an id in num_iid, a title, pic_url, two prices, sold_num, total_amount and
 * two earning values, all as Strings; the accessors only get and set.
 */
package cn.callazo.jucat.entities;

public class Miaosha {
    private String num_iid;
    private String title;
    private String pic_url;
    /**
     * zk_final_price and reserve_price are kept as separate strings, and no discount is computed
     * from them here, so a caller wanting the difference must parse both.
     */
    private String zk_final_price;
    private String reserve_price;
    /**
     * sold_num and total_amount are text too, so a ratio such as 30 sold of 100 giving 0.3 exists
     * only after both are parsed; a null or non-numeric value makes that parse fail.
     */
    private String sold_num;
    private String total_amount;
    private String earn;
    private String up_earn;

    public String getNum_iid() {
        return num_iid;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    public String getSold_num() {
        return sold_num;
    }

    public void setSold_num(String sold_num) {
        this.sold_num = sold_num;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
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
}

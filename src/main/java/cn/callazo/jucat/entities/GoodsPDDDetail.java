/*
 * Holds detail data for one item: an id, title, intro, a list of gallery image urls, price and
 * coupon values, start and end times, earnings, a score, share and prom urls, volume and a list of
 * Robots. It shares most field names with GoodsDetail. It lacks img, coupon_id, couponList,
 * sharemoney and shop_type, adds prom_url, and keeps its image list under goods_gallery_urls
 * instead of images. The accessors store and return values by reference without checks.
 */
package cn.callazo.jucat.entities;

import java.util.List;

public class GoodsPDDDetail {
    private String goods_id;
    private String title;
    private String intro;
    /**
     * The gallery list is held by reference, so changes to the returned list show up here; it is
     * null until set.
     */
    private List<String> goods_gallery_urls;
    private String price;
    private String discount_price;
    private String coupon_price;
    /**
     * coupon_url, share_url and prom_url are three separate strings; none is built from another
     * here.
     */
    private String coupon_url;
    /**
     * The times are text, so comparing start_time with end_time needs parsing, and no ordering is
     * enforced.
     */
    private String start_time;
    private String end_time;
    private String earn;
    private String up_earn;
    private String score;
    private String share_url;
    private String prom_url;
    private String volume;
    /**
     * Uses the same List<Robots> type as GoodsDetail, so one routine taking List<Robots> can
     * process the robots of either class.
     */
    private List<Robots> robots;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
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

    public List<String> getGoods_gallery_urls() {
        return goods_gallery_urls;
    }

    public void setGoods_gallery_urls(List<String> goods_gallery_urls) {
        this.goods_gallery_urls = goods_gallery_urls;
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

    public String getCoupon_url() {
        return coupon_url;
    }

    public void setCoupon_url(String coupon_url) {
        this.coupon_url = coupon_url;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getProm_url() {
        return prom_url;
    }

    public void setProm_url(String prom_url) {
        this.prom_url = prom_url;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public List<Robots> getRobots() {
        return robots;
    }

    public void setRobots(List<Robots> robots) {
        this.robots = robots;
    }
}

/*
 * Holds five text values for one item: a title, a coupon, an earning price, a coupon price and a
 * live count. Every field, even the count, is a String, so callers must parse any number, and
 * unset fields are null.
 */
package cn.callazo.jucat.entities;

public class DouGoods {
    private String title;
    private String coupon;
    private String earningPrice;
    private String couponPrice;
    private String liveCount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getEarningPrice() {
        return earningPrice;
    }

    public void setEarningPrice(String earningPrice) {
        this.earningPrice = earningPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getLiveCount() {
        return liveCount;
    }

    public void setLiveCount(String liveCount) {
        this.liveCount = liveCount;
    }
}

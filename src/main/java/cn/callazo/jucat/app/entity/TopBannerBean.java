/*
 * Holds an ad_code string and an int ad_link. Because ad_link is an int, it carries a number
 * rather than a text address.
 */
package cn.callazo.jucat.app.entity;

public class TopBannerBean {
    private String ad_code;
    private int ad_link;

    public String getAd_code() {
        return ad_code;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public int getAd_link() {
        return ad_link;
    }

    public void setAd_link(int ad_link) {
        this.ad_link = ad_link;
    }
}

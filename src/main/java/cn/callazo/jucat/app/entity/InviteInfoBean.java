/*
 * Holds a list of image strings and one share_url string; the list is stored and returned by
 * reference, not copied.
 */
package cn.callazo.jucat.app.entity;

import java.util.List;

public class InviteInfoBean {
    private List<String> imgs;
    private String share_url;

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}

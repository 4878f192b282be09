/*
 * Holds one title and h5_url pair as strings. Both start null, and the setters accept any value,
 * including null.
 */
package cn.callazo.jucat.app.entity;

public class SysMsgBean {
    private String title;
    private String h5_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }
}

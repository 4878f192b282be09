/*
 * Holds a single url string, which is null until setUrl is called.
 */
package cn.callazo.jucat.app.entity;

public class UploadBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

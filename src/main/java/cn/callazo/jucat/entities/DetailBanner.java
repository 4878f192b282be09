/*
 * Pairs a url string with an int viewType; with no constructor, viewType starts at 0 until set.
 */
package cn.callazo.jucat.entities;

public class DetailBanner {
    private String url;
    private int viewType;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}

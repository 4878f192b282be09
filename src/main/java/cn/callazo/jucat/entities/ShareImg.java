/*
 * Holds one image url and a boolean select flag, which stays false until setSelect is called.
 */
package cn.callazo.jucat.entities;

public class ShareImg {
    private String url;
    private boolean select;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

/*
 * Pairs an int state with a url string; state defaults to 0 and url to null until they are set.
 */
package cn.callazo.jucat.app.entity;

public class PddUserAuthBean {
    private int state;
    private String url;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

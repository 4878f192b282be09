/*
 * Wraps a single url string with a plain getter and setter.
 */
package cn.callazo.jucat.entities;

public class JdCodeBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

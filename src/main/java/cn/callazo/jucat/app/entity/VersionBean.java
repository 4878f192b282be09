/*
 * Holds one set of update details: a version string, a title, content as a list of strings, a url
 * and an int is_force flag.
 */
package cn.callazo.jucat.app.entity;

import java.util.List;

public class VersionBean {
    /**
     * version is a String, so comparing two versions as text ranks "1.10" below "1.9"; to order
     * them correctly, compare the numeric parts one by one.
     */
    private String version;
    private String title;
    private List<String> content;
    private String url;
    /**
     * is_force is an int rather than a boolean, and it defaults to 0 when unset.
     */
    private int is_force;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIs_force() {
        return is_force;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }
}

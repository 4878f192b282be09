/*
 * Holds five strings for one entry: name, describe, icon, image and url; the accessors pass values
 * straight through.
 */
package cn.callazo.jucat.entities;

public class GameBean {
    private String name;
    private String describe;
    /**
     * The icon, image and url fields are plain strings with no format check, so any text, or null,
     * is accepted.
     */
    private String icon;
    private String image;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

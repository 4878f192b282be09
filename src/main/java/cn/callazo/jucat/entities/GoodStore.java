/*
 * Holds four strings for one entry: name, img, details and url, each with a plain getter and
 * setter.
 */
package cn.callazo.jucat.entities;

public class GoodStore {
    private String name;
    private String img;
    private String details;
    /**
     * No check is made on url, so null or any text is stored as given.
     */
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

/*
 * Holds one banner entry: an int type next to img, url and name strings. type defaults to 0 when
 * unset and the strings default to null, so a renderer must cope with a banner that has no image.
 */
package cn.callazo.jucat.app.entity;

public class TaskBannerBean {
    private int type;
    private String img;
    private String url;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Banner item holding an id and an image path, with plain accessors.
 */
package cn.callazo.jucat.entities;

public class Banner {
    private int id;
    private String img_path;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }
}

/*
 * Banner item with a name, image path, link, color and description. All five are plain Strings
 * with no defaults or checks, so each stays null until set.
 */
package cn.callazo.jucat.entities;

public class BannerEntity {
    private String name;
    private String img_path;
    /**
     * Kept as raw text; nothing here parses or opens it.
     */
    private String link;
    /**
     * Also raw text, so turning it into a color value is left to the reader.
     */
    private String color;
    private String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

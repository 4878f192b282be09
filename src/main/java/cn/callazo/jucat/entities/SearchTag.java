/*
 * Mutable record of a tag with name, image and info text, an int search count and a long creation
 * time. getCount is a second accessor for the same count.
 */
package cn.callazo.jucat.entities;

public class SearchTag {
    private String name;
    private String img;
    private String info;
    private int search_count;
    private long create_time;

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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getSearch_count() {
        return search_count;
    }

    public void setSearch_count(int search_count) {
        this.search_count = search_count;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    /**
     * Returns the same search_count field as getSearch_count, so the two always agree, and a call
     * to setSearch_count changes both.
     */
    public int getCount() {
        return search_count;
    }
}

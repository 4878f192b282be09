/*
 * Holds an int id, a name, an int imgId and an int num, each read and written through plain
 * accessors.
 */
package cn.callazo.jucat.entities;

public class HomeMenu {
    private int id;
    private String name;
    /**
     * imgId is an int rather than a url string, and like id and num it reads 0 when never set.
     */
    private int imgId;
    private int num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}

/*
 * Area entry with an int id, a name and an isCheck flag; AreabeanDao stores only id and name, so a
 * row read back always comes out with isCheck false.
 */
package cn.callazo.jucat.app.entity;

public class Areabean {
    private int id;
    private String name;
    private boolean isCheck;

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

    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public Areabean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The no-arg constructor leaves id at 0 and name null.
     */
    public Areabean() {
    }
}

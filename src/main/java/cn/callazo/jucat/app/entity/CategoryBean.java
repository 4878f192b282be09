/*
 * Pairs an int category_id with a name; an unset id reads as 0 and an unset name as null.
 */
package cn.callazo.jucat.app.entity;

public class CategoryBean {
    private int category_id;
    private String name;

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

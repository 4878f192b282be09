/*
 * Holds one tally: a name, an int num and an int level, with plain accessors; unset ints read as 0
 * and name as null.
 */
package cn.callazo.jucat.app.entity;

public class FansTotalBean {
    private String name;
    private int num;
    private int level;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}

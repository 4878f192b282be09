/*
 * Mutable record of an int id, a name and two Strings, minimum and minnumber, set one by one or
 * all at once by the four-argument constructor.
 */
package cn.callazo.jucat.entities.task;

public class TaskModel {
    private int id;
    private String name;
    /**
     * minimum and minnumber are text, so parse them before comparing amounts.
     */
    private String minimum;
    private String minnumber;

    /**
     * The no-argument constructor leaves id at 0 and the strings null. Without it, the
     * four-argument constructor would be the only one.
     */
    public TaskModel() {
    }

    public TaskModel(int id, String name, String minimum, String minnumber) {
        this.id = id;
        this.name = name;
        this.minimum = minimum;
        this.minnumber = minnumber;
    }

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

    public String getMinimum() {
        return minimum;
    }

    public void setMinimum(String minimum) {
        this.minimum = minimum;
    }

    public String getMinnumber() {
        return minnumber;
    }

    public void setMinnumber(String minnumber) {
        this.minnumber = minnumber;
    }
}

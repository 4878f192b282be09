/*
 * Holds three strings, id, group_id and task_title, with plain accessors.
 */
package cn.callazo.jucat.entities;

public class GroupId {
    /**
     * Both id and group_id are Strings, so they compare by text rather than numeric value; compare
     * them with equals, not ==.
     */
    private String id;
    private String group_id;
    private String task_title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getTask_title() {
        return task_title;
    }

    public void setTask_title(String task_title) {
        this.task_title = task_title;
    }
}

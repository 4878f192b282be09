/*
 * Holds two strings, t_id and task_id, each with a plain getter and setter; both are null until
 * set.
 */
package cn.callazo.jucat.entities;

public class PubTask {
    private String t_id;
    private String task_id;

    public String getT_id() {
        return t_id;
    }

    public void setT_id(String t_id) {
        this.t_id = t_id;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }
}

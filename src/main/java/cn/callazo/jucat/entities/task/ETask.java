/*
 * Wraps a single list of Task entries behind a getter and setter.
 */
package cn.callazo.jucat.entities.task;

import java.util.List;

public class ETask {
    private List<Task> list;

    public List<Task> getList() {
        return list;
    }

    public void setList(List<Task> list) {
        this.list = list;
    }
}

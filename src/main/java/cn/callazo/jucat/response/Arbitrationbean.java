package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.task.TaskManage;

/** One appeal record: a task row with the time the appeal was made (Atbitrationdapter reads it as a TaskManage). */
public class Arbitrationbean extends TaskManage {
    private long create_time;

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}

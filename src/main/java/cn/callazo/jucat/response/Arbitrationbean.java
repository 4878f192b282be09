package cn.callazo.jucat.response;

public class Arbitrationbean {
    private long create_time;
    private String reward_perchase;
    private String task_id;
    private String task_title;
    private int state;

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getReward_perchase() {
        return reward_perchase;
    }

    public void setReward_perchase(String reward_perchase) {
        this.reward_perchase = reward_perchase;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getTask_title() {
        return task_title;
    }

    public void setTask_title(String task_title) {
        this.task_title = task_title;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}

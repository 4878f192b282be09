/*
 * Holds one task order record as a plain mutable bean: who picked the task (uid, username,
 * avatar), which task it is (t_id, task_id, ty_id, task_title), when it was picked, started, ended
 * and finished, its state and review values, and the reward, deposit and placement values. Each
 * field has exactly one getter/setter pair that reads or writes it directly, with no validation,
 * conversion or defaults. Unset int and long fields therefore read as 0, and unset String fields
 * read as null. Accessor names keep the fields' underscores (getT_id, getPick_count), so renaming
 * a field means renaming its pair too.
 */
package cn.callazo.jucat.entities.task;

public class TaskOrder {
    /**
     * id is an int while uid is a long, so the two must not be assigned to each other without a
     * range check.
     */
    private int id;
    private long uid;
    /**
     * t_id and task_id both identify a task but differ in type: t_id is an int and task_id is a
     * String.
     */
    private int t_id;
    /**
     * pick_time and end_time are raw long values with no unit fixed here, and 0 means not set.
     */
    private long pick_time;
    private long end_time;
    /**
     * finish_time is the only time kept as a String, so it cannot be compared with pick_time or
     * end_time without parsing.
     */
    private String finish_time;
    /**
     * state is a free int; this class defines and checks no range, so every meaning of its values
     * lives with the callers.
     */
    private int state;
    private String img;
    private String descri;
    private String fail_descri;
    private String task_title;
    /**
     * is_finish is an int flag, while is_placement and is_vip below are Strings, so each flag
     * needs its own comparison.
     */
    private int is_finish;
    /**
     * Money amounts are Strings, so any sum or comparison needs parsing, and a null amount must be
     * handled first.
     */
    private String reward_money;
    private String reward_perchase;
    private String sort;
    private String is_placement;
    private int surplus;//在售任务中的剩余任务数量
    private String deposit;//当前商家总预存款
    private int ty_id;//当前任务类型
    private String task_id;//当前任务id
    private String is_vip;
    private long start_time; //当开始领取任务时时间
    /**
     * deduction_score is also a String, so it needs the same parsing as the money fields.
     */
    private String deduction_score;
    /**
     * num and pick_count are separate ints; this class does not tie them together or check that
     * pick_count stays within num.
     */
    private int num;
    private int pick_count;
    private String username; // 领取人的用户名
    private String avatar;
    /**
     * examine is an int review value and reason is its free-text String; neither is checked
     * against the other.
     */
    private int examine;
    private String reason;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getPick_count() {
        return pick_count;
    }

    public void setPick_count(int pick_count) {
        this.pick_count = pick_count;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getT_id() {
        return t_id;
    }

    public void setT_id(int t_id) {
        this.t_id = t_id;
    }

    public long getPick_time() {
        return pick_time;
    }

    public void setPick_time(long pick_time) {
        this.pick_time = pick_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDescri() {
        return descri;
    }

    public void setDescri(String descri) {
        this.descri = descri;
    }

    public String getFail_descri() {
        return fail_descri;
    }

    public void setFail_descri(String fail_descri) {
        this.fail_descri = fail_descri;
    }

    public String getTask_title() {
        return task_title;
    }

    public void setTask_title(String task_title) {
        this.task_title = task_title;
    }

    public int getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(int is_finish) {
        this.is_finish = is_finish;
    }

    public String getReward_money() {
        return reward_money;
    }

    public void setReward_money(String reward_money) {
        this.reward_money = reward_money;
    }

    public String getReward_perchase() {
        return reward_perchase;
    }

    public void setReward_perchase(String reward_perchase) {
        this.reward_perchase = reward_perchase;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getIs_placement() {
        return is_placement;
    }

    public void setIs_placement(String is_placement) {
        this.is_placement = is_placement;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public int getTy_id() {
        return ty_id;
    }

    public void setTy_id(int ty_id) {
        this.ty_id = ty_id;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public String getDeduction_score() {
        return deduction_score;
    }

    public void setDeduction_score(String deduction_score) {
        this.deduction_score = deduction_score;
    }

    public int getExamine() {
        return examine;
    }

    public void setExamine(int examine) {
        this.examine = examine;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}

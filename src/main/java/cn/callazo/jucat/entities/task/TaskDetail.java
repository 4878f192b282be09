/*
 * Mutable record describing one task, extending Entity and carrying identifiers, money amounts,
 * counts, timestamps, a list of TaskDetailStep items and a selection position. Every field is read
 * and written through a matching getter and setter, with no validation or cross-field checks. Four
 * getters (service_charge, top_money, reward_perchase, deduction_score) replace a null or empty
 * value with "0", so callers can show or parse them without a null check. Every other getter
 * returns the stored value as is, including null. Numbers are spread over int, long and String
 * fields, so callers must parse the String ones themselves.
 */
package cn.callazo.jucat.entities.task;

import android.text.TextUtils;

import cn.callazo.jucat.app.entity.Entity;

import java.util.List;

public class TaskDetail extends Entity {

    /**
     * id, ty_id and t_id are separate int fields; none is derived from another, and each reads 0
     * until set.
     */
    private int id;
    private int ty_id;
    /**
     * task_id is a String, unlike id, ty_id and t_id, so it is null rather than 0 when unset.
     */
    private String task_id;
    private String task_name;
    private String task_title;
    /**
     * Money amounts are kept as strings; top_money, reward_perchase, deduction_score and
     * service_charge are read through getters that turn null or empty into "0", while reward_money
     * has no such fallback.
     */
    private String top_money;
    private String reward_money;
    /**
     * Ints such as is_finish, examine, is_pay and total_num read 0 when never set; this class does
     * not restrict their values.
     */
    private int is_finish;
    private String reward_perchase;
    private String sort;
    /**
     * is_placement, is_vip, is_recommend and is_hot are held as strings, not booleans, so callers
     * must compare their string content.
     */
    private String is_placement;
    /**
     * surplus is a String here, while TaskManage stores its surplus as an int.
     */
    private String surplus;
    private String deposit;
    private int uid;
    /**
     * end_time is a String while start_time, time and examine_time are longs; no conversion
     * between them happens here, and nothing checks that start comes before end.
     */
    private String end_time;
    private String is_vip;
    private int examine;
    private String avatar;
    private int total_num;
    private int is_pay;
    private String descri;
    private long start_time;
    private String deduction_score;
    private int t_id;
    private long time;
    private long examine_time;
    private String repeat;
    private String explain;
    /**
     * The step list is stored and returned by reference with no copy, so changes made through the
     * list from getTask_details() are seen by this object.
     */
    private List<TaskDetailStep> task_details;


    /**
     * The camelCase group (url, taskNum, taskPrice, doTaskNum and the three TaskTime strings) sits
     * beside the snake_case fields. These fields are independent, and nothing here keeps them in
     * step with total_num or num.
     */
    private String url;
    private String taskNum;
    private String taskPrice;
    private String doTaskNum;

    private String doTaskTime;
    private String shTaskTime;
    private String endTaskTime;
    private String failed;
    private String on_reviewed;
    private String ok_reviewed;
    /**
     * pick_state and pick are separate ints; setting one does not change the other.
     */
    private int pick_state;

    private String ongoing_count;
    private int pick;
    private String username;
    private String group_id;
    /**
     * complete_time, pick_time and end_pick_time are longs that read 0 when unset, while
     * interval_time is kept as a String.
     */
    private long complete_time;
    private long pick_time;
    private long end_pick_time;
    private String interval_time;

    private int agent_type;

    private int device;

    private int num;
    private String is_recommend;
    private String is_hot;

    private String pick_img;
    private String service_charge;

    /**
     * TextUtils.isEmpty is true for null or a zero-length string. So null gives "0", "" gives "0"
     * and "1.5" gives "1.5". A string of only spaces is not empty and is returned unchanged.
     */
    public String getService_charge() {
        return TextUtils.isEmpty(service_charge) ? "0" : service_charge;
    }

    public void setService_charge(String service_charge) {
        this.service_charge = service_charge;
    }

    /**
     * The setter keeps the raw value, so the "0" substitution happens on every read and the field
     * itself can still hold null or "".
     */
    public String getTop_money() {
        return TextUtils.isEmpty(top_money) ? "0" : top_money;
    }

    public void setTop_money(String top_money) {
        this.top_money = top_money;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public String getDescri() {
        return descri;
    }

    public void setDescri(String descri) {
        this.descri = descri;
    }

    /**
     * Unlike getTop_money, this returns the stored value directly and can give null.
     */
    public String getReward_money() {
        return reward_money;
    }

    public void setReward_money(String reward_money) {
        this.reward_money = reward_money;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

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

    /**
     * pick_count is declared after its accessors; field position has no effect, and it reads 0
     * until set.
     */
    private int pick_count;

    public int getDevice() {
        return device;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public String getPick_img() {
        return pick_img;
    }

    public void setPick_img(String pick_img) {
        this.pick_img = pick_img;
    }

    public long getComplete_time() {
        return complete_time;
    }

    public void setComplete_time(long complete_time) {
        this.complete_time = complete_time;
    }

    public String getInterval_time() {
        return interval_time;
    }

    public void setInterval_time(String interval_time) {
        this.interval_time = interval_time;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public int getAgent_type() {
        return agent_type;
    }

    public void setAgent_type(int agent_type) {
        this.agent_type = agent_type;
    }

    public long getPick_time() {
        return pick_time;
    }

    public void setPick_time(long pick_time) {
        this.pick_time = pick_time;
    }

    public long getEnd_pick_time() {
        return end_pick_time;
    }

    public void setEnd_pick_time(long end_pick_time) {
        this.end_pick_time = end_pick_time;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * selectPos is a plain int that starts at 0; nothing in this class changes it except
     * setSelectPos.
     */
    private int selectPos;

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public int getPick() {
        return pick;
    }

    public void setPick(int pick) {
        this.pick = pick;
    }

    public int getPick_state() {
        return pick_state;
    }

    public void setPick_state(int pick_state) {
        this.pick_state = pick_state;
    }

    public String getOngoing_count() {
        return ongoing_count;
    }

    public void setOngoing_count(String ongoing_count) {
        this.ongoing_count = ongoing_count;
    }

    public String getOn_reviewed() {
        return on_reviewed;
    }

    public void setOn_reviewed(String on_reviewed) {
        this.on_reviewed = on_reviewed;
    }

    public String getOk_reviewed() {
        return ok_reviewed;
    }

    public void setOk_reviewed(String ok_reviewed) {
        this.ok_reviewed = ok_reviewed;
    }

    public String getFailed() {
        return failed;
    }

    public void setFailed(String failed) {
        this.failed = failed;
    }

    public String getDoTaskTime() {
        return doTaskTime;
    }

    public void setDoTaskTime(String doTaskTime) {
        this.doTaskTime = doTaskTime;
    }

    public String getShTaskTime() {
        return shTaskTime;
    }

    public void setShTaskTime(String shTaskTime) {
        this.shTaskTime = shTaskTime;
    }

    public String getEndTaskTime() {
        return endTaskTime;
    }

    public void setEndTaskTime(String endTaskTime) {
        this.endTaskTime = endTaskTime;
    }

    public String getDoTaskNum() {
        return doTaskNum;
    }

    public void setDoTaskNum(String doTaskNum) {
        this.doTaskNum = doTaskNum;
    }

    public String getTaskPrice() {
        return taskPrice;
    }

    public void setTaskPrice(String taskPrice) {
        this.taskPrice = taskPrice;
    }

    public String getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(String taskNum) {
        this.taskNum = taskNum;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    /**
     * Same "0" fallback as getTop_money; for example, a never-set reward_perchase reads as "0".
     */
    public String getReward_perchase() {
        return TextUtils.isEmpty(reward_perchase) ? "0" : reward_perchase;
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

    public String getSurplus() {
        return surplus;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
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

    /**
     * Same fallback rule; a deduction_score of "" is returned as "0".
     */
    public String getDeduction_score() {
        return TextUtils.isEmpty(deduction_score) ? "0" : deduction_score;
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

    public int getT_id() {
        return t_id;
    }

    public void setT_id(int t_id) {
        this.t_id = t_id;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getExamine_time() {
        return examine_time;
    }

    public void setExamine_time(long examine_time) {
        this.examine_time = examine_time;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns the stored list itself, or null if setTask_details was never called, so callers
     * iterating it must check for null.
     */
    public List<TaskDetailStep> getTask_details() {
        return task_details;
    }

    public void setTask_details(List<TaskDetailStep> task_details) {
        this.task_details = task_details;
    }



}

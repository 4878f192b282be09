/*
 * Serializable record of one task as held in a management list: identifiers, money strings,
 * counts, review state, timestamps and a failure description. Each field has a plain getter and
 * setter. Four getters (service_charge, top_money, deposit, deduction_score) turn a null or empty
 * value into "0", and the rest return stored values unchanged, including null. Implementing
 * Serializable lets an instance be written out whole, which needs every field to be serializable;
 * all fields here are primitives or Strings.
 */
package cn.callazo.jucat.entities.task;

import android.text.TextUtils;

import java.io.Serializable;

public class TaskManage implements Serializable {

    private int id;
    private String task_title;
    private String reward_money;
    private int is_finish;
    private String reward_perchase;
    private String sort;
    private String is_placement;
    /**
     * surplus is an int here, unlike the String surplus in TaskDetail, so it reads as 0 when
     * unset.
     */
    private int surplus;
    private String deposit;
    private int uid;
    private int ty_id;
    private String end_time;
    private String is_vip;
    private int examine;
    private String reason;
    private String avatar;
    /**
     * commit_time and committime are two separate long fields with their own accessors. Setting
     * one leaves the other untouched, so callers must read the one that was filled.
     */
    private long commit_time;
    private int state;
    private int wait_eaxmine;
    private int receive_eaxmine;

    private String service_charge;


    private long pick_time;
    private long committime;
    private String descri;
    private String top_money;
    private String task_id;
    private int is_pay;
    private int t_id;
    private int type;
    private long complete_time;
    /**
     * rest_time is stored as given; nothing here computes it from start_time, end_time or
     * complete_time.
     */
    private long rest_time;
    private int total_num;
    private int num;
    private int agent_type;
    private long start_time;
    private String deduction_score;

    /**
     * pick_id is distinct from id, t_id and ty_id, and no accessor links them.
     */
    private int pick_id;

    public String getReward_money() {
        return reward_money;
    }

    public void setReward_money(String reward_money) {
        this.reward_money = reward_money;
    }

    /**
     * null and "" both come back as "0", while "3" comes back as "3"; a string of only spaces is
     * returned unchanged.
     */
    public String getService_charge() {
        return TextUtils.isEmpty(service_charge) ? "0" : service_charge;
    }

    public void setService_charge(String service_charge) {
        this.service_charge = service_charge;
    }

    /**
     * The setter stores the raw value, so the substitution applies only on read.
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getT_id() {
        return t_id;
    }

    public void setT_id(int t_id) {
        this.t_id = t_id;
    }

    public long getComplete_time() {
        return complete_time;
    }

    public void setComplete_time(long complete_time) {
        this.complete_time = complete_time;
    }

    public long getRest_time() {
        return rest_time;
    }

    public void setRest_time(long rest_time) {
        this.rest_time = rest_time;
    }

    public int getAgent_type() {
        return agent_type;
    }

    public void setAgent_type(int agent_type) {
        this.agent_type = agent_type;
    }

    public long getCommit_time() {
        return commit_time;
    }

    public void setCommit_time(long commit_time) {
        this.commit_time = commit_time;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    /**
     * fail_descri and reason are separate strings and either may be null.
     */
    public String getFail_descri() {
        return fail_descri;
    }

    public void setFail_descri(String fail_descri) {
        this.fail_descri = fail_descri;
    }

    public long getPick_time() {
        return pick_time;
    }

    public void setPick_time(long pick_time) {
        this.pick_time = pick_time;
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

    /**
     * img and fail_descri are declared below their accessors; field order has no effect, and both
     * stay null until set.
     */
    private String img;
    private String fail_descri;

    public int getWait_eaxmine() {
        return wait_eaxmine;
    }

    public void setWait_eaxmine(int wait_eaxmine) {
        this.wait_eaxmine = wait_eaxmine;
    }

    public int getReceive_eaxmine() {
        return receive_eaxmine;
    }

    public void setReceive_eaxmine(int receive_eaxmine) {
        this.receive_eaxmine = receive_eaxmine;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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
     * Unlike getReward_perchase in TaskDetail, this getter has no "0" fallback and can return null
     * or "".
     */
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

    /**
     * deposit gets the "0" fallback here, whereas getDeposit in TaskDetail returns the raw value;
     * for example, a deposit of "" reads as "0".
     */
    public String getDeposit() {
        return TextUtils.isEmpty(deposit) ? "0" : deposit;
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
     * Same rule as getTop_money; a null deduction_score reads as "0".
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

    public int getPick_id() {
        return pick_id;
    }

    public void setPick_id(int pick_id) {
        this.pick_id = pick_id;
    }

    public long getCommittime() {
        return committime;
    }

    public void setCommittime(long committime) {
        this.committime = committime;
    }
}

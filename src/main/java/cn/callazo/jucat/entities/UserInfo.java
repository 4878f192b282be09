/*
 * Serializable, mutable record of one user's account data, held in 43 private fields, each behind
 * a plain getter and setter that stores or returns the value unchanged. Nothing here checks
 * ranges, formats or nulls, so every rule about these values lives in the code that fills or reads
 * them. Values such as score, income and balance are Strings, most flags and codes are ints,
 * is_task is a boxed Boolean and money_ratio is a double, so each field needs its own parsing or
 * null handling.
 */
package cn.callazo.jucat.entities;

import java.io.Serializable;

/**
 * With no explicit serial version id, the runtime derives one from the class shape. Adding,
 * removing or retyping a field therefore makes older serialized copies fail to deserialize.
 */
public class UserInfo implements Serializable {
    /**
     * id is a primitive int, so an unset id reads as 0 and cannot be told apart from a real 0.
     */
    private int id;
    private String username;
    private String nickname;
    private String avatar;
    private String mobile;
    private String email;
    private String qq;
    private String wx;
    /**
     * sex is an int code with default 0 and no range check. ThirdLoginBody carries sex as a
     * String, so values must be converted between the two.
     */
    private int sex;
    /**
     * birthday is plain text; no date format is enforced or parsed here.
     */
    private String birthday;
    private String intro;
    private String code;
    private String token;
    /**
     * login_time is a long, and this class does not fix its unit; 0 means it was never set.
     */
    private long login_time;
    private String agent;
    /**
     * agent_type and user_type are unchecked ints, so any value, negatives included, is stored as
     * given.
     */
    private int agent_type;
    private int user_type;
    private String level_lcon;
    /**
     * is_new_task and is_attestation are int flags that default to 0, whereas is_task below is a
     * boxed Boolean that starts as null.
     */
    private int is_new_task;
    private Boolean is_task;
    private int is_attestation;
    private String wechatPay;
    private String alipay;
    private String real_name;
    private String idname;
    private String idcard;
    private String relation_id;
    private String special_id;
    /**
     * score through balance_total are Strings, and text order differs from numeric order ("10"
     * sorts before "9"), so parse them before comparing or summing.
     */
    private String score;
    private String reward_coin;
    private String rz_score;
    private String income;
    private String money;
    private String maxmoney;
    private String balance;
    private String balance_total;
    private String inviter;
    private String pay_pass;
    private String qq_group;
    private String mail;
    /**
     * proportion is an int and cannot hold a fraction, while money_ratio is a double that can (for
     * example 0.25). The two are separate fields, and setting one never changes the other.
     */
    private int proportion;
    private double money_ratio;
    /**
     * subscribe is an int that defaults to 0; nothing here limits it to 0 and 1.
     */
    private int subscribe;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the token string exactly as set, with no expiry or emptiness check.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getLogin_time() {
        return login_time;
    }

    public void setLogin_time(long login_time) {
        this.login_time = login_time;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public int getAgent_type() {
        return agent_type;
    }

    public void setAgent_type(int agent_type) {
        this.agent_type = agent_type;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public String getLevel_lcon() {
        return level_lcon;
    }

    public void setLevel_lcon(String level_lcon) {
        this.level_lcon = level_lcon;
    }

    public int getIs_new_task() {
        return is_new_task;
    }

    public void setIs_new_task(int is_new_task) {
        this.is_new_task = is_new_task;
    }

    /**
     * Returns the boxed value, which is null until setIs_task runs, so assigning the result to a
     * boolean throws NullPointerException. Boolean.TRUE.equals(getIs_task()) treats null as false.
     */
    public Boolean getIs_task() {
        return is_task;
    }

    /**
     * Accepts null as well as true and false, so three states can be stored.
     */
    public void setIs_task(Boolean is_task) {
        this.is_task = is_task;
    }

    public int getIs_attestation() {
        return is_attestation;
    }

    public void setIs_attestation(int is_attestation) {
        this.is_attestation = is_attestation;
    }

    public String getWechatPay() {
        return wechatPay;
    }

    public void setWechatPay(String wechatPay) {
        this.wechatPay = wechatPay;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getIdname() {
        return idname;
    }

    public void setIdname(String idname) {
        this.idname = idname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public String getSpecial_id() {
        return special_id;
    }

    public void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getReward_coin() {
        return reward_coin;
    }

    public void setReward_coin(String reward_coin) {
        this.reward_coin = reward_coin;
    }

    public String getRz_score() {
        return rz_score;
    }

    public void setRz_score(String rz_score) {
        this.rz_score = rz_score;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMaxmoney() {
        return maxmoney;
    }

    public void setMaxmoney(String maxmoney) {
        this.maxmoney = maxmoney;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalance_total() {
        return balance_total;
    }

    public void setBalance_total(String balance_total) {
        this.balance_total = balance_total;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public String getPay_pass() {
        return pay_pass;
    }

    public void setPay_pass(String pay_pass) {
        this.pay_pass = pay_pass;
    }

    public String getQq_group() {
        return qq_group;
    }

    public void setQq_group(String qq_group) {
        this.qq_group = qq_group;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public int getProportion() {
        return proportion;
    }

    public void setProportion(int proportion) {
        this.proportion = proportion;
    }

    public double getMoney_ratio() {
        return money_ratio;
    }

    public void setMoney_ratio(double money_ratio) {
        this.money_ratio = money_ratio;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }
}

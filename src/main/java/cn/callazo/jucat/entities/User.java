/*
 * Holds one user's profile, account, agent, sub-account and earnings data as private fields with a
 * getter and a setter for each, plus three public fields that callers can read and write directly.
 * No method calls another method of the class, and every setter stores its argument unchanged,
 * including null. Most getters also return the stored value unchanged. Four getters differ:
 * getRz_score, getBalance, getReward_coin and getMoney return "0" when their field is null or
 * empty, so callers of those four never receive null. Fields that are never set keep Java defaults
 * (0, 0L, 0.0 or null), except is_get and is_attestation_D, which start at 1.
 */
package cn.callazo.jucat.entities;

import android.text.TextUtils;

import cn.callazo.jucat.app.entity.Entity;

/**
 * Extends Entity and declares no constructor, so instances come from the implicit no-argument
 * constructor. Every value then arrives through a setter or a direct write to a public field, and
 * nothing here checks that values agree with one another.
 */
public class User extends Entity {
    /**
     * The int id is held apart from the String uid further down, so setting one never changes the
     * other.
     */
    private int id;
    private String nickname;//昵称
    private int status;//状态
    private String username;//用户名
    private String password;//密码
    private String email;
    /**
     * An unset sex stays at 0, which the existing comment gives as the unknown value, so a fresh
     * instance already reads as unknown.
     */
    private int sex;//0 不详  1 男 2 女
    private int bind_tbid;
    private int bind_wxid;
    private int bind_qqid;
    private String reg_ip;//注册IP
    private String alipay;
    /**
     * The time fields of type long (reg_time, upgrade_time, sign_time, last_time, login_time) read
     * 0 when never set. The class does no conversion on them, so their unit is whatever the caller
     * stores.
     */
    private long reg_time;//注册时间
    private String avatar;//头像
    private String intro;
    private String birthday;//出生年月日
    private int score_level;
    private String last_ip;//上一次IP
    private int login_count;
    private String spid;
    /**
     * An unset user_type stays at 0, which is none of the three listed values, so a check that
     * only covers 1, 2 and 3 matches nothing on a fresh instance.
     */
    private int user_type;//1 普通用户 2 代理用户 3 商家用户
    private String real_name;//真实姓名
    private String qq;
    private String wechatPay;
    private String wx;
    private String mobile;
    private String special_id;
    private String relation_id;
    private String money;
    private int awards_ci;//抽奖次数
    private long upgrade_time;//用户升级时间
    private long sign_time;
    private long last_time;//用户最后登陆时间
    private long login_time;//用户最后登陆时间
    /**
     * Unlike the other time fields this one is an int, so combining it with a long timestamp
     * widens it to long.
     */
    private int expiring_time;//用户代理级别过期时剧
    /**
     * errorPwd is public and has no getter or setter, so callers read and write the field
     * directly. It starts at 0.
     */
    public int errorPwd;//用户安全模式密码输入错误次数
    /**
     * is_task is a boxed Boolean and stays null until set. Unboxing it to a plain boolean before
     * it is set throws NullPointerException.
     */
    private Boolean is_task;//用户是否添加任务
    private String level_lcon;//用户等级图标
    private String income;//收益新增
    /**
     * The raw balance may be null or empty. Only getBalance swaps in "0"; the field itself is
     * never rewritten.
     */
    private String balance;//余额
    private String score;
    private String today;//今天
    private String yesterday;//昨天
    private String thismonth;//本月
    private String previousmonth;//上月
    private int per_agent;//上级代理id
    private int per_agent_type;//上级代理类型
    private String pid;
    private String agent;
    private String pdd_pid;
    private String jd_pid;
    private String mail;
    private String qq_group;
    private int agent_type;
    /**
     * is_get starts at 1, so a new instance reads as not yet claimed until something stores 0,
     * either through setIs_get or by writing the public field.
     */
    public int is_get = 1;//用户是否领取过红包  1 未领取   0  已领取
    /**
     * is_attestation_D is public, starts at 1 and has no getter or setter. It is a separate field
     * from the private is_attestation, which getIs_attestation reads and which starts at 0.
     */
    public int is_attestation_D=1;//用户是否领取过补贴
    private int proportion;
    private int sign_remind;
    private int upgrade_switch;
    /**
     * money_ratio is a double and defaults to 0.0. It is kept apart from the int proportion
     * declared above it.
     */
    private double money_ratio;
    private int code_num;//标识激活码的活跃天数
    private String pay_pass;
    /**
     * balance_total and balance_surplus are read back as stored. Unlike getBalance, their getters
     * return null when the field was never set.
     */
    private String balance_total;//已消耗激活码数
    private String balance_surplus;//  剩余激活码数
    private String alias;//用户备注
    private String inviter;//用户的邀请人/联系方式
    private int coin;// 用户可领取代金券币数
    private String rz_score;//认证奖励积分
    private String reward_coin;//签到币数
    private String code;//激活码
    private int subscribe;
    private int isCoin;//限时体验时是否购买代金券
    private int isLookFl;//限时体验时是否短信登陆之后看过领取弹幕
    private int isLookRw;//限时体验时是否查看我的任务
    private int isLookDjsy;//限时体验时是否查看等级说明
    private int isLookYj;
    /**
     * upid is a String while per_agent is an int, so the two are held independently and nothing
     * here keeps them in step.
     */
    private String upid;//用户的上级id

    private int is_subaccount;//是否是子账号（0不是、1是）
    /**
     * A fresh instance has subaccount_status 0, which the existing comment gives as not passed
     * rather than pending (2).
     */
    private int subaccount_status;//子账号审核状态（0未通过、1通过、2待审核）
    private String subaccount_pass_time;//子账号审核通过时间
    private int superior_subaccount_id;//上级账号id
    private String the_key;//秘钥

    private String uid;
    private String token;
    private String contribution;//贡献值
    private String active;//活跃值

    public double getMoney_ratio() {
        return money_ratio;
    }

    public void setMoney_ratio(double money_ratio) {
        this.money_ratio = money_ratio;
    }

    public int getProportion() {
        return proportion;
    }

    public void setProportion(int proportion) {
        this.proportion = proportion;
    }

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, and in either case "0" is
     * returned. For example, after setRz_score("") this returns "0". After setRz_score(" ") it
     * returns " ", because whitespace is not empty.
     */
    public String getRz_score() {
        return TextUtils.isEmpty(rz_score)?"0":rz_score;
    }

    /**
     * The argument is stored exactly as given, so the "0" substitution happens only when the value
     * is read, never when it is written.
     */
    public void setRz_score(String rz_score) {
        this.rz_score = rz_score;
    }


    /**
     * Uses the same null-or-empty rule as getRz_score. Callers can therefore display or parse the
     * result without a null check, though a non-numeric stored string still comes back unchanged.
     */
    public String getBalance() {
        return TextUtils.isEmpty(balance)?"0":balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    /**
     * Uses the same rule, so an unset reward_coin reads as "0" rather than null.
     */
    public String getReward_coin() {
        return TextUtils.isEmpty(reward_coin)?"0":reward_coin;
    }

    public void setReward_coin(String reward_coin) {
        this.reward_coin = reward_coin;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getQq_group() {
        return qq_group;
    }

    public void setQq_group(String qq_group) {
        this.qq_group = qq_group;
    }

    /**
     * Returns the public is_get field, so a direct write to that field, bypassing setIs_get, shows
     * up here too.
     */
    public int getIs_get() {
        return is_get;
    }

    public void setIs_get(int is_get) {
        this.is_get = is_get;
    }

    public String getPay_pass() {
        return pay_pass;
    }

    public void setPay_pass(String pay_pass) {
        this.pay_pass = pay_pass;
    }

    public int getIsLookFl() {
        return isLookFl;
    }

    public void setIsLookFl(int isLookFl) {
        this.isLookFl = isLookFl;
    }

    public int getIsLookRw() {
        return isLookRw;
    }

    public void setIsLookRw(int isLookRw) {
        this.isLookRw = isLookRw;
    }

    public int getIsLookDjsy() {
        return isLookDjsy;
    }

    public void setIsLookDjsy(int isLookDjsy) {
        this.isLookDjsy = isLookDjsy;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    /**
     * May return null, because the field is a boxed Boolean with no default value.
     */
    public Boolean getIs_task() {
        return is_task;
    }

    public void setIs_task(Boolean is_task) {
        this.is_task = is_task;
    }

    /**
     * Reads is_new_task, which is declared just below. Java allows a method to refer to a field
     * declared later in the class.
     */
    public int getIs_new_task() {
        return is_new_task;
    }

    public void setIs_new_task(int is_new_task) {
        this.is_new_task = is_new_task;
    }

    private int is_new_task;//新人任务
    public String getLevel_lcon() {
        return level_lcon;
    }

    public void setLevel_lcon(String level_lcon) {
        this.level_lcon = level_lcon;
    }


    /**
     * Reads the private is_attestation, which defaults to 0, not the public is_attestation_D,
     * which starts at 1.
     */
    public int getIs_attestation() {
        return is_attestation;
    }

    public void setIs_attestation(int is_attestation) {
        this.is_attestation = is_attestation;
    }

    private int is_attestation;
    public int getIsCoin() {
        return isCoin;
    }

    public void setIsCoin(int isCoin) {
        this.isCoin = isCoin;
    }

    public int getIsLookYj() {
        return isLookYj;
    }

    public void setIsLookYj(int isLookYj) {
        this.isLookYj = isLookYj;
    }

    /**
     * Returns 0 for an instance where setIs_login was never called.
     */
    public int getIs_login() {
        return is_login;
    }

    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }

    private int is_login;//用户是否弹出签到
    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    /**
     * Unlike getRz_score, this applies no "0" substitution, so an unset score comes back as null.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * today, yesterday, thismonth and previousmonth are all Strings returned as stored, with no
     * substitution for null or empty.
     */
    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getYesterday() {
        return yesterday;
    }

    public void setYesterday(String yesterday) {
        this.yesterday = yesterday;
    }

    public String getThismonth() {
        return thismonth;
    }

    public void setThismonth(String thismonth) {
        this.thismonth = thismonth;
    }

    public String getPreviousmonth() {
        return previousmonth;
    }

    public void setPreviousmonth(String previousmonth) {
        this.previousmonth = previousmonth;
    }



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSpid() {
        return spid;
    }

    public void setSpid(String spid) {
        this.spid = spid;
    }

    public int getBind_tbid() {
        return bind_tbid;
    }

    public void setBind_tbid(int bind_tbid) {
        this.bind_tbid = bind_tbid;
    }

    public int getBind_wxid() {
        return bind_wxid;
    }

    public void setBind_wxid(int bind_wxid) {
        this.bind_wxid = bind_wxid;
    }

    public int getBind_qqid() {
        return bind_qqid;
    }

    public void setBind_qqid(int bind_qqid) {
        this.bind_qqid = bind_qqid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getScore_level() {
        return score_level;
    }

    public void setScore_level(int score_level) {
        this.score_level = score_level;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }


    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSpecial_id() {
        return special_id;
    }

    public void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public long getUpgrade_time() {
        return upgrade_time;
    }

    public void setUpgrade_time(long upgrade_time) {
        this.upgrade_time = upgrade_time;
    }

    public String getReg_ip() {
        return reg_ip;
    }

    public void setReg_ip(String reg_ip) {
        this.reg_ip = reg_ip;
    }

    public long getReg_time() {
        return reg_time;
    }

    public void setReg_time(long reg_time) {
        this.reg_time = reg_time;
    }

    public long getLast_time() {
        return last_time;
    }

    public void setLast_time(long last_time) {
        this.last_time = last_time;
    }

    public long getLogin_time() {
        return login_time;
    }

    public void setLogin_time(long login_time) {
        this.login_time = login_time;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public long getSign_time() {
        return sign_time;
    }

    public void setSign_time(long sign_time) {
        this.sign_time = sign_time;
    }

    public String getLast_ip() {
        return last_ip;
    }

    public void setLast_ip(String last_ip) {
        this.last_ip = last_ip;
    }

    public int getLogin_count() {
        return login_count;
    }

    public void setLogin_count(int login_count) {
        this.login_count = login_count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    /**
     * Applies the same null-or-empty rule as getBalance. For example, setMoney(null) followed by
     * getMoney() gives "0".
     */
    public String getMoney() {
        return TextUtils.isEmpty(money)?"0":money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public int getAwards_ci() {
        return awards_ci;
    }

    public void setAwards_ci(int awards_ci) {
        this.awards_ci = awards_ci;
    }

    public String getWechatPay() {
        return wechatPay;
    }

    public void setWechatPay(String wechatPay) {
        this.wechatPay = wechatPay;
    }

    /**
     * last_push_good_time defaults to 0 until setLast_push_good_time is called.
     */
    private long last_push_good_time;

    public long getLast_push_good_time() {
        return last_push_good_time;
    }

    public void setLast_push_good_time(long last_push_good_time) {
        this.last_push_good_time = last_push_good_time;
    }

    public long getLast_push_article_time() {
        return last_push_article_time;
    }

    public void setLast_push_article_time(long last_push_article_time) {
        this.last_push_article_time = last_push_article_time;
    }

    /**
     * Declared after its getter and setter, which is legal because field references in method
     * bodies are not bound to declaration order.
     */
    private long last_push_article_time;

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

    /**
     * Returns the int value as stored, with no conversion to a date or time.
     */
    public int getExpiring_time() {
        return expiring_time;
    }

    public void setExpiring_time(int expiring_time) {
        this.expiring_time = expiring_time;
    }

    public int getPer_agent() {
        return per_agent;
    }

    public void setPer_agent(int per_agent) {
        this.per_agent = per_agent;
    }

    public int getPer_agent_type() {
        return per_agent_type;
    }

    public void setPer_agent_type(int per_agent_type) {
        this.per_agent_type = per_agent_type;
    }

    public int getSign_remind() {
        return sign_remind;
    }

    public void setSign_remind(int sign_remind) {
        this.sign_remind = sign_remind;
    }

    public int getUpgrade_switch() {
        return upgrade_switch;
    }

    public void setUpgrade_switch(int upgrade_switch) {
        this.upgrade_switch = upgrade_switch;
    }

    public String getPdd_pid() {
        return pdd_pid;
    }

    public void setPdd_pid(String pdd_pid) {
        this.pdd_pid = pdd_pid;
    }

    public String getJd_pid() {
        return jd_pid;
    }

    public void setJd_pid(String jd_pid) {
        this.jd_pid = jd_pid;
    }

    public String getUpid() {
        return upid;
    }

    public void setUpid(String upid) {
        this.upid = upid;
    }

    public int getCode_num() {
        return code_num;
    }

    public void setCode_num(int code_num) {
        this.code_num = code_num;
    }

    /**
     * Returns null when the field was never set, with no "0" fallback.
     */
    public String getBalance_total() {
        return balance_total;
    }

    public void setBalance_total(String balance_total) {
        this.balance_total = balance_total;
    }

    public String getBalance_surplus() {
        return balance_surplus;
    }

    public void setBalance_surplus(String balance_surplus) {
        this.balance_surplus = balance_surplus;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getIs_subaccount() {
        return is_subaccount;
    }

    public void setIs_subaccount(int is_subaccount) {
        this.is_subaccount = is_subaccount;
    }

    /**
     * Returns 0 on a fresh instance, the not-passed state given by the field's existing comment.
     */
    public int getSubaccount_status() {
        return subaccount_status;
    }

    public void setSubaccount_status(int subaccount_status) {
        this.subaccount_status = subaccount_status;
    }

    public String getSubaccount_pass_time() {
        return subaccount_pass_time;
    }

    public void setSubaccount_pass_time(String subaccount_pass_time) {
        this.subaccount_pass_time = subaccount_pass_time;
    }

    public int getSuperior_subaccount_id() {
        return superior_subaccount_id;
    }

    public void setSuperior_subaccount_id(int superior_subaccount_id) {
        this.superior_subaccount_id = superior_subaccount_id;
    }

    /**
     * Returns the stored string unchanged.
     */
    public String getThe_key() {
        return the_key;
    }

    public void setThe_key(String the_key) {
        this.the_key = the_key;
    }

    /**
     * An unset apply_level stays at 0, which the existing comment gives as not shown.
     */
    private int apply_level;//买家--》代理形象是否显示   0不显示  1显示
    /**
     * apply_time and apply_state are plain Strings. The class never parses or compares them.
     */
    private String apply_time;//代理等级生效时间
    private String apply_state;//代理等级失效时间
    private int order_number;//有效推广订单数
    private int invite_number;//有效团队数

    public int getApply_level() {
        return apply_level;
    }

    public void setApply_level(int apply_level) {
        this.apply_level = apply_level;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getApply_state() {
        return apply_state;
    }

    public void setApply_state(String apply_state) {
        this.apply_state = apply_state;
    }

    public int getOrder_number() {
        return order_number;
    }

    public void setOrder_number(int order_number) {
        this.order_number = order_number;
    }

    public int getInvite_number() {
        return invite_number;
    }

    public void setInvite_number(int invite_number) {
        this.invite_number = invite_number;
    }

    /**
     * uid is independent of the int id above, so both must be set separately when both are used.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Returns the token exactly as last passed to setToken, or null before that.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getContribution() {
        return contribution;
    }

    public void setContribution(String contribution) {
        this.contribution = contribution;
    }

    /**
     * contribution and active are Strings returned as stored, so callers doing arithmetic with
     * them must handle null and parsing themselves.
     */
    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }
}

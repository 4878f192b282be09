/*
 * Serves the wallet, message, withdrawal, sign-in and VIP endpoints from an in-memory seed,
 * keeping every change in the shared Data object (its users, messages, commissions, ledger,
 * charges and withdrawals lists and its read marks). Handlers look up the user, filter that user's
 * records by time or period, and return totals formatted as money strings. Withdrawals and sign-in
 * rewards change the user's balance and append a ledger entry, so later log and earnings calls
 * show them. The upgrade flow needs checkUpgrade to set up_pending first; upgrade only applies a
 * level already offered.
 */
package jucat.stubserver;

import static jucat.stubserver.Data.d;
import static jucat.stubserver.Data.money;
import static jucat.stubserver.Data.n;
import static jucat.stubserver.Data.s;
import static jucat.stubserver.StubServer.fail;
import static jucat.stubserver.StubServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Messages and read marks; the ledger (balance and coin log, wallet earnings by source) and the
 * affiliate commissions behind the earnings page; top-up orders, withdrawals, the Alipay account
 * and the payment password; the daily sign-in; and the VIP levels with their upgrade conditions.
 * Records with "ago" (days) in the seed are dated that many days before now.
 */
final class Money {

    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final List<String> PLATFORMS = List.of("jhs", "tb", "jd", "pdd");
    private static final List<String> INCOME_KINDS = List.of("cpainc", "cpaReceive");
    /** The VIP page's progress rows: the user figure counted, the row type and its label. */
    private static final String[][] NEEDS = {{"team", "3", "需求团队（人）"}, {"active", "4", "团队活跃值"},
            {"contribution", "5", "贡献值"}, {"activated", "6", "已激活用户（人）"}};

    private Money() {
    }

    static void routes(Map<String, StubServer.Handler> t) {
        t.put("api/user_get_request/system_msg", Money::messages);
        t.put("api/user_get_request/on_msg", Money::readOne);
        t.put("api/user_get_request/on_msg_all", Money::readAll);
        t.put("api/user_get_request/profit", Money::profit);
        t.put("api/user_money/get_money_list", Money::balanceLog);
        t.put("api/income/get_log", Money::incomeLog);
        t.put("api/income/user_income", Money::income);
        t.put("api/task/log_currency", Money::coins);
        t.put("api/member_upgrade/up_setting", r -> ok(object("currency_proportion", s(cfg(r.data), "coin_ratio"))));
        t.put("api/integral_goods_get_request/pay_score", Money::charge);
        t.put("api/user_get_request/extract_commission", Money::commission);
        t.put("api/user_get_request/extract", Money::withdraw);
        t.put("api/pay_log_get_request/index", Money::withdrawals);
        t.put("api/user_get_request/alipay", Money::bindAlipay);
        t.put("api/user_money/up_user_pay_pass_sms", Money::payPassword);
        t.put("api/welfare/get_sign_config", r -> ok(cfg(r.data).get("sign_rewards")));
        t.put("api/welfare/get_user_sign", Money::sign);
        t.put("api/user_get_request/getUserCenterDetails", Money::vip);
        t.put("api/user_get_request/checkUserUpgradeResult", Money::checkUpgrade);
        // The phone change (Api.getChangePhone) and the VIP upgrade share this path; the phone
        // change is the one that sends a mobile.
        t.put("api/user_get_request/setUserUpgradeUpTime", r -> r.p("mobile").isEmpty() ? upgrade(r) : Accounts.changeMobile(r));
    }

    // ---- messages ----

    /** type 0 system; 1-3 commission (all, paid, settled); 4-6 CPA (all, tasks, income); 20 a page. */
    static JsonObject messages(Req r) {
        String uid = s(r.needUser(), "uid");
        int type = r.num("type", 0);
        int kind = type == 0 ? 1 : type <= 3 ? 2 : 3;
        Stream<JsonObject> list = visible(r.data, uid).filter(m -> n(m, "type") == kind);
        if (type == 2 || type == 3) {
            list = list.filter(m -> s(m, "kind").equals(type == 2 ? "pay" : "settle"));
        } else if (type == 5 || type == 6) {
            list = list.filter(m -> INCOME_KINDS.contains(s(m, "kind")) == (type == 6));
        }
        return ok(r.page(list.sorted(Comparator.comparingDouble(m -> -d(m, "add_time")))
                .map(m -> message(r.data, uid, m)).collect(Collectors.toList()), 20));
    }

    private static JsonObject message(Data data, String uid, JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", n(m, "id"));
        o.addProperty("uid", uid);
        o.addProperty("title", s(m, "title"));
        o.addProperty("content", s(m, "content"));
        o.addProperty("type", s(m, "kind"));
        o.addProperty("status", data.marks.contains(readMark(uid, m)) ? 1 : 0);
        o.addProperty("create_time", date((long) d(m, "add_time")));
        if (m.has("extra")) {
            o.add("extra", m.get("extra"));
        }
        return o;
    }

    static JsonObject readOne(Req r) {
        String uid = s(r.needUser(), "uid");
        JsonObject m = visible(r.data, uid).filter(x -> s(x, "id").equals(r.p("msg_id"))).findFirst()
                .orElseThrow(() -> fail("消息不存在"));
        r.data.marks.add(readMark(uid, m));
        return ok(null);
    }

    /** Marks all the user's messages of the type ("id") read. */
    static JsonObject readAll(Req r) {
        String uid = s(r.needUser(), "uid");
        visible(r.data, uid).filter(m -> n(m, "type") == r.num("id", -1)).forEach(m -> r.data.marks.add(readMark(uid, m)));
        return ok("");
    }

    private static Stream<JsonObject> visible(Data data, String uid) {
        return data.list("messages").stream().filter(m -> s(m, "uid").equals("0") || s(m, "uid").equals(uid));
    }

    /** The same mark Home counts unread messages by. */
    private static String readMark(String uid, JsonObject m) {
        return "read:" + uid + ":" + s(m, "id");
    }

    // ---- earnings and logs ----

    /** The earnings page: totals, then order count and commission per period and platform, own and team. */
    static JsonObject profit(Req r) {
        JsonObject u = r.needUser();
        List<JsonObject> all = mine(r.data, "commissions", u).collect(Collectors.toList());
        Predicate<JsonObject> settled = c -> s(c, "status").equals("settled");
        Predicate<JsonObject> thisMonth = c -> in(c, "thismonth");
        JsonObject o = new JsonObject();
        o.addProperty("total_earn", sum(all.stream(), "money"));
        o.addProperty("money", s(u, "money"));
        o.addProperty("total", sum(all.stream().filter(settled), "money"));
        o.addProperty("score", s(u, "score"));
        o.addProperty("moth_money", sum(all.stream().filter(settled.and(thisMonth)), "money"));
        o.addProperty("un_money", sum(all.stream().filter(settled.negate().and(thisMonth)), "money"));
        o.add("order", periods(all.stream().filter(c -> n(c, "team") == 0).collect(Collectors.toList())));
        o.add("profit", periods(all.stream().filter(c -> n(c, "team") == 1).collect(Collectors.toList())));
        return ok(o);
    }

    /** The Mine page's figures of the user: commissions per period, and 0 for a figure the record lacks. */
    static void figures(Data data, JsonObject u, JsonObject o) {
        for (String period : List.of("today", "yesterday", "thismonth", "previousmonth")) {
            o.addProperty(period, sum(mine(data, "commissions", u).filter(c -> in(c, period)), "money"));
        }
        for (String figure : List.of("contribution", "active")) {
            o.addProperty(figure, n(u, figure));
        }
    }

    private static JsonObject periods(List<JsonObject> list) {
        JsonObject o = new JsonObject();
        for (String period : List.of("today", "yesterday", "thismonth", "previousmonth")) {
            JsonObject p = new JsonObject();
            for (String platform : PLATFORMS) {
                List<JsonObject> of = list.stream().filter(c -> in(c, period) && platform.equals(s(c, "platform"))).collect(Collectors.toList());
                JsonObject x = object("total", String.valueOf(of.size()));
                x.addProperty("money", sum(of.stream(), "money"));
                p.add(platform, x);
            }
            o.add(period, p);
        }
        return o;
    }

    /** Balance changes (unit money) of the month ("yyyy-MM", all when empty), newest first. */
    static JsonObject balanceLog(Req r) {
        String month = r.p("month");
        return ok(r.page(ledger(r.data, r.needUser(), "money")
                .filter(e -> month.isEmpty() || date(time(e)).startsWith(month)).map(e -> {
                    JsonObject o = object("type", s(e, "name"));
                    o.addProperty("create_time", date(time(e)));
                    o.addProperty("key", d(e, "amount") > 0 ? 1 : 0);
                    o.addProperty("money", money(Math.abs(d(e, "amount"))));
                    return o;
                }).collect(Collectors.toList()), n(r.data.config, "page_size")));
    }

    /** Earnings of one source ("date" holds the alias, all for every source; "type" the page). */
    static JsonObject incomeLog(Req r) {
        JsonObject u = r.needUser();
        List<JsonObject> list = earnings(r.data, u, r.p("date")).map(e -> {
            boolean cash = s(e, "unit").equals("money");
            JsonObject o = object("type_name", s(e, "name"));
            o.addProperty("type", cash ? 1 : 2);
            o.addProperty("create_time", date(time(e)));
            o.addProperty("state", 1);
            o.addProperty("num", "+" + s(e, "amount"));
            return o;
        }).collect(Collectors.toList());
        int size = n(r.data.config, "page_size");
        int page = Math.max(1, r.num("type", 1));
        JsonArray rows = new JsonArray();
        list.stream().skip((long) (page - 1) * size).limit(size).forEach(rows::add);
        JsonObject o = object("money", s(u, "money"));
        o.addProperty("score", s(u, "score"));
        o.add("list", rows);
        return ok(o);
    }

    /** The wallet: balances, all earnings and withdrawals, and the earnings of the source ("type") per period. */
    static JsonObject income(Req r) {
        JsonObject u = r.needUser();
        JsonObject o = object("balance", s(u, "money"));
        o.addProperty("score", s(u, "score"));
        o.addProperty("total_money", earned(r.data, u, "all", "money"));
        o.addProperty("total_score", earned(r.data, u, "all", "score"));
        o.addProperty("tx", sum(mine(r.data, "withdrawals", u).filter(w -> s(w, "kind").equals("cps")), "money"));
        for (String period : List.of("today", "yesterday", "day7", "day30")) {
            JsonObject p = new JsonObject();
            for (String unit : List.of("money", "score")) {
                p.addProperty(unit, earned(r.data, u, r.p("type"), unit, e -> in(e, period)));
            }
            o.add(period, p);
        }
        return ok(o);
    }

    /** A menu of the earnings row (Home) with what the asking user earned from its source; "" for none. */
    static JsonObject earned(Req r, JsonObject menu) {
        JsonObject u = r.p("uid").isEmpty() ? null : r.data.find("users", "uid", r.p("uid"));
        if (u == null) {
            return menu;
        }
        JsonObject o = menu.deepCopy();
        for (String unit : List.of("money", "score")) {
            String got = earned(r.data, u, s(menu, "alias"), unit);
            o.addProperty(unit, Double.parseDouble(got) == 0 ? "" : got);
        }
        return o;
    }

    private static String earned(Data data, JsonObject u, String alias, String unit) {
        return earned(data, u, alias, unit, e -> true);
    }

    /** What the user earned from the source (all: every source) in the unit, as money or a coin count. */
    private static String earned(Data data, JsonObject u, String alias, String unit, Predicate<JsonObject> when) {
        double got = earnings(data, u, alias).filter(e -> unit.equals(s(e, "unit")) && when.test(e)).mapToDouble(e -> d(e, "amount")).sum();
        return unit.equals("money") ? money(got) : String.valueOf((long) got);
    }

    /** type 0: coins in and out, today and in all; type 1: the coin log with the balance after each entry. */
    static JsonObject coins(Req r) {
        JsonObject u = r.needUser();
        if (r.num("type", 0) == 0) {
            JsonObject o = new JsonObject();
            for (String period : List.of("today", "total")) {
                Predicate<JsonObject> when = e -> period.equals("total") || in(e, "today");
                o.addProperty(period + "_income", String.valueOf((long) ledger(r.data, u, "score").filter(when).mapToDouble(e -> Math.max(d(e, "amount"), 0)).sum()));
                o.addProperty(period + "_pay", String.valueOf((long) -ledger(r.data, u, "score").filter(when).mapToDouble(e -> Math.min(d(e, "amount"), 0)).sum()));
            }
            return ok(o);
        }
        double[] balance = {d(u, "score")};
        return ok(r.page(ledger(r.data, u, "score").map(e -> {
            JsonObject o = object("type_name", s(e, "name"));
            o.addProperty("create_time", time(e));
            o.addProperty("balance", String.valueOf((long) balance[0]));
            o.addProperty("score", (d(e, "amount") > 0 ? "+" : "") + (long) d(e, "amount"));
            balance[0] -= d(e, "amount");
            return o;
        }).collect(Collectors.toList()), n(r.data.config, "page_size")));
    }

    // ---- top-up, withdrawal, accounts ----

    /** A WeChat order for the coins; it stays unpaid until WeChat reports back. */
    static JsonObject charge(Req r) {
        JsonObject u = r.needUser();
        int coins = r.num("currency", 0);
        int ratio = n(cfg(r.data), "coin_ratio");
        if (coins <= 0 || coins % ratio != 0) {
            throw fail("请输入正确的充值金额");
        }
        JsonObject order = object("id", r.data.nextId("charges", "id"));
        order.addProperty("uid", s(u, "uid"));
        order.addProperty("currency", coins);
        order.addProperty("money", money((double) coins / ratio));
        order.addProperty("status", "unpaid");
        order.addProperty("time", Data.now());
        r.data.seed.getAsJsonArray("charges").add(order);
        JsonObject pay = object("appid", s(cfg(r.data), "wx_appid"));
        pay.addProperty("partnerid", s(cfg(r.data), "wx_partnerid"));
        pay.addProperty("prepayid", "wx" + Data.now() + s(order, "id"));
        pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.addProperty("timestamp", String.valueOf(Data.now()));
        pay.addProperty("packagename", "Sign=WXPay");
        pay.addProperty("sign", md5(pay.get("appid").getAsString() + pay.get("prepayid").getAsString() + pay.get("noncestr").getAsString()));
        return ok(pay);
    }

    /** What the user may withdraw: "cps" the balance in yuan, "cpa" the coins; with the rules. */
    static JsonObject commission(Req r) {
        JsonObject u = r.needUser();
        JsonObject c = cfg(r.data);
        int ratio = n(c, "coin_ratio");
        List<JsonObject> settled = mine(r.data, "commissions", u).filter(x -> s(x, "status").equals("settled")).collect(Collectors.toList());
        JsonObject o = object("commission", r.p("type").equals("cpa") ? money(d(u, "score") / ratio) : s(u, "money"));
        o.addProperty("score", s(u, "score"));
        o.addProperty("proportion", String.valueOf(ratio));
        o.addProperty("min_money", s(c, "alipay_min"));
        o.addProperty("zhifubao", s(c, "alipay_min"));
        o.addProperty("wechat", s(c, "wechat_min"));
        o.addProperty("service_money", s(c, "withdraw_fee"));
        o.addProperty("thismonth", sum(settled.stream().filter(x -> in(x, "thismonth")), "money"));
        o.addProperty("previousmonth", sum(settled.stream().filter(x -> in(x, "previousmonth")), "money"));
        o.addProperty("un_money", sum(mine(r.data, "commissions", u).filter(x -> !s(x, "status").equals("settled")), "money"));
        return ok(o);
    }

    /**
     * A withdrawal to the bound account (platform 1 Alipay, 2 WeChat): "cps" yuan from the
     * balance, at least the platform's minimum; "cpa" coins, worth at least the coin minimum.
     */
    static JsonObject withdraw(Req r) {
        JsonObject u = r.needUser();
        JsonObject c = cfg(r.data);
        boolean coins = r.p("type").equals("cpa");
        boolean alipay = !r.p("platform").equals("2");
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.p("money"));
        } catch (NumberFormatException e) {
            throw fail("提现金额格式错误");
        }
        if (amount.signum() <= 0) {
            throw fail("提现金额不能为0");
        }
        if (alipay ? s(u, "alipay").isEmpty() || s(u, "real_name").isEmpty() : s(u, "wechatPay").isEmpty()) {
            throw fail(alipay ? "请先绑定支付宝账号" : "请先绑定微信提现账号");
        }
        int ratio = n(c, "coin_ratio");
        double yuan = coins ? amount.doubleValue() / ratio : amount.doubleValue();
        if (amount.compareTo(BigDecimal.valueOf(d(u, coins ? "score" : "money"))) > 0) {
            throw fail(coins ? "猫币余额不足" : "可提现余额不足");
        }
        String min = coins ? s(c, "coin_min") : s(c, alipay ? "alipay_min" : "wechat_min");
        if (yuan < Double.parseDouble(min)) {
            throw fail(coins ? "提现猫币不能低于" + (long) (Double.parseDouble(min) * ratio) + "个" : "提现金额不能低于" + min + "元");
        }
        JsonObject w = object("id", r.data.nextId("withdrawals", "id"));
        w.addProperty("uid", s(u, "uid"));
        w.addProperty("kind", coins ? "cpa" : "cps");
        w.addProperty("name", s(u, "real_name"));
        w.addProperty("zfb_number", alipay ? s(u, "alipay") : s(u, "wechatPay"));
        w.addProperty("platform", alipay ? 1 : 2);
        w.addProperty("money", money(yuan));
        w.addProperty("fee", s(c, "withdraw_fee"));
        w.addProperty("status", "审核中");
        w.addProperty("time", Data.now());
        r.data.seed.getAsJsonArray("withdrawals").add(w);
        if (coins) {
            u.addProperty("score", String.valueOf(n(u, "score") - amount.intValue()));
        } else {
            Data.add(u, "money", -yuan);
            Data.add(u, "balance", -yuan);
        }
        addLedger(r.data, u, coins ? "score" : "money", -amount.doubleValue(), coins ? "猫币提现" : "余额提现", "");
        JsonObject o = ok(null);
        o.addProperty("taskMsg", "提现申请已提交，1-3个工作日到账");
        o.addProperty("msg", o.get("taskMsg").getAsString());
        return o;
    }

    /** The user's withdrawals, newest first. */
    static JsonObject withdrawals(Req r) {
        return ok(r.page(mine(r.data, "withdrawals", r.needUser()).map(w -> {
            JsonObject o = w.deepCopy();
            o.addProperty("create_time", time(w));
            return o;
        }).collect(Collectors.toList()), n(r.data.config, "page_size")));
    }

    /**
     * Binds the Alipay account after the SMS code. The app sends the real name as "mobile", the
     * account as "merch_id", the phone as "alipay" and the code as "repay".
     */
    static JsonObject bindAlipay(Req r) {
        JsonObject u = r.needUser();
        String name = r.p("mobile");
        String account = r.p("merch_id");
        String phone = r.p("alipay");
        if (name.isEmpty() || account.isEmpty()) {
            throw fail("请填写真实姓名和支付宝账号");
        }
        if (!phone.equals(s(u, "mobile"))) {
            throw fail("请使用账号绑定的手机号");
        }
        if (n(u, "is_attestation") == 1 && !name.equals(s(u, "real_name"))) {
            throw fail("姓名与实名认证信息不一致");
        }
        if (!r.data.useSms(phone, r.p("repay"))) {
            throw fail("验证码错误");
        }
        u.addProperty("real_name", name);
        u.addProperty("alipay", account);
        return ok("绑定成功");
    }

    static JsonObject payPassword(Req r) {
        JsonObject u = r.needUser();
        if (!r.p("mobile").equals(s(u, "mobile"))) {
            throw fail("手机号与当前账号不一致");
        }
        if (r.p("new_pwd").isEmpty()) {
            throw fail("请设置6位支付密码");
        }
        if (!r.data.useSms(r.p("mobile"), r.p("code"))) {
            throw fail("验证码错误");
        }
        u.addProperty("pay_pass", r.p("new_pwd"));
        return ok("设置成功");
    }

    // ---- sign-in and VIP ----

    /** Signs the user in for today (once a day): the streak's day in the week of rewards pays coins. */
    static JsonObject sign(Req r) {
        JsonObject u = r.needUser();
        LocalDate last = u.has("sign_time") ? day((long) d(u, "sign_time")) : null;
        boolean now = !LocalDate.now().equals(last);
        if (now) {
            int streak = LocalDate.now().minusDays(1).equals(last) ? n(u, "continuity_in") + 1 : 1;
            JsonArray rewards = cfg(r.data).getAsJsonArray("sign_rewards");
            int reward = rewards.get((streak - 1) % rewards.size()).getAsInt();
            u.addProperty("continuity_in", streak);
            u.addProperty("continuity_all", n(u, "continuity_all") + 1);
            u.addProperty("continuity_max", Math.max(streak, n(u, "continuity_max")));
            u.addProperty("sign_score", String.valueOf(reward));
            u.addProperty("sign_time", Data.now());
            u.addProperty("score", String.valueOf(n(u, "score") + reward));
            addLedger(r.data, u, "score", reward, "签到奖励", "sign");
        }
        JsonObject o = new JsonObject();
        for (String key : List.of("uid", "continuity_in", "continuity_max", "continuity_all", "sign_score", "sign_time", "score")) {
            o.add(key, u.get(key));
        }
        o.addProperty("bools", now);
        return ok(o);
    }

    /** The member centre for a level (sent as "token"): the levels, privileges and the conditions to reach it. */
    static JsonObject vip(Req r) {
        JsonObject u = r.data.find("users", "uid", r.p("uid"));
        if (u == null) {
            throw StubServer.expired();
        }
        JsonObject c = cfg(r.data);
        int level = r.num("token", n(u, "agent_type"));
        JsonObject o = object("up_status", n(u, "up_pending") > 0 ? 1 : 0);
        for (String key : List.of("pop_up", "video_url", "video_cover", "explain", "privilege")) {
            o.add(key, c.getAsJsonObject("vip").get(key));
        }
        JsonArray levels = new JsonArray();
        levels(r.data).forEach(l -> {
            JsonObject x = l.deepCopy();
            x.remove("need");
            levels.add(x);
        });
        o.add("agent_settings", levels);
        JsonArray progress = new JsonArray();
        if (n(u, "is_attestation") != 1) {
            progress.add(object("type", 1));
        }
        // A level reached already shows the way to the next one.
        int toward = Math.max(level, n(u, "agent_type") + 1);
        JsonObject need = levels(r.data).stream().filter(l -> n(l, "level") == toward).findFirst()
                .map(l -> l.getAsJsonObject("need")).orElse(new JsonObject());
        for (String[] row : NEEDS) {
            if (need.has(row[0])) {
                int has = figure(r.data, u, row[0]);
                JsonObject p = object("type", Integer.parseInt(row[1]));
                p.addProperty("text", row[2]);
                p.addProperty("set_num", n(need, row[0]));
                p.addProperty("num", String.valueOf(has));
                p.addProperty("status", has >= n(need, row[0]) ? 1 : 0);
                progress.add(p);
            }
        }
        o.add("progress", progress);
        return ok(o);
    }

    /** A verified user who meets every condition of the next level gets the upgrade offered. */
    static JsonObject checkUpgrade(Req r) {
        JsonObject u = r.needUser();
        int next = n(u, "agent_type") + 1;
        JsonObject level = levels(r.data).stream().filter(l -> n(l, "level") == next).findFirst().orElse(null);
        boolean met = level != null && n(u, "is_attestation") == 1 && level.getAsJsonObject("need").keySet().stream()
                .allMatch(k -> figure(r.data, u, k) >= n(level.getAsJsonObject("need"), k));
        if (met) {
            u.addProperty("up_pending", next);
        }
        return ok(met ? "可升级" : "暂未达到升级条件");
    }

    /** The user takes the upgrade offered (nothing to take leaves the level as it is). */
    static JsonObject upgrade(Req r) {
        JsonObject u = r.needUser();
        int to = n(u, "up_pending");
        if (to > 0) {
            JsonObject level = levels(r.data).stream().filter(l -> n(l, "level") == to).findFirst().orElseThrow();
            u.addProperty("agent_type", to);
            u.addProperty("agent", s(level, "name"));
            u.addProperty("level_lcon", s(level, "avatar"));
            u.remove("up_pending");
        }
        return ok("");
    }

    /** team: direct and indirect fans; activated: verified fans; active, contribution: the user's own figures. */
    private static int figure(Data data, JsonObject u, String key) {
        if (key.equals("active") || key.equals("contribution")) {
            return n(u, key);
        }
        List<JsonObject> direct = data.list("users").stream().filter(x -> s(u, "uid").equals(s(x, "pid"))).collect(Collectors.toList());
        List<JsonObject> team = Stream.concat(direct.stream(), data.list("users").stream()
                .filter(x -> direct.stream().anyMatch(f -> s(f, "uid").equals(s(x, "pid"))))).collect(Collectors.toList());
        return (int) team.stream().filter(x -> key.equals("team") || n(x, "is_attestation") == 1).count();
    }

    private static List<JsonObject> levels(Data data) {
        List<JsonObject> out = new ArrayList<>();
        cfg(data).getAsJsonObject("vip").getAsJsonArray("levels").forEach(l -> out.add(l.getAsJsonObject()));
        return out;
    }

    // ---- shared ----

    private static JsonObject cfg(Data data) {
        return data.seed.getAsJsonObject("money");
    }

    /** The user's records of the collection, newest first. */
    private static Stream<JsonObject> mine(Data data, String name, JsonObject u) {
        return data.list(name).stream().filter(x -> s(u, "uid").equals(s(x, "uid")))
                .sorted(Comparator.comparingLong(x -> -time(x)));
    }

    private static Stream<JsonObject> ledger(Data data, JsonObject u, String unit) {
        return mine(data, "ledger", u).filter(e -> unit.equals(s(e, "unit")));
    }

    /** Earnings (ledger entries with a source) of the source alias, of every source for "all". */
    private static Stream<JsonObject> earnings(Data data, JsonObject u, String alias) {
        return mine(data, "ledger", u).filter(e -> !s(e, "alias").isEmpty() && d(e, "amount") > 0
                && (alias.equals("all") || alias.equals(s(e, "alias"))));
    }

    private static void addLedger(Data data, JsonObject u, String unit, double amount, String name, String alias) {
        JsonObject e = object("uid", s(u, "uid"));
        e.addProperty("unit", unit);
        e.addProperty("amount", unit.equals("money") ? money(amount) : String.valueOf((long) amount));
        e.addProperty("name", name);
        e.addProperty("alias", alias);
        e.addProperty("time", Data.now());
        data.seed.getAsJsonArray("ledger").add(e);
    }

    private static long time(JsonObject o) {
        return o.has("ago") ? Data.now() - n(o, "ago") * 86400L : (long) d(o, "time");
    }

    private static LocalDate day(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static String date(long seconds) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(seconds), ZoneId.systemDefault()).format(MINUTE);
    }

    /** Whether the record falls in the period: today, yesterday, day7, day30, thismonth or previousmonth. */
    private static boolean in(JsonObject o, String period) {
        LocalDate day = day(time(o));
        LocalDate today = LocalDate.now();
        switch (period) {
            case "today":
                return day.equals(today);
            case "yesterday":
                return day.equals(today.minusDays(1));
            case "day7":
            case "day30":
                return !day.isBefore(today.minusDays(period.equals("day7") ? 6 : 29));
            case "thismonth":
                return day.withDayOfMonth(1).equals(today.withDayOfMonth(1));
            default:
                return day.withDayOfMonth(1).equals(today.withDayOfMonth(1).minusMonths(1));
        }
    }

    private static String sum(Stream<JsonObject> items, String key) {
        return money(items.mapToDouble(x -> d(x, key)).sum());
    }

    private static JsonObject object(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Number) {
            o.addProperty(key, (Number) value);
        } else {
            o.addProperty(key, String.valueOf(value));
        }
        return o;
    }

    private static String md5(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

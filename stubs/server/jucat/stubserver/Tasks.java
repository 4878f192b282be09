/*
 * Serves the task endpoints of the in-memory stub by reading and changing, in place, the tasks,
 * task_orders, task_appeals, task_pins, messages and users held by Data. The routes method maps
 * each path to a handler. Each handler reads its parameters through Req, checks the record's
 * state, and then either throws a Fail built by fail or tooLittle, or returns an ok envelope.
 * Reads of task_orders go through the orders method. Before it filters, it moves every taken order
 * (state 0) whose end_time has passed to state 5 and adds one back to its task's surplus, so even
 * a read can change stored state. The view method builds the task as the client sees it: it starts
 * from the seed's task_defaults, lays the task's own fields over them, and adds per-state counts
 * taken from the orders.
 */
package jucat.stubserver;

import static jucat.stubserver.Data.d;
import static jucat.stubserver.Data.money;
import static jucat.stubserver.Data.n;
import static jucat.stubserver.Data.now;
import static jucat.stubserver.Data.s;
import static jucat.stubserver.StubServer.fail;
import static jucat.stubserver.StubServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * Task types, the task hall, taking and submitting a task (task_orders, one per user and task,
 * with the deadlines), appeals, publishing and paying for a task, the publisher's review and
 * settlement, task packages and the rewarded videos.
 * A task's state: -1 not online (unpaid, refused or waiting), 0 online, 2 stopped, 1 settled.
 * An order's state: 0 taken, 3 submitted, 1 passed, 2 refused, 4 given up, 5 expired, 6 appealed.
 */
final class Tasks {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());

    private Tasks() {
    }

    static void routes(Map<String, StubServer.Handler> t) {
        t.put("api/task/task_model", r -> ok(r.data.seed.get("task_models")));
        t.put("api/task/task", Tasks::hall);
        t.put("api/task/my_task", Tasks::myOrders);
        t.put("api/task/get_user_task_count", Tasks::doneToday);
        t.put("api/task/get_banner", r -> ok(Data.array(r.data.list("task_banners").stream()
                .filter(b -> r.p("type").isEmpty() || r.p("type").equals(s(b, "position"))))));
        t.put("api/task_new/see_video", Tasks::seeVideo);
        t.put("api/task_new/getCompletionTimes", r -> ok(String.valueOf(videosLeft(r.data, r.needUser()))));
        t.put("api/task/task_details", Tasks::details);
        t.put("api/task/receive_task", Tasks::receive);
        t.put("api/task/commit_task", Tasks::commit);
        t.put("api/task/fail_task", Tasks::giveUp);
        t.put("api/task/appeal_task", Tasks::appeal);
        t.put("api/task/appeal_list", Tasks::appeals);
        t.put("api/user_get_request/insert_msg", Tasks::remind);
        t.put("api/uploadImgFileNew", Tasks::upload);
        t.put("api/task/operation", r -> ok(s(r.data.config, "task_service_rate")));
        t.put("api/task/task_algorithm", Tasks::reward);
        t.put("api/task/get_user_task_group", Tasks::groups);
        t.put("api/task/release_task_order", Tasks::release);
        t.put("api/task/release_task", Tasks::edit);
        t.put("api/user_get_request/payType", r -> ok(r.data.config.get("pay_types").toString()));
        t.put("api/integral_goods_get_request/pay_task_order", Tasks::pay);
        t.put("api/task/task_order_money", Tasks::payPin);
        t.put("api/task/task_order_money_list", r -> ok(r.page(r.data.list("task_pins").stream()
                .filter(p -> s(p, "uid").equals(r.p("mobile")) && n(p, "pay_time") > 0).collect(Collectors.toList()), n(r.data.config, "page_size"))));
        t.put("api/task/see_task", Tasks::manage);
        t.put("api/task/examine_task", Tasks::examine);
        t.put("api/task/die_task", Tasks::stop);
        t.put("api/task/settlement_task", Tasks::settle);
        t.put("api/task/get_daily_tasks", Tasks::daily);
        t.put("api/task_package/rand_task", Tasks::randTask);
        t.put("api/task_package/lists", Tasks::packages);
        t.put("api/task_package/exchange_active", Tasks::exchange);
    }

    /**
     * Online tasks (places left), filtered by is_recommend, is_placement, ty_id and search; sort 1 by
     * reward, 3 by takers, otherwise pinned first, then newest.
     */
    static JsonObject hall(Req r) {
        Stream<JsonObject> tasks = r.data.list("tasks").stream().filter(t -> n(t, "state") == 0 && n(t, "surplus") > 0);
        for (String flag : List.of("is_recommend", "is_placement")) {
            if (r.p(flag).equals("1")) {
                tasks = tasks.filter(t -> n(t, flag) == 1);
            }
        }
        String type = r.p("ty_id");
        String search = r.p("search");
        if (!type.isEmpty()) {
            tasks = tasks.filter(t -> type.equals(s(t, "ty_id")));
        }
        if (!search.isEmpty()) {
            tasks = tasks.filter(t -> s(t, "task_title").contains(search));
        }
        Comparator<JsonObject> order = switch (r.p("sort")) {
            case "1" -> Comparator.comparingDouble(t -> -d(t, "reward_money"));
            case "3" -> Comparator.comparingDouble(t -> -d(t, "yz"));
            default -> Comparator.<JsonObject>comparingInt(t -> -n(t, "is_placement")).thenComparingDouble(t -> -d(t, "add_time"));
        };
        JsonObject o = new JsonObject();
        o.add("list", r.page(tasks.sorted(order).collect(Collectors.toList()), n(r.data.config, "page_size")));
        return ok(o);
    }

    /** The user's orders in the given state (all for -1 or none), newest first, as their tasks. */
    static JsonObject myOrders(Req r) {
        String uid = s(r.needUser(), "uid");
        String state = r.p("state").equals("-1") ? "" : r.p("state");
        List<JsonObject> mine = orders(r.data, o -> uid.equals(s(o, "uid")) && (state.isEmpty() || state.equals(s(o, "state"))))
                .sorted(Comparator.comparingDouble(o -> -d(o, "pick_time")))
                .map(o -> withTask(r.data, o)).collect(Collectors.toList());
        return ok(r.page(mine, n(r.data.config, "page_size")));
    }

    /** The order with its task's fields; "id" is the task's, as the screens open the task by it. */
    static JsonObject withTask(Data data, JsonObject order) {
        JsonObject o = view(data, data.find("tasks", "id", s(order, "t_id")));
        order.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        o.addProperty("id", n(order, "t_id"));
        o.addProperty("username", s(o, "publisher"));
        return o;
    }

    /** Orders the user finished today against the daily number asked of them. */
    static JsonObject doneToday(Req r) {
        String uid = s(r.needUser(), "uid");
        long done = r.data.list("task_orders").stream()
                .filter(o -> uid.equals(s(o, "uid")) && n(o, "is_finish") == 1 && Data.isToday((long) d(o, "finish_time"))).count();
        JsonObject o = new JsonObject();
        o.addProperty("task_count", String.valueOf(done));
        o.addProperty("admin_count", s(r.data.config, "task_daily_count"));
        return ok(o);
    }

    /** A watched reward video: pays the reward of its field into the user's balance, a few a day. */
    static JsonObject seeVideo(Req r) {
        JsonObject u = r.needUser();
        JsonObject rewards = r.data.config.getAsJsonObject("video_reward");
        String field = r.p("field");
        if (!rewards.has(field)) {
            throw fail("未知的奖励类型");
        }
        if (videosLeft(r.data, u) <= 0) {
            throw fail("今日已达上限");
        }
        String today = LocalDate.now().toString();
        u.addProperty("video_count", (today.equals(s(u, "video_day")) ? n(u, "video_count") : 0) + 1);
        u.addProperty("video_day", today);
        double reward = d(rewards, field);
        for (String key : List.of("money", "balance", "income")) {
            Data.add(u, key, reward);
        }
        return ok(Data.money(reward));
    }

    static int videosLeft(Data data, JsonObject u) {
        boolean today = LocalDate.now().toString().equals(s(u, "video_day"));
        return n(data.config, "video_daily_limit") - (today ? n(u, "video_count") : 0);
    }

    /** The task with the seed's defaults, its counts from the orders and its publisher. */
    static JsonObject view(Data data, JsonObject task) {
        JsonObject o = data.seed.getAsJsonObject("task_defaults").deepCopy();
        task.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        String id = s(task, "id");
        o.addProperty("ok_reviewed", s(task, "yz"));
        for (String[] count : new String[][]{{"on_reviewed", "3"}, {"failed", "2"}, {"ongoing_count", "0"}}) {
            o.addProperty(count[0], String.valueOf(orders(data, x -> id.equals(s(x, "t_id")) && count[1].equals(s(x, "state"))).count()));
        }
        o.addProperty("t_id", n(task, "id"));
        o.addProperty("task_id", String.format("RW%05d", n(task, "id")));
        o.addProperty("is_finish", n(o, "state") == 0 ? 0 : n(o, "state") == -1 ? -1 : 1);
        o.addProperty("end_time", DATE.format(Instant.ofEpochSecond((long) d(o, "start_time") + n(o, "days") * 86400L)));
        JsonObject publisher = data.find("users", "uid", s(task, "uid"));
        o.addProperty("publisher", publisher == null ? "" : s(publisher, "nickname"));
        return o;
    }

    /** The orders that pass the filter, after those past their deadline have lapsed (state 5). */
    static Stream<JsonObject> orders(Data data, Predicate<JsonObject> filter) {
        for (JsonObject o : data.list("task_orders")) {
            if (n(o, "state") == 0 && d(o, "end_time") < now()) {
                o.addProperty("state", 5);
                JsonObject task = data.find("tasks", "id", s(o, "t_id"));
                task.addProperty("surplus", n(task, "surplus") + 1);
            }
        }
        return data.list("task_orders").stream().filter(filter);
    }

    static JsonObject order(Data data, String uid, String taskId) {
        return orders(data, o -> uid.equals(s(o, "uid")) && taskId.equals(s(o, "t_id"))).findFirst().orElse(null);
    }

    static JsonObject task(Req r) {
        JsonObject task = r.data.find("tasks", "id", r.p("t_id"));
        if (task == null) {
            throw fail("任务不存在");
        }
        return task;
    }

    /** The publisher's own task, for the publisher's actions. */
    static JsonObject own(Req r) {
        JsonObject task = task(r);
        if (!s(task, "uid").equals(s(r.needUser(), "uid"))) {
            throw fail("无权操作该任务");
        }
        return task;
    }

    static JsonObject done(String msg) {
        JsonObject o = ok(null);
        o.addProperty("taskMsg", msg);
        return o;
    }

    /** The task as a user sees it: others see online tasks only; pick_* is the user's order. */
    static JsonObject details(Req r) {
        JsonObject task = task(r);
        JsonObject user = r.user();
        boolean mine = user != null && s(user, "uid").equals(s(task, "uid"));
        if (n(task, "state") == -1 && !mine) {
            throw fail("任务未上线");
        }
        JsonObject o = view(r.data, task);
        o.addProperty("username", s(o, "publisher"));
        JsonObject order = user == null ? null : order(r.data, s(user, "uid"), s(task, "id"));
        o.addProperty("pick", order == null ? 0 : 1);
        o.addProperty("pick_state", order == null ? -1 : n(order, "state"));
        if (order != null) {
            o.addProperty("end_pick_time", Math.max(0, (long) d(order, "end_time") - now()));
            o.addProperty("pick_count", n(order, "pick_count"));
            o.addProperty("pick_img", s(order, "img"));
            o.addProperty("descri", s(order, "descri"));
            o.addProperty("complete_time", (long) d(order, "finish_time"));
        }
        return ok(o);
    }

    /** Takes a place of an online task until the task's time runs out; a lapsed one may be taken once more. */
    static JsonObject receive(Req r) {
        JsonObject u = r.needUser();
        JsonObject task = task(r);
        if (n(task, "state") != 0) {
            throw fail("任务已下架");
        }
        if (s(task, "uid").equals(s(u, "uid"))) {
            throw fail("不能领取自己发布的任务");
        }
        if (n(task, "surplus") <= 0) {
            throw fail("任务已被抢完");
        }
        long time = (long) d(view(r.data, task), "time");
        JsonObject order = order(r.data, s(u, "uid"), s(task, "id"));
        if (order == null) {
            order = new JsonObject();
            order.addProperty("id", r.data.nextId("task_orders", "id"));
            order.addProperty("uid", s(u, "uid"));
            order.addProperty("t_id", n(task, "id"));
            r.data.seed.getAsJsonArray("task_orders").add(order);
        } else if (n(order, "state") != 4 && n(order, "state") != 5 || n(order, "pick_count") >= 2) {
            throw fail(n(order, "state") != 4 && n(order, "state") != 5 ? "你已领取过该任务" : "领取次数已用完");
        }
        order.addProperty("state", 0);
        order.addProperty("pick_time", now());
        order.addProperty("end_time", now() + time);
        order.addProperty("pick_count", n(order, "pick_count") + 1);
        task.addProperty("surplus", n(task, "surplus") - 1);
        return done("领取成功，请在" + time / 60 + "分钟内提交");
    }

    /** Submits (or after a refusal submits again) one proof per sample step and one text per text step. */
    static JsonObject commit(Req r) {
        JsonObject u = r.needUser();
        JsonObject task = view(r.data, task(r));
        JsonObject order = order(r.data, s(u, "uid"), s(task, "id"));
        if (order == null) {
            throw fail("你还未领取该任务");
        }
        int state = n(order, "state");
        if (state != 0 && state != 2) {
            throw fail(state == 5 ? "提交时间已过，任务已过期" : state == 3 ? "任务正在审核中" : "当前状态不能提交");
        }
        if (list(r.p("img")).size() < steps(task, "2") || list(r.p("img")).contains("")) {
            throw fail("请上传全部审核样张");
        }
        if (list(r.p("descri")).size() < steps(task, "5")) {
            throw fail("请填写提交信息");
        }
        order.addProperty("img", r.p("img"));
        order.addProperty("descri", r.p("descri"));
        order.addProperty("commit_time", now());
        order.addProperty("examine_end", now() + (long) d(task, "examine_time"));
        order.addProperty("state", 3);
        return done("提交成功，等待商家审核");
    }

    static long steps(JsonObject task, String type) {
        return each(task.getAsJsonArray("task_details")).filter(x -> type.equals(s(x.getAsJsonObject(), "type"))).count();
    }

    static Stream<JsonElement> each(JsonArray a) {
        return StreamSupport.stream(a.spliterator(), false);
    }

    /** A JSON array of strings from the request, or an empty list. */
    static List<String> list(String json) {
        return json.isEmpty() ? List.of() : each(JsonParser.parseString(json).getAsJsonArray())
                .map(JsonElement::getAsString).collect(Collectors.toList());
    }

    static JsonObject giveUp(Req r) {
        JsonObject order = order(r.data, s(r.needUser(), "uid"), r.p("t_id"));
        if (order == null || n(order, "state") != 0) {
            throw fail("当前状态不能放弃");
        }
        order.addProperty("state", 4);
        JsonObject task = task(r);
        task.addProperty("surplus", n(task, "surplus") + 1);
        return ok(null);
    }

    /** An appeal against a refusal, with its reason and proof; the platform decides it. */
    static JsonObject appeal(Req r) {
        JsonObject order = order(r.data, s(r.needUser(), "uid"), r.p("t_id"));
        if (order == null || n(order, "state") != 2) {
            throw fail("只有未通过的任务可以申请仲裁");
        }
        if (r.p("content").isEmpty() || r.p("img").isEmpty()) {
            throw fail("请填写仲裁原因并上传证明图");
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", r.data.nextId("task_appeals", "id"));
        for (String key : List.of("uid", "t_id", "content", "img")) {
            a.addProperty(key, r.p(key));
        }
        a.addProperty("create_time", now());
        a.addProperty("state", 1);
        r.data.seed.getAsJsonArray("task_appeals").add(a);
        order.addProperty("state", 6);
        return done("仲裁申请已提交");
    }

    /** The user's appeals in a state (1 open, 2 upheld, 3 rejected), 12 a page, with their task. */
    static JsonObject appeals(Req r) {
        String uid = s(r.needUser(), "uid");
        List<JsonObject> mine = r.data.list("task_appeals").stream()
                .filter(a -> uid.equals(s(a, "uid")) && r.p("state").equals(s(a, "state")))
                .sorted(Comparator.comparingDouble(a -> -d(a, "create_time"))).map(a -> {
                    JsonObject o = view(r.data, r.data.find("tasks", "id", s(a, "t_id")));
                    a.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
                    return o;
                }).collect(Collectors.toList());
        return ok(r.page(mine, 12));
    }

    /** Reminds the publisher (push_uid) of a submission waiting for review, once a day. */
    static JsonObject remind(Req r) {
        JsonObject u = r.needUser();
        JsonObject order = order(r.data, s(u, "uid"), r.p("t_id"));
        if (order == null || n(order, "state") != 3) {
            throw fail("提交任务后才能提醒审核哦");
        }
        if (!r.data.marks.add("remind:" + s(u, "uid") + ":" + r.p("t_id") + ":" + LocalDate.now())) {
            throw fail("今天已经提醒过了");
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", r.data.nextId("messages", "id"));
        m.addProperty("type", 3);
        m.addProperty("uid", r.p("push_uid"));
        m.addProperty("title", "任务审核提醒");
        m.addProperty("content", s(u, "nickname") + "提醒你审核任务「" + s(task(r), "task_title") + "」");
        m.addProperty("h5_url", "");
        m.addProperty("add_time", now());
        r.data.seed.getAsJsonArray("messages").add(m);
        return ok(null);
    }

    /** A picture uploaded by the user (the multipart body's one file), kept under its new address; type 3 makes it the avatar. */
    static JsonObject upload(Req r) {
        JsonObject u = r.needUser();
        String url = "img/upload/" + s(u, "uid") + "_" + System.nanoTime() + ".png";
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        int from = body.indexOf("\r\n\r\n") + 4;
        int to = body.lastIndexOf("\r\n--");
        if (from > 3 && to > from) {
            r.data.files.put(url, Arrays.copyOfRange(r.raw, from, to));
        }
        if (r.num("type", 0) == 3) {
            u.addProperty("avatar", url);
        }
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        return ok(o);
    }

    /** What publishing rewards the publisher, from the order's total (uid carries the count, mobile the total). */
    static JsonObject reward(Req r) {
        double total = Double.parseDouble(r.p("mobile").isEmpty() ? "0" : r.p("mobile"));
        JsonObject rates = r.data.config.getAsJsonObject("publish_reward");
        JsonObject o = new JsonObject();
        o.addProperty("money", money(total * d(rates, "money")));
        o.addProperty("score", money(total * d(rates, "score")));
        return ok(o);
    }

    /** The publisher's earlier tasks, as one group a new task may join. */
    static JsonObject groups(Req r) {
        String uid = s(r.needUser(), "uid");
        JsonObject group = new JsonObject();
        group.addProperty("group_id", "0");
        group.add("list", Data.array(r.data.list("tasks").stream().filter(t -> uid.equals(s(t, "uid"))).map(t -> {
            JsonObject g = new JsonObject();
            g.addProperty("id", s(t, "id"));
            g.addProperty("group_id", "0");
            g.addProperty("task_title", s(t, "task_title"));
            return g;
        })));
        JsonArray a = new JsonArray();
        a.add(group);
        return ok(a);
    }

    /**
     * A new task, not online until paid. The server prices it: price x count, the service charge
     * at the service rate, and the pin fee; the client's own sums are not used.
     */
    static JsonObject release(Req r) {
        JsonObject u = r.needUser();
        if (n(u, "is_attestation") != 1) {
            throw fail("请先完成实名认证");
        }
        JsonObject task = new JsonObject();
        task.addProperty("id", r.data.nextId("tasks", "id"));
        task.addProperty("uid", s(u, "uid"));
        fill(r, task);
        task.addProperty("state", -1);
        task.addProperty("is_pay", 0);
        task.addProperty("reason", "");
        task.addProperty("yz", 0);
        task.addProperty("start_time", now());
        task.addProperty("add_time", now());
        task.addProperty("avatar", s(u, "avatar"));
        task.addProperty("top_money", money(Math.max(0, Double.parseDouble(r.p("top_money").isEmpty() ? "0" : r.p("top_money")))));
        r.data.seed.getAsJsonArray("tasks").add(task);
        JsonObject o = new JsonObject();
        o.addProperty("t_id", s(task, "id"));
        o.addProperty("task_id", s(view(r.data, task), "task_id"));
        return ok(o);
    }

    /** Checks and copies the task's fields from the request; the money follows from price and count. */
    static void fill(Req r, JsonObject task) {
        JsonObject model = r.data.list("task_models").stream().filter(m -> s(m, "id").equals(r.p("ty_id"))).findFirst().orElse(null);
        if (model == null) {
            throw fail("请选择任务类型");
        }
        double price = Double.parseDouble(r.p("reward_perchase").isEmpty() ? "0" : r.p("reward_perchase"));
        int count = r.num("surplus", 0);
        if (r.p("task_title").isEmpty() || r.p("explain").isEmpty()) {
            throw fail("请填写任务标题和说明");
        }
        if (price < d(model, "minimum")) {
            throw fail("任务单价至少" + s(model, "minimum") + "元");
        }
        if (count < n(model, "minnumber")) {
            throw fail("最少发布" + s(model, "minnumber") + "单");
        }
        JsonArray steps = JsonParser.parseString(r.p("task_details").isEmpty() ? "[]" : r.p("task_details")).getAsJsonArray();
        if (each(steps).noneMatch(x -> "2".equals(s(x.getAsJsonObject(), "type")))) {
            throw fail("请至少填写一个审核样张");
        }
        for (String key : List.of("task_title", "task_name", "explain", "ty_id", "device", "repeat", "time", "examine_time")) {
            task.addProperty(key, r.p(key));
        }
        task.add("task_details", steps);
        task.addProperty("days", Math.min(Math.max(r.num("end_time", 1), 1), 60));
        double deposit = price * count;
        task.addProperty("surplus", count);
        task.addProperty("total_num", count);
        task.addProperty("reward_money", money(price));
        task.addProperty("reward_perchase", String.valueOf((int) Math.round(price * n(r.data.config, "task_coin_rate"))));
        task.addProperty("deposit", money(deposit));
        task.addProperty("deduction_score", money(deposit * d(r.data.config, "task_service_rate")));
        task.addProperty("service_charge", "0.00");
    }

    /** Edits a task the platform refused; it then waits for the platform again. */
    static JsonObject edit(Req r) {
        JsonObject task = own(r);
        if (n(task, "state") != -1 || s(task, "reason").isEmpty()) {
            throw fail("只有未通过审核的任务可以修改");
        }
        double paid = d(task, "deduction_score");
        fill(r, task);
        if (d(task, "deduction_score") > paid) {
            throw fail("修改后的金额不能超过已支付的" + money(paid) + "元");
        }
        task.addProperty("reason", "");
        JsonObject o = new JsonObject();
        o.addProperty("t_id", s(task, "id"));
        o.addProperty("task_id", s(view(r.data, task), "task_id"));
        return ok(o);
    }

    /** What the task's order costs: the tasks at the service rate plus the pin fee. */
    static double cost(JsonObject task) {
        return d(task, "deduction_score") + d(task, "top_money") + d(task, "service_charge");
    }

    /** Pays a new task: 1 Alipay (the order for the app), 2 balance with the pay password, then online. */
    static JsonObject pay(Req r) {
        JsonObject u = r.needUser();
        JsonObject task = own(r);
        if (n(task, "is_pay") == 1) {
            throw fail("该任务已支付");
        }
        double amount = cost(task);
        if (r.p("type").equals("1")) {
            return ok(alipayOrder("task" + s(task, "id"), amount));
        }
        if (!r.p("type").equals("2")) {
            throw fail("不支持的支付方式");
        }
        if (s(u, "pay_pass").isEmpty() || !s(u, "pay_pass").equals(r.p("pay_pass"))) {
            throw fail(s(u, "pay_pass").isEmpty() ? "请先设置支付密码" : "支付密码错误");
        }
        if (d(u, "balance") < amount) {
            throw tooLittle("余额不足，还差" + money(amount - d(u, "balance")) + "元");
        }
        Data.add(u, "balance", -amount);
        Data.add(u, "money", -amount);
        task.addProperty("is_pay", 1);
        task.addProperty("state", 0);
        return done("支付成功");
    }

    /** Pins a task: an Alipay order for the fee, recorded unpaid (WeChat is not offered without the app). */
    static JsonObject payPin(Req r) {
        JsonObject task = own(r);
        double fee = Double.parseDouble(r.p("money").isEmpty() ? "0" : r.p("money"));
        if (n(task, "state") != 0 || fee <= 0) {
            throw fail(fee <= 0 ? "置顶费用不能为0" : "只有进行中的任务可以置顶");
        }
        if (!r.p("type").equals("1")) {
            throw fail("不支持的支付方式");
        }
        JsonObject pin = new JsonObject();
        pin.addProperty("id", r.data.nextId("task_pins", "id"));
        pin.addProperty("uid", s(task, "uid"));
        pin.addProperty("t_id", s(task, "id"));
        pin.addProperty("money", money(fee));
        pin.addProperty("pay_time", 0);
        r.data.seed.getAsJsonArray("task_pins").add(pin);
        return ok(alipayOrder("pin" + s(pin, "id"), fee));
    }

    /** The signed-order string the Alipay app would take. */
    static String alipayOrder(String tradeNo, double amount) {
        // The string carries only method, out_trade_no and total_amount at its top level. It has
        // no app_id and no sign, and no biz_content to hold the trade number and amount. The order
        // string that Alipay's app payment takes is signed and carries those fields.
        return "method=alipay.trade.app.pay&out_trade_no=" + tradeNo + "&total_amount=" + money(amount);
    }

    /** Not enough money: errorCode -1, which the pay screens show in place. */
    static StubServer.Fail tooLittle(String msg) {
        JsonObject o = fail(msg).body;
        o.addProperty("errorCode", "-1");
        return new StubServer.Fail(o);
    }

    /** type 0: the publisher's (p_id) tasks in a state; type 1: the orders of task t_id, in a state if given. */
    static JsonObject manage(Req r) {
        if (r.p("type").equals("1")) {
            String id = r.p("t_id");
            return ok(r.page(orders(r.data, o -> id.equals(s(o, "t_id")) && (r.p("state").isEmpty() || r.p("state").equals(s(o, "state"))))
                    .map(o -> {
                        JsonObject v = withTask(r.data, o);
                        JsonObject taker = r.data.find("users", "uid", s(o, "uid"));
                        v.addProperty("id", n(o, "id"));
                        v.addProperty("avatar", s(taker, "avatar"));
                        v.addProperty("agent_type", n(taker, "agent_type"));
                        v.addProperty("username", s(taker, "nickname"));
                        v.addProperty("rest_time", Math.max(0, (long) d(o, "examine_end") - now()));
                        return v;
                    }).collect(Collectors.toList()), n(r.data.config, "page_size")));
        }
        String uid = r.p("p_id");
        List<JsonObject> mine = r.data.list("tasks").stream().filter(t -> uid.equals(s(t, "uid")) && r.num("state", 9) == n(t, "state"))
                .sorted(Comparator.comparingDouble(t -> -d(t, "start_time"))).map(t -> {
                    JsonObject v = view(r.data, t);
                    v.addProperty("wait_eaxmine", Integer.parseInt(s(v, "on_reviewed")));
                    return v;
                }).collect(Collectors.toList());
        return ok(r.page(mine, n(r.data.config, "page_size")));
    }

    /** The publisher's review of a submission (uid is the taker's): 1 pass pays the reward, 2 refuses with a reason. */
    static JsonObject examine(Req r) {
        JsonObject order = order(r.data, r.p("uid"), r.p("t_id"));
        if (order == null || n(order, "state") != 3) {
            throw fail("该提交不在待审核状态");
        }
        JsonObject task = task(r);
        if (r.p("state").equals("1")) {
            JsonObject taker = r.data.find("users", "uid", r.p("uid"));
            for (String key : List.of("money", "balance", "income")) {
                Data.add(taker, key, d(task, "reward_money"));
            }
            taker.addProperty("score", String.valueOf(n(taker, "score") + n(task, "reward_perchase")));
            order.addProperty("is_finish", 1);
            order.addProperty("finish_time", now());
            task.addProperty("yz", n(task, "yz") + 1);
        } else if (r.p("state").equals("2") && !r.p("fail_descri").isEmpty()) {
            order.addProperty("fail_descri", r.p("fail_descri"));
            order.addProperty("num", n(order, "num") + 1);
        } else {
            throw fail("请填写驳回缘由");
        }
        order.addProperty("state", r.num("state", 0));
        return done(r.p("state").equals("1") ? "审核通过，奖励已发放" : "已驳回");
    }

    /** Takes a task offline (online, or refused by the platform); it then waits for settlement. */
    static JsonObject stop(Req r) {
        JsonObject task = own(r);
        if (n(task, "state") != 0 && !(n(task, "state") == -1 && n(task, "is_pay") == 1)) {
            throw fail(n(task, "is_pay") == 0 ? "任务未支付" : "任务已下架");
        }
        task.addProperty("state", 2);
        return ok(null);
    }

    /** Settles a stopped task once no submission waits: its unused places come back to the balance. */
    static JsonObject settle(Req r) {
        JsonObject task = own(r);
        if (n(task, "state") != 2) {
            throw fail("请先下架任务再结算");
        }
        String id = s(task, "id");
        if (orders(r.data, o -> id.equals(s(o, "t_id")) && (n(o, "state") == 3 || n(o, "state") == 6)).count() > 0) {
            throw fail("还有待审核的提交，请先审核");
        }
        double back = n(task, "surplus") * d(task, "reward_money") * d(r.data.config, "task_service_rate");
        JsonObject u = r.needUser();
        Data.add(u, "balance", back);
        Data.add(u, "money", back);
        task.addProperty("surplus", 0);
        task.addProperty("state", 1);
        task.addProperty("complete_time", now());
        return done("结算成功，退回" + money(back) + "元");
    }

    /** Today's tasks: recommended online tasks of others, with the user's state in each. */
    static JsonObject daily(Req r) {
        String uid = s(r.needUser(), "uid");
        return ok(Data.array(r.data.list("tasks").stream()
                .filter(t -> n(t, "state") == 0 && n(t, "is_recommend") == 1 && !uid.equals(s(t, "uid")))
                .limit(n(r.data.config, "task_daily_count")).map(t -> {
                    JsonObject order = order(r.data, uid, s(t, "id"));
                    JsonObject o = new JsonObject();
                    o.addProperty("t_id", n(t, "id"));
                    o.addProperty("type", 0);
                    o.addProperty("state", order == null ? -1 : n(order, "state"));
                    o.addProperty("title", s(t, "task_title"));
                    o.addProperty("text", "奖励" + s(t, "reward_money") + "元");
                    o.addProperty("btn", order == null ? "去领取" : n(order, "state") == 1 ? "已完成" : "去完成");
                    o.addProperty("score", s(t, "reward_perchase"));
                    o.addProperty("url", "");
                    return o;
                })));
    }

    /** The next online task the user (mobile holds the uid) has not taken (each call moves on), with the user's coins and active value. */
    static JsonObject randTask(Req r) {
        JsonObject u = r.data.find("users", "uid", r.p("mobile"));
        if (u == null) {
            throw StubServer.expired();
        }
        String uid = s(u, "uid");
        List<JsonObject> open = r.data.list("tasks").stream()
                .filter(t -> n(t, "state") == 0 && !uid.equals(s(t, "uid")) && order(r.data, uid, s(t, "id")) == null).collect(Collectors.toList());
        JsonObject o = new JsonObject();
        if (!open.isEmpty()) {
            int next = n(u, "rand_index") % open.size();
            u.addProperty("rand_index", next + 1);
            o = view(r.data, open.get(next));
            o.addProperty("img", s(o, "avatar"));
        }
        o.addProperty("score", s(u, "score"));
        o.addProperty("active", String.valueOf(n(u, "active")));
        o.addProperty("max_buy", String.valueOf(n(u, "score") / n(r.data.config, "active_price")));
        return ok(o);
    }

    /** The task packages with how many of their tasks the user (source) has finished. */
    static JsonObject packages(Req r) {
        String uid = r.p("source");
        return ok(r.page(r.data.list("task_packages").stream().map(p -> {
            JsonObject o = p.deepCopy();
            JsonArray tasks = new JsonArray();
            for (JsonElement id : p.getAsJsonArray("tasks")) {
                JsonObject order = order(r.data, uid, id.getAsString());
                JsonObject t = new JsonObject();
                t.addProperty("t_id", id.getAsInt());
                t.addProperty("is_finish", order != null && n(order, "state") == 1 ? 1 : 0);
                t.addProperty("score_type", "task");
                t.addProperty("task_title", s(r.data.find("tasks", "id", id.getAsString()), "task_title"));
                tasks.add(t);
            }
            long finished = each(tasks).filter(t -> n(t.getAsJsonObject(), "is_finish") == 1).count();
            o.add("task", tasks);
            o.addProperty("finish_num", finished);
            o.addProperty("total", tasks.size());
            o.addProperty("status", finished == tasks.size() ? 1 : 0);
            return o;
        }).collect(Collectors.toList()), n(r.data.config, "page_size")));
    }

    /** Buys active value with cat coins (buy_num times the price), with the pay password. */
    static JsonObject exchange(Req r) {
        JsonObject u = r.needUser();
        if (s(u, "pay_pass").isEmpty() || !s(u, "pay_pass").equals(r.p("pay_pass"))) {
            throw fail(s(u, "pay_pass").isEmpty() ? "请先设置支付密码" : "支付密码错误");
        }
        int cost = Math.max(1, r.num("buy_num", 1)) * n(r.data.config, "active_price");
        if (n(u, "score") < cost) {
            throw tooLittle("猫币不足");
        }
        u.addProperty("score", String.valueOf(n(u, "score") - cost));
        u.addProperty("active", n(u, "active") + Math.max(1, r.num("buy_num", 1)));
        return ok("兑换成功");
    }
}

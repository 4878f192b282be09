package jucat.stubserver;

import static jucat.stubserver.Data.d;
import static jucat.stubserver.Data.n;
import static jucat.stubserver.Data.s;
import static jucat.stubserver.StubServer.fail;
import static jucat.stubserver.StubServer.ok;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Task types, the task hall, the user's task orders, and the rewarded videos. */
final class Tasks {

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
    }

    /**
     * Open tasks (places left), filtered by is_recommend, is_placement, ty_id and search; sort 1 by
     * reward, 3 by takers, otherwise pinned first, then newest.
     */
    static JsonObject hall(Req r) {
        Stream<JsonObject> tasks = r.data.list("tasks").stream().filter(t -> n(t, "surplus") > 0);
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

    /** The user's orders in the given state (all without one), newest first, with their task's fields. */
    static JsonObject myOrders(Req r) {
        String uid = s(r.needUser(), "uid");
        String state = r.p("state");
        List<JsonObject> mine = r.data.list("task_orders").stream()
                .filter(o -> uid.equals(s(o, "uid")) && (state.isEmpty() || state.equals(s(o, "state"))))
                .sorted(Comparator.comparingDouble(o -> -d(o, "pick_time")))
                .map(o -> withTask(r.data, o)).collect(Collectors.toList());
        return ok(r.page(mine, n(r.data.config, "page_size")));
    }

    static JsonObject withTask(Data data, JsonObject order) {
        JsonObject o = order.deepCopy();
        JsonObject task = data.find("tasks", "id", s(order, "t_id"));
        if (task != null) {
            for (String key : List.of("task_title", "reward_money", "reward_perchase", "ty_id", "avatar", "is_placement", "surplus")) {
                o.add(key, task.get(key));
            }
        }
        o.addProperty("task_id", s(order, "t_id"));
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
}

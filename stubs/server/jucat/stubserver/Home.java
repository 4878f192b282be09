package jucat.stubserver;

import static jucat.stubserver.Data.d;
import static jucat.stubserver.Data.n;
import static jucat.stubserver.Data.s;
import static jucat.stubserver.StubServer.fail;
import static jucat.stubserver.StubServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Start and home page: version, banners, menus, notices and unread messages, pop-ups, game centre. */
final class Home {

    private Home() {
    }

    static void routes(Map<String, StubServer.Handler> t) {
        t.put("api/app_version/getVersionAZ", Home::version);
        t.put("api/index_get_request/getBanner", r -> ok(r.data.seed.get("banners")));
        t.put("api/app_version/geHomeNav", Home::menus);
        t.put("api/push_log_get_request/getSysMsg", r -> ok(r.data.list("messages").stream()
                .filter(m -> n(m, "type") == 1 && s(m, "uid").equals("0") && !s(m, "h5_url").isEmpty())
                .max(Comparator.comparingDouble(m -> d(m, "add_time"))).orElseThrow(() -> fail("暂无公告"))));
        t.put("api/user_get_request/get_new_msg_count", Home::unread);
        t.put("api/activity/getIndexPopUp", Home::popups);
        t.put("api/game/getUserInfo", Home::gameCentre);
    }

    /** The version offered on the channel, in "list" (VersionNetworkBean). */
    static JsonObject version(Req r) {
        JsonObject v = r.data.find("versions", "channel", r.p("channel").isEmpty() ? "app_version" : r.p("channel"));
        if (v == null) {
            throw fail("暂无版本信息");
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("msg", "success");
        o.add("list", v);
        return o;
    }

    /**
     * One path, three shapes: with position, that row of menus; with pid, a menu's children; else a
     * page of the home grid with the number of pages (pageSize).
     */
    static JsonObject menus(Req r) {
        List<JsonObject> all = r.data.list("menus");
        String position = r.p("position");
        String pid = r.p("pid");
        if (!position.isEmpty()) {
            return ok(Data.array(all.stream().filter(m -> position.equals(s(m, "position"))).map(m -> Money.earned(r, m))));
        }
        if (!pid.isEmpty() && !pid.equals("0")) {
            return ok(Data.array(all.stream().filter(m -> pid.equals(s(m, "pid")))));
        }
        List<JsonObject> grid = all.stream().filter(m -> n(m, "position") == 1).collect(Collectors.toList());
        int size = n(r.data.config, "menu_page_size");
        JsonObject o = new JsonObject();
        o.add("list", r.page(grid, size));
        o.addProperty("pageSize", (grid.size() + size - 1) / size);
        return ok(o);
    }

    /** Unread messages to the user or to all, per type (1 system, 2 earnings, 3 tasks) and in all. */
    static JsonObject unread(Req r) {
        String uid = s(r.needUser(), "uid");
        int[] counts = new int[4];
        for (JsonObject m : r.data.list("messages")) {
            if ((s(m, "uid").equals("0") || s(m, "uid").equals(uid)) && !r.data.marks.contains("read:" + uid + ":" + s(m, "id"))) {
                counts[n(m, "type")]++;
                counts[0]++;
            }
        }
        JsonObject o = new JsonObject();
        for (int i = 0; i < counts.length; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("count", counts[i]);
            c.addProperty("is_new", counts[i] > 0 ? 1 : 0);
            o.add(i == 0 ? "type_all" : "type_" + i, c);
        }
        return ok(o);
    }

    /** The running pop-ups the user (or guest) has not seen yet; each shows once. */
    static JsonObject popups(Req r) {
        String uid = r.p("uid").isEmpty() ? "0" : r.p("uid");
        long now = Data.now();
        return ok(Data.array(r.data.list("popups").stream()
                .filter(p -> d(p, "start_time") <= now && now <= d(p, "end_time"))
                .filter(p -> r.data.marks.add("popup:" + uid + ":" + s(p, "id")))));
    }

    /** The user's game tickets per game, their matches (all and today) and scores. */
    static JsonObject gameCentre(Req r) {
        JsonObject u = r.needUser();
        List<JsonObject> mine = r.data.list("matches").stream().filter(m -> s(u, "uid").equals(s(m, "uid"))).collect(Collectors.toList());
        String playTime = s(r.data.config, "game_play_time");
        JsonArray games = new JsonArray();
        int allTickets = 0;
        for (JsonObject g : r.data.list("games")) {
            String type = s(g, "type");
            List<JsonObject> played = mine.stream().filter(m -> type.equals(s(m, "type"))).collect(Collectors.toList());
            JsonObject x = g.deepCopy();
            int surplus = Games.surplus(r.data, u, type);
            x.addProperty("surplus", surplus);
            x.addProperty("play_time", playTime);
            x.addProperty("match_num", String.valueOf(played.size()));
            x.addProperty("match_score", score(played));
            x.addProperty("match_team", Games.winRate(played));
            games.add(x);
            allTickets += surplus;
        }
        JsonObject statistics = new JsonObject();
        statistics.addProperty("match_num", mine.size());
        statistics.addProperty("match_score", score(mine));
        JsonObject o = new JsonObject();
        o.addProperty("avatar", s(u, "avatar"));
        o.addProperty("nickname", s(u, "nickname"));
        o.addProperty("level_lcon", s(u, "level_lcon"));
        o.addProperty("game_time", mine.stream().filter(m -> Data.isToday((long) d(m, "time"))).count());
        o.addProperty("play_time", playTime);
        o.addProperty("my_coupons", allTickets);
        o.add("statistics", statistics);
        o.add("game_list", games);
        return ok(o);
    }

    private static String score(List<JsonObject> matches) {
        return String.valueOf(matches.stream().mapToInt(m -> n(m, "score")).sum());
    }
}

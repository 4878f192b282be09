package jucat.stubserver;

import static jucat.stubserver.Data.d;
import static jucat.stubserver.Data.n;
import static jucat.stubserver.Data.s;
import static jucat.stubserver.StubServer.fail;
import static jucat.stubserver.StubServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/** The user's profile fields, real-name verification, team and fans, invite posters and the business school. */
final class Profile {

    private static final String[] LEVELS = {"普通会员", "VIP会员", "合伙人"};
    /** setField: the fields a user may change, each with the pattern its value must match and the refusal. */
    private static final Map<String, String[]> FIELDS = Map.of(
            "nickname", new String[]{"^\\S.{0,15}$", "昵称为1-16个字符"},
            "email", new String[]{"^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", "邮箱格式不正确"},
            "qq", new String[]{"^[1-9][0-9]{4,10}$", "QQ号不正确"},
            "wx", new String[]{"^([1-9][0-9]{4,10}|[a-zA-Z][-_a-zA-Z0-9]{5,19})$", "微信号不正确"},
            "intro", new String[]{"^[\\s\\S]{1,30}$", "简介不能超过30个字"},
            "sex", new String[]{"^[012]$", "性别不正确"},
            "birthday", new String[]{"^-?[0-9]{1,10}$", "生日不正确"});
    private static final Pattern ID_CARD = Pattern.compile("^[1-9][0-9]{5}(19|20)[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[12][0-9]|3[01])[0-9]{3}[0-9Xx]$");
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5·]{2,15}$");
    private static final int SCHOOL_PAGE = 20;

    private Profile() {
    }

    static void routes(Map<String, StubServer.Handler> t) {
        t.put("api/user_get_request/setField", Profile::setField);
        t.put("api/user_get_request/realNameAuthentication", Profile::realName);
        t.put("api/user_get_request/user_team", Profile::team);
        t.put("api/user_get_request/get_fans_total", Profile::fansTotal);
        t.put("api/user_get_request/get_fans", Profile::fans);
        t.put("api/user_get_request/get_user_profit", Profile::fanProfit);
        t.put("api/user_get_request/getInviteInfo", Profile::invite);
        t.put("api/business_school_get_request/school_column", Profile::schoolMenus);
        t.put("api/business_school_get_request/article_list", Profile::articles);
    }

    /** One profile field; the app URL-encodes some values, so they are decoded. WeChat id is also the WeChat account shown. */
    static JsonObject setField(Req r) {
        JsonObject u = r.needUser();
        String field = r.p("field");
        String[] rule = FIELDS.get(field);
        if (rule == null) {
            throw fail("不支持修改该字段");
        }
        String value = r.p("value");
        try {
            value = URLDecoder.decode(value, StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException notEncoded) {
            // sent as typed
        }
        if (!value.matches(rule[0]) || field.equals("birthday") && Long.parseLong(value) > Data.now()) {
            throw fail(rule[1]);
        }
        if (field.equals("sex")) {
            u.addProperty(field, Integer.parseInt(value));
        } else {
            u.addProperty(field, value);
        }
        if (field.equals("wx")) {
            u.addProperty("wechatPay", value);
        }
        if (field.equals("nickname")) { // one name: the app and the fan lists read username
            u.addProperty("username", value);
        }
        return ok(null);
    }

    /** Checks the name, the ID number's form and check digit (GB 11643) and the photo; records them. */
    static JsonObject realName(Req r) {
        JsonObject u = r.needUser();
        String name = r.p("realname");
        String id = r.p("idcard").toUpperCase();
        if (n(u, "is_attestation") == 1) {
            throw fail("您已完成实名认证");
        }
        if (!NAME.matcher(name).matches()) {
            throw fail("请输入正确的真实姓名");
        }
        if (!ID_CARD.matcher(id).matches() || !checkDigit(id)) {
            throw fail("身份证号码格式不正确");
        }
        if (!r.p("image").startsWith("data:image/")) {
            throw fail("请上传身份证照片");
        }
        if (r.data.find("users", "idcard", id) != null) {
            throw fail("该身份证号已被认证");
        }
        u.addProperty("real_name", name);
        u.addProperty("idname", name);
        u.addProperty("idcard", id);
        u.addProperty("is_attestation", 1);
        u.addProperty("attestation_time", Data.now());
        return ok(s(r.data.config, "attestation_img"));
    }

    private static boolean checkDigit(String id) {
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    /** The user's direct fans (invited by the user) or indirect fans (invited by a direct fan). */
    private static List<JsonObject> fansOf(Data data, String uid, int type) {
        List<JsonObject> direct = data.list("users").stream().filter(u -> uid.equals(s(u, "pid"))).collect(Collectors.toList());
        if (type != 2) {
            return direct;
        }
        List<String> ids = direct.stream().map(u -> s(u, "uid")).collect(Collectors.toList());
        return data.list("users").stream().filter(u -> ids.contains(s(u, "pid"))).collect(Collectors.toList());
    }

    /** Fans who joined today, yesterday, in the last 7 and 30 days, and in all. */
    private static JsonObject joined(List<JsonObject> fans) {
        LocalDate today = LocalDate.now();
        List<LocalDate> days = fans.stream().map(u -> Instant.ofEpochSecond((long) d(u, "reg_time"))
                .atZone(ZoneId.systemDefault()).toLocalDate()).collect(Collectors.toList());
        JsonObject o = new JsonObject();
        o.addProperty("today", String.valueOf(days.stream().filter(today::equals).count()));
        o.addProperty("yesterday", String.valueOf(days.stream().filter(today.minusDays(1)::equals).count()));
        o.addProperty("sday", String.valueOf(days.stream().filter(x -> x.isAfter(today.minusDays(7))).count()));
        o.addProperty("tday", String.valueOf(days.stream().filter(x -> x.isAfter(today.minusDays(30))).count()));
        o.addProperty("total", String.valueOf(days.size()));
        return o;
    }

    /** A fan not yet active (no activity points) counts as a potential fan. */
    private static boolean potential(JsonObject u) {
        return n(u, "active") == 0;
    }

    static JsonObject team(Req r) {
        JsonObject u = r.needUser();
        String uid = s(u, "uid");
        List<JsonObject> direct = fansOf(r.data, uid, 1);
        List<JsonObject> indirect = fansOf(r.data, uid, 2);
        JsonObject o = new JsonObject();
        o.addProperty("total", String.valueOf(direct.size() + indirect.size()));
        o.addProperty("potential", direct.stream().filter(Profile::potential).count());
        o.add("under", joined(direct));
        o.add("Intermedium", joined(indirect));
        JsonObject inviter = s(u, "pid").isEmpty() ? null : r.data.find("users", "uid", s(u, "pid"));
        if (inviter != null) {
            JsonObject invited = new JsonObject();
            for (String key : List.of("avatar", "username", "mobile", "wx")) {
                invited.addProperty(key, s(inviter, key));
            }
            o.add("invited", invited);
        }
        return ok(o);
    }

    /** The level tabs of the direct (parent 1) or indirect (parent 2) fans, with their numbers. */
    static JsonObject fansTotal(Req r) {
        List<JsonObject> fans = fansOf(r.data, s(r.needUser(), "uid"), r.num("parent", 1));
        JsonArray tabs = new JsonArray();
        for (int level = 0; level < LEVELS.length; level++) {
            int l = level;
            JsonObject tab = new JsonObject();
            tab.addProperty("name", LEVELS[level]);
            tab.addProperty("num", fans.stream().filter(u -> n(u, "agent_type") == l).count());
            tab.addProperty("level", level);
            tabs.add(tab);
        }
        return ok(tabs);
    }

    /**
     * A page of fans. The fans screens send the fans type (1 direct, 2 indirect, 3 potential) as
     * keyword, the level as time_type (another value: all levels), a phone search as field and the
     * order as user_type: 1/2 contributed money, 3/4 contribution, 5/6 activity, high or low first.
     */
    static JsonObject fans(Req r) {
        String uid = s(r.needUser(), "uid");
        int type = r.num("keyword", 1);
        int level = r.num("time_type", -1);
        String phone = r.p("field");
        Predicate<JsonObject> keep = u -> (type != 3 || potential(u))
                && (level < 0 || level >= LEVELS.length || n(u, "agent_type") == level) && s(u, "mobile").contains(phone);
        List<JsonObject> fans = fansOf(r.data, uid, type).stream().filter(keep).map(u -> fan(r.data, u)).collect(Collectors.toList());
        int sort = r.num("user_type", 0);
        if (sort > 0 && sort <= 6) {
            String key = List.of("predict_money", "contribution", "active").get((sort - 1) / 2);
            Comparator<JsonObject> order = Comparator.comparingDouble(u -> d(u, key));
            fans.sort(sort % 2 == 1 ? order.reversed() : order);
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", fans.size());
        o.add("list", r.page(fans, n(r.data.config, "page_size")));
        return ok(o);
    }

    /** A fan as the lists show it: what the fan contributed in all, and how many the fan invited. */
    private static JsonObject fan(Data data, JsonObject u) {
        JsonObject o = new JsonObject();
        for (String key : List.of("id", "username", "avatar", "reg_time", "agent_type")) {
            o.add(key, u.get(key));
        }
        o.addProperty("predict_money", Data.money(profits(data, s(u, "uid"), null)));
        o.addProperty("rec_num", String.valueOf(fansOf(data, s(u, "uid"), 1).size()));
        o.addProperty("active", String.valueOf(n(u, "active")));
        o.addProperty("contribution", String.valueOf(n(u, "contribution")));
        return o;
    }

    /** The commission a fan earned the user, in the month given or in all. */
    private static double profits(Data data, String uid, YearMonth month) {
        return data.list("fan_profits").stream().filter(p -> uid.equals(s(p, "uid")))
                .filter(p -> month == null || month.equals(YearMonth.from(Instant.ofEpochSecond((long) d(p, "time")).atZone(ZoneId.systemDefault()))))
                .mapToDouble(p -> d(p, "money")).sum();
    }

    /** One fan's card: this and last month's contribution and the contacts. */
    static JsonObject fanProfit(Req r) {
        JsonObject u = r.data.find("users", "uid", r.p("uid"));
        if (u == null) {
            throw fail("用户不存在");
        }
        YearMonth now = YearMonth.now();
        JsonObject o = fan(r.data, u);
        o.addProperty("profit", profits(r.data, s(u, "uid"), now));
        o.addProperty("last_profit", profits(r.data, s(u, "uid"), now.minusMonths(1)));
        o.addProperty("mobile", s(u, "mobile"));
        o.addProperty("wx", s(u, "wx"));
        return ok(o);
    }

    /** The invite posters and the user's invite link. */
    static JsonObject invite(Req r) {
        JsonObject u = r.needUser();
        JsonObject o = new JsonObject();
        o.add("imgs", r.data.seed.get("invite_posters"));
        o.addProperty("share_url", s(r.data.config, "invite_url") + s(u, "code"));
        return ok(o);
    }

    /** The school's menus, each with its courses. */
    static JsonObject schoolMenus(Req r) {
        JsonArray menus = new JsonArray();
        for (JsonObject m : r.data.list("school_menus")) {
            JsonObject o = m.deepCopy();
            o.add("column", Data.array(r.data.list("courses").stream().filter(c -> s(m, "id").equals(s(c, "column_id")))));
            menus.add(o);
        }
        return ok(menus);
    }

    /** A page of the menu's courses (id), or of all courses in a random order (type rand), newest first otherwise. */
    static JsonObject articles(Req r) {
        String id = r.p("id");
        List<JsonObject> courses = new ArrayList<>(r.data.list("courses"));
        courses.removeIf(c -> !id.isEmpty() && !id.equals(s(c, "column_id")));
        courses.sort(Comparator.comparingDouble(c -> -d(c, "creat_time")));
        if (r.p("type").equals("rand")) {
            Collections.shuffle(courses);
        }
        JsonObject o = new JsonObject();
        o.add("list", r.page(courses, SCHOOL_PAGE));
        return ok(o);
    }
}

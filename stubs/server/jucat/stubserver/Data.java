package jucat.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

/** The stub server's state: the seed's collections (changed in place), sessions and SMS codes. */
final class Data {

    final JsonObject seed;
    final JsonObject config;
    /** phone -> the last code sent to it. */
    final Map<String, String> sms = new ConcurrentHashMap<>();
    /** Flags of the form "kind:uid:id", e.g. a pop-up already shown to a user. */
    final Set<String> marks = new HashSet<>();
    /** Uploaded pictures by their "img/upload/..." path. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** token -> uid; one session per user. */
    private final Map<String, String> sessions = new HashMap<>();

    Data(JsonObject seed) {
        this.seed = seed;
        this.config = seed.getAsJsonObject("config");
    }

    List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        seed.getAsJsonArray(name).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    JsonObject find(String name, String key, String value) {
        return list(name).stream().filter(o -> value.equals(s(o, key))).findFirst().orElse(null);
    }

    int nextId(String name, String key) {
        return list(name).stream().mapToInt(o -> n(o, key)).max().orElse(0) + 1;
    }

    JsonObject sessionUser(String token) {
        String uid = sessions.get(token);
        return uid == null ? null : find("users", "uid", uid);
    }

    /** Starts a new session for the user, ending an earlier one; returns the user as the app reads it. */
    JsonObject signIn(JsonObject u) {
        sessions.values().remove(s(u, "uid"));
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, s(u, "uid"));
        u.addProperty("token", token);
        u.addProperty("login_time", now());
        u.addProperty("login_count", n(u, "login_count") + 1);
        return view(u);
    }

    void signOut(String token) {
        String uid = sessions.remove(token);
        if (uid != null) {
            find("users", "uid", uid).addProperty("token", "");
        }
    }

    /** The user as User / UserInfo read it: no password; the commission share and the Mine page's figures added. */
    JsonObject view(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        int share = share(n(u, "agent_type"));
        o.addProperty("proportion", share);
        o.addProperty("money_ratio", share / 100.0);
        Money.figures(this, u, o);
        return o;
    }

    /** The percentage of a commission paid to a user of the level (0 member, 1 VIP, 2 partner). */
    int share(int level) {
        JsonArray shares = config.getAsJsonArray("level_share");
        return shares.get(Math.min(Math.max(level, 0), shares.size() - 1)).getAsInt();
    }

    /** True when the code is the one last sent to the phone; a code is used once. */
    boolean useSms(String phone, String code) {
        return !code.isEmpty() && sms.remove(phone, code);
    }

    static JsonArray array(Stream<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    /** Adds the amount to a money field of the record. */
    static void add(JsonObject o, String key, double amount) {
        o.addProperty(key, money(d(o, key) + amount));
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double d(JsonObject o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static int n(JsonObject o, String key) {
        return (int) d(o, key);
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static boolean isToday(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now());
    }
}

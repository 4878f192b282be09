package jucat.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One request to the stub server: its parameters from the query, a form body or a JSON body. */
final class Req {

    final Data data;
    /** The JSON body, or an empty object. */
    final JsonObject body;
    /** The body's bytes, e.g. a multipart upload. */
    final byte[] raw;
    private final Map<String, String> params = new HashMap<>();
    private final HttpExchange ex;

    Req(HttpExchange ex, Data data) throws IOException {
        this.data = data;
        this.ex = ex;
        parseForm(ex.getRequestURI().getRawQuery());
        raw = ex.getRequestBody().readAllBytes();
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            body = JsonParser.parseString(text).getAsJsonObject();
            body.entrySet().stream().filter(e -> e.getValue().isJsonPrimitive())
                    .forEach(e -> params.putIfAbsent(e.getKey(), e.getValue().getAsString()));
        } else {
            body = new JsonObject();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(text);
            }
        }
    }

    /** The app URL-encodes some values once more before Retrofit does, so values are decoded twice. */
    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            try {
                value = decode(value);
            } catch (IllegalArgumentException notEncoded) {
                // a value with a bare '%' was encoded only once
            }
            params.putIfAbsent(key, value);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The parameter's value, or "". */
    String p(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    /** The value of a cookie the request carries, or "". */
    String cookie(String name) {
        String header = ex.getRequestHeaders().getFirst("Cookie");
        for (String pair : header == null ? new String[0] : header.split(";\\s*")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return "";
    }

    /** Data.signIn, and the session's token also as a cookie: the logout request names no user. */
    JsonObject signIn(JsonObject u) {
        JsonObject view = data.signIn(u);
        ex.getResponseHeaders().add("Set-Cookie", "token=" + Data.s(view, "token") + "; Path=/");
        return view;
    }

    int num(String key, int otherwise) {
        try {
            return Integer.parseInt(p(key));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /**
     * The user the request speaks for, or null for a guest (no uid, or uid 0). A token that is not
     * the user's current one, or an unknown uid, means the session has expired.
     */
    JsonObject user() {
        String token = p("token");
        String uid = p("uid").isEmpty() ? p("user_id") : p("uid");
        JsonObject u;
        if (!token.isEmpty()) {
            u = data.sessionUser(token);
            if (u == null || !uid.isEmpty() && !uid.equals(Data.s(u, "uid"))) {
                throw StubServer.expired();
            }
            return u;
        }
        if (uid.isEmpty() || uid.equals("0")) {
            return null;
        }
        u = data.find("users", "uid", uid);
        if (u == null) {
            throw StubServer.expired();
        }
        return u;
    }

    JsonObject needUser() {
        JsonObject u = user();
        if (u == null) {
            throw StubServer.expired();
        }
        return u;
    }

    /** One page of the items: "page" (or "p") from 1, "limit" (or "pageNum") items, else size. */
    JsonArray page(List<JsonObject> items, int size) {
        int page = Math.max(1, num("page", num("p", 1)));
        int limit = num("limit", num("pageNum", 0));
        limit = limit > 0 ? limit : size;
        JsonArray out = new JsonArray();
        items.stream().skip((long) (page - 1) * limit).limit(limit).forEach(out::add);
        return out;
    }
}

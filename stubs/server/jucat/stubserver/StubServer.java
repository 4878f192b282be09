/**
 * Stand-in for the app's own server (not available): a small HTTP server on the loopback address
 * with its state in memory, seeded from seed.json beside this class (read from the class path), for
 * the tests and the start command. It routes by path only, as the app's clients keep the path and
 * query and replace scheme, host and port. Endpoints are registered per area in Accounts, Tasks,
 * Goods, Home, Mall, Money, Games and Profile.
 */
package jucat.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import javax.imageio.ImageIO;

public final class StubServer {

    /** One endpoint: answers the whole JSON body for a request. */
    interface Handler {
        JsonObject handle(Req r);
    }

    /** Thrown by a handler to answer with an error envelope instead. */
    static final class Fail extends RuntimeException {
        final JsonObject body;

        Fail(JsonObject body) {
            this.body = body;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, Handler> ROUTES = new HashMap<>();

    static {
        Accounts.routes(ROUTES);
        Tasks.routes(ROUTES);
        Goods.routes(ROUTES);
        Home.routes(ROUTES);
        Mall.routes(ROUTES);
        Money.routes(ROUTES);
        Games.routes(ROUTES);
        Profile.routes(ROUTES);
    }

    private static HttpServer http;
    private static volatile Data data;

    private StubServer() {
    }

    /** Starts the server with fresh seed data on a free loopback port; returns its base URL. */
    public static synchronized String start() {
        stop();
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("jucat/stubserver/seed.json is not on the class path");
            }
            data = new Data(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            InetAddress loopback = InetAddress.getLoopbackAddress();
            http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
            http.createContext("/", StubServer::serve);
            http.start();
            return "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort() + "/";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The last SMS code sent to the phone (the app shows it nowhere), or null. */
    public static String lastSmsCode(String phone) {
        return data == null ? null : data.sms.get(phone);
    }

    static JsonObject ok(Object value) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("msg", "success");
        o.add("data", value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        return o;
    }

    /** An error: code 0, the message also as taskMsg, which the BaseResponse screens read. */
    static Fail fail(String msg) {
        return error(0, msg);
    }

    /** Session expired: code and errorCode 401, which log the user out. */
    static Fail expired() {
        return error(401, "登录已失效，请重新登录");
    }

    static Fail error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("taskMsg", msg);
        o.addProperty("errorCode", String.valueOf(code));
        return new Fail(o);
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("img/")) {
                sendImage(ex, path);
                return;
            }
            Handler h = ROUTES.get(path);
            JsonObject body;
            int status = 200;
            if (h == null) {
                status = 404;
                body = fail("no endpoint " + path).body;
            } else {
                try {
                    body = h.handle(new Req(ex, data));
                } catch (Fail f) {
                    body = f.body;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    status = 500;
                    body = fail(String.valueOf(e)).body;
                }
            }
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            byte[] bytes = GSON.toJson(absolute(body, base)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            ex.getResponseBody().write(bytes);
        } finally {
            ex.close();
        }
    }

    /** A copy of the answer with the seed's "img/..." paths made into URLs on this server. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                o.add(en.getKey(), absolute(en.getValue(), base));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(absolute(x, base)));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("img/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    /** An uploaded picture as kept; the goods, banner and avatar pictures: a plain tile in a colour taken from the name. */
    private static void sendImage(HttpExchange ex, String path) throws IOException {
        byte[] kept = data.files.get(path);
        if (kept != null) {
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, kept.length);
            ex.getResponseBody().write(kept);
            return;
        }
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = path.hashCode() | 0x404040;
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, out.size());
        ex.getResponseBody().write(out.toByteArray());
    }
}

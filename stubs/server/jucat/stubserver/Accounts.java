package jucat.stubserver;

import static jucat.stubserver.Data.s;
import static jucat.stubserver.StubServer.fail;
import static jucat.stubserver.StubServer.ok;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

/** Login, registration, SMS codes, the session and the user's own data. */
final class Accounts {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9][0-9]{9}$");
    private static final Pattern PASSWORD = Pattern.compile("^[a-zA-Z0-9]{6,20}$");
    private static final Random RANDOM = new Random();

    private Accounts() {
    }

    static void routes(Map<String, StubServer.Handler> t) {
        t.put("api/mobile_verify_code_get_request/index", Accounts::smsCode);
        t.put("api/user_get_request/login", Accounts::login);
        t.put("api/user_get_request/fastLogin", Accounts::fastLogin);
        t.put("api/user_get_request/register", Accounts::register);
        t.put("api/user_signin_get_request/back_password", Accounts::resetPassword);
        t.put("api/user_bind_get_request/bind", Accounts::bind);
        t.put("api/user_bind_get_request/bindMobileRelation", Accounts::bindRelation);
        t.put("api/user_get_request/checkInviter", r -> ok(s(inviter(r.data, r.p("promo")), "nickname")));
        t.put("api/User_modify_get_requset/index", Accounts::checkOwnCode);
        t.put("api/exitLpgin", Accounts::logout);
        t.put("api/user_get_request/index", r -> ok(r.data.view(r.needUser())));
        t.put("api/getUserScore", Accounts::score);
    }

    /** type register needs a new phone; fastLogin and forgot a registered one. */
    static JsonObject smsCode(Req r) {
        String mobile = r.p("mobile");
        String type = r.p("type");
        if (!MOBILE.matcher(mobile).matches()) {
            throw fail("请输入正确的手机号码");
        }
        boolean known = byMobile(r.data, mobile) != null;
        if (type.equals("register") && known) {
            throw fail("该手机号已注册，请直接登录");
        }
        if ((type.equals("fastLogin") || type.equals("forgot")) && !known) {
            throw fail("该手机号尚未注册");
        }
        r.data.sms.put(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
        return ok(null);
    }

    /** username is the phone number or the user name. */
    static JsonObject login(Req r) {
        String name = r.p("username");
        String password = r.p("password");
        if (name.isEmpty() || password.isEmpty()) {
            throw fail("请输入手机号和密码");
        }
        JsonObject u = r.data.list("users").stream()
                .filter(x -> name.equals(s(x, "mobile")) || name.equals(s(x, "username"))).findFirst().orElse(null);
        if (u == null) {
            throw fail("账号不存在");
        }
        if (!password.equals(s(u, "password"))) {
            throw fail("密码错误");
        }
        return ok(r.signIn(u));
    }

    static JsonObject fastLogin(Req r) {
        String mobile = r.p("mobile");
        JsonObject u = byMobile(r.data, mobile);
        if (u == null) {
            throw fail("该手机号尚未注册");
        }
        if (!r.data.useSms(mobile, r.p("code"))) {
            throw fail("验证码错误");
        }
        return ok(r.signIn(u));
    }

    /** A new user under the inviter whose invite code is given. */
    static JsonObject register(Req r) {
        String mobile = r.p("mobile");
        String password = r.p("password");
        if (!MOBILE.matcher(mobile).matches()) {
            throw fail("请输入正确的手机号码");
        }
        if (byMobile(r.data, mobile) != null) {
            throw fail("该手机号已注册，请直接登录");
        }
        if (!PASSWORD.matcher(password).matches()) {
            throw fail("密码为6-20位字母或数字");
        }
        JsonObject inviter = inviter(r.data, r.p("inviteCode"));
        if (!r.data.useSms(mobile, r.p("code"))) {
            throw fail("验证码错误");
        }
        JsonObject u = newUser(r.data, r.p("username").isEmpty() ? mobile : r.p("username"));
        u.addProperty("mobile", mobile);
        u.addProperty("password", password);
        u.addProperty("pid", s(inviter, "uid"));
        u.addProperty("inviter", s(inviter, "code"));
        return ok(r.signIn(u));
    }

    /**
     * The last steps of a third-party login for the user "uid": a phone checked by its SMS code,
     * or an inviter's code, each only where the user has none yet.
     */
    static JsonObject bindRelation(Req r) {
        JsonObject u = r.data.find("users", "uid", r.p("uid"));
        if (u == null) {
            throw fail("用户不存在");
        }
        String mobile = r.p("mobile");
        if (!mobile.isEmpty()) {
            if (!s(u, "mobile").isEmpty()) {
                throw fail("该账号已绑定手机号");
            }
            if (byMobile(r.data, mobile) != null) {
                throw fail("该手机号已绑定其他账号");
            }
            if (!r.data.useSms(mobile, r.p("code"))) {
                throw fail("验证码错误");
            }
            u.addProperty("mobile", mobile);
        } else {
            if (!s(u, "pid").isEmpty()) {
                throw fail("已绑定邀请人");
            }
            JsonObject inviter = inviter(r.data, r.p("inviteCode"));
            if (s(inviter, "uid").equals(s(u, "uid"))) {
                throw fail("不能填写自己的邀请码");
            }
            u.addProperty("pid", s(inviter, "uid"));
            u.addProperty("inviter", s(inviter, "code"));
        }
        return ok(r.signIn(u));
    }

    /** Checks the code sent to the signed-in user's own phone, before a change of phone, password or payout account. */
    static JsonObject checkOwnCode(Req r) {
        JsonObject u = r.needUser();
        if (!r.p("mobile").equals(s(u, "mobile"))) {
            throw fail("手机号与当前账号不符");
        }
        if (!r.data.useSms(r.p("mobile"), r.p("code"))) {
            throw fail("验证码错误");
        }
        return ok(null);
    }

    /** The user's new phone, checked by the code sent to it. */
    static JsonObject changeMobile(Req r) {
        JsonObject u = r.needUser();
        String mobile = r.p("mobile");
        if (!MOBILE.matcher(mobile).matches()) {
            throw fail("请输入正确的手机号码");
        }
        if (byMobile(r.data, mobile) != null) {
            throw fail("该手机号已绑定其他账号");
        }
        if (!r.data.useSms(mobile, r.p("code"))) {
            throw fail("验证码错误");
        }
        u.addProperty("mobile", mobile);
        return ok(null);
    }

    static JsonObject resetPassword(Req r) {
        String mobile = r.p("mobile");
        JsonObject u = byMobile(r.data, mobile);
        if (u == null) {
            throw fail("该手机号尚未注册");
        }
        if (!PASSWORD.matcher(r.p("password")).matches()) {
            throw fail("密码为6-20位字母或数字");
        }
        if (!r.data.useSms(mobile, r.p("code"))) {
            throw fail("验证码错误");
        }
        u.addProperty("password", r.p("password"));
        return ok(null);
    }

    /** Third-party login: the user of that account, made on first use without phone or inviter. */
    static JsonObject bind(Req r) {
        String type = r.p("type");
        String unionid = r.p("unionid");
        if (type.isEmpty() || unionid.isEmpty()) {
            throw fail("授权信息不完整");
        }
        JsonObject u = r.data.list("users").stream()
                .filter(x -> unionid.equals(s(x, "unionid")) && type.equals(s(x, "third_type"))).findFirst().orElse(null);
        if (u == null) {
            u = newUser(r.data, r.p("username"));
            u.addProperty("unionid", unionid);
            u.addProperty("third_type", type);
            if (!r.p("avatar").isEmpty()) {
                u.addProperty("avatar", r.p("avatar"));
            }
        }
        return ok(r.signIn(u));
    }

    static JsonObject logout(Req r) {
        r.data.signOut(r.p("token").isEmpty() ? r.cookie("token") : r.p("token"));
        return ok(null);
    }

    static JsonObject score(Req r) {
        JsonObject u = r.needUser();
        JsonObject o = new JsonObject();
        o.addProperty("score", s(u, "score"));
        o.addProperty("proportion", s(r.data.config, "coin_ratio"));
        return ok(o);
    }

    private static JsonObject inviter(Data d, String code) {
        JsonObject u = code.isEmpty() ? null : d.find("users", "code", code);
        if (u == null) {
            throw fail("邀请码无效");
        }
        return u;
    }

    private static JsonObject byMobile(Data d, String mobile) {
        return mobile.isEmpty() ? null : d.find("users", "mobile", mobile);
    }

    private static JsonObject newUser(Data d, String name) {
        JsonObject u = d.seed.getAsJsonObject("user_defaults").deepCopy();
        int id = d.nextId("users", "id");
        u.addProperty("id", id);
        u.addProperty("uid", String.valueOf(id));
        u.addProperty("username", name.isEmpty() ? "用户" + id : name);
        u.addProperty("nickname", name.isEmpty() ? "用户" + id : name);
        u.addProperty("code", String.valueOf(100000 + id));
        u.addProperty("reg_time", Data.now());
        d.seed.getAsJsonArray("users").add(u);
        return u;
    }
}

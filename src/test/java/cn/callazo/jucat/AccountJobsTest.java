/*
 * Robolectric tests that drive the account screens end to end. Each test builds real activities,
 * clicks their views and types into their fields. It then reads back toasts, started intents and
 * the logged-in user from App.get().getUser_2(). SMS codes are read from StubServer.lastSmsCode,
 * and Host.server() gives the base URL that get() uses for direct requests. Screens are chained
 * with next(), which waits for the intent a screen opens and shows it. Results of finished screens
 * are delivered by hand with returned().
 */
package cn.callazo.jucat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.callazo.jucat.app.Interface.DataCallBack;
import cn.callazo.jucat.app.activity.ForgetPassActivity;
import cn.callazo.jucat.app.activity.MainActivity;
import cn.callazo.jucat.app.activity.RegisterActivity;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.errors.ResultException;
import cn.callazo.jucat.app.fragment.NewMineFragment;
import cn.callazo.jucat.ui.act.BaseWebViewAct;
import cn.callazo.jucat.ui.act.BindCodeAct;
import cn.callazo.jucat.ui.act.BindingMobileAct;
import cn.callazo.jucat.ui.act.ChangePhoneAct;
import cn.callazo.jucat.ui.act.LoginAct;
import cn.callazo.jucat.ui.act.LoginDetailAct;
import cn.callazo.jucat.ui.act.PersonalInfoAct;
import cn.callazo.jucat.ui.act.Register1Act;
import cn.callazo.jucat.ui.act.SettingAct;
import cn.callazo.jucat.ui.act.StartAct;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.utils.PrefsManager;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jucat.stubserver.StubServer;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

/**
 * Runs on Robolectric, so activities, toasts, dialogs and started intents are simulated on the JVM
 * and inspected through their shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @BeforeClass
    public static void server() {
        // Called once before any test; get() prepends the same Host.server() value to each path.
        Host.server();
    }

    @Before
    public void loggedOut() {
        // Each test starts logged out, whatever the previous test left behind; tests that need a
        // session call Host.login again.
        UserManager.getInstance().onLoginOut();
        // A device has an ANDROID_ID, which the login and register requests send.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c9a1e7b2d4c68");
    }

    @Test
    public void codeLoginShowsTheUserOnTheMinePage() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View mine = minePage(main.get());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rltNotLogin).getVisibility());
        Host.click(mine.findViewById(R.id.tvwLoginNotice));
        LoginAct login = next(main.get());
        Host.click(login.findViewById(R.id.a_login_p_layoutAccountLogin));
        LoginDetailAct detail = next(login);
        // After btnManPic, the code fields edtUBname1 and edtCode are used instead of the password
        // fields used in the next test.
        Host.click(detail.findViewById(R.id.btnManPic));
        type(detail, R.id.edtUBname1, Host.PHONE);
        assertEquals("验证码已发送", answer(detail.findViewById(R.id.btnGetCode)));
        type(detail, R.id.edtCode, "000000");
        assertEquals("验证码错误", answer(detail.findViewById(R.id.btnAccountLogin)));
        type(detail, R.id.edtCode, StubServer.lastSmsCode(Host.PHONE));
        assertEquals("登录成功", answer(detail.findViewById(R.id.btnAccountLogin)));
        // LoginDetailAct's result is delivered to LoginAct by hand; only after that is LoginAct
        // asserted to be finishing.
        returned(detail, login);
        assertTrue(login.isFinishing());
        // Main is paused and resumed and pending work is settled before the Mine page is read
        // again. Then its logged-in layout is checked, along with the name, invite code 888888, ID
        // 10001 and 8.50.
        main.pause().resume();
        Host.settle();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rltLogined).getVisibility());
        assertTrue(Host.texts(mine).containsAll(List.of("测试用户", "邀请码：888888", "ID：10001", "8.50")));
    }

    @Test
    public void passwordLoginFromTheGameGate() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.click(main.findViewById(R.id.a_main_rbtGame));
        LoginAct login = next(main);
        Host.click(login.findViewById(R.id.a_login_p_layoutAccountLogin));
        LoginDetailAct detail = next(login);
        type(detail, R.id.edtUBname, Host.PHONE);
        assertEquals("请输入密码", answer(detail.findViewById(R.id.btnAccountLogin)));
        type(detail, R.id.edtUPassword, "654321");
        assertEquals("密码错误", answer(detail.findViewById(R.id.btnAccountLogin)));
        assertNull(App.get().getUser_2());
        type(detail, R.id.edtUPassword, Host.PASSWORD);
        assertEquals("登录成功", answer(detail.findViewById(R.id.btnAccountLogin)));
        assertEquals(MainActivity.class.getName(), Host.opened(detail).getComponent().getClassName());
        assertEquals("测试用户", App.get().getUser_2().getNickname());
        assertEquals("account", PrefsManager.get().getString("loginType"));
    }

    @Test
    public void registerUnderTheInviter() {
        LoginAct login = Host.show(new Intent(RuntimeEnvironment.getApplication(), LoginAct.class));
        Host.click(login.findViewById(R.id.a_login_p_btnRegister));
        Register1Act invite = next(login);
        type(invite, R.id.a_r_s_edtPhone, "000000");
        assertEquals("邀请码无效", answer(invite.findViewById(R.id.a_r_s_btnNext)));
        type(invite, R.id.a_r_s_edtPhone, "888888");
        Host.click(invite.findViewById(R.id.a_r_s_btnNext));
        RegisterActivity register = next(invite);
        type(register, R.id.a_regiater_edtPhone, "13900000001");
        assertEquals("请先滑动验证", answer(register.findViewById(R.id.a_regiater_btnGetCode)));
        // Without slide(), the code request is refused with a prompt to slide first.
        slide(register);
        assertEquals("验证码已发送", answer(register.findViewById(R.id.a_regiater_btnGetCode)));
        type(register, R.id.a_regiater_edtCode, StubServer.lastSmsCode("13900000001"));
        type(register, R.id.a_regiater_edtUPassword, "abc123");
        type(register, R.id.a_regiater_edtUPassword2, "abc123");
        assertEquals("注册成功", answer(register.findViewById(R.id.a_regiater_btnRegister)));
        assertEquals(MainActivity.class.getName(), Host.opened(register).getComponent().getClassName());
        assertTrue(login.isFinishing() && invite.isFinishing());
        assertEquals("13900000001", App.get().getUser_2().getMobile());
        // 888888 is the invite code the first test shows for ID 10001, so pid 10001 ties the new
        // account to that inviter.
        assertEquals("10001", App.get().getUser_2().getPid());
    }

    @Test
    public void thirdPartyLoginsSayTheAppIsMissing() {
        LoginAct login = Host.show(new Intent(RuntimeEnvironment.getApplication(), LoginAct.class));
        assertEquals("失败：WEIXIN is not installed", answer(login.findViewById(R.id.ivWTLogin)));
        assertEquals("失败：QQ is not installed", answer(login.findViewById(R.id.ivQQLogin)));
        assertEquals("淘宝登录失败", answer(login.findViewById(R.id.ivTBLogin)));
        assertNull(App.get().getUser_2());
        assertFalse(login.isFinishing());
    }

    @Test
    public void newThirdPartyUserBindsPhoneThenInviteCode() {
        LoginAct login = Host.show(new Intent(RuntimeEnvironment.getApplication(), LoginAct.class));
        wechatProfile(login, "wx-new-1");
        BindingMobileAct bind = next(login);
        type(bind, R.id.edtUBname1, "13900000002");
        assertEquals("验证码已发送，请注意查收", answer(bind.findViewById(R.id.btnGetCode)));
        assertEquals("验证码不能为空", answer(bind.findViewById(R.id.btnNext)));
        type(bind, R.id.edtCode, StubServer.lastSmsCode("13900000002"));
        assertEquals("请先同意橘猫势力会员服务协议", answer(bind.findViewById(R.id.btnNext)));
        Host.click(bind.findViewById(R.id.cbShareBar));
        Host.click(bind.findViewById(R.id.btnNext));
        BindCodeAct code = next(bind);
        type(code, R.id.a_bind_code_edtCode, "888888");
        Host.click(code.findViewById(R.id.a_bind_code_btnSubmit));
        assertTrue(Host.idleUntil(code::isFinishing));
        // Results go back innermost first: BindCodeAct to BindingMobileAct, then BindingMobileAct
        // to LoginAct, after which LoginAct is finishing.
        returned(code, bind);
        returned(bind, login);
        assertTrue(login.isFinishing());
        assertEquals("13900000002", App.get().getUser_2().getMobile());
        assertEquals("10001", App.get().getUser_2().getPid());
    }

    @Test
    public void savedThirdPartyProfileLogsInAtStart() {
        PrefsManager.get().save("loginType", "wechat");
        PrefsManager.get().save("loginData", "{\"uid\":\"wx-10009\",\"name\":\"粉丝小猫\",\"thirdLogin\":\"wechat\"}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity start = Robolectric.buildActivity(StartAct.class).setup().get();
        // One-element array, because the lambda passed to idleUntil can't assign a local; it keeps
        // the intent found by the wait.
        Intent[] next = new Intent[1];
        assertTrue(Host.idleUntil(() -> (next[0] = Host.opened(start)) != null));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("10009", App.get().getUser_2().getUid());
        assertEquals("粉丝小猫", App.get().getUser_2().getNickname());
    }

    @Test
    public void resetForgottenPasswordThenLogIn() {
        LoginDetailAct detail = Host.show(new Intent(RuntimeEnvironment.getApplication(), LoginDetailAct.class));
        Host.click(detail.findViewById(R.id.tvwForget));
        ForgetPassActivity forget = next(detail);
        type(forget, R.id.a_f_p_edtPhone, "13800000008");
        assertEquals("验证码已发送", answer(forget.findViewById(R.id.a_f_p_btnGetCode)));
        type(forget, R.id.a_f_p_edtCode, StubServer.lastSmsCode("13800000008"));
        type(forget, R.id.a_f_p_edtUPassword, "newpass8");
        type(forget, R.id.a_f_p_edtUPassword2, "newpass9");
        assertEquals("两次输入的密码不一致", answer(forget.findViewById(R.id.a_f_p_btnSumbit)));
        type(forget, R.id.a_f_p_edtUPassword2, "newpass8");
        assertEquals("找回密码成功", answer(forget.findViewById(R.id.a_f_p_btnSumbit)));
        assertTrue(forget.isFinishing());
        type(detail, R.id.edtUBname, "13800000008");
        type(detail, R.id.edtUPassword, "newpass8");
        assertEquals("登录成功", answer(detail.findViewById(R.id.btnAccountLogin)));
        assertEquals("10008", App.get().getUser_2().getUid());
    }

    @Test
    public void changePhoneWithCodesForBothNumbers() {
        Host.login("13800000009", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.click(minePage(main).findViewById(R.id.ivLoginAvatar));
        PersonalInfoAct info = next(main);
        Host.click(info.findViewById(R.id.rltMobilePhone));
        ChangePhoneAct change = next(info);
        assertEquals("13800000009", text(change, R.id.etPhone1));
        assertEquals("验证码已发送", answer(change.findViewById(R.id.btnGetCode1)));
        type(change, R.id.etCode1, StubServer.lastSmsCode("13800000009"));
        Host.click(change.findViewById(R.id.btnNext));
        assertTrue(Host.idleUntil(() -> change.findViewById(R.id.lltStepTwo).getVisibility() == View.VISIBLE));
        type(change, R.id.etPhone, "13900000009");
        assertEquals("验证码已发送", answer(change.findViewById(R.id.btnGetCode)));
        type(change, R.id.etCode, "000000");
        assertEquals("验证码错误", answer(change.findViewById(R.id.btnSave)));
        type(change, R.id.etCode, StubServer.lastSmsCode("13900000009"));
        assertEquals("手机号更换成功", answer(change.findViewById(R.id.btnSave)));
        returned(change, info);
        assertEquals("13900000009", text(info, R.id.tvwMobilePhone));
    }

    @Test
    public void settingsGuidesAndLogout() throws Exception {
        String token = Host.login().getToken();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View mine = minePage(main.get());
        Host.click(mine.findViewById(R.id.btnSetting));
        SettingAct settings = next(main.get());
        assertTrue(Host.texts(settings.getWindow().getDecorView()).containsAll(List.of("设置", "个人资料", "用户协议", "隐私政策", "退出登录")));
        Host.click(settings.findViewById(R.id.a_setting_tvwUseGuide));
        assertEquals("file:///android_asset/user.html", Host.opened(settings).getStringExtra("url"));
        Host.click(settings.findViewById(R.id.a_setting_tvwPrivateGuide));
        Intent guide = Host.opened(settings);
        assertEquals(BaseWebViewAct.class.getName(), guide.getComponent().getClassName());
        assertEquals("file:///android_asset/private.html", guide.getStringExtra("url"));
        // The same request runs before and after logout: code 1 while the token is valid, code 401
        // once logout has run, so logout reaches the server too.
        assertTrue(get("api/user_get_request/index?uid=10001&token=" + token).contains("\"code\":1"));
        Host.click(settings.findViewById(R.id.a_setting_btnLogout));
        assertTrue(Host.idleUntil(settings::isFinishing));
        assertNull(App.get().getUser_2());
        assertTrue(get("api/user_get_request/index?uid=10001&token=" + token).contains("\"code\":401"));
        main.pause().resume();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rltNotLogin).getVisibility());
    }

    @Test
    public void smsCodeRules() {
        LoginDetailAct detail = Host.show(new Intent(RuntimeEnvironment.getApplication(), LoginDetailAct.class));
        Host.click(detail.findViewById(R.id.btnManPic));
        type(detail, R.id.edtUBname1, "1380000");
        assertEquals("请输入正确的手机号", answer(detail.findViewById(R.id.btnGetCode)));
        type(detail, R.id.edtUBname1, "13900000404");
        assertEquals("该手机号尚未注册", answer(detail.findViewById(R.id.btnGetCode)));
        type(detail, R.id.edtUBname1, Host.PHONE);
        assertEquals("验证码已发送", answer(detail.findViewById(R.id.btnGetCode)));
        String code = StubServer.lastSmsCode(Host.PHONE);
        type(detail, R.id.edtCode, code);
        assertEquals("登录成功", answer(detail.findViewById(R.id.btnAccountLogin)));
        LoginDetailAct again = Host.show(new Intent(RuntimeEnvironment.getApplication(), LoginDetailAct.class));
        Host.click(again.findViewById(R.id.btnManPic));
        type(again, R.id.edtUBname1, Host.PHONE);
        type(again, R.id.edtCode, code);
        assertEquals("验证码错误", answer(again.findViewById(R.id.btnAccountLogin)));
    }

    @Test
    public void thirdPartyLoginRoutesByWhatTheUserLacks() {
        LoginAct login = Host.show(new Intent(RuntimeEnvironment.getApplication(), LoginAct.class));
        wechatProfile(login, "wx-new-2");
        Intent bind = Host.opened(login);
        assertEquals(BindingMobileAct.class.getName(), bind.getComponent().getClassName());
        assertEquals(1, bind.getIntExtra("tag", 0));
        wechatProfile(login, "wx-10009");
        assertNull(Host.opened(login));
        assertTrue(login.isFinishing());
        assertEquals("wechat", PrefsManager.get().getString("loginType"));
        assertEquals("10009", App.get().getUser_2().getUid());
    }

    @Test
    public void sessionCodesOfSimpleRequestListener() {
        SimpleRequestListener<Object> listener = new SimpleRequestListener<Object>() {
            @Override
            public void onSuccess(Object result) {
            }
        };
        for (String code : new String[]{"401", "409", "403"}) {
            // Each code gets a fresh login, since the previous pass logged out.
            Host.login();
            listener.onError(new ApiError(3, code, "登录已失效" + code));
            assertLoggedOut();
            assertEquals("登录已失效" + code, toast());
        }
        Host.login();
        // SettingAct is up when the 402 error arrives, and the dialog checked is the latest one
        // ShadowDialog recorded.
        Host.show(new Intent(RuntimeEnvironment.getApplication(), SettingAct.class));
        listener.onError(new ApiError(3, "402", "账号已在其他设备登录"));
        Host.settle();
        assertNotNull(App.get().getUser_2());
        Dialog dialog = ShadowDialog.getLatestDialog();
        Host.click(dialog.findViewById(R.id.dialog_btnSumbit));
        assertLoggedOut();
        Host.login();
        // Toasts are reset so that the null check below sees only what the code-0 error produces.
        ShadowToast.reset();
        listener.onError(new ApiError(3, "0", "未知错误"));
        assertNull(toast());
        listener.onError(new ApiError(3, "0", "余额不足"));
        assertEquals("余额不足", toast());
        assertNotNull(App.get().getUser_2());
    }

    @Test
    public void sessionCodesOfDataCallBack() {
        DataCallBack<Object> callBack = new DataCallBack<Object>() {
        };
        for (String code : new String[]{"401", "409", "403"}) {
            Host.login();
            callBack.onFailure(null, new ResultException(new ApiError(3, code, "请重新登录" + code)));
            assertLoggedOut();
            assertEquals("请重新登录" + code, toast());
        }
        Host.login();
        callBack.onFailure(null, new HttpException(Response.error(401, ResponseBody.create(MediaType.get("text/plain"), "denied"))));
        assertEquals("无权访问", toast());
        assertNotNull(App.get().getUser_2());
    }

    private static void assertLoggedOut() {
        assertNull(App.get().getUser_2());
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call checks a
        // new launch; with none queued, the next line throws NullPointerException.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());
    }

    /** The WeChat app (not installed here) handing its profile to the login screen. */
    private static void wechatProfile(LoginAct login, String unionid) {
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", unionid);
        profile.put("name", "微信用户");
        try {
            // Reads LoginAct's private authListener by reflection and calls its onComplete with
            // WEIXIN, action 2 and a map holding uid and name; a missing field fails the test as
            // IllegalStateException.
            java.lang.reflect.Field f = LoginAct.class.getDeclaredField("authListener");
            f.setAccessible(true);
            ((UMAuthListener) f.get(login)).onComplete(SHARE_MEDIA.WEIXIN, 2, profile);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Settles so the work started by onComplete runs before the caller checks the opened
        // screen.
        Host.settle();
    }

    /** The register page's slider check, as the page reports it to the app. */
    private static void slide(RegisterActivity register) {
        // Gets the object the register page's WebView registered as its JavaScript interface
        // android, then calls its JavacallHtmlGoodClick with a verify JSON message.
        Object page = shadowOf(register.mAgentWeb.getWebCreator().getWebView()).getJavascriptInterface("android");
        try {
            java.lang.reflect.Method m = page.getClass().getMethod("JavacallHtmlGoodClick", String.class);
            // getMethod finds only public methods, but invoking one declared in a class that isn't
            // public would throw IllegalAccessException without setAccessible.
            m.setAccessible(true);
            m.invoke(page, "{\"type\":\"verify\",\"arr\":\"ok\"}");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Host.settle();
    }

    private static View minePage(MainActivity main) {
        // Switches MainActivity to the Mine tab and returns the view of the first NewMineFragment
        // among the attached fragments, or fails with AssertionError.
        Host.click(main.findViewById(R.id.a_main_rbtMine));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine page");
    }

    /** Hands the result of a finished screen to the screen that opened it. */
    private static void returned(Activity done, Activity caller) {
        // Each screen here is a separately built Robolectric activity, so the result is delivered
        // by hand. The finished screen's own intent, result code and result data go to the
        // caller's onActivityResult.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        Host.settle();
    }

    private static <A extends Activity> A next(Activity from) {
        // Waits until from has opened a screen, then shows it. The return type is inferred from
        // the assignment, so an unexpected activity class fails with ClassCastException at the
        // caller.
        Intent[] intent = new Intent[1];
        assertTrue(Host.idleUntil(() -> (intent[0] = Host.opened(from)) != null));
        return Host.show(intent[0]);
    }

    /** Clicks the view and returns the message the app shows for it. */
    private static String answer(View view) {
        // Toasts are reset before the click so an earlier toast can't end the wait. The result of
        // idleUntil is ignored, so if no toast appears, answer returns null and the caller's
        // assertEquals fails on it.
        ShadowToast.reset();
        Host.click(view);
        Host.idleUntil(() -> toast() != null);
        Host.settle();
        return toast();
    }

    /**
     * Sets the text directly, with no key events; the view at id must be an EditText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Object root, int id) {
        // root may be an Activity or a View; anything else fails the View cast, and the found view
        // must be a TextView.
        View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static String toast() {
        // Null when no toast has been shown since the last ShadowToast.reset.
        return ShadowToast.getTextOfLatestToast();
    }

    private static String get(String path) throws Exception {
        // A real HTTP GET against the stub server; the body is decoded as UTF-8, and
        // try-with-resources closes the stream.
        try (InputStream in = new URL(Host.server() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

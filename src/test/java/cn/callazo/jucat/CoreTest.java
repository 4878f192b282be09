/*
 * Checks three core paths under Robolectric: that UserManager keeps a login across destory and the
 * Application sees it, that a refused password login reaches a SimpleRequestListener as an
 * ApiError, and that RxNetErrorProcessor turns each kind of throwable into an ApiError. The first
 * two depend on Host, which starts the server stub once and idles the main looper until the answer
 * arrives.
 */
package cn.callazo.jucat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.errors.ResultException;
import cn.callazo.jucat.app.errors.RxNetErrorProcessor;
import cn.callazo.jucat.entities.User;
import cn.callazo.jucat.store.UserManager;

import java.io.IOException;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @Test
    public void appFromTheManifestKeepsALoginAcrossANewUserManager() {
        assertSame(App.get(), RuntimeEnvironment.getApplication());
        // Starting from a destroyed manager keeps a login from an earlier test from passing this
        // one.
        UserManager.getInstance().destory();
        User user = Host.login();
        // Destroying again after the login means the uid read next must come back from what
        // saveLoginResult stored, not from the instance that did the login.
        UserManager.getInstance().destory();
        assertEquals(user.getUid(), UserManager.getInstance().getUser().getUid());
        // The App's view of the user has to agree with UserManager's on the token.
        assertEquals(user.getToken(), App.get().getUser_2().getToken());
        UserManager.getInstance().onLoginOut();
        assertNull(App.get().getUser_2());
    }

    @Test
    public void aServerRefusalReachesTheListenerAsAnApiError() {
        // Host.server starts the stub only on its first call, so calling it in every test costs
        // nothing.
        Host.server();
        ApiError[] error = new ApiError[1];
        HashMap<String, String> map = new HashMap<>();
        map.put("username", Host.PHONE);
        map.put("password", "wrong-password");
        // This is the same call Host.login makes; only onError records anything, so a success
        // would leave the slot null and fail the wait.
        Api.api().getLoginType(map, 1, new SimpleRequestListener<User>() {
            @Override
            public void onSuccess(User data) {
            }

            @Override
            public void onError(ApiError e) {
                error[0] = e;
            }
        });
        // The answer is delivered on the main looper, so the test idles it until onError fills the
        // one-slot array; idleUntil gives up after 300 rounds of 100 ms.
        assertTrue(Host.idleUntil(() -> error[0] != null));
        // The refusal must carry the same type as the server error built below, with a message
        // that is not empty.
        assertEquals(3, error[0].type);
        assertTrue(error[0].errorMsg.length() > 0);
    }

    @Test
    public void throwablesBecomeTheMessagesTheListenersFilter() {
        RxNetErrorProcessor processor = new RxNetErrorProcessor();
        ApiError[] got = new ApiError[1];
        ApiError server = new ApiError(3, "409", "登录已过期");
        // A ResultException passes its own ApiError through unchanged, which is why assertSame
        // holds.
        processor.tryWithApiError(new ResultException(server), e -> got[0] = e);
        assertSame(server, got[0]);
        // Any other throwable gets a new ApiError whose message depends on its kind: I/O, JSON
        // parsing, or anything else.
        processor.tryWithApiError(new IOException(), e -> got[0] = e);
        assertEquals("网络异常,请检查网络状态", got[0].errorMsg);
        processor.tryWithApiError(new com.google.gson.JsonSyntaxException("x"), e -> got[0] = e);
        assertEquals("数据解析出错", got[0].errorMsg);
        processor.tryWithApiError(new IllegalStateException(), e -> got[0] = e);
        assertEquals("未知错误", got[0].errorMsg);
    }
}

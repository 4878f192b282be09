package cn.callazo.jucat;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.entities.LoginInfo;
import cn.callazo.jucat.entities.User;
import cn.callazo.jucat.store.UserManager;

import java.time.Duration;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.yanzhenjie.permission.bridge.BridgeService;

import jucat.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the tests share: the server stand-in, idling the main looper while the server answers,
 * following the screens the app opens, and reading what a screen shows.
 */
public final class Host {

    private static String server;

    private Host() {
    }

    /** Starts the server stand-in once and points the app at it. */
    public static synchronized String server() {
        if (server == null) {
            server = StubServer.start();
            System.setProperty("jucat.server", server);
        }
        return server;
    }

    /** The seeded user of the server stand-in. */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    /** Logs the seeded user in through the app's own password login and keeps it as the app does. */
    public static User login() {
        return login(PHONE, PASSWORD);
    }

    /** Logs the seeded user with that phone (and PASSWORD) in, as login() does. */
    public static User login(String phone) {
        return login(phone, PASSWORD);
    }

    /** Logs a user of the server stand-in in, as login() does. */
    public static User login(String phone, String password) {
        server();
        User[] user = new User[1];
        HashMap<String, String> map = new HashMap<>();
        map.put("username", phone);
        map.put("password", password);
        Api.api().getLoginType(map, 1, new SimpleRequestListener<User>() {
            @Override
            public void onSuccess(User data) {
                user[0] = data;
            }
        });
        if (!idleUntil(() -> user[0] != null)) {
            throw new IllegalStateException("login failed");
        }
        LoginInfo info = new LoginInfo();
        info.setPhoneNum(phone);
        info.setPassWord(password);
        info.setToken(user[0].getToken());
        UserManager.getInstance().saveLoginResult(info, user[0]);
        return user[0];
    }

    /** Runs the main looper (and its clock) until done holds, for at most 30 s of app time. */
    public static boolean idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 300; i++) {
            if (done.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return done.getAsBoolean();
    }

    /** Lets the server's answers to the requests in flight arrive. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The next screen that activity opened, or null. */
    public static Intent opened(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Shows the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A show(Intent intent) {
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
            shown.add(controller);
            A activity = controller.get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs AndPermission's bridge service as the system would, so that its request screen opens. */
    public static void permissionBridge() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BridgeService.class),
                Robolectric.setupService(BridgeService.class).onBind(new Intent()));
    }

    /** Shows the permission request screen the intent names and allows what it asks, as the user would. */
    public static String[] allow(Intent request) {
        Activity screen = show(request);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        opened(screen); // the system's permission dialog, answered below
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        settle();
        return asked.requestedPermissions;
    }

    private static final List<ActivityController<?>> shown = new ArrayList<>();

    /** Destroys the screens show() opened, so that none of them keeps working in a later test. */
    public static void closeAll() {
        settle();
        for (ActivityController<?> controller : shown) {
            controller.pause().stop().destroy();
        }
        shown.clear();
    }

    /** Draws the screen once, as a phone does each frame: a running slide (a pager, a drawer, a banner) ends. */
    public static void frame(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        settle();
    }

    /** Clicks a view as a user would, scrolling it into sight where the screen scrolls, and lets the app answer. */
    public static void click(View view) {
        assertTrue(view + " is not shown", view.isShown());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        assertTrue(view + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(view + " is off the screen", view.getGlobalVisibleRect(new Rect()));
        view.performClick();
        settle();
    }

    /** Taps the visible text as a user would: the nearest view that handles the click. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The visible text view under root showing text (spaces around it ignored). */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().trim().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the latest dialog. */
    public static List<String> dialogTexts() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** The texts of the visible text views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}

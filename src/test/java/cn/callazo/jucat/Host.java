package cn.callazo.jucat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import jucat.stubserver.StubServer;

import org.robolectric.Robolectric;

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
            A activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks a view and lets the app answer. */
    public static void click(View view) {
        view.performClick();
        settle();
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

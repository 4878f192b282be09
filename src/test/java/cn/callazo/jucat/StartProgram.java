/*
 * Runs the whole start-up once as a program rather than a check: it launches the app from its
 * launcher intent, allows the permission request, agrees to consent, closes other dialogs, then
 * visits each bottom-bar page. After every step print() writes the activity's class and the
 * dialogs it owns to standard output with their on-screen texts. It also renders them into one PNG
 * under target/screens, numbered by the shots counter. The only failure it raises on purpose is
 * StartAct opening no further screen after the permissions are allowed.
 */
package cn.callazo.jucat;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.callazo.jucat.app.activity.MainActivity;
import cn.callazo.jucat.view.PrivateDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): the server stand-in, then the app's launcher activity from the
 * manifest under Robolectric, its permission request allowed as a user would, MainActivity and each
 * page of its bottom bar; every screen printed with its visible texts and saved to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartProgram {

    /**
     * Numbers the saved pictures in step order; JUnit makes a new instance for each test method,
     * so it starts at 0 in start().
     */
    private int shots;

    @Test
    public void start() throws IOException {
        System.out.println("server stand-in: " + Host.server());
        Application app = RuntimeEnvironment.getApplication();
        // A phone has an ANDROID_ID, which the login and register requests send.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c9a1e7b2d4c68");
        Host.permissionBridge();
        Activity start = Host.show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        print("start", start);
        Intent[] next = new Intent[1];
        // The first screen StartAct opens is its permission request; this wait's result is not
        // checked, and Host.allow receives whatever was opened.
        Host.idleUntil(() -> (next[0] = Host.opened(start)) != null);
        System.out.println("   asks for " + String.join(", ", Host.allow(next[0])) + ": allowed");
        // After the answer StartAct should open MainActivity; if it opens nothing, the start
        // screen is saved first so the picture shows where it stopped.
        if (!Host.idleUntil(() -> (next[0] = Host.opened(start)) != null)) {
            print("start-stays", start);
            throw new IllegalStateException("StartAct opened no MainActivity");
        }
        MainActivity main = Host.show(next[0]);
        print("main", main);
        // Consent is agreed to first within each dialog's turn; any dialog with a close icon that
        // is still showing afterwards is closed, so the page pictures carry no popups.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PrivateDialog && dialog.isShowing()) {
                Host.click(dialog.findViewById(R.id.yes));
                print("consent-agreed", main);
            }
            View close = dialog.findViewById(R.id.dialog_imvClose);
            if (close != null && dialog.isShowing()) {
                Host.click(close);
            }
        }
        // pages and buttons pair by index, and index i is also the pager page that button i is
        // expected to show.
        String[] pages = {"video", "tasks", "games", "home", "mine"};
        int[] buttons = {R.id.a_main_rbtLhb, R.id.a_main_rbtMz, R.id.a_main_rbtGame, R.id.a_main_rbtHome, R.id.a_main_rbtMine};
        ViewPager pager = main.findViewById(R.id.view_pager);
        for (int i = 0; i < buttons.length; i++) {
            RadioButton button = main.findViewById(buttons[i]);
            System.out.println("-- bottom bar: " + button.getText());
            Host.click(button);
            // Some buttons open another screen instead of turning the pager, as the task button
            // does without a login; that screen is printed and finished, and the page is then
            // reached with changeTab.
            Intent opened = Host.opened(main);
            if (opened != null) {
                Activity other = Host.show(opened);
                print(pages[i] + "-button", other);
                other.finish();
            }
            if (pager.getCurrentItem() != i) {
                System.out.println("   page " + i + " through MainActivity.changeTab, as the app's links do");
                main.changeTab(i);
                Host.settle();
            }
            print(pages[i], main);
        }
    }

    /** Prints the screen (the activity and the dialogs it shows, in order) and saves its picture. */
    private void print(String step, Activity activity) throws IOException {
        List<View> layers = new ArrayList<>();
        // The activity's decor view is the bottom layer and sets the picture's size; dialogs are
        // stacked on it in the order getShownDialogs lists them.
        layers.add(activity.getWindow().getDecorView());
        StringBuilder name = new StringBuilder(activity.getClass().getSimpleName());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog that is not showing gets a null owner and is skipped; a showing dialog's
            // context is unwrapped through ContextWrapper layers until it is this activity or no
            // longer a wrapper, so only dialogs built on this activity are drawn.
            Context owner = dialog.isShowing() ? dialog.getContext() : null;
            while (owner instanceof ContextWrapper && owner != activity) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (owner == activity) {
                layers.add(dialog.getWindow().getDecorView());
                name.append(" + ").append(dialog.getClass().getSimpleName());
            }
        }
        System.out.println("== " + step + ": " + name);
        View top = layers.get(0);
        // At the configured 360dp width and xxhdpi, which is 3 pixels per dp, the screen is 1080
        // pixels wide; ARGB_8888 keeps the transparent parts of dialog windows.
        Bitmap bitmap = Bitmap.createBitmap(top.getWidth(), top.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View layer : layers) {
            if (layer != top) {
                // Each layer above the activity first dims what lies beneath it with black at
                // alpha 0x60 out of 0xFF, as a dialog's dim would.
                canvas.drawARGB(0x60, 0, 0, 0);
            }
            int save = canvas.save();
            // Layers are centred: a dialog 900 px wide on a 1080 px screen is shifted (1080 - 900)
            // / 2 = 90 px right, and save with restoreToCount undoes the shift before the next
            // layer.
            canvas.translate((top.getWidth() - layer.getWidth()) / 2f, (top.getHeight() - layer.getHeight()) / 2f);
            layer.draw(canvas);
            canvas.restoreToCount(save);
        }
        for (View layer : layers) { // after drawing, which also ends a page's scroll
            List<String> texts = new ArrayList<>();
            // Texts are read per layer and clipped to the activity's screen rectangle, so rows
            // scrolled off screen are left out.
            onScreen(layer, new Rect(0, 0, top.getWidth(), top.getHeight()), texts);
            System.out.println("   " + String.join(" | ", texts));
        }
        // Names run 01-start.png, 02-main.png and so on in step order; mkdirs creates
        // target/screens on the first save and does nothing after that.
        File file = new File("target/screens", String.format("%02d-%s.png", ++shots, step));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    /** The texts of the shown text views under view that lie on the screen, in layout order. */
    private static void onScreen(View view, Rect screen, List<String> texts) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // A view that is not VISIBLE, or that lies wholly outside the screen, ends the walk for
        // its whole subtree, since a hidden parent hides its children too.
        if (view.getVisibility() != View.VISIBLE || !screen.intersects(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Line breaks become spaces so that each layer prints on one line.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                onScreen(((ViewGroup) view).getChildAt(i), screen, texts);
            }
        }
    }
}

/*
 * Drives the app's start-up under Robolectric after Host.server() runs once for the class: the
 * launcher screen, its permission request, the consent dialog, the update prompts and a
 * saved-account login, each ending in MainActivity's pages. Each test begins from cleared
 * singletons and saves only the preferences it needs. It then builds StartAct from the launcher
 * intent or through started(), and main() follows StartAct's next opened intent into MainActivity.
 * The helpers page() and shown() read what a user would see: the texts of the pager page showing,
 * or a dialog of a given type that is still on screen.
 */
package cn.callazo.jucat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.callazo.jucat.app.activity.MainActivity;
import cn.callazo.jucat.app.dialog.VersionDialog;
import cn.callazo.jucat.app.utill.TxtUtil;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.LoginAct;
import cn.callazo.jucat.ui.act.StartAct;
import cn.callazo.jucat.utils.PrefsManager;
import cn.callazo.jucat.view.PrivateDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /** A new install: the singletons forget the preferences and the user of an earlier test. */
    @Before
    public void newProcess() throws ReflectiveOperationException {
        UserManager.getInstance().destory();
        // Setting a static field ignores the target argument, so null is passed; clearing it means
        // no PrefsManager instance survives from an earlier test, and a renamed field throws here
        // and fails every test of the class.
        Field prefs = PrefsManager.class.getDeclaredField("instance");
        prefs.setAccessible(true);
        prefs.set(null, null);
    }

    /** A new user starts the app from its launcher: permissions, consent, then the five pages. */
    @Test
    public void startOpensMainWithItsPages() {
        Application app = RuntimeEnvironment.getApplication();
        Host.permissionBridge();
        Activity start = Host.show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(start instanceof StartAct);
        // A one-slot array lets the lambda record the intent it polled, since a lambda can only
        // capture effectively final locals.
        Intent[] asking = new Intent[1];
        assertTrue(Host.idleUntil(() -> (asking[0] = Host.opened(start)) != null));
        // The first screen StartAct opens is its permission request; Host.allow answers it and
        // returns the permission names asked for, which must include the phone-state one.
        assertTrue(Arrays.asList(Host.allow(asking[0])).contains(Manifest.permission.READ_PHONE_STATE));
        MainActivity main = main(start);
        // By the time MainActivity shows, five task models have been loaded into the App
        // singleton.
        assertEquals(5, App.get().taskModels.size());
        // Consent has not been given on this fresh install, so the consent dialog covers the main
        // screen until it is agreed.
        Host.click(shown(PrivateDialog.class).findViewById(R.id.yes));

        // Each bar button is tapped before its page is read, and page() also asserts that the
        // pager turned to that index.
        Host.click(main.findViewById(R.id.a_main_rbtLhb));
        assertEquals(List.of(), page(main, 0)); // the video SDK stand-in gives no content
        Host.click(main.findViewById(R.id.a_main_rbtHome));
        assertTrue(page(main, 3).containsAll(List.of("淘宝", "新版本任务大厅上线", "现摘丑橘10斤装")));
        Host.click(main.findViewById(R.id.a_main_rbtMine));
        assertTrue(page(main, 4).contains("登录/注册"));
        Host.click(main.findViewById(R.id.a_main_rbtMz));
        // With no user logged in, the task button opens the login screen instead of turning the
        // pager, so page 1 is then reached with changeTab directly.
        assertEquals(LoginAct.class.getName(), Host.opened(main).getComponent().getClassName());
        main.changeTab(1);
        Host.settle();
        assertTrue(page(main, 1).contains("下载阅读App试玩3分钟"));
    }

    @Test
    public void updateAskedOnlyForANewerVersion() {
        // Parts compare as numbers: 9 < 10 gives -1 although "9" sorts after "10" as text, and
        // "1.0" against "1.0.0" gives 0, so a missing part counts like a zero.
        assertEquals(-1, TxtUtil.compareVersion("1.0.9", "1.0.10"));
        assertEquals(0, TxtUtil.compareVersion("1.0", "1.0.0"));
        PrefsManager.get().save("privateOk", "true");
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // Installed 0.9.0 is older than the 1.0.0 the upgrade question names, so start-up must
        // ask.
        installed.versionName = "0.9.0";
        StartAct start = started();
        Host.settle();
        // While the upgrade question is open StartAct opens nothing; only the cancel tap lets it
        // go on to MainActivity.
        assertNull(Host.opened(start));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("检测到新版本V1.0.0，\n确定要升级吗?", ((TextView) ask.findViewById(R.id.pop_dialog_tvMsg)).getText().toString());
        Host.click(ask.findViewById(R.id.dialog_btnCancel));
        main(start);
        // Declining on the start screen does not stop MainActivity from showing its own update
        // dialog with the release notes.
        Dialog update = shown(VersionDialog.class);
        assertEquals("首页改版\n任务大厅上线", ((TextView) update.findViewById(R.id.d_update_tvDes)).getText().toString());
        Host.click(update.findViewById(R.id.d_update_tvCancel));

        installed.versionName = "1.0.0"; // the server's
        main(started());
        // With equal versions no update dialog shows; shown() ignores the one dismissed on the
        // first launch because it is no longer showing.
        assertNull(shown(VersionDialog.class));
    }

    @Test
    public void consentIsKept() {
        // The three launches share this test's preferences, so the third one shows whether the
        // agreement given on the second was kept.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.click(shown(PrivateDialog.class).findViewById(R.id.no));
        // Refusing consent finishes the activity and keeps nothing, so the second launch asks
        // again.
        assertTrue(first.isFinishing());
        Robolectric.buildActivity(MainActivity.class).setup();
        Host.click(shown(PrivateDialog.class).findViewById(R.id.yes));
        Robolectric.buildActivity(MainActivity.class).setup();
        Host.settle();
        assertNull(shown(PrivateDialog.class));
    }

    @Test
    public void savedAccountLogsInAgain() {
        MainActivity main = main(startedWithAccount(Host.PASSWORD));
        Host.click(main.findViewById(R.id.a_main_rbtMine));
        // The seeded user's name and figures appear on the Mine page only if StartAct logged the
        // saved account in.
        assertTrue(page(main, 4).containsAll(List.of("测试用户", "8.50", "120")));
        main.changeTab(2);
        Host.settle();
        assertTrue(page(main, 2).contains("10:00-22:00"));
    }

    @Test
    public void savedAccountWithAChangedPasswordStaysLoggedOut() {
        MainActivity main = main(startedWithAccount("654321"));
        // With a wrong saved password the login fails without an error screen: no user is held,
        // and Mine shows the login/register label.
        assertNull(App.get().getUser_2());
        Host.click(main.findViewById(R.id.a_main_rbtMine));
        assertTrue(page(main, 4).contains("登录/注册"));
    }

    /** StartAct after a password login on an earlier run, which kept the account as LoginDetailAct does. */
    private static StartAct startedWithAccount(String password) {
        // privateOk gives consent ahead of time, and loginType, username and password hold the
        // account that StartAct logs in with, as the two saved-account tests show.
        PrefsManager.get().save("privateOk", "true");
        PrefsManager.get().save("loginType", "account");
        PrefsManager.get().save("username", Host.PHONE);
        PrefsManager.get().save("password", password);
        return started();
    }

    /** StartAct with its permissions already allowed. */
    private static StartAct started() {
        // Granting these first lets StartAct's permission check pass, so its first opened intent
        // is MainActivity rather than a permission request, which main() relies on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(StartAct.class).setup().get();
    }

    private static MainActivity main(Activity start) {
        Intent[] next = new Intent[1];
        // Waits for StartAct to open its next screen and fails unless that screen is MainActivity,
        // which is then shown and returned.
        assertTrue(Host.idleUntil(() -> (next[0] = Host.opened(start)) != null));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        return Host.show(next[0]);
    }

    private static List<String> page(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Reading a page other than the one showing would prove nothing, so the pager's current
        // item must match first.
        assertEquals(index, pager.getCurrentItem());
        return Host.texts(((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView());
    }

    /** The dialog of that type now showing, or null. */
    private static Dialog shown(Class<? extends Dialog> type) {
        // getShownDialogs keeps dialogs that were dismissed since, so isShowing filters them out;
        // the first match in the order shown wins.
        return ShadowDialog.getShownDialogs().stream().filter(d -> type.isInstance(d) && d.isShowing()).findFirst().orElse(null);
    }
}

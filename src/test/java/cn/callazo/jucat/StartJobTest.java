package cn.callazo.jucat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import cn.callazo.jucat.app.activity.MainActivity;
import cn.callazo.jucat.ui.act.StartAct;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Test
    public void startOpensMainWithItsPages() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity start = Robolectric.buildActivity(StartAct.class).setup().get();
        Intent[] next = new Intent[1];
        assertTrue(Host.idleUntil(() -> (next[0] = Host.opened(start)) != null));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        MainActivity main = Host.show(next[0]);
        assertTrue(Host.idleUntil(() -> Host.texts(main.getWindow().getDecorView()).size() > 5));
    }

    @Test
    public void loginKeepsTheUser() {
        assertEquals(Host.PHONE, Host.login().getMobile());
        assertEquals(Host.PHONE, App.get().getUser_2().getMobile());
    }
}

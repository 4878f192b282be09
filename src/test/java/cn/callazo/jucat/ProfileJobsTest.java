/*
 * Robolectric tests that drive the profile, team, invite, school, help and real-name screens of
 * the app against a local server, as a user would. Each test logs in, builds MainActivity on its
 * Mine page, and moves between screens by tapping a view, taking the Intent that tap started and
 * showing the next activity from it. Results are read back from visible texts, the latest toast,
 * the latest dialog, the clipboard and drawn bitmaps. Several tests first sign up a fresh phone
 * with direct HTTP requests, so their changes don't touch the seeded users. Other checks expect
 * the server's seeded names, counts and codes.
 */
package cn.callazo.jucat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.app.activity.MainActivity;
import cn.callazo.jucat.app.activity.TaskActivity;
import cn.callazo.jucat.app.activity.TeamFansActivity;
import cn.callazo.jucat.app.activity.WithDrawActivity;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.common.AppConfig;
import cn.callazo.jucat.ui.act.PersonalInfoAct;
import cn.callazo.jucat.ui.act.PubGuideAct;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.stream.IntStream;

import jucat.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics, so that saved pictures are real images the gallery reads and screens can be drawn.
 * The profile and real-name jobs run as new users.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Value of the jucat.server property before this class set up its server; stays null when none
     * was set, and then nothing is restored.
     */
    private static String before;

    /** This graphics mode has its own sandbox and server; the server of the other tests is given back after. */
    @BeforeClass
    public static void server() {
        // Read before Host.server() runs, so the value kept is the one the other tests used.
        before = System.getProperty("jucat.server");
        Host.server();
    }

    @AfterClass
    public static void serverBack() {
        // With no earlier value, the property is left as it is.
        if (before != null) {
            System.setProperty("jucat.server", before);
        }
    }

    /** The seeded user logged in, MainActivity on its Mine page. */
    private static MainActivity mine() {
        return mine(Host.PHONE, Host.PASSWORD);
    }

    /**
     * Logs in before the activity is built so MainActivity starts with that session, and settles
     * before tapping so the first load has finished.
     */
    private static MainActivity mine(String phone, String password) {
        Host.login(phone, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        Host.click(main.findViewById(R.id.a_main_rbtMine));
        return main;
    }

    /** Taps the view of the screen and shows the screen it opens. */
    private static <A extends Activity> A open(Activity from, int id) {
        Host.click(from.findViewById(id));
        // The Intent the tap started; the assertion fails the test plainly when the tap opened
        // nothing, instead of failing later inside show.
        Intent next = Host.opened(from);
        assertNotNull(next);
        return Host.show(next);
    }

    private static List<String> texts(Activity a) {
        return Host.texts(a.getWindow().getDecorView());
    }

    /** Opens an edit screen from the profile row, types the text and saves; the profile reloads as on the result. */
    private static Activity edit(PersonalInfoAct info, int row, String text) {
        Host.click(info.findViewById(row));
        Intent intent = Host.opened(info);
        Activity edit = Host.show(intent);
        ((EditText) edit.findViewById(R.id.etName)).setText(text);
        Host.click(edit.findViewById(R.id.btnSave));
        // The edit screen finishes only when the input is accepted; a refused input leaves it open
        // and no result is sent. Robolectric does not return results on its own, so the result
        // code is delivered to the profile by hand with the same intent, and the profile reloads.
        // Callers use isFinishing on the returned screen to tell acceptance from refusal.
        if (edit.isFinishing()) {
            shadowOf(info).receiveResult(intent, shadowOf(edit).getResultCode(), null);
            Host.settle();
        }
        return edit;
    }

    @Test
    public void profileFieldsAreSavedAndShownAgain() throws IOException {
        // Fresh user made with invite code 888889; the fans search further down expects this user
        // among the direct fans of 13800000002.
        String phone = newUser("13900000101", "888889");
        PersonalInfoAct info = open(mine(phone, "abc123"), R.id.ivLoginAvatar);
        // A new profile shows its phone and the default sex text.
        assertTrue(texts(info).containsAll(List.of(phone, "保密")));
        edit(info, R.id.rltNickname, "橘子皮");
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // An email with no @ is refused: the screen stays open and the format toast shows.
        assertFalse(edit(info, R.id.rltEmail, "juzi.mail").isFinishing());
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        edit(info, R.id.rltEmail, "juzi@mail.example");
        edit(info, R.id.rltQQNumber, "12345678");
        edit(info, R.id.rltWechat, "juzi_2026");
        edit(info, R.id.rltNote, "爱购物的橘子");

        Host.click(info.findViewById(R.id.rltSex));
        AlertDialog sex = (AlertDialog) ShadowDialog.getLatestDialog();
        // The list item at position 2 is picked; the later check expects the profile to show it as
        // 男.
        sex.getListView().performItemClick(null, 2, 2);
        Host.settle();
        Host.click(info.findViewById(R.id.rltBirthday));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months start at zero, so MAY is 4; the profile is expected to show it as
        // 1995-05-20.
        date.updateDate(1995, Calendar.MAY, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        pickPhoto(info, R.id.rltAvatar);

        // Logs in again and rebuilds the screens, so the checked values come back from the server
        // rather than from the edited screen.
        MainActivity main = mine(phone, "abc123");
        assertTrue(texts(main).contains("橘子皮"));
        PersonalInfoAct again = open(main, R.id.ivLoginAvatar);
        assertTrue(texts(again).toString(), texts(again).containsAll(
                List.of("橘子皮", "男", "1995-05-20", "juzi@mail.example", "12345678", "juzi_2026")));
        Bitmap avatar = ((BitmapDrawable) ((ImageView) again.findViewById(R.id.ivAvatar)).getDrawable()).getBitmap();
        int pixel = avatar.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2); // red, through the JPEG upload
        // Ranges rather than exact values, because the upload is lossy: red above 240, green and
        // blue below 16.
        assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 16 && Color.blue(pixel) < 16);
        Host.click(again.findViewById(R.id.rltNote));
        Activity note = Host.show(Host.opened(again));
        assertEquals("爱购物的橘子", ((EditText) note.findViewById(R.id.etName)).getText().toString());

        // Mine page of 13800000002, then its team screen, then its direct fans list.
        Activity fans = open(open(mine("13800000002", Host.PASSWORD), R.id.rltTeam), R.id.a_myteam_lltDirectFans);
        assertTrue(texts(fans).toString(), texts(fans).contains("注册日期：2025-09-15"));
        assertEquals(List.of("橘子皮"), search(fans, phone));
    }

    /** Taps the control and picks a red photo in the picker it opened, as the user would. */
    private static void pickPhoto(Activity a, int control) throws IOException {
        Host.click(a.findViewById(control));
        Intent picker = Host.opened(a);
        // A 40×30 all-red PNG in the cache dir, so the avatar check can find red in the middle of
        // the shown image.
        File file = new File(a.getCacheDir(), "photo.png");
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Granted before the result is delivered, so the permissions are in place when the screen
        // handles the picked file.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // PictureSelector.putIntentResult packs the one-item list as the picker's result data,
        // sent back with RESULT_OK.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        Host.settle();
    }

    @Test
    public void realNameOpensThePublishAndWithdrawGates() throws Exception {
        // Fresh user with invite code 100005; it starts with no real-name record, shown as 未认证.
        String phone = newUser("13900000102", "100005");
        MainActivity main = mine(phone, "abc123");
        assertTrue(texts(main).contains("未认证"));
        // While unverified, the publish tap shows a gate dialog instead of opening a screen; its
        // submit button opens the real-name form.
        Host.click(main.findViewById(R.id.f_new_rltNotice_layouytPublish));
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(gate.getWindow().getDecorView()).contains("您还未实名认证，请先完成实名认证"));
        Host.click(gate.findViewById(R.id.dialog_btnSumbit));
        Activity rz = Host.show(Host.opened(main));

        ((EditText) rz.findViewById(R.id.a_sfrz_edtName)).setText("张三");
        // Tapping the photo with a name but no ID number only shows the prompt toast.
        Host.click(rz.findViewById(R.id.a_sfrz_imvPhoto));
        assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
        ((EditText) rz.findViewById(R.id.a_sfrz_edtSfzNum)).setText("110105199003071230");
        pickPhoto(rz, R.id.a_sfrz_imvPhoto);
        assertEquals("身份证号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(rz).containsAll(List.of("认证失败", "重新认证")));
        // The first back tap leaves the failure view for the form; the second one further down
        // finishes the screen.
        Host.click(rz.findViewById(R.id.a_sfre_tvBack));
        ((EditText) rz.findViewById(R.id.a_sfrz_edtSfzNum)).setText("110105199003071239");
        pickPhoto(rz, R.id.a_sfrz_imvPhoto);
        assertTrue(texts(rz).contains("实名认证已提交"));
        // Tapping the image of the submitted dialog opens TaskActivity.
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_index_pop_imvBg));
        assertEquals(TaskActivity.class.getName(), Host.opened(rz).getComponent().getClassName());
        Host.click(rz.findViewById(R.id.a_sfre_tvBack));
        assertTrue(rz.isFinishing());

        MainActivity after = mine(phone, "abc123");
        Activity success = open(after, R.id.a_new_main_tvSmrZ);
        // The ID is masked to its first four and last four digits with five asterisks, on a
        // separate line from the name joined by \r\n.
        assertTrue(texts(success).toString(), texts(success).contains("真实姓名：张三\r\n身份证号：1101*****1239"));
        // Once verified, publish and withdraw open their screens straight away, with no gate.
        Host.click(after.findViewById(R.id.f_new_rltNotice_layouytPublish));
        assertEquals(PubGuideAct.class.getName(), Host.opened(after).getComponent().getClassName());
        Host.click(after.findViewById(R.id.f_new_maie_tvwWithdraw));
        assertEquals(WithDrawActivity.class.getName(), Host.opened(after).getComponent().getClassName());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Another phone signs up with the invite code, straight on the server; its password is abc123. */
    private static String newUser(String mobile, String inviteCode) throws IOException {
        get("api/mobile_verify_code_get_request/index?type=register&mobile=" + mobile);
        get("api/user_get_request/register?password=abc123&inviteCode=" + inviteCode + "&mobile=" + mobile + "&code=" + StubServer.lastSmsCode(mobile));
        // The register request uses the SMS code the first request made the server issue, so the
        // two requests must run in this order; the returned mobile logs in with abc123.
        return mobile;
    }

    private static void get(String path) throws IOException {
        // The path is appended straight to Host.server(), so that base URL must end with a slash.
        // The body is read fully and ignored; an error status makes openStream throw, failing the
        // test.
        try (InputStream in = new URL(Host.server() + path).openStream()) {
            in.readAllBytes();
        }
    }

    /** The team's total, direct, potential and new direct fans today, as the team screen shows them. */
    private static int[] counts(Activity team) {
        // The array order follows the ids: total, direct, potential, then today's direct. parseInt
        // throws on any non-numeric text.
        return IntStream.of(R.id.a_myteam_tvTeamPersonNums, R.id.tvwDirectNums, R.id.tvwQzNums, R.id.tvwDirectNumsBottom)
                .map(id -> Integer.parseInt(text(team, id))).toArray();
    }

    /** The row of the fans list showing the name. */
    private static View row(RecyclerView list, String name) {
        // Only children that are laid out are searched, so a row scrolled off screen is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        // The failure message lists every text in the list, to show what was there.
        throw new AssertionError(name + " not in " + Host.texts(list));
    }

    @Test
    public void teamCountsAndListsTheFans() throws Exception {
        Activity team = open(mine(), R.id.rltTeam);
        int[] counts = counts(team);
        // The total must equal the direct fans plus the other count shown on the team screen.
        assertEquals(counts[0], counts[1] + Integer.parseInt(text(team, R.id.tvwOtherNums)));
        // Lower bounds only, since other tests add fans to the seeded user.
        assertTrue(counts[1] >= 3 && counts[2] >= 1);

        Activity direct = open(team, R.id.a_myteam_lltDirectFans);
        assertTrue(texts(direct).toString(), texts(direct).containsAll(List.of("普通会员", "VIP会员", "(1)", "合伙人", "(0)", "阿花", "咪咪")));
        // Header item 1 filters the list by level; afterwards 小橘子 is listed and 阿花 is not.
        Host.click(((RecyclerView) direct.findViewById(R.id.layout_head_fans_list)).getChildAt(1));
        RecyclerView list = direct.findViewById(R.id.f_order_list);
        assertTrue(Host.texts(list).contains("小橘子") && !Host.texts(list).contains("阿花"));
        // Tapping the top of a row opens the fan's card dialog, with estimated earnings and
        // contact details.
        Host.click(row(list, "小橘子").findViewById(R.id.item_fans_layoutTop));
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(card.getWindow().getDecorView()).containsAll(
                List.of("小橘子", "直属粉丝", "预估收益：￥5.00", "手机号：13900000012", "微信号：xiaojuzi_88")));

        assertTrue(texts(open(team, R.id.a_myteam_lltSecondHand)).containsAll(List.of("(1)", "大黄")));
        List<String> potential = texts(open(team, R.id.a_myteam_lltQzFans));
        assertTrue(potential.contains("咪咪") && !potential.contains("阿花"));

        // A new user joining with 888888, the seeded user's own code, must raise each of the four
        // counts by exactly one.
        newUser("13900000099", "888888");
        int[] more = counts(open(mine(), R.id.rltTeam));
        for (int i = 0; i < counts.length; i++) {
            assertEquals(counts[i] + 1, more[i]);
        }
    }

    private static String clip(Activity a) {
        // First item of the primary clip; with nothing copied getPrimaryClip returns null and the
        // test fails here.
        return ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void inviteShowsTheCodeAndPostersToCopySaveAndShare() {
        Activity invite = open(mine(), R.id.f_new_rltInviteTb);
        assertEquals("邀请码：888888", text(invite, R.id.tvwInviteCode));
        assertEquals("(1/3)", text(invite, R.id.tvwImgNum));
        View poster = ((RecyclerView) invite.findViewById(R.id.picker)).getChildAt(0);
        assertTrue(Host.texts(poster).contains("邀请码：888888"));
        assertTrue(((ImageView) poster.findViewById(R.id.ivBarCode)).getDrawable() != null);

        // Code copy puts just the code on the clipboard; link copy puts the wxLogin link with the
        // code as channel.
        Host.click(invite.findViewById(R.id.tvwInviteCodeCopy));
        assertEquals("888888", clip(invite));
        Host.click(invite.findViewById(R.id.tvwCopyLink));
        assertEquals("https://www.shop.example/m/user/wxLogin?channel=888888", clip(invite));

        // The share dialog is opened again for each choice. WeChat is not installed under
        // Robolectric, so that choice only shows a toast.
        Host.click(invite.findViewById(R.id.tvwShareImg));
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.lltWechat));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        Host.click(invite.findViewById(R.id.tvwShareImg));
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.lltSave));
        assertEquals("文件保存成功", ShadowToast.getTextOfLatestToast());
        // Saving writes into AppConfig.JUCAT_CACHE_PIC_PATH; list() returns null if that directory
        // is missing.
        assertTrue(new File(AppConfig.JUCAT_CACHE_PIC_PATH).list().length > 0);
    }

    @Test
    public void schoolShowsMenusCoursesAndDetails() {
        Activity school = open(mine(), R.id.rltSchool);
        assertTrue(texts(school).containsAll(List.of("分享商品的正确姿势", "团队管理与邀请", "560人已学习", "三分钟学会领券购物", "怎样做任务赚零花")));

        // Category 0 lists only its own courses, so the team course of another category must be
        // absent.
        Host.click(((RecyclerView) school.findViewById(R.id.rlvCategoryList)).getChildAt(0));
        Activity menu = Host.show(Host.opened(school));
        List<String> courses = texts(menu);
        assertTrue(courses.containsAll(List.of("新手入门", "三分钟学会领券购物", "怎样做任务赚零花")) && !courses.contains("团队管理与邀请"));
        Host.click(row(menu.findViewById(R.id.rlvDataLst), "三分钟学会领券购物"));
        Activity detail = Host.show(Host.opened(menu));
        assertTrue(texts(detail).containsAll(List.of("三分钟学会领券购物", "1203人已学习")));

        // Category 2 has no courses: the empty view shows and the content is hidden.
        Host.click(((RecyclerView) school.findViewById(R.id.rlvCategoryList)).getChildAt(2));
        Activity empty = Host.show(Host.opened(school));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.rltNoGuessLike).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.lltContent).getVisibility());
    }

    @Test
    public void helpCentreAndServiceShowTheirContent() throws Exception {
        Activity help = open(mine(), R.id.f_new_mine_layoutHelpCenter);
        // The first tab shows the lltTabao section; switching to the WeChat tab hides it, and the
        // last text on screen then holds the sharing step.
        assertEquals(View.VISIBLE, help.findViewById(R.id.lltTabao).getVisibility());
        Host.click(help.findViewById(R.id.rbWechat));
        assertEquals(View.GONE, help.findViewById(R.id.lltTabao).getVisibility());
        assertTrue(texts(help).toString(), texts(help).get(texts(help).size() - 1).contains("发给微信好友或朋友圈"));

        Activity service = open(mine("13800000002", Host.PASSWORD), R.id.f_new_rltService);
        // The shown QR bitmap is decoded with ZXing from its ARGB pixels; decode throws when no
        // code is found, which fails the test.
        Bitmap qr = ((BitmapDrawable) ((ImageView) service.findViewById(R.id.a_contact_ivBarcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("https://qm.qq.example/join/jucat-service", new QRCodeReader().decode(image).getText());
    }

    @Test
    public void profileEditsRefusedByTheAppOrTheServer() {
        // Logs in the seeded user and opens the profile screen directly, without the Mine page.
        Host.login();
        PersonalInfoAct info = Host.show(new Intent(RuntimeEnvironment.getApplication(), PersonalInfoAct.class));
        // An empty nickname is refused and the screen stays open.
        assertFalse(edit(info, R.id.rltNickname, "").isFinishing());
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        // The intro text is longer than the 30-character limit the toast names.
        assertFalse(edit(info, R.id.rltNote, "每天都在认真地挑选好物并分享给朋友们，欢迎大家一起来省钱赚钱呀").isFinishing());
        assertEquals("简介不能超过30个字", ShadowToast.getTextOfLatestToast());
        Host.click(info.findViewById(R.id.rltBirthday));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // First of January next year is always in the future, whatever day the test runs.
        date.updateDate(Calendar.getInstance().get(Calendar.YEAR) + 1, Calendar.JANUARY, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertEquals("生日不正确", ShadowToast.getTextOfLatestToast());
    }

    /** What the server answers the app's real-name request: "ok" or its refusal. */
    private static String realName(String uid, String id, String name, String image) {
        // One-element array so the anonymous listener can store the answer. Host.idleUntil runs
        // the loop until it is set, and the assertion fails if no answer ever comes.
        String[] answer = new String[1];
        Api.api().getRealNameAuthentication(uid, id, name, image, new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                answer[0] = "ok";
            }

            @Override
            public void onError(ApiError error) {
                answer[0] = error.errorMsg;
            }
        });
        assertTrue(Host.idleUntil(() -> answer[0] != null));
        return answer[0];
    }

    @Test
    public void realNameChecksTheNamePhotoAndIdOnce() {
        Host.login();
        // Any non-empty value passes the photo check; the empty string below is refused.
        String photo = "data:image/png;base64,iVBORw0KGgo=";
        // A one-character name is refused.
        assertEquals("请输入正确的真实姓名", realName("10013", "440304198506125610", "李", photo));
        assertEquals("请上传身份证照片", realName("10013", "440304198506125610", "李四", ""));
        // The first valid request for user 10013 is accepted. A second one for that user is
        // refused even with another ID, and the same ID for user 10004 is refused, so each user
        // and each ID is verified once.
        assertEquals("ok", realName("10013", "440304198506125610", "李四", photo));
        assertEquals("您已完成实名认证", realName("10013", "110105199003071239", "李四", photo));
        assertEquals("该身份证号已被认证", realName("10004", "440304198506125610", "王五", photo));
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows with no tvwUserName view are skipped, so the list holds only fan names.
            TextView name = list.getChildAt(i).findViewById(R.id.tvwUserName);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** Searches the fans list for the phone as the user would; the names it then lists. */
    private static List<String> search(Activity fans, String text) {
        EditText phone = fans.findViewById(R.id.etPhone);
        // Focus is put on the field first, as a user typing there would have it, before the
        // keyboard's search action is sent.
        shadowOf(fans).setCurrentFocus(phone);
        phone.setText(text);
        // Sends the keyboard's search action, which runs the search as the search key would.
        phone.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle();
        return names(fans.findViewById(R.id.f_order_list));
    }

    @Test
    public void fansAreSearchedByPhoneAndSorted() {
        Host.login();
        Activity fans = Host.show(new Intent(RuntimeEnvironment.getApplication(), TeamFansActivity.class).putExtra("type", 1));
        RecyclerView list = fans.findViewById(R.id.f_order_list);
        assertEquals(List.of("阿花"), search(fans, "13900000003"));
        // A phone fragment that matches no fan leaves the list empty.
        assertEquals(List.of(), search(fans, "8888"));

        ((EditText) fans.findViewById(R.id.etPhone)).setText("");
        Host.click(fans.findViewById(R.id.layout_head_fans_rbtGxz)); // the top row: most contribution (40), then least (0)
        assertEquals("阿花", names(list).get(0));
        // A second tap reverses the order, so the least contributor comes first.
        Host.click(fans.findViewById(R.id.layout_head_fans_rbtGxz));
        assertEquals("咪咪", names(list).get(0));
    }
}

/*
 * Drives the game centre, game records, ticket exchange, video feed and quick navigation screens
 * end to end against the server stub. Each test logs in through Host, opens MainActivity or an
 * intent with Host.show, clicks rows, follows the intents the clicks start through the shadow
 * activity, and compares the visible texts of rows and dialogs. The server data and the
 * UserManager login persist between tests, so method order matters: name order puts ticketRules
 * after every other test that logs in as PLAYER. Host.closeAll destroys the screens Host.show
 * opened after each test.
 */
package cn.callazo.jucat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.app.activity.CatCoinActCenterActivity;
import cn.callazo.jucat.app.activity.GamePersonActivity;
import cn.callazo.jucat.app.activity.Html5Activity;
import cn.callazo.jucat.app.activity.Html_All_Return_purchaseActivity;
import cn.callazo.jucat.app.activity.MainActivity;
import cn.callazo.jucat.app.activity.PayPassActivity;
import cn.callazo.jucat.app.activity.TaskDailyWelfareActivity;
import cn.callazo.jucat.app.activity.TaskJlbjActivity;
import cn.callazo.jucat.app.activity.WmWebViewActivity;
import cn.callazo.jucat.app.dialog.NavDialog;
import cn.callazo.jucat.app.entity.ActionBean;
import cn.callazo.jucat.app.fragment.GameFragment;
import cn.callazo.jucat.app.fragment.ViedoFragment;
import cn.callazo.jucat.entities.User;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.GameBattleDetailsActivity;
import cn.callazo.jucat.ui.act.GameEntranceTicketActivity;
import cn.callazo.jucat.ui.act.GameHistoricalRecordActivity;
import cn.callazo.jucat.ui.act.GamePersonalRecordActivity;
import cn.callazo.jucat.ui.act.GameTicketDetailsActivity;
import cn.callazo.jucat.ui.act.LoginAct;
import cn.callazo.jucat.ui.act.PlatformAct;
import cn.callazo.jucat.ui.frag.HomeMenuFragment;
import cn.callazo.jucat.ui.frag.NewHomeTitleFragment;

import com.tencent.smtt.sdk.WebView;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Game centre, game records, game tickets, video feed, quick navigation. ticketRules locks the player's password, so it runs last. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameJobsTest {

    /**
     * A second seeded account whose data differs from Host.PHONE's: its tickets are used up, it
     * has team matches, and ticketRules leaves its payment password locked.
     */
    private static final String PLAYER = "13800000014";

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /**
     * Settles first, so answers still in flight land, then destroys every screen Host.show built.
     */
    @After
    public void close() {
        Host.closeAll();
    }

    @Test
    public void gameCentreOpensAStartedGameOnly() {
        User user = Host.login();
        MainActivity main = gamePage();
        GameFragment games = fragment(main, GameFragment.class);
        List<String> shown = Host.texts(games.getView());
        // The text list is the failure message, so a mismatch prints everything the page showed.
        assertTrue(shown.toString(), shown.containsAll(List.of("游戏场次：2", "47", "10:00-22:00", "贪吃蛇")));
        RecyclerView list = games.getView().findViewById(R.id.f_game_list);
        Host.click(row(list, 0));
        Html5Activity page = Host.show(opened(main, Html5Activity.class));
        String url = ((ActionBean) page.getIntent().getSerializableExtra("bean")).getH5_url();
        // The page's URL carries the logged-in uid and the exact token that Host.login returned.
        assertEquals("https://game.shop.example/m/game/snake?view=android&uid=10001&token=" + user.getToken(), url);
        // The WebView is the first child of layoutWebView, and it must have loaded the same URL
        // the bean carries.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.layoutWebView)).getChildAt(0);
        assertEquals(url, web.getUrl());
        // Clearing the started-activity queue means the null check at the end sees only what the
        // second row's tap might start.
        shadowOf(main).clearNextStartedActivities();
        // Row 0 was clicked a moment ago, so this goes through tap's wait; a game that has not
        // started shows a dialog instead of opening a page.
        tap(row(list, 1));
        assertEquals(List.of("游戏未开始", "开放时间：10:00-22:00", "我知道了"), Host.dialogTexts());
        assertNull(Host.opened(main));
    }

    /** The game wall's device id arrives after the main screen is closed: nothing opens and nothing breaks. */
    @Test
    public void gameWallIdAfterTheScreenIsClosed() {
        Host.login();
        // The same link as gamePage, but the controller is kept so the screen can be destroyed
        // below.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Host.settle();
        main.newIntent(new Intent(App.get(), MainActivity.class).setData(Uri.parse("orangecat://bonus/1")));
        Host.settle();
        View entry = fragment(main.get(), GameFragment.class).getView().findViewById(R.id.f_game_imvG);
        assertTrue(entry.isShown());
        entry.performClick(); // Host.click would let the id arrive before the close
        // The screen is destroyed before settling, so the device id's answer lands on a destroyed
        // activity.
        main.pause().stop().destroy();
        Host.settle();
        // On a live screen the wall entry ends with this toast (see the end of
        // quickNavigationOpensItsScreens); after destroy it must not appear.
        assertNotEquals("Game wall is not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gameProfileAndRecordsFromTheMatchLists() {
        Host.login();
        MainActivity main = gamePage();
        Host.click(fragment(main, GameFragment.class).getView().findViewById(R.id.f_game_layoutUsetInfo));
        GamePersonActivity person = Host.show(opened(main, GamePersonActivity.class));
        assertEquals("测试用户", ((TextView) person.findViewById(R.id.a_g_p_tvName)).getText().toString());
        RecyclerView games = person.findViewById(R.id.a_game_person_list);
        // Rows are checked by adapter position, so the game with no matches sits at position 1
        // with zero counts.
        assertEquals(List.of("兄弟来了", "总场次：0", "团队胜率：0%", "0"), Host.texts(row(games, 1)));
        assertEquals(List.of("贪吃蛇", "总场次：2", "团队胜率：50%", "47"), Host.texts(row(games, 0)));
        Host.click(row(games, 0));
        GameHistoricalRecordActivity history = Host.show(opened(person, GameHistoricalRecordActivity.class));
        RecyclerView matches = history.findViewById(R.id.mRecyclerView);
        assertEquals(2, matches.getAdapter().getItemCount());
        // Each match row has more texts after the first two, hence the subList.
        assertEquals(List.of("击杀7\t死亡0", "12"), Host.texts(row(matches, 0)).subList(0, 2));
        View older = row(matches, 1);
        assertTrue(Host.texts(older).containsAll(List.of("Top2", "击杀5\t死亡1", "35", "个人战")));
        Host.click(older);
        Intent standings = opened(history, GamePersonalRecordActivity.class);
        // The record id reaches the standings screen as the extra game_recoro_id.
        assertEquals("1", standings.getStringExtra("game_recoro_id"));
        GamePersonalRecordActivity record = Host.show(standings);
        RecyclerView players = record.findViewById(R.id.mPersonalRv);
        // The top row starts with the name while lower rows start with their rank, so row 0 has
        // four texts and row 1 has five, beginning with "2".
        assertEquals(List.of("小蛇王", "8", "0", "+60"), Host.texts(row(players, 0)));
        assertEquals(List.of("2", "测试用户", "5", "1", "+35"), Host.texts(row(players, 1)));
        assertEquals("3", Host.texts(row(players, 2)).get(0));
    }

    /** A team match opens the battle details, whose rows show the match's standings; no matches shows the empty view. */
    @Test
    public void recordsOfTeamMatchesAndNone() {
        Host.login(PLAYER);
        // The type extra picks the list: 2 shows PLAYER's team matches, and the 1 below shows a
        // type this player has no matches of.
        GameHistoricalRecordActivity team = Host.show(new Intent(App.get(), GameHistoricalRecordActivity.class).putExtra("type", 2));
        View match = row(team.findViewById(R.id.mRecyclerView), 0);
        assertEquals(List.of("击杀4\t死亡2", "20"), Host.texts(match).subList(0, 2));
        assertTrue(Host.texts(match).contains("团队战"));
        Host.click(match);
        GameBattleDetailsActivity battle = Host.show(opened(team, GameBattleDetailsActivity.class));
        Host.click(row(battle.findViewById(R.id.mRvWinning), 0));
        GamePersonalRecordActivity record = Host.show(opened(battle, GamePersonalRecordActivity.class));
        RecyclerView players = record.findViewById(R.id.mPersonalRv);
        assertEquals("游戏玩家", Host.texts(row(players, 0)).get(0));
        assertEquals(List.of("2", "小蛇王", "3", "4", "+5"), Host.texts(row(players, 1)));
        GameHistoricalRecordActivity none = Host.show(new Intent(App.get(), GameHistoricalRecordActivity.class).putExtra("type", 1));
        // An empty list leaves a single visible text in the recycler.
        assertEquals(List.of("暂无数据"), Host.texts(none.findViewById(R.id.mRecyclerView)));
    }

    /** Logged out, the game centre and the menu send to login; without a payment password the exchange asks to set one. */
    @Test
    public void gatesBeforeGamesTicketsAndMenus() {
        Host.settle();
        UserManager.getInstance().onLoginOut();
        // Without a login, the game link starts LoginAct and finishes MainActivity, which is why a
        // second MainActivity is built below.
        MainActivity link = gamePage();
        assertEquals(LoginAct.class.getName(), Host.opened(link).getComponent().getClassName());
        assertTrue(link.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        // Clears what setup started, so each opens() below sees only the intent from its own
        // click.
        shadowOf(main).clearNextStartedActivities();
        Host.click(main.findViewById(R.id.a_main_rbtHome));
        RecyclerView grid = fragment(main, HomeMenuFragment.class).getView().findViewById(R.id.mMyRecyclerView);
        // Menu positions 7 and 4 both require a login; the second check shows the queue still
        // works after the first.
        opens(main, row(grid, 7), LoginAct.class);
        opens(main, row(grid, 4), LoginAct.class);
        Host.login();
        GameEntranceTicketActivity tickets = Host.show(new Intent(App.get(), GameEntranceTicketActivity.class));
        // The seeded user has no payment password, so confirming the exchange shows the
        // set-password prompt instead of the password entry.
        Host.click(row(tickets.findViewById(R.id.mRecyclerView), 1).findViewById(R.id.tv_exchange));
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
        assertEquals(List.of("请设置交易密码", "为保障账户安全，请先设置交易密码"), Host.dialogTexts().subList(0, 2));
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btnSumbit));
        assertEquals("设置交易密码", opened(tickets, PayPassActivity.class).getStringExtra("type"));
    }

    @Test
    public void ticketExchangeWithThePayPassword() {
        Host.login(PLAYER);
        MainActivity main = gamePage();
        RecyclerView list = fragment(main, GameFragment.class).getView().findViewById(R.id.f_game_list);
        // Game rows pass a time gate, so tap is used; PLAYER has no tickets left, which gives the
        // exchange prompt.
        tap(row(list, 0));
        assertEquals(List.of("入场券已用完，兑换后即可开始游戏", "去兑换"), Host.dialogTexts());
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.d_game_yhq_tvDo));
        GameEntranceTicketActivity tickets = Host.show(opened(main, GameEntranceTicketActivity.class));
        RecyclerView kinds = tickets.findViewById(R.id.mRecyclerView);
        assertEquals(List.of("50", "猫币", "兑换"), Host.texts(row(kinds, 1)));
        // Two tickets with a wrong password: the error dialog's texts at positions 1 and 2 show
        // the tries left and the forgotten-password link.
        exchange(kinds, 2, "123456");
        assertEquals(List.of("交易密码错误，还可输入2次", "忘记密码？"), Host.dialogTexts().subList(1, 3));
        // The error dialog is dismissed before each retry, so ShadowDialog.getLatestDialog() then
        // finds the next exchange's dialog.
        ShadowDialog.getLatestDialog().dismiss();
        exchange(kinds, 2, "666666");
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        RecyclerView balances = tickets.findViewById(R.id.mRvHeader);
        // After exchanging two tickets, the first header row shows a balance of 2.
        assertEquals("2", Host.texts(row(balances, 0)).get(0));
        Host.click(row(balances, 5));
        GameTicketDetailsActivity log = Host.show(opened(tickets, GameTicketDetailsActivity.class));
        List<String> entry = Host.texts(row(log.findViewById(R.id.mRecyclerView), 0));
        // The newest log entry records the +2 exchange just made.
        assertEquals(List.of("初级场", "贪吃蛇大作战", "兑换 +2"), entry.subList(0, 3));
    }

    /** Server refusals: too few coins (-1), then three wrong passwords lock the account (218, 219). */
    @Test
    public void ticketRules() {
        Host.login(PLAYER);
        GameEntranceTicketActivity tickets = Host.show(new Intent(App.get(), GameEntranceTicketActivity.class));
        RecyclerView kinds = tickets.findViewById(R.id.mRecyclerView);
        assertEquals("200", Host.texts(row(kinds, 3)).get(0));
        // This exchange is done step by step because exchange() always uses row 1, and this test
        // needs the 200-coin kind in row 3.
        Host.click(row(kinds, 3).findViewById(R.id.tv_exchange));
        Dialog ask = ShadowDialog.getLatestDialog();
        Host.click(ask.findViewById(R.id.tv_commit));
        password("666666");
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        // startsWith allows the title to carry more text after the required amount.
        assertTrue(title.getText().toString(), title.getText().toString().startsWith("猫币不足，兑换需要200猫币"));
        ShadowDialog.getLatestDialog().dismiss();
        // Three wrong passwords in a row, each error dialog dismissed before the next try.
        exchange(kinds, 1, "000000");
        ShadowDialog.getLatestDialog().dismiss();
        exchange(kinds, 1, "000000");
        ShadowDialog.getLatestDialog().dismiss();
        exchange(kinds, 1, "000000");
        assertEquals(List.of("请修改交易密码", "账户处于保护状态，请修改交易密码后重试"), Host.dialogTexts().subList(0, 2));
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btnSumbit));
        assertEquals("修改交易密码", opened(tickets, PayPassActivity.class).getStringExtra("type"));
        // Even the right password is refused now, because the lock stays on the server for PLAYER;
        // that is why this test has to follow ticketExchangeWithThePayPassword.
        exchange(kinds, 1, "666666");
        assertEquals("请修改交易密码", Host.dialogTexts().get(0));
    }

    @Test
    public void videoFeedShowsNoContentFromTheStandIn() {
        // No login is needed: the feed must finish loading with its dialog hidden, yet add no
        // views to its container and no child fragments.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        ViedoFragment video = fragment(main, ViedoFragment.class);
        assertFalse(video.mLoadingDialog.isShowing());
        assertEquals(0, ((ViewGroup) video.getView().findViewById(R.id.a_viedo_content_vierdo)).getChildCount());
        assertTrue(video.getChildFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void quickNavigationOpensItsScreens() {
        Host.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        shadowOf(main).clearNextStartedActivities();
        Host.click(main.findViewById(R.id.a_main_rbtHome));
        RecyclerView drawer = quickNavigation(main);
        assertTrue(Host.texts(row(drawer, 0)).containsAll(List.of("团队奖励", "详情")));
        // The drawer holds six entries; the first shows its title and a details link.
        assertEquals(6, drawer.getAdapter().getItemCount());
        opens(main, row(drawer, 4).findViewById(R.id.ll_toPage), TaskDailyWelfareActivity.class);
        // Host.click asserts the view is shown, so the drawer is opened again before each later
        // pick.
        Intent back = opens(main, row(quickNavigation(main), 5).findViewById(R.id.ll_toPage), Html_All_Return_purchaseActivity.class);
        // This URL carries the uid but no token.
        assertTrue(((ActionBean) back.getSerializableExtra("bean")).getH5_url().endsWith("return_score?view=android&uid=10001"));
        Host.click(row(quickNavigation(main), 2).findViewById(R.id.ll_toPage));
        // Entry 2 opens a dialog rather than a screen.
        assertTrue(Host.dialogTexts().contains("直接邀请的好友下单，你可获得佣金的10%"));

        Host.click(main.findViewById(R.id.a_main_rbtHome));
        HomeMenuFragment menu = fragment(main, HomeMenuFragment.class);
        RecyclerView grid = menu.getView().findViewById(R.id.mMyRecyclerView);
        // Logged in, menu position 4 opens the web view, where the logged-out gate test got
        // LoginAct from the same row.
        Intent meituan = opens(main, row(grid, 4), WmWebViewActivity.class);
        assertEquals("https://waimai.shop.example/m/coupon/meituan?uid=10001", ((ActionBean) meituan.getSerializableExtra("bean")).getH5_url());
        Host.click(row(grid, 9));
        // Menu position 9 adds a NavDialog tagged "shop" to the menu fragment's child fragment
        // manager; its list maps each row to a screen.
        NavDialog shop = (NavDialog) menu.getChildFragmentManager().findFragmentByTag("shop");
        RecyclerView items = shop.getView().findViewById(R.id.dialog_home_nav_tv_list);
        assertEquals(List.of("全返购"), Host.texts(row(items, 2)));
        assertEquals("https://www.shop.example/m/shop/cs", ((ActionBean) opens(main, row(items, 0), WmWebViewActivity.class).getSerializableExtra("bean")).getH5_url());
        opens(main, row(items, 1), WmWebViewActivity.class);
        opens(main, row(items, 2), Html_All_Return_purchaseActivity.class);
        opens(main, row(items, 3), PlatformAct.class);
        // The default of -1 makes a missing type extra fail rather than pass as 0.
        assertEquals(0, opens(main, row(items, 4), CatCoinActCenterActivity.class).getIntExtra("type", -1));
        opens(main, row(items, 5), TaskJlbjActivity.class);
        Intent eleme = opens(main, row(items, 7), WmWebViewActivity.class);
        assertEquals("饿了么", ((ActionBean) eleme.getSerializableExtra("bean")).getName());
        // Row 6 is the game wall: the id arrives later, so there is an extra settle, and it ends
        // with a toast and no screen.
        Host.click(row(items, 6));
        Host.settle();
        assertEquals("Game wall is not available", ShadowToast.getTextOfLatestToast());
        assertNull(Host.opened(main));
    }

    /** Opens the quick navigation from the home page and lets a frame draw, in which the drawer slides in. */
    private static RecyclerView quickNavigation(MainActivity main) {
        // The drawer only lays out its rows after the slide finishes, which takes the drawn frame.
        Host.click(fragment(main, NewHomeTitleFragment.class).getView().findViewById(R.id.imvGif));
        Host.frame(main);
        return main.findViewById(R.id.mRecyclerView_right);
    }

    /** The running MainActivity (singleTask) handed a link to the game page, as the app's links open it. */
    private static MainActivity gamePage() {
        // Setup and settle let the first loads finish before newIntent hands the link to the
        // running activity, as a link does to a singleTask screen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Host.settle();
        main.newIntent(new Intent(App.get(), MainActivity.class).setData(Uri.parse("orangecat://bonus/1")));
        Host.settle();
        return main.get();
    }

    /** Picks count tickets of the kind at position and pays with the password. */
    private static void exchange(RecyclerView kinds, int count, String password) {
        // Always uses the button in row 1; the dialog starts at one ticket, so count 2 adds one
        // click of iv_add and count 1 adds none.
        Host.click(row(kinds, 1).findViewById(R.id.tv_exchange));
        Dialog ask = ShadowDialog.getLatestDialog();
        for (int i = 1; i < count; i++) {
            Host.click(ask.findViewById(R.id.iv_add));
        }
        Host.click(ask.findViewById(R.id.tv_commit));
        password(password);
    }

    /**
     * Nothing is clicked after the digits are set; settling lets the submission the dialog makes
     * and the server's answer arrive.
     */
    private static void password(String password) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ds_pwd_edtPws)).setText(password);
        Host.settle();
    }

    /** A game row passes TimeUtil.isClickAllowed only a second of real time after the last tap. */
    private static void tap(View view) {
        // 1100 ms of real sleep clears the one-second gate with a 100 ms margin; an interrupt is
        // rethrown unchecked so the test fails.
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        Host.click(view);
    }

    private static Intent opens(Activity from, View view, Class<? extends Activity> type) {
        Host.click(view);
        return opened(from, type);
    }

    /**
     * Comparing class names lets a missing intent fail as an assertion on null instead of throwing
     * on getComponent.
     */
    private static Intent opened(Activity from, Class<? extends Activity> type) {
        Intent next = Host.opened(from);
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /**
     * Scrolling and then settling lays the row out; a position the adapter does not have leaves
     * findViewHolderForAdapterPosition returning null, and this line then throws.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Host.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Searches only MainActivity's own fragment list, not nested child fragments, and returns the
     * first instance of the type.
     */
    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(MainActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}

/*
 * Tests the Mine page's money screens under Robolectric against the stub server: messages,
 * earnings, wallet, coins and top-up, withdrawals, Alipay binding, the payment password, sign-in
 * and VIP. Screens are reached in two ways. open clicks an entry and hands the intent that
 * Host.opened reports to Host.show, while show builds an activity class directly. Besides the
 * texts and toasts on screen, user and data fetch the server's JSON over HTTP to confirm what
 * changed on its side. The server is prepared once per class in server(), not per test. Several
 * tests therefore read a user's money or score just before acting and assert the difference.
 */
package cn.callazo.jucat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.app.activity.BlanceDetailActvity;
import cn.callazo.jucat.app.activity.CatCoinActCenterActivity;
import cn.callazo.jucat.app.activity.MainActivity;
import cn.callazo.jucat.app.activity.MemberVipActivity;
import cn.callazo.jucat.app.activity.MyEarningsDetailActvity;
import cn.callazo.jucat.app.activity.PayPassActivity;
import cn.callazo.jucat.app.activity.WithDrawActivity;
import cn.callazo.jucat.app.fragment.NewMineFragment;
import cn.callazo.jucat.entities.UserInfo;
import cn.callazo.jucat.ui.act.CatCoinDetailAct;
import cn.callazo.jucat.ui.act.ChargeAct;
import cn.callazo.jucat.ui.act.ChargeFinishAct;
import cn.callazo.jucat.ui.act.CommissionAct;
import cn.callazo.jucat.ui.act.CpaMessageAct;
import cn.callazo.jucat.ui.act.MessageAct;
import cn.callazo.jucat.ui.act.MyCatCoinAct;
import cn.callazo.jucat.ui.act.MyEarningNewAct;
import cn.callazo.jucat.ui.act.MyWalletActivity;
import cn.callazo.jucat.ui.act.SettingAct;
import cn.callazo.jucat.ui.act.SettingAlipayAct;
import cn.callazo.jucat.ui.act.SystemMessageAct;
import cn.callazo.jucat.ui.act.WithDrawAct;
import cn.callazo.jucat.ui.act.WithDrawIndexAct;
import cn.callazo.jucat.ui.act.WithdrawFinishAct;
import cn.callazo.jucat.ui.act.WithdrawRecordAct;
import cn.callazo.jucat.utils.PrefsManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import jucat.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Messages, earnings, wallet, cat coins and top-up, withdrawal, the Alipay account, the payment
 * password, sign-in and VIP. The seeded users: 13800000001 (not verified, no Alipay), 13800000002
 * (verified, Alipay bound, with earnings and messages; a fan of the first) and 13800000003
 * (verified, no Alipay, a fan of the second).
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {

    /**
     * Phone of the verified user with Alipay bound. Tests logged in with it read the server record
     * of uid 10002.
     */
    private static final String VERIFIED = "13800000002";
    /**
     * Phone of the verified user with no Alipay. Tests logged in with it read uid 10003.
     */
    private static final String FAN = "13800000003";

    @BeforeClass
    public static void server() {
        // Runs once before any test of the class, unlike the per-test setup of the mall tests.
        Host.server();
    }

    @Test
    public void mineEntriesOpenTheMoneyScreens() {
        MainActivity main = mainOnMine();
        Host.login(); // while the page is up, so no user-info answer has come yet
        View mine = mineView(main);
        assertEquals("0", text(mine, R.id.f_new_tvwGxNum)); // not in this user's record: the server's 0
        // Pairs of view id and the activity class that the click on it must open, checked by class
        // name.
        Object[][] entries = {{R.id.btnMsg, MessageAct.class}, {R.id.f_new_mine_rltQianBao, MyWalletActivity.class},
                {R.id.rltEarning, MyEarningNewAct.class}, {R.id.f_new_layoutMb, MyCatCoinAct.class},
                {R.id.rltWithdraw, WithDrawIndexAct.class}, {R.id.rltQianDao, CatCoinActCenterActivity.class},
                {R.id.f_new_mine_ivVip, MemberVipActivity.class}};
        for (Object[] entry : entries) {
            Host.click(mine.findViewById((Integer) entry[0]));
            // Host.opened reports what the main screen started after the click. The class is the
            // assertion message, so a failure names the missing entry.
            Intent next = Host.opened(main);
            assertNotNull(String.valueOf(entry[1]), next);
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
        }
        // The wallet and withdraw entries pass the logged-in user along as the userInfo extra,
        // whose phone must be Host.PHONE.
        for (int entry : new int[] {R.id.f_new_mine_rltQianBao, R.id.rltWithdraw}) {
            Host.click(mine.findViewById(entry));
            assertEquals(Host.PHONE, ((UserInfo) Host.opened(main).getSerializableExtra("userInfo")).getMobile());
        }
        // Withdrawing from the card needs a verified name: this user gets the real-name notice.
        Host.click(mine.findViewById(R.id.f_new_maie_tvwWithdraw));
        assertNull(Host.opened(main));
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("去认证"));
        ShadowDialog.getLatestDialog().cancel();
        // After 退出登录 the page shows what a first start shows, and the next user's entries get that user.
        Host.click(mine.findViewById(R.id.btnSetting));
        // Settings is opened from the Mine page's settings button, and logout is pressed there.
        Host.click(Host.show(Host.opened(main)).findViewById(R.id.a_setting_btnLogout));
        // The main screen is paused and resumed so that the Mine page goes through its resume
        // before its figures are read.
        mainScreen.pause().resume();
        assertEquals(List.of("0.00", "0", "今日 0"), List.of(text(mine, R.id.f_new_main_tvwBalance),
                text(mine, R.id.f_new_main_tvMbNum), text(mine, R.id.tvToday)));
        Host.login(VERIFIED);
        Host.click(mine.findViewById(R.id.rltWithdraw));
        // After logging in as another user, the withdraw entry carries that user's phone, not the
        // one logged out.
        assertEquals(VERIFIED, ((UserInfo) Host.opened(main).getSerializableExtra("userInfo")).getMobile());
    }

    @Test
    public void messagesShowCountsListsAndReadMarks() {
        Host.login(VERIFIED);
        MessageAct messages = show(MessageAct.class);
        // Both message types start with unread news for this user.
        assertEquals("您有新的佣金消息", text(messages, R.id.tvwYongJin));
        assertEquals("您有新的CPA消息", text(messages, R.id.tvwCPA));

        CommissionAct commission = open(messages, messages.findViewById(R.id.rltYJ));
        List<String> all = Host.texts(commission.getWindow().getDecorView());
        // The commission list first shows every order, JD and TB alike.
        assertTrue(all.toString(), all.contains("订单号：JD100012") && all.contains("订单号：TB610001"));
        // btnPay narrows the list, keeping the JD order and dropping the TB one.
        Host.click(commission.findViewById(R.id.btnPay));
        List<String> paid = Host.texts(commission.getWindow().getDecorView());
        assertTrue(paid.contains("订单号：JD100012") && !paid.contains("订单号：TB610001"));
        // Opening the list marked the commission messages read.
        assertEquals("暂无新的佣金消息", text(messages, R.id.tvwYongJin));

        SystemMessageAct system = open(messages, messages.findViewById(R.id.rltSystem));
        List<String> notices = Host.texts(system.getWindow().getDecorView());
        assertTrue(notices.contains("新版本任务大厅上线") && notices.contains("平台公告：春节期间正常发货"));

        CpaMessageAct cpa = open(messages, messages.findViewById(R.id.rltCPA));
        assertTrue(Host.texts(cpa.getWindow().getDecorView()).contains("接单消息"));
        Host.click(cpa.findViewById(R.id.btnShouyi));
        // The row is found by its exact title text, and its unread mark is in the same row.
        View income = item(cpa.getWindow().getDecorView(), "cpa收益到账");
        assertTrue(Host.texts(income).contains("未读"));
        Host.click(income);
        // Clicking the income message opens the earnings screen.
        assertEquals(MyEarningNewAct.class.getName(), Host.opened(cpa).getComponent().getClassName());
        // Back on the CPA list, the same row now shows 已读.
        assertTrue(Host.texts(item(cpa.getWindow().getDecorView(), "cpa收益到账")).contains("已读"));
        // The server's new-message count for type_2 is 0 for uid 10002 after the reads above.
        assertEquals(0, data("api/user_get_request/get_new_msg_count?uid=10002").getAsJsonObject("type_2").get("count").getAsInt());
    }

    @Test
    public void earningsAndBalanceLog() {
        Host.login(VERIFIED);
        MyEarningNewAct earnings = show(MyEarningNewAct.class);
        assertEquals("￥22.00", text(earnings, R.id.tvwEarningMoney));
        // The withdrawable money shown must match the server's money field at this moment.
        assertEquals("￥" + user("10002").get("money").getAsString(), text(earnings, R.id.tvwWithdrawMoney));
        Host.click(earnings.findViewById(R.id.rltLine1)); // opens the own and the team rows by platform
        Host.click(earnings.findViewById(R.id.rltLine2));
        Host.click(earnings.findViewById(R.id.btnToday));
        // These figures are for today: one own TB order earning ￥12.00.
        assertEquals("1", text(earnings, R.id.tvwTbMineOrder));
        assertEquals("￥12.00", text(earnings, R.id.tvwTbMineEarning));
        assertEquals("13.20", text(earnings, R.id.tvwMineEarning));
        assertEquals("￥0.80", text(earnings, R.id.tvwPddTeamEarning));
        Host.click(earnings.findViewById(R.id.btnYesterday));
        // Switching to yesterday shows a team earning of ￥8.00.
        assertEquals("￥8.00", text(earnings, R.id.tvwJhsTeamEarning));

        BlanceDetailActvity log = open(earnings, earnings.findViewById(R.id.a_catcoin_center_tvMx));
        List<String> rows = Host.texts(log.getWindow().getDecorView());
        // The balance log lists both amounts with a plus sign and the 团队奖励 source.
        assertTrue(rows.toString(), rows.contains("+12.00") && rows.contains("+8.00") && rows.contains("团队奖励"));
    }

    @Test
    public void walletShowsEarningsBySource() {
        Host.login(VERIFIED);
        // The wallet is given the server's user deserialized as UserInfo, the same extra the Mine
        // entry was shown to pass.
        MyWalletActivity wallet = Host.show(new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class)
                .putExtra("userInfo", new Gson().fromJson(user("10002"), UserInfo.class)));
        assertEquals("￥" + user("10002").get("money").getAsString(), text(wallet, R.id.a_wallet_tvYe));
        // Worked sum: the cumulative ￥25.00 equals the two sources listed below, 8.00 + 17.00.
        assertEquals("￥25.00", text(wallet, R.id.a_wallet_tvLjsyYe));
        List<String> sources = Host.texts(wallet.findViewById(R.id.a_wallet_list));
        assertTrue(sources.toString(), sources.contains("团队奖励") && sources.contains("￥8.00") && sources.contains("￥17.00"));

        MyEarningsDetailActvity detail = open(wallet, wallet.findViewById(R.id.a_wallet_tvMx));
        List<String> rows = Host.texts(detail.getWindow().getDecorView());
        assertTrue(rows.toString(), rows.contains("订单佣金") && rows.contains("+8.00") && rows.contains("+500"));
        WithDrawActivity withdraw = open(wallet, wallet.findViewById(R.id.a_wallet_tvTx));
        // The withdraw screen shows the server's money without the ￥ sign.
        assertEquals(user("10002").get("money").getAsString(), text(withdraw, R.id.a_withdraw_tvwAmount));
    }

    @Test
    public void coinsAndTopUpEndUnpaid() {
        Host.login(VERIFIED);
        MyCatCoinAct coins = show(MyCatCoinAct.class);
        // The coin count shows as the server's integer score with .00 appended.
        assertEquals(user("10002").get("score").getAsString() + ".00", text(coins, R.id.a_my_catcoin_tvMbNum));
        CatCoinDetailAct detail = open(coins, coins.findViewById(R.id.btnAction));
        List<String> rows = Host.texts(detail.getWindow().getDecorView());
        assertTrue(rows.toString(), rows.contains("任务奖励") && rows.contains("+500") && rows.contains("+100"));

        ChargeAct charge = open(coins, coins.findViewById(R.id.btnRecharge));
        // The top-up rate is shown as a notice on the charge screen.
        assertEquals("温馨提示：1rmb=100猫币", text(charge, R.id.tvwNotice));
        Host.click(charge.findViewById(R.id.btnWithdraw));
        // Pressing with an empty amount gives the app's own string resource as the toast.
        assertEquals(charge.getString(R.string.charge_bzj_qsrczje), ShadowToast.getTextOfLatestToast());
        type(charge, R.id.etWithdraw, "99999999999"); // more than the app counts in: refused, not a crash
        Host.click(charge.findViewById(R.id.btnWithdraw));
        assertEquals(charge.getString(R.string.charge_bzj_ycjegscw), ShadowToast.getTextOfLatestToast());
        type(charge, R.id.etWithdraw, "10");
        // Worked number: 10 yuan at 100 coins each shows as 1000个.
        assertEquals("1000个", text(charge, R.id.tvwAmount));
        Host.click(charge.findViewById(R.id.btnWithdraw));
        // The server made the order; WeChat is not installed, so nothing is paid and no result shows.
        assertNull(Host.opened(charge));
        assertFalse(charge.isFinishing());
        // A cancel posted on the default EventBus opens nothing.
        EventBus.getDefault().post("PAY_CANCEL");
        assertNull(Host.opened(charge));
        // Only a paid result (as WXPayEntryActivity reports it) shows the finish screen.
        EventBus.getDefault().post("PAY_SUCCESS");
        assertEquals(ChargeFinishAct.class.getName(), Host.opened(charge).getComponent().getClassName());
    }

    @Test
    public void withdrawIsCheckedByTheServerAndRecorded() {
        Host.login(VERIFIED);
        WithDrawAct withdraw = withdrawScreen(R.id.tvwCPSNow);
        double before = user("10002").get("money").getAsDouble();
        // The balance is shown with two decimals of the server's money.
        assertEquals(String.format("%.2f", before), text(withdraw, R.id.tvwAmount));
        assertTrue(text(withdraw, R.id.tvwUserInfo).contains("lina@example.com"));
        Host.click(withdraw.findViewById(R.id.a_withdraw_tvTips));
        // The tips dialog states the 2-yuan minimum that the amount of 1 below runs into.
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("支付宝提现金额≥2元"));

        // Each amount passes through the confirm dialog before the refusal toast.
        withdrawDialog(withdraw, "1000");
        assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast());
        withdrawDialog(withdraw, "1");
        assertEquals("提现金额不能低于2元", ShadowToast.getTextOfLatestToast());
        withdrawDialog(withdraw, "3");
        // Only an accepted amount opens the finish screen.
        assertEquals(WithdrawFinishAct.class.getName(), Host.opened(withdraw).getComponent().getClassName());
        // The server's money falls by exactly the 3 withdrawn; the 0.001 delta absorbs
        // floating-point error.
        assertEquals(before - 3, user("10002").get("money").getAsDouble(), 0.001);

        WithdrawRecordAct record = open(withdraw, withdraw.findViewById(R.id.tvwAction));
        List<String> rows = Host.texts(record.getWindow().getDecorView());
        // The new record shows 3.00, the pending state 审核中 and the bound account.
        assertTrue(rows.toString(), rows.contains("3.00") && rows.contains("审核中") && rows.contains("lina@example.com"));
    }

    @Test
    public void withdrawToAlipayBehindTheRealNameCheck() {
        Host.login(VERIFIED);
        MainActivity main = mainOnMine();
        // The server's figures of the user: commissions per period and the contribution.
        assertEquals(List.of("今日 14.00", "昨日 8.00", "36"), List.of(text(mineView(main), R.id.tvToday),
                text(mineView(main), R.id.tvYesterday), text(mineView(main), R.id.f_new_tvwGxNum)));
        WithDrawActivity withdraw = open(main, mineView(main).findViewById(R.id.f_new_maie_tvwWithdraw));
        double before = user("10002").get("money").getAsDouble();
        assertEquals(String.format("%.2f", before), text(withdraw, R.id.a_withdraw_tvwAmount));
        // The WeChat radio is chosen first and refused after the confirm, because no WeChat
        // account is bound.
        Host.click(withdraw.findViewById(R.id.a_wd_rbWetChat));
        type(withdraw, R.id.etWithdraw, "6");
        Host.click(withdraw.findViewById(R.id.f_withdrwa_btnWithdraw));
        confirm(R.id.dlg_withdraw_coin_btnConfirm);
        assertEquals("请先绑定微信提现账号", ShadowToast.getTextOfLatestToast());
        Host.click(withdraw.findViewById(R.id.a_wd_rbAiPay));
        // No new amount is typed: the 6 entered before is still in the field when Alipay is
        // chosen.
        Host.click(withdraw.findViewById(R.id.f_withdrwa_btnWithdraw));
        confirm(R.id.dlg_withdraw_coin_btnConfirm);
        assertEquals(WithdrawFinishAct.class.getName(), Host.opened(withdraw).getComponent().getClassName());
        // The server's money falls by 6.
        assertEquals(before - 6, user("10002").get("money").getAsDouble(), 0.001);
    }

    @Test
    public void bindAlipayWithAnSmsCode() {
        Host.login(FAN);
        WithDrawAct withdraw = withdrawScreen(R.id.tvwCPSNow);
        SettingAlipayAct alipay = open(withdraw, withdraw.findViewById(R.id.rltUserNo));
        // The form is filled in with the user's real name and phone.
        assertEquals("王强", text(alipay, R.id.etRealName));
        assertEquals(FAN, text(alipay, R.id.etPhone));
        Host.click(alipay.findViewById(R.id.btnGetCode));
        // Sending the code shows this toast, and the stub keeps the code it sent for lastSmsCode.
        assertEquals("验证码已发送，请注意查收", ShadowToast.getTextOfLatestToast());
        type(alipay, R.id.etAliPay, "wangqiang@example.com");
        type(alipay, R.id.etCode, "1234");
        Host.click(alipay.findViewById(R.id.btnSave));
        confirm(R.id.dlg_withdraw_tvConfirm);
        // A code the server did not send is refused after the confirm dialog.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(alipay, R.id.etCode, StubServer.lastSmsCode(FAN));
        Host.click(alipay.findViewById(R.id.btnSave));
        confirm(R.id.dlg_withdraw_tvConfirm);
        // The success notice is a dialog, not a toast.
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("恭喜您，修改成功啦！"));
        // The server now holds the new Alipay account for uid 10003.
        assertEquals("wangqiang@example.com", user("10003").get("alipay").getAsString());
    }

    @Test
    public void setThePaymentPasswordWithAnSmsCode() {
        Host.login(FAN);
        SettingAct settings = show(SettingAct.class);
        PayPassActivity pass = open(settings, settings.findViewById(R.id.a_setting_tvwPayPass));
        // The phone is entered before the code is requested, so the code goes to this phone.
        type(pass, R.id.a_f_p_edtPhone, FAN);
        Host.click(pass.findViewById(R.id.a_f_p_btnGetCode));
        type(pass, R.id.a_f_p_edtUPassword, "123456");
        type(pass, R.id.a_f_p_edtUPassword2, "654321");
        type(pass, R.id.a_f_p_edtCode, StubServer.lastSmsCode(FAN));
        Host.click(pass.findViewById(R.id.a_f_p_btnSumbit));
        // Two different passwords are refused with the app's string resource, even though the code
        // is right.
        assertEquals(pass.getString(R.string.regiater_mmbyz), ShadowToast.getTextOfLatestToast());
        type(pass, R.id.a_f_p_edtUPassword2, "123456");
        Host.click(pass.findViewById(R.id.a_f_p_btnSumbit));
        // Equal passwords are accepted, and the screen finishes.
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pass.isFinishing());
        assertFalse(user("10003").get("pay_pass").getAsString().isEmpty());
        // The user kept on the phone holds the encrypted form that was sent, not the password itself.
        assertNotEquals("123456", App.get().getUser_2().getPay_pass());
        assertFalse(App.get().getUser_2().getPay_pass().isEmpty());
    }

    @Test
    public void signInOnceADayForCoins() {
        Host.login(FAN);
        int before = user("10003").get("score").getAsInt();
        CatCoinActCenterActivity centre = show(CatCoinActCenterActivity.class);
        // The daily rewards run from +5 on day one to +30 on day six.
        assertEquals("+5", text(centre, R.id.item_con_qd_tvNUm1));
        assertEquals("+30", text(centre, R.id.item_con_qd_tvNUm6));
        assertEquals("1", text(centre, R.id.a_catcoin_center_tvQdDayNum));
        assertEquals("已签", text(centre, R.id.item_con_qd_tvState1));
        assertEquals("未签", text(centre, R.id.item_con_qd_tvState2));
        // Opening the centre is enough to sign in: the success dialog is up with no click.
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("签到成功，获得猫币"));
        // The server's score rises by the 5 of day one.
        assertEquals(before + 5, user("10003").get("score").getAsInt());
        // A second visit the same day signs nothing more.
        CatCoinActCenterActivity again = show(CatCoinActCenterActivity.class);
        // The coin count on the second screen already includes the 5.
        assertEquals(String.valueOf(before + 5), text(again, R.id.a_catcoin_center_tvMyCoinNum));
        assertEquals(before + 5, user("10003").get("score").getAsInt());
    }

    @Test
    public void vipLevelsConditionsAndUpgrade() {
        // Not verified: the page asks for the real name, and no upgrade is offered.
        Host.login();
        List<String> page = Host.texts(show(MemberVipActivity.class).getWindow().getDecorView());
        assertTrue(page.toString(), page.contains("会员等级越高，购物和任务的返佣比例越高。") && page.contains("高额返佣"));
        assertTrue(page.toString(), page.contains("实名认证") && page.contains("需求团队（人）"));
        Dialog latest = ShadowDialog.getLatestDialog();
        // Either no dialog was shown at all, or the latest one lacks the upgrade offer image.
        assertTrue(latest == null || latest.findViewById(R.id.dialog_index_pop_imvBg) == null);
        // The server still holds level 0 for uid 10001.
        assertEquals(0, user("10001").get("agent_type").getAsInt());
        // This user meets the VIP conditions: the server offers the upgrade, taking it raises the level.
        Host.login(VERIFIED);
        show(MemberVipActivity.class);
        Dialog offer = ShadowDialog.getLatestDialog();
        // Clicking the offer image takes the upgrade.
        Host.click(offer.findViewById(R.id.dialog_index_pop_imvBg));
        // The server now holds level 1 named VIP会员 for uid 10002.
        assertEquals(1, user("10002").get("agent_type").getAsInt());
        assertEquals("VIP会员", user("10002").get("agent").getAsString());
    }

    @Test
    public void withdrawRulesRefuseWithTheServersMessage() {
        Host.login();
        WithDrawAct noAccount = withdrawScreen(R.id.tvwCPSNow);
        Host.click(noAccount.findViewById(R.id.btnWithdraw));
        // Checks on the screen come in order: an empty amount, then zero.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(noAccount, R.id.etWithdraw, "0");
        Host.click(noAccount.findViewById(R.id.btnWithdraw));
        assertEquals("提现金额不能为0", ShadowToast.getTextOfLatestToast());
        withdrawDialog(noAccount, "3");
        // An amount of 3 passes those checks but is refused for lack of a bound Alipay account.
        assertEquals("请先绑定支付宝账号", ShadowToast.getTextOfLatestToast());
        Host.click(noAccount.findViewById(R.id.btnCPA));
        // The CPA tab switches the unit shown to coins.
        assertEquals("可提现（猫币）", text(noAccount, R.id.tvwUnit));
        // Coins (CPA): at least 3 yuan's worth, at most what the user has.
        Host.login(VERIFIED);
        WithDrawAct cpa = withdrawScreen(R.id.tvwCPANow);
        int score = user("10002").get("score").getAsInt();
        withdrawDialog(cpa, "200");
        // Worked number: 200 coins is below the 300 minimum.
        assertEquals("提现猫币不能低于300个", ShadowToast.getTextOfLatestToast());
        withdrawDialog(cpa, String.valueOf(score + 1));
        // One coin more than the server's score is refused.
        assertEquals("猫币余额不足", ShadowToast.getTextOfLatestToast());
        withdrawDialog(cpa, "300");
        // An accepted 300 is taken from the server's score at once.
        assertEquals(score - 300, user("10002").get("score").getAsInt());
    }

    @Test
    public void emptyListsAndWrongCodes() {
        Host.login(FAN);
        CpaMessageAct cpa = show(CpaMessageAct.class);
        // This user has no CPA messages, so the empty view is shown.
        assertEquals(View.VISIBLE, cpa.findViewById(R.id.rltNoContent).getVisibility());
        WithdrawRecordAct record = show(WithdrawRecordAct.class);
        // The withdraw record list shows 暂无数据 when it has nothing.
        assertTrue(Host.texts(record.getWindow().getDecorView()).contains("暂无数据"));
        // The payment password: another user's phone, then a wrong code.
        PayPassActivity pass = show(PayPassActivity.class);
        type(pass, R.id.a_f_p_edtPhone, Host.PHONE);
        Host.click(pass.findViewById(R.id.a_f_p_btnGetCode));
        type(pass, R.id.a_f_p_edtCode, StubServer.lastSmsCode(Host.PHONE));
        type(pass, R.id.a_f_p_edtUPassword, "112233");
        type(pass, R.id.a_f_p_edtUPassword2, "112233");
        Host.click(pass.findViewById(R.id.a_f_p_btnSumbit));
        // A code sent to another user's phone is refused because the phone does not match the
        // account.
        assertEquals("手机号与当前账号不一致", ShadowToast.getTextOfLatestToast());
        type(pass, R.id.a_f_p_edtPhone, FAN);
        type(pass, R.id.a_f_p_edtCode, "1234");
        Host.click(pass.findViewById(R.id.a_f_p_btnSumbit));
        // With the right phone, a code the server did not send is refused, and the screen stays
        // open.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(pass.isFinishing());
    }

    // ---- helpers ----

    private static ActivityController<MainActivity> mainScreen;

    private static MainActivity mainOnMine() {
        // Permissions are granted and privateOk is saved before setup, so both are already in
        // place when MainActivity is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PrefsManager.get().save("privateOk", "true");
        // Built straight through Robolectric rather than Host.show; nothing in this class destroys
        // it.
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        Host.settle();
        // Selects the Mine tab after settling, so that mineView can then find NewMineFragment.
        Host.click(main.findViewById(R.id.a_main_rbtMine));
        return main;
    }

    private static View mineView(MainActivity main) {
        // Returns the view of the first NewMineFragment in the main screen's fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMineFragment) {
                return f.getView();
            }
        }
        // Reached only when no fragment is a NewMineFragment.
        throw new AssertionError("no Mine page");
    }

    private static <A extends Activity> A show(Class<A> type) {
        return Host.show(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Clicks the view and shows the screen it opened. */
    private static <A extends Activity> A open(Activity from, View view) {
        // Host.opened(from) is read right after the click, so it reports what this click started.
        Host.click(view);
        Intent next = Host.opened(from);
        // A click that opens nothing fails here instead of passing null to Host.show.
        assertNotNull("nothing opened", next);
        return Host.show(next);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Enters the amount on WithDrawAct, taps withdraw and confirms the amount. */
    private static void withdrawDialog(WithDrawAct withdraw, String amount) {
        // Works for both the CPS and CPA tabs, since both use the same field, button and confirm
        // dialog ids.
        type(withdraw, R.id.etWithdraw, amount);
        Host.click(withdraw.findViewById(R.id.btnWithdraw));
        confirm(R.id.dlg_withdraw_coin_btnConfirm);
    }

    /** The withdraw screen of the tab (CPS or CPA) as the coin page opens it. */
    private static WithDrawAct withdrawScreen(int tab) {
        // Follows the app's own path: coin page, then the withdraw index, then the chosen tab.
        MyCatCoinAct coins = show(MyCatCoinAct.class);
        WithDrawIndexAct index = open(coins, coins.findViewById(R.id.btnWithdraw));
        return open(index, index.findViewById(tab));
    }

    private static void confirm(int button) {
        // Acts on the dialog shown last, so it must follow the click that opened it.
        Host.click(ShadowDialog.getLatestDialog().findViewById(button));
    }

    /** The list row that shows the text. */
    private static View item(View root, String text) {
        // Depth first, in child order, for a TextView whose text equals the given text exactly.
        // From there it climbs to the view whose parent is the RecyclerView, which is the row.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View row = root;
            // If the match is not inside a RecyclerView, the climb ends in an exception rather
            // than a null result.
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = item(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // No matching text anywhere under root.
        return null;
    }

    /** The user as the server holds it now. */
    private static JsonObject user(String uid) {
        // The data object of the server's user-info answer for that uid, read fresh on every call.
        return data("api/user_get_request/index?uid=" + uid).getAsJsonObject();
    }

    private static JsonObject data(String path) {
        // The path is appended directly to the base that Host.server() returns.
        try (InputStream in = new URL(Host.server() + path).openStream()) {
            // The whole body is read as UTF-8 and parsed, and only its data member is returned; a
            // body with no data member gives null.
            JsonElement body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return body.getAsJsonObject().getAsJsonObject("data");
        } catch (java.io.IOException e) {
            // Network or read errors become unchecked, so the calling tests need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Runs the paid-task features end to end under Robolectric after Host.server() runs for the class.
 * Two seeded accounts take part: Host.PHONE as the worker who takes tasks, and MERCHANT as the one
 * who publishes and reviews them. Each test logs an account in, reaches a screen through
 * MainActivity's bottom bar or its Mine entries, and follows every screen a tap opens by passing
 * next(activity) to Host.show. Checks read toasts, dialogs and visible texts through the static
 * helpers below, which search the view tree by id or by exact text and scroll RecyclerViews to
 * bring a row into view. The tests depend on seeded titles, ids and amounts, and several change
 * that data within the run by abandoning, paying, stopping or settling.
 */
package cn.callazo.jucat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.callazo.jucat.app.activity.Html5Activity;
import cn.callazo.jucat.app.activity.MainActivity;
import cn.callazo.jucat.app.activity.MyTaskManagePushActivity;
import cn.callazo.jucat.app.activity.MyTaskOrderActivity;
import cn.callazo.jucat.app.activity.TaskCheckActivity;
import cn.callazo.jucat.app.activity.TaskDetailActivity;
import cn.callazo.jucat.app.fragment.NewMineFragment;
import cn.callazo.jucat.app.fragment.TaskFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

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

/** The paid-task jobs: find, take and submit, track, publish, manage, the reward video and the Mine entries. */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {

    /**
     * Seeded merchant account: unlike Host.PHONE it passes the real-name check in publishATask,
     * and it owns the tasks that the manage screens list.
     */
    static final String MERCHANT = "13800000000";

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Before
    public void permissions() {
        // Granted before every test so screens that need the camera, phone state or storage open
        // without asking; next() also steps past any permission request that is still opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void findATask() {
        Host.login();
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).setup();
        Host.settle();
        // newIntent hands the link to the MainActivity already running rather than creating one,
        // and the assertion below expects it to answer by opening TaskDetailActivity.
        running.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("orangecat://taskDetail/7"))); // a task link, opened in the running app
        Host.settle();
        // As in tab(), Host.frame lets the screen do its pending frame work before the hall page
        // is read.
        Host.frame(running.get());
        MainActivity main = running.get();
        assertEquals(TaskDetailActivity.class.getName(), next(main).getComponent().getClassName());
        View page = fragment(main, TaskFragment.class).getView();
        // The hall's banner pager holds exactly two pages, the same two that watchARewardVideo
        // taps.
        assertEquals(2, ((ViewPager) find(page.findViewById(R.id.f_task_banner), ViewPager.class)).getAdapter().getCount());
        List<String> shown = Host.texts(page);
        assertTrue(shown.containsAll(List.of("下载小游戏玩到第5关", "5.00元+50猫币", "关注公众号领红包", "注册招聘App投递简历")));
        // This title is shown elsewhere, in the merchant's in-progress list and the worker's
        // orders, yet must not be among the hall's rows.
        assertFalse(shown.contains("浏览店铺30秒"));
        Host.click(page.findViewById(R.id.f_task_list_rbtGj));
        // After this radio button is tapped, the first row of the list page is the asserted title;
        // list() reads the page that the inner pager currently shows.
        assertEquals("下载小游戏玩到第5关", all(list(page), R.id.item_task_tvwTitle).get(0));
        Host.click(page.findViewById(R.id.f_task_vFilter));
        // Choosing 注册 in the filter dialog both relabels the filter button and limits the rows:
        // the registration titles stay and the follow task goes.
        Host.click(text(dialog(), "注册"));
        assertEquals("注册", text(page, R.id.f_task_list_rbtZh));
        List<String> registered = all(list(page), R.id.item_task_tvwTitle);
        assertTrue(registered.containsAll(List.of("注册理财App并实名", "注册外卖App领券", "注册招聘App投递简历")));
        assertFalse(registered.contains("关注公众号领红包"));
    }

    @Test
    public void takeAndSubmitATask() {
        Activity hall = hall();
        // row() scrolls the hall's list to the task and returns its whole row, so the click lands
        // on the row rather than only on the title text.
        Host.click(row(screen(hall), "下载记账App记一笔"));
        Activity detail = Host.show(next(hall));
        // This is the detail of task RW00012; the same task is reopened below as taskId 12.
        assertTrue(Host.texts(screen(detail)).containsAll(List.of("任务编号: RW00012", "步骤二 (审核样张)", "抢任务")));
        Host.click(detail.findViewById(R.id.sb_detail_send));
        assertEquals("领取成功，请在60分钟内提交", toast());
        // Just after the 60-minute grab the countdown shows 59 remaining minutes followed by more
        // text, hence the prefix check.
        assertTrue(text(detail, R.id.tvwTimeBack).startsWith("还有59分钟"));
        assertEquals("猫猫商家", text(detail, R.id.tvwNoticeName));
        Host.click(detail.findViewById(R.id.tvwNotice));
        assertTrue(Host.texts(screen(Host.show(next(detail)))).contains("任务规则"));
        // The send button now submits, and with no picture yet it is refused with a toast.
        Host.click(detail.findViewById(R.id.sb_detail_send));
        assertEquals("请提交验证图", toast());
        // Text typed before the upload outlives the list's rebind.
        ((TextView) row(screen(detail), "填写你在对方平台的昵称").findViewById(R.id.etPubContent)).setText("小猫");
        Host.click(row(screen(detail), "上传完成后的截图").findViewById(R.id.ivPicUpload));
        // pick() answers the picker that the upload opened; the upload success toast follows.
        pick(detail);
        assertEquals("上传成功！", toast());
        Host.click(detail.findViewById(R.id.sb_detail_send));
        assertEquals("任务提交成功", toast());
        // A successful submit closes the detail screen, so the task's new state is checked on a
        // fresh one for the same task and user.
        assertTrue(detail.isFinishing());
        Activity again = Host.show(new Intent(hall, TaskDetailActivity.class).putExtra("taskId", 12).putExtra("uid", 10001));
        assertEquals("审核中", text(again, R.id.sb_detail_send));
        // The nickname typed before the upload was sent with the submission and now shows on the
        // reopened screen.
        assertTrue(Host.texts(screen(again)).contains("小猫"));
    }

    @Test
    public void trackMyTasksByState() {
        MyTaskOrderActivity orders = Host.show(next(mine(Host.PHONE, R.id.f_new_mine_rltMyTask)));
        // listed() scrolls through the whole list, since the three titles need not fit on one
        // screen.
        assertTrue(listed(page(orders), R.id.tvwType).containsAll(List.of("注册理财App并实名", "浏览店铺30秒", "为萌宠大赛投一票")));
        tab(orders, "待提交");
        // The abandon action sits in the task's own row and asks for confirmation in a dialog
        // before the toast.
        Host.click(row(page(orders), "注册理财App并实名").findViewById(R.id.tv_task_detail_fail));
        Host.click(dialog().findViewById(R.id.dialog_btnSumbit));
        assertEquals("放弃成功", toast());
        // After the confirmation the abandoned task is no longer listed on the tab.
        assertFalse(all(page(orders), R.id.tvwType).contains("注册理财App并实名"));
        tab(orders, "已完成");
        // Exactly one completed order shows, and its review label reads the tab's own state.
        assertEquals(List.of("已完成"), all(page(orders), R.id.tv_task_detail_review));
        Host.click(text(screen(orders), "仲裁记录"));
        Activity appeals = Host.show(next(orders));
        // The appeal records open on a tab that includes this title; the failed tab holds only the
        // single record below.
        assertTrue(all(page(appeals), R.id.tvwTaskTitle).contains("给家乡美食投票"));
        tab(appeals, "仲裁失败");
        assertEquals(List.of("关注视频号看直播"), all(page(appeals), R.id.tvwTaskTitle));
        Host.click(row(page(appeals), "关注视频号看直播")); // a tap on a record leaves the list open
        assertFalse(appeals.isFinishing());
    }

    /** A rotation rebuilds the tabs' pages; each keeps asking for its own state. */
    @Test
    public void myTaskTabsKeepTheirStateWhenRecreated() {
        Host.login();
        ActivityController<MyTaskOrderActivity> running = Robolectric.buildActivity(MyTaskOrderActivity.class).setup();
        Host.settle();
        // recreate destroys and rebuilds the activity as a rotation would, and FragmentManager
        // restores the pager's fragments instead of the adapter creating new ones.
        running.recreate();
        Host.settle();
        tab(running.get(), "已完成");
        // FragmentPagerAdapter tags its fragments "android:switcher:" + pager id + ":" + position,
        // so this finds the restored page at position 4, the completed tab, without going through
        // getItem.
        View done = running.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":4").getView();
        // The restored fragment shows the single completed order only if it still asks for its own
        // state after the rebuild.
        assertEquals(List.of("已完成"), all(done, R.id.tv_task_detail_review));
    }

    @Test
    public void appealARefusedSubmission() {
        MyTaskOrderActivity orders = Host.show(next(mine(Host.PHONE, R.id.f_new_mine_rltMyTask)));
        tab(orders, "未通过");
        // Tapping the refused order opens its result screen, which carries the merchant's reason.
        Host.click(row(page(orders), "为萌宠大赛投一票"));
        Activity refused = Host.show(next(orders));
        assertEquals("截图与任务要求不符", text(refused, R.id.tvwReason));
        Host.click(refused.findViewById(R.id.sb_detail_sendZc));
        Activity appeal = Host.show(next(refused));
        // An empty reason is refused with a toast and nothing is sent.
        Host.click(appeal.findViewById(R.id.sb_detail_sendZc));
        assertEquals("请输入申请仲裁的原因", toast());
        ((TextView) appeal.findViewById(R.id.edtZcCont)).setText("截图里已经有投票记录");
        Host.click(appeal.findViewById(R.id.imvLoadZc));
        pick(appeal);
        Host.click(appeal.findViewById(R.id.sb_detail_sendZc));
        // The appeal asks for confirmation, and after it the record joins the appeal list that the
        // orders screen opens.
        Host.click(dialog().findViewById(R.id.dialog_btnSumbit));
        assertEquals("提交成功", toast());
        Host.click(text(screen(orders), "仲裁记录"));
        assertTrue(all(page(Host.show(next(orders))), R.id.tvwTaskTitle).contains("为萌宠大赛投一票"));
    }

    @Test
    public void publishATask() {
        // Host.PHONE lacks the real-name check, so the publish entry only shows the dialog asking
        // for it.
        mine(Host.PHONE, R.id.f_new_rltNotice_layouytPublish);
        assertNotNull(text(dialog(), "您还未实名认证，请先完成实名认证"));
        MainActivity main = mine(MERCHANT, R.id.f_new_rltNotice_layouytPublish);
        Activity guide = Host.show(next(main));
        // The guide lists task kinds; choosing 关注 opens the form for adding a task of that kind.
        Host.click(text(screen(guide), "关注"));
        Activity add = Host.show(next(guide));
        type(add, R.id.et_projet_name, "公众号推广");
        type(add, R.id.et_project_title, "关注美食公众号");
        type(add, R.id.et_intro, "关注公众号后截图");
        Host.click(add.findViewById(R.id.rlt_btn_re));
        // Host.tap picks 确定 in the picker that this row opens, after which the row shows 1.
        Host.tap(screen(add), "确定");
        assertEquals("1", text(add, R.id.btn_re));
        type(add, R.id.btn_re, "1");
        // Each of the three time rows opens a picker, and tvwSend accepts the preselected value,
        // which for the completion time is 30 minutes.
        for (int row : new int[]{R.id.rlt_compelete_time, R.id.rlt_review_time, R.id.rlt_end_time}) {
            Host.click(add.findViewById(row));
            Host.click(dialog().findViewById(R.id.tvwSend));
        }
        assertEquals("30分钟", text(add, R.id.btn_compelete_time));
        type(add, R.id.et_task_number, "20");
        type(add, R.id.et_money, "0.10");
        Host.click(add.findViewById(R.id.btn_add_pic_explain));
        // The type dialog's second choice opens a further dialog for one step with text and a
        // sample picture; dialog() then returns that newer dialog.
        Host.click(dialog().findViewById(R.id.dlg_task_type_tv2));
        View step = dialog();
        ((TextView) step.findViewById(R.id.etStepInfo)).setText("上传关注成功的截图");
        Host.click(step.findViewById(R.id.ivStepContent));
        // The picker result is delivered to the activity, which owns the picker request that the
        // step dialog started.
        pick(add);
        Host.click(step.findViewById(R.id.dialog_right_bt));
        // The step is listed with its type label and its text on separate lines.
        assertNotNull(text(screen(add), "(审核样张)\n上传关注成功的截图"));
        Host.click(add.findViewById(R.id.sb_pre_see));
        assertTrue(Host.texts(screen(Host.show(next(add)))).containsAll(List.of("关注美食公众号", "上传关注成功的截图")));
        Host.click(add.findViewById(R.id.sb_send));
        // 0.10 is below the 0.30 minimum unit price, so nothing is sent.
        assertEquals("任务单价至少0.30元", toast());
        type(add, R.id.et_money, "0.50");
        // The total follows the price at once: 20 tasks at 0.50 make 10.00, and the form shows
        // 11.00, so the shown total adds 1.00 to the bare product.
        assertEquals("11.00", text(add, R.id.et_total_money));
        Host.click(add.findViewById(R.id.sb_send));
        Host.click(dialog().findViewById(R.id.dialog_btnSumbit));
        Activity pay = Host.show(next(add));
        assertEquals("确认支付￥11.00", text(pay, R.id.a_paytype_btnKnow));
        // The pay screen starts on its default method, which needs an app that is not installed,
        // so it only toasts and leaves the task unpaid.
        Host.click(pay.findViewById(R.id.a_paytype_btnKnow));
        assertEquals("请先安装微信", toast());
        Activity manage = Host.show(new Intent(main, MyTaskManagePushActivity.class));
        View unpaid = row(page(manage), "关注美食公众号");
        // The unpaid task waits in the manage list, where its modify button reopens payment.
        assertEquals("状态：待支付", text(unpaid, R.id.item_my_task_manage_push_tvwStatus));
        Host.click(unpaid.findViewById(R.id.item_my_task_manage_push_tvwModify));
        payByBalance(Host.show(next(manage)));
        assertEquals("支付成功", toast());
        // Once paid, the task leaves this tab and heads the in-progress tab of a fresh manage
        // screen.
        assertFalse(all(page(manage), R.id.item_my_task_manage_push_tvTaskTitle).contains("关注美食公众号"));
        Activity again = Host.show(new Intent(main, MyTaskManagePushActivity.class));
        tab(again, "进行中");
        assertEquals("关注美食公众号", all(page(again), R.id.item_my_task_manage_push_tvTaskTitle).get(0));
    }

    /** Pays on the pay screen from the balance, with the seeded pay password. */
    static void payByBalance(Activity pay) {
        // No button is tapped after the password: callers expect entering the six digits and
        // settling to finish the payment.
        Host.click(pay.findViewById(R.id.a_paytype_rbBlance));
        Host.click(pay.findViewById(R.id.a_paytype_btnKnow));
        ((TextView) dialog().findViewById(R.id.dialog_ds_pwd_edtPws)).setText("123456");
        Host.settle();
    }

    @Test
    public void editARefusedTask() {
        Activity manage = Host.show(next(mine(MERCHANT, R.id.rltTaskMan)));
        // The refused task's row shows both its state and the refusal reason.
        View refused = row(page(manage), "注册赚钱App领新人奖励");
        assertTrue(Host.texts(refused).containsAll(List.of("状态：审核未通过", "拒绝原因：标题含有违规词")));
        Host.click(refused.findViewById(R.id.item_my_task_manage_push_tvwModify));
        Activity edit = Host.show(next(manage));
        assertEquals("注册赚钱App领新人奖励", text(edit, R.id.et_project_title));
        type(edit, R.id.et_project_title, "注册记账App领新人奖励");
        type(edit, R.id.et_task_number, "20");
        type(edit, R.id.et_money, "1.00");
        Host.click(edit.findViewById(R.id.sb_send));
        Host.click(dialog().findViewById(R.id.dialog_btnSumbit));
        // Sending the edit opens a result screen whose task link leads back to the manage list,
        // where the edited task waits for review again.
        Activity done = Host.show(next(edit));
        Host.click(done.findViewById(R.id.tvwTask));
        Activity again = Host.show(next(done));
        assertEquals("状态：待审核", text(row(page(again), "注册记账App领新人奖励"), R.id.item_my_task_manage_push_tvwStatus));
    }

    @Test
    public void paymentAndSettlementRules() {
        Activity manage = Host.show(next(mine(MERCHANT, R.id.rltTaskMan)));
        Host.click(row(page(manage), "下载健身App打卡7天").findViewById(R.id.item_my_task_manage_push_tvwModify));
        Activity pay = Host.show(next(manage));
        payByBalance(pay);
        // The fitness task costs more than the merchant's balance, so the pay screen stays and
        // shows the shortfall.
        assertTrue(text(pay, R.id.a_paytype_tvYebz).startsWith("余额不足，还差"));
        tab(manage, "进行中");
        Host.click(row(page(manage), "关注抖音号并点赞").findViewById(R.id.item_my_task_manage_push_tvwModify));
        // On the in-progress tab, the row's button stops the task after confirmation, which moves
        // it to the settlement tab.
        Host.click(dialog().findViewById(R.id.dialog_btnSumbit));
        tab(manage, "待结算");
        Host.click(row(page(manage), "关注抖音号并点赞").findViewById(R.id.item_my_task_manage_push_tvwModify));
        Host.click(dialog().findViewById(R.id.dialog_btnSumbit));
        // Settlement is refused while a submission on the task still waits for review.
        assertEquals("还有待审核的提交，请先审核", toast());
    }

    @Test
    public void deadlinesAndReminders() {
        Host.login();
        Activity lapsed = Host.show(new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class).putExtra("taskId", 13).putExtra("uid", 10001));
        // Task 13 is past its deadline, so its send button reads expired and is disabled.
        assertEquals("已过期", text(lapsed, R.id.sb_detail_send));
        assertFalse(lapsed.findViewById(R.id.sb_detail_send).isEnabled());
        // The second seeded worker has a submission under review on task 6, from which the
        // merchant can be reminded.
        Host.login("13800000011");
        Activity waiting = Host.show(new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class).putExtra("taskId", 6).putExtra("uid", 10011));
        assertEquals("审核中", text(waiting, R.id.sb_detail_send));
        Host.click(waiting.findViewById(R.id.tvwNoticeSM));
        assertEquals("已提醒商家审核", toast());
        // A second reminder on the same day is refused.
        Host.click(waiting.findViewById(R.id.tvwNoticeSM));
        assertEquals("今天已经提醒过了", toast());
    }

    @Test
    public void reviewSubmissions() {
        Activity manage = Host.show(next(mine(MERCHANT, R.id.rltTaskMan)));
        tab(manage, "进行中");
        Activity audit = audit(manage, "关注公众号领红包");
        assertTrue(Host.texts(screen(audit)).containsAll(List.of("关注公众号领红包", "小明")));
        Host.click(audit.findViewById(R.id.sb_detail_send));
        assertEquals("审核通过，奖励已发放", toast());
        // Approving closes the review screen, so the next task's review is opened afresh from the
        // manage list.
        assertTrue(audit.isFinishing());
        audit = audit(manage, "下载阅读App试玩3分钟");
        Host.click(audit.findViewById(R.id.btn_new_one));
        View refuse = dialog();
        // Refusing needs a reason; the dialog stays open after the toast, so the reason is typed
        // into the same dialog.
        Host.click(refuse.findViewById(R.id.dlg_task_text_btnRight));
        assertEquals("请输入驳回缘由", toast());
        ((TextView) refuse.findViewById(R.id.dlg_task_text_etInfo)).setText("截图不是试玩界面");
        Host.click(refuse.findViewById(R.id.dlg_task_text_btnRight));
        assertEquals("已驳回", toast());
        // Reopening the takers list with these extras shows the refused submission under its new
        // state.
        Activity takers = Host.show(new Intent(manage, TaskCheckActivity.class).putExtra("t_id", 2).putExtra("tab_id", 3));
        assertEquals(List.of("未通过"), all(page(takers), R.id.item_task_check_tvReview));
    }

    /** Opens the review of the one submission waiting on the task, from its row's "待审核(1)". */
    static Activity audit(Activity manage, String title) {
        // page(takers) is the current page of the takers' pager, and findViewById takes the first
        // check button there, which belongs to the one waiting submission.
        Host.click(row(page(manage), title).findViewById(R.id.item_my_task_manage_push_tvwVerify));
        Activity takers = Host.show(next(manage));
        Host.click(page(takers).findViewById(R.id.tvwCheck));
        return Host.show(next(takers));
    }

    @Test
    public void stopSettleAndPin() {
        Activity manage = Host.show(next(mine(MERCHANT, R.id.rltTaskMan)));
        tab(manage, "进行中");
        Host.click(row(page(manage), "浏览店铺30秒").findViewById(R.id.item_my_task_manage_push_tvwModify));
        Host.click(dialog().findViewById(R.id.dialog_btnSumbit));
        assertEquals("下架成功", toast());
        tab(manage, "待结算");
        Host.click(row(page(manage), "浏览店铺30秒").findViewById(R.id.item_my_task_manage_push_tvwModify));
        Host.click(dialog().findViewById(R.id.dialog_btnSumbit));
        // Settling the stopped task refunds the unspent amount that the toast names.
        assertEquals("结算成功，退回22.00元", toast());
        tab(manage, "已完成");
        assertNotNull(text(page(manage), "浏览店铺30秒"));
        tab(manage, "进行中");
        Host.click(row(page(manage), "关注公众号领红包").findViewById(R.id.item_my_task_manage_push_tvZd));
        Activity pin = Host.show(next(manage));
        assertEquals(List.of("+20.00"), all(screen(pin), R.id.item_task_zd_log_tvMoney)); // once, however often the list loads more
        Host.click(pin.findViewById(R.id.a_task_zd_btnZd));
        // An empty pin fee is refused before any payment screen opens.
        assertEquals("置顶费用不能为空", toast());
        type(pin, R.id.a_task_zd_etWithdraw, "10");
        Host.click(pin.findViewById(R.id.a_task_zd_btnZd));
        Activity pay = Host.show(next(pin));
        Host.click(pay.findViewById(R.id.a_paytype_btnKnow));
        assertEquals("请先安装微信", toast());
        // As in publishATask, the default pay method only toasts, and the pay screen stays open.
        assertFalse(pay.isFinishing());
    }

    /** Taps the screen's tab and lets its pager turn to the page, as the frames a phone draws do. */
    static void tab(Activity a, String title) {
        Host.click(text(screen(a), title));
        Host.frame(a);
    }


    /**
     * Settles after setText so that listeners reacting to the new text, such as the total in
     * publishATask, have run before the next check.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        Host.settle();
    }

    @Test
    public void watchARewardVideo() {
        Activity hall = hall();
        ViewPager banner = (ViewPager) find(hall.findViewById(R.id.f_task_banner), ViewPager.class);
        // Tapping the first banner page opens a web page screen.
        Host.click(banner.getChildAt(0));
        assertEquals(Html5Activity.class.getName(), next(hall).getComponent().getClassName());
        try {
            Thread.sleep(1100); // TimeUtil.isClickAllowed ignores a second tap within a second
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertTrue(Host.idleUntil(() -> { // the banner pages on by itself
            Host.frame(hall);
            // A scroll offset equal to one pager width means the second page is in view.
            return banner.getScrollX() == banner.getWidth();
        }));
        // The second page leads to a reward video, which here ends in the lost-video toast.
        Host.click(banner.getChildAt(1));
        assertEquals("禀告小主，视频走丢了，呜呜！", toast());
    }

    @Test
    public void mineTaskEntries() {
        MainActivity main = mine(Host.PHONE, R.id.rltMyReceive);
        MyTaskOrderActivity orders = Host.show(next(main));
        // The received-tasks entry opens the orders screen on page 1 rather than page 0.
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.vp)).getCurrentItem());
        Host.click(fragment(main, NewMineFragment.class).getView().findViewById(R.id.f_new_layoutMrfl));
        Activity daily = Host.show(next(main));
        // The daily list shows exactly these three titles, in this order.
        assertEquals(List.of("关注公众号领红包", "下载阅读App试玩3分钟", "注册理财App并实名"), all(screen(daily), R.id.item_user_task_tvTitle));
        String offered = text(daily, R.id.a_daily_task_tvTitle);
        Host.click(daily.findViewById(R.id.a_daily_task_tvHyh));
        // The swap button replaces the offered task's title with another.
        assertFalse(offered.equals(text(daily, R.id.a_daily_task_tvTitle)));
        Host.click(fragment(main, NewMineFragment.class).getView().findViewById(R.id.f_new_layoutJlbj));
        Activity packages = Host.show(next(main));
        assertEquals(List.of("新手任务包", "高额任务包"), all(screen(packages), R.id.item_user_task_tvTitle));
        Host.click(fragment(main, NewMineFragment.class).getView().findViewById(R.id.rltMakeMoney));
        Activity hall = Host.show(next(main));
        assertTrue(Host.texts(screen(hall)).contains("关注公众号领红包"));
    }

    /** Logs the seeded user in and opens the task hall with the main screen's bottom-bar task button. */
    static Activity hall() {
        Host.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        Host.click(main.findViewById(R.id.a_main_rbtMz));
        return Host.show(next(main));
    }

    /** Logs the user in, opens the main screen's Mine tab and taps the entry; returns the main screen. */
    static MainActivity mine(String phone, int entry) {
        Host.login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        Host.click(main.findViewById(R.id.a_main_rbtMine));
        Host.click(fragment(main, NewMineFragment.class).getView().findViewById(entry));
        return main;
    }

    /** The page the screen's pager (R.id.vp) shows. */
    static View page(Activity a) {
        return current(a.findViewById(R.id.vp));
    }

    static String toast() {
        // Only the latest toast is read, so each check must follow the action that raised it.
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(Activity a, int id) {
        return text(screen(a), id);
    }

    static String text(View root, int id) {
        // The id must belong to a TextView under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    static View dialog() {
        // Returns the most recent dialog even if it has been dismissed since, so it must be read
        // right after the tap that opens it.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Answers the system image picker the screen opened with a picture. */
    static void pick(Activity a) {
        // A 40 by 40 pixel PNG in the app's files directory is rewritten on each call and offered
        // as the picked picture.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        Intent picker = next(a);
        // The screen's next opened intent must be the picker, and receiveResult then delivers the
        // file's Uri as if a user had chosen it.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        Host.settle();
    }

    static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        // Only fragments added to the activity's own manager are searched, not their child
        // fragments, and the first one of the type wins.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list of the task page's pager. */
    static View list(View page) {
        return current(page.findViewById(R.id.f_task_vp));
    }

    static View current(ViewPager pager) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** The texts of the visible text views with the id, in layout order. */
    static List<String> all(View root, int id) {
        List<String> out = new ArrayList<>();
        // A hidden view hides its whole subtree; a match is cast to TextView, so the id must
        // belong to text views.
        if (root.getVisibility() == View.VISIBLE) {
            if (root.getId() == id) {
                out.add(((TextView) root).getText().toString());
            }
            // The loop condition ends the loop at once for views that are not ViewGroups.
            for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    static View find(View root, Class<?> type) {
        // Searches depth first with root included, returning the first view of the type in layout
        // order, or null.
        if (type.isInstance(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts with the id in the page's list, scrolled down to its end as a user would. */
    static List<String> listed(View page, int id) {
        RecyclerView list = (RecyclerView) find(page, RecyclerView.class);
        // The set drops titles read twice by overlapping scroll steps and keeps them in first-seen
        // order, so two rows with the same title count once.
        Set<String> out = new LinkedHashSet<>(all(page, id));
        while (list.canScrollVertically(1)) {
            // Half a height per step keeps each read overlapping the last one, so no row is
            // skipped between reads.
            list.scrollBy(0, list.getHeight() / 2);
            out.addAll(all(page, id));
        }
        return new ArrayList<>(out);
    }

    /** The visible view that shows the text. */
    static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals needs the whole text to match, so a title inside a longer text is not
        // found.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list row that shows the text, scrolling the list up and down to it as a user would. */
    static View row(View root, String text) {
        View v = text(root, text);
        RecyclerView list = (RecyclerView) find(root, RecyclerView.class);
        // way -1 first scrolls up to the top and then +1 down to the end, half a height per step,
        // stopping as soon as the text is found.
        for (int way = -1; way <= 1; way += 2) {
            while (v == null && list != null && list.canScrollVertically(way)) {
                list.scrollBy(0, way * list.getHeight() / 2);
                v = text(root, text);
            }
        }
        // Fails with the searched text as the message when no list position shows it.
        assertNotNull(text, v);
        // Climbs to the direct child of the RecyclerView, which is the row's item view, so the
        // text must lie inside a list row.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The next screen the activity opened (not a permission request). */
    static Intent next(Activity a) {
        Intent[] next = new Intent[1];
        // A permission request intent is passed over, and waiting goes on until a real screen is
        // opened.
        assertTrue(Host.idleUntil(() -> (next[0] = Host.opened(a)) != null
                && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next[0].getAction())));
        return next[0];
    }
}

/*
 * Keeps the Mine page in step with the stored user. onResume draws from App.get().getUser_2() and
 * starts the user-info request; pull-to-refresh runs the same request, and the saved answer comes
 * back through onUserEvent, which redraws the page. showUser either restores the figures captured
 * in initLazyView or fills the card, balances and earnings, and rebuilds userInfo, which several
 * entries pass on to the next screen. firstStart stays empty until initLazyView has run, so a
 * logged-out redraw before then resets no figures.
 */
package cn.callazo.jucat.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.activity.BusinessActivity;
import cn.callazo.jucat.app.activity.CatCoinActCenterActivity;
import cn.callazo.jucat.app.activity.MemberVipActivity;
import cn.callazo.jucat.app.activity.MyTaskManagePushActivity;
import cn.callazo.jucat.app.activity.MyTaskOrderActivity;
import cn.callazo.jucat.app.activity.RealNameAuthenticationActivity;
import cn.callazo.jucat.app.activity.RealNameSuccessActivity;
import cn.callazo.jucat.app.activity.RewardActivity;
import cn.callazo.jucat.app.activity.TaskDailyWelfareActivity;
import cn.callazo.jucat.app.activity.TaskJlbjActivity;
import cn.callazo.jucat.app.activity.WithDrawActivity;
import cn.callazo.jucat.app.utill.ActionUtil;
import cn.callazo.jucat.app.utill.StringUtils;
import cn.callazo.jucat.app.utill.TaobaoUtil;
import cn.callazo.jucat.app.utill.TxtUtil;
import cn.callazo.jucat.entities.User;
import cn.callazo.jucat.entities.UserInfo;
import cn.callazo.jucat.response.UserInfoResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.BaseWebViewAct;
import cn.callazo.jucat.ui.act.ChargeAct;
import cn.callazo.jucat.ui.act.ContactUsAct;
import cn.callazo.jucat.ui.act.InviteFriendAct;
import cn.callazo.jucat.ui.act.LoginAct;
import cn.callazo.jucat.ui.act.MessageAct;
import cn.callazo.jucat.ui.act.MyCatCoinAct;
import cn.callazo.jucat.ui.act.MyCollectAct;
import cn.callazo.jucat.ui.act.MyEarningNewAct;
import cn.callazo.jucat.ui.act.MyFootprintAct;
import cn.callazo.jucat.ui.act.MyTeamActivity;
import cn.callazo.jucat.ui.act.MyWalletActivity;
import cn.callazo.jucat.ui.act.OrderIndexAct;
import cn.callazo.jucat.ui.act.PersonalInfoAct;
import cn.callazo.jucat.ui.act.PubGuideAct;
import cn.callazo.jucat.ui.act.SchoolNewAct;
import cn.callazo.jucat.ui.act.SettingAct;
import cn.callazo.jucat.ui.act.TICourseAct;
import cn.callazo.jucat.ui.act.WithDrawIndexAct;
import cn.callazo.jucat.utils.LogUtils;

import com.google.gson.Gson;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xmarqueeview.XMarqueeView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Mine tab of MainActivity: the logged-in user's card, balances and earnings, and the entries
 * to the user's screens. Logged out, it shows the login prompt and every entry that needs an
 * account opens LoginAct instead.
 */
public class NewMineFragment extends BaseFragment {

    /**
     * The page's views; initLazyView gives sixteen of them onViewClicked as their listener, and
     * showUser writes the text or visibility of the ones that depend on the user.
     */
    SwipeRefreshLayout swipeRefresh;
    TextView tvwTitle;
    ImageButton btnMsg;
    ImageButton btnSetting;
    ImageView ivLoginAvatar;
    RelativeLayout rltNotLogin;
    TextView tvwLoginNotice;
    RelativeLayout rltLogined;
    TextView tvName;
    ImageView ivVip;
    XMarqueeView xMarqueeView;
    TextView tvUserVip;
    TextView tvwInviteCode;
    TextView tvId;
    TextView tvSmrz;
    ImageView f_new_mine_imvSmrz;
    TextView tvwBalance;
    TextView tvMbNum;
    TextView tvwWithdraw;
    TextView tvDs;
    TextView tvDsNNum;
    TextView tvwCatCoinNum;
    View f_new_layoutGxNum;
    TextView tvwGxNum;
    View f_new_layoutHyNum;
    TextView tvwHyNum;
    TextView tvToday;
    TextView tvYesterday;
    TextView tvThisMonth;
    TextView tvLastMonth;
    ImageView imvGif;
    LinearLayout rltQianDao;
    RelativeLayout rltEarning;
    RelativeLayout rltMyOrder;
    RelativeLayout rltTeam;
    RelativeLayout rltInvite;
    XBanner xBanner;
    RelativeLayout rltPubTask;
    LinearLayout rltMogStar;
    LinearLayout rltMakeMoney;
    RelativeLayout rltMyReceive;
    ImageView ivMyFootprint;
    TextView tvrltWaitSumbit;
    RelativeLayout rltTaskMan;
    RelativeLayout rltNotice;
    RelativeLayout rltSchool;
    RelativeLayout rltCollect;
    TextView tvwUseGuide;
    TextView tvwPrivateGuide;
    RelativeLayout rltWithdraw;
    LinearLayout f_new_mine_layoutUpdateVip;
    View viewYj;

    /** The user the page shows, passed on to the wallet, earnings, coin and withdraw screens. */
    private UserInfo userInfo;
    /** The figures as a first start shows them, shown again after logging out. */
    private final Map<TextView, CharSequence> firstStart = new HashMap<>();

    /**
     * The type goes into the arguments Bundle, which Android restores when it recreates the
     * fragment.
     */
    public static NewMineFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        NewMineFragment fragment = new NewMineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.f_new_mine_layout;
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    @Override
    public void initLazyView() {
        // These entries have no click in the binding; they share its handler.
        View[] entries = {btnMsg, btnSetting, ivLoginAvatar, tvwLoginNotice, rltQianDao, rltEarning, rltMyOrder,
                rltTeam, rltMakeMoney, ivMyFootprint, rltTaskMan, rltSchool, rltCollect, tvwUseGuide, tvwPrivateGuide, rltWithdraw};
        for (View entry : entries) {
            // Every entry shares one dispatcher that switches on the view id, so an entry whose id
            // matches no case in onViewClicked does nothing once the user is logged in.
            entry.setOnClickListener(this::onViewClicked);
        }
        // A pull runs the same request as onResume; requestUserInfo stops the spinner on every
        // path: logged out, an HTTP answer or a failure.
        swipeRefresh.setOnRefreshListener(this::requestUserInfo);
        for (TextView figure : new TextView[] {tvwBalance, tvMbNum, tvDsNNum, tvwCatCoinNum, tvwGxNum, tvwHyNum,
                tvToday, tvYesterday, tvThisMonth, tvLastMonth}) {
            // Records each figure's text before showUser first overwrites it; a logout later
            // writes back exactly these strings.
            firstStart.put(figure, figure.getText());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from login, logout or any entry shows the current state and reloads it.
        showUser();
        // The redraw above shows the stored user at once; the request then brings fresh values
        // from the server.
        requestUserInfo();
    }

    /** UserManager posts the user whenever it is saved (login, or the reload below). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(User user) {
        // Reads the stored user from App rather than the posted object, so the page always matches
        // what is stored.
        showUser();
    }

    private void showUser() {
        User user = App.get().getUser_2();
        // Exactly one of the two cards shows: rltNotLogin when there is no user, rltLogined
        // otherwise.
        rltNotLogin.setVisibility(user == null ? View.VISIBLE : View.GONE);
        rltLogined.setVisibility(user == null ? View.GONE : View.VISIBLE);
        // Round-trips the User through JSON with Gson, so UserInfo gets every field whose JSON
        // name matches and keeps its defaults for the rest; it is rebuilt on each redraw so the
        // screens opened below get current values.
        userInfo = user == null ? null : new Gson().fromJson(new Gson().toJson(user), UserInfo.class);
        if (user == null) {
            // Logged out, the avatar falls back to the bundled default and the upgrade row stays
            // visible.
            ivLoginAvatar.setImageResource(R.mipmap.ic_avatar);
            f_new_mine_layoutUpdateVip.setVisibility(View.VISIBLE);
            // Writes each captured first-start text back into its view; the card's name, code and
            // id fields are left as they were, hidden with rltLogined.
            firstStart.forEach(TextView::setText);
            return;
        }
        UserManager.getInstance().loadHeadImage(mActivity, ivLoginAvatar, user.getAvatar());
        tvName.setText(user.getNickname());
        // agent_type 2 shows 合伙人, 1 shows VIP会员, and any other value shows 普通会员.
        tvUserVip.setText(user.getAgent_type() == 2 ? "合伙人" : user.getAgent_type() == 1 ? "VIP会员" : "普通会员");
        // The upgrade row hides only at agent_type 2 or above; a VIP with 1 still sees it.
        f_new_mine_layoutUpdateVip.setVisibility(user.getAgent_type() < 2 ? View.VISIBLE : View.GONE);
        tvwInviteCode.setText("邀请码：" + user.getCode());
        tvId.setText(getString(R.string.mine_txt_id, user.getUid()));
        // Only is_attestation 1 counts as verified; any other value shows the unverified string.
        tvSmrz.setText(user.getIs_attestation() == 1 ? R.string.smrz_yrz : R.string.smrz_wrz);
        tvwBalance.setText(user.getBalance());
        tvMbNum.setText(user.getScore());
        tvDsNNum.setText(user.getReward_coin());
        // The coin figure combines score and reward_coin through
        // StringUtils.getStringFromBigDecimalAll; an empty score is replaced by "0" first, while
        // reward_coin is passed as it is.
        tvwCatCoinNum.setText(StringUtils.getStringFromBigDecimalAll(TextUtils.isEmpty(user.getScore()) ? "0" : user.getScore(), user.getReward_coin()));
        tvwGxNum.setText(user.getContribution());
        tvwHyNum.setText(user.getActive());
        // Each earnings label puts the period word before the value; a today value of 12.50 shows
        // as 今日 12.50.
        tvToday.setText("今日 " + user.getToday());
        tvYesterday.setText("昨日 " + user.getYesterday());
        tvThisMonth.setText("本月 " + user.getThismonth());
        tvLastMonth.setText("上月 " + user.getPreviousmonth());
    }

    /** The user-info call of MainActivity; saving the answer posts the user, which redraws the card. */
    private void requestUserInfo() {
        // Without a user there is no uid to send, so any running spinner is stopped and no request
        // is made.
        if (App.get().getUser_2() == null) {
            swipeRefresh.setRefreshing(false);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", App.get().getUser_2().getUid());
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callback on the main thread, so the views below can be touched directly.
        App.get().getJuCatService().user_get_request_index(map).enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                // Any HTTP answer stops the spinner, including error codes, for which body() is
                // null.
                swipeRefresh.setRefreshing(false);
                UserInfoResponse info = response.body();
                // An empty body, or one without userInfo, saves nothing, so the page keeps its
                // current values.
                if (info != null && info.userInfo != null) {
                    // The page is not redrawn here; the redraw comes through onUserEvent once the
                    // save has posted the user.
                    UserManager.getInstance().setSaveUser(info.userInfo);
                }
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                // A network or parsing failure is only logged; the page keeps showing the stored
                // user.
                swipeRefresh.setRefreshing(false);
                LogUtils.e(t.getMessage());
            }
        });
    }

    /**
     * The first switch returns for the entries that are open without an account, then a missing
     * user goes to LoginAct, and only a logged-in user reaches the second switch; an id that is in
     * neither switch does nothing.
     */
    public void onViewClicked(View view) {
        // The title shared by the three explanation popups; it is read on every click, even for
        // ids that do not use it.
        String mcjs = getString(R.string.dialog_view_mc_mcjs);
        switch (view.getId()) {
            // Open to everyone.
            case R.id.a_setting_tvwUseGuide:
                startActivity(new Intent(mActivity, BaseWebViewAct.class).putExtra("url", "file:///android_asset/user.html"));
                return;
            case R.id.a_setting_tvwPrivateGuide:
                startActivity(new Intent(mActivity, BaseWebViewAct.class).putExtra("url", "file:///android_asset/private.html"));
                return;
            case R.id.f_new_tvwMbJs:
            case R.id.f_new_tvwMbJsDes:
                inintUpWindow(mcjs, getString(R.string.dialog_view_mbjs_));
                return;
            case R.id.f_new_layoutGxNum:
                // The contribution text joins three string resources with no separator, while the
                // activity text in the next case puts a line break after its first part.
                inintUpWindow(mcjs, getString(R.string.dialog_view_mc_gxz) + getString(R.string.dialog_view_mc_gxz1) + getString(R.string.dialog_view_mc_gxz2));
                return;
            case R.id.f_new_layoutHyNum:
                inintUpWindow(mcjs, getString(R.string.dialog_view_mc_hyz_) + "\n" + getString(R.string.dialog_view_mc_hyz3) + getString(R.string.dialog_view_mc_hyz4));
                return;
            case R.id.f_new_mine_layoutHelpCenter:
                startActivity(new Intent(mActivity, TICourseAct.class));
                return;
            case R.id.f_new_rltService:
                startActivity(new Intent(mActivity, ContactUsAct.class));
                return;
        }
        // Read once after the open entries, so every case below can rely on a non-null user, e.g.
        // for the id and invite code it copies.
        User user = App.get().getUser_2();
        if (user == null) {
            startActivity(new Intent(mActivity, LoginAct.class));
            return;
        }
        switch (view.getId()) {
            case R.id.btnMsg:
                startActivity(new Intent(mActivity, MessageAct.class));
                break;
            case R.id.btnSetting:
                startActivity(new Intent(mActivity, SettingAct.class));
                break;
            case R.id.ivLoginAvatar:
                startActivity(new Intent(mActivity, PersonalInfoAct.class));
                break;
            case R.id.f_new_mine_ivVip:
            case R.id.f_new_mine_tvUpdateVip:
                // Both the VIP icon and the upgrade text open MemberVipActivity with type 1.
                startActivity(new Intent(mActivity, MemberVipActivity.class).putExtra("type", 1));
                break;
            case R.id.f_new_mine_tvId:
                TxtUtil.copy(mActivity, user.getUid());
                break;
            case R.id.f_new_tvwInviteCodeCopy:
                TxtUtil.copy(mActivity, user.getCode());
                break;
            case R.id.f_new_mine_tvTb:
                TaobaoUtil.authTb(mActivity);
                break;
            case R.id.a_new_main_tvSmrZ:
                // A verified user sees the verification result screen; any other user gets the
                // verification form.
                startActivity(new Intent(mActivity, user.getIs_attestation() == 1 ? RealNameSuccessActivity.class : RealNameAuthenticationActivity.class));
                break;
            case R.id.f_new_maie_tvwWithdraw:
                // Withdrawing from the balance card needs is_attestation 1; otherwise
                // getAttestationPayStatus(1) runs instead. rltWithdraw below opens
                // WithDrawIndexAct without this check.
                if (user.getIs_attestation() == 1) {
                    startActivity(new Intent(mActivity, WithDrawActivity.class).putExtra("userInfo", userInfo));
                } else {
                    getAttestationPayStatus(1);
                }
                break;
            case R.id.rltWithdraw:
                startActivity(new Intent(mActivity, WithDrawIndexAct.class).putExtra("userInfo", userInfo));
                break;
            case R.id.f_new_mine_rltQianBao:
                startActivity(new Intent(mActivity, MyWalletActivity.class).putExtra("userInfo", userInfo));
                break;
            case R.id.rltEarning:
                startActivity(new Intent(mActivity, MyEarningNewAct.class).putExtra("userInfo", userInfo));
                break;
            case R.id.f_new_layoutMb:
                startActivity(new Intent(mActivity, MyCatCoinAct.class).putExtra("userInfo", userInfo));
                break;
            case R.id.f_new_layoutGMb:
                startActivity(new Intent(mActivity, ChargeAct.class));
                break;
            case R.id.f_new_mine_tvdS:
                startActivity(new Intent(mActivity, RewardActivity.class));
                break;
            case R.id.rltQianDao:
                // is_new_task 1 opens the activity center with type 1; any other value opens it
                // with type 0, the newcomer tab.
                startActivity(new Intent(mActivity, CatCoinActCenterActivity.class).putExtra("type", user.getIs_new_task() == 1 ? 1 : 0));
                break;
            case R.id.rltMakeMoney:
                ActionUtil.toJuCatTask(mActivity);
                break;
            case R.id.f_new_layoutJlbj:
                startActivity(new Intent(mActivity, TaskJlbjActivity.class));
                break;
            case R.id.f_new_layoutMrfl:
                startActivity(new Intent(mActivity, TaskDailyWelfareActivity.class));
                break;
            case R.id.f_new_mine_layoutSwdj:
                startActivity(new Intent(mActivity, BusinessActivity.class));
                break;
            case R.id.rltMyOrder:
                startActivity(new Intent(mActivity, OrderIndexAct.class));
                break;
            case R.id.rltTeam:
                startActivity(new Intent(mActivity, MyTeamActivity.class));
                break;
            case R.id.f_new_rltInviteTb:
                startActivity(new Intent(mActivity, InviteFriendAct.class));
                break;
            case R.id.rltCollect:
                startActivity(new Intent(mActivity, MyCollectAct.class));
                break;
            case R.id.ivMyFootprint:
                startActivity(new Intent(mActivity, MyFootprintAct.class));
                break;
            case R.id.rltSchool:
                startActivity(new Intent(mActivity, SchoolNewAct.class));
                break;
            case R.id.rltMyReceive:
                // The received-orders entry opens MyTaskOrderActivity with tab_id 1, while
                // f_new_mine_rltMyTask below opens it with no tab_id.
                startActivity(new Intent(mActivity, MyTaskOrderActivity.class).putExtra("tab_id", 1));
                break;
            case R.id.f_new_mine_rltMyTask:
                startActivity(new Intent(mActivity, MyTaskOrderActivity.class));
                break;
            case R.id.rltTaskMan:
                startActivity(new Intent(mActivity, MyTaskManagePushActivity.class));
                break;
            case R.id.f_new_rltNotice_layouytPublish:
                // Publishing needs a verified identity, as on the task page.
                if (user.getIs_attestation() == 1) {
                    startActivity(new Intent(mActivity, PubGuideAct.class));
                } else {
                    getAttestationPayStatus(1);
                }
                break;
        }
    }
}

/*
 * Renders the account page hosted by MainAct: on first view creation it binds views, shows either
 * a logged-out panel or fetches the user's profile, and builds an endlessly scrolling banner pager
 * with dot indicators. A successful profile response starts two more requests. One replaces the
 * shared userInfo and rewrites the balance; the other fills the earnings row. Most clicks send a
 * logged-out user to LoginAct with request code 100 and otherwise open the matching screen, and
 * onActivityResult reloads the profile when that code comes back RESULT_OK. The withdraw, earnings
 * and invite-copy actions read the userInfo field, so what they see depends on which profile
 * request answered last.
 */
package cn.callazo.jucat.ui.frag;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.Banner;
import cn.callazo.jucat.entities.MyEarning;
import cn.callazo.jucat.entities.UserInfo;
import cn.callazo.jucat.response.MyEarningResponse;
import cn.callazo.jucat.response.UserInfoResponse;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.ui.act.AddTaskAct;
import cn.callazo.jucat.ui.act.AddressListAct;
import cn.callazo.jucat.ui.act.BaseWebViewAct;
import cn.callazo.jucat.ui.act.FeedbackAct;
import cn.callazo.jucat.ui.act.LoginAct;
import cn.callazo.jucat.ui.act.MainAct;
import cn.callazo.jucat.ui.act.MyCollectAct;
import cn.callazo.jucat.ui.act.MyEarningAct;
import cn.callazo.jucat.ui.act.MyFootprintAct;
import cn.callazo.jucat.ui.act.MyOrderAct;
import cn.callazo.jucat.ui.act.MyTaskOrderAct;
import cn.callazo.jucat.ui.act.PersonalInfoAct;
import cn.callazo.jucat.ui.act.SettingAct;
import cn.callazo.jucat.ui.act.SettingAlipayAct;
import cn.callazo.jucat.ui.act.TaskManageAct;
import cn.callazo.jucat.ui.act.WithDrawAct;
import cn.callazo.jucat.utils.LogUtils;

import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes itself to setOnClickListener and overrides onClick, so BaseFrag must supply the
 * View.OnClickListener type that all of the page's clicks are routed through.
 */
public class MineFrag extends BaseFrag {

    @BindView(R.id.btnScan)
    ImageButton btnScan;
    @BindView(R.id.btnMsg)
    ImageButton btnMsg;
    @BindView(R.id.btnSetting)
    ImageButton btnSetting;
    @BindView(R.id.ivLoginAvatar)
    ImageView ivLoginAvatar;
    @BindView(R.id.tvUserVip)
    TextView tvUserVip;
    @BindView(R.id.tvwInviteCode)
    TextView tvwInviteCode;
    @BindView(R.id.tvwInviteCodeCopy)
    TextView tvwInviteCodeCopy;
    @BindView(R.id.tvwCatCoinNum)
    TextView tvwCatCoinNum;
    @BindView(R.id.tvwBalance)
    TextView tvwBalance;
    @BindView(R.id.tvwWithdraw)
    TextView tvwWithdraw;
    @BindView(R.id.tvwUpgrade)
    TextView tvwUpgrade;
    @BindView(R.id.tvwAll)
    TextView tvwAll;
    @BindView(R.id.rltPaid)
    RelativeLayout rltPaid;
    @BindView(R.id.rltCompleted)
    RelativeLayout rltCompleted;
    @BindView(R.id.rltService)
    RelativeLayout rltService;
    @BindView(R.id.rltFindOrder)
    RelativeLayout rltFindOrder;
    @BindView(R.id.rltMyCollect)
    RelativeLayout rltMyCollect;
    @BindView(R.id.rltMyFootprint)
    RelativeLayout rltMyFootprint;
    @BindView(R.id.rltAddress)
    RelativeLayout rltAddress;
    @BindView(R.id.rltMyEarning)
    RelativeLayout rltMyEarning;
    @BindView(R.id.rltHelpCenter)
    RelativeLayout rltHelpCenter;
    @BindView(R.id.rltFeedback)
    RelativeLayout rltFeedback;
    @BindView(R.id.vprRecoImage)
    ViewPager vprRecoImage;
    @BindView(R.id.lltSmallDots)
    LinearLayout lltSmallDots;
    @BindView(R.id.tvToday)
    TextView tvToday;
    @BindView(R.id.tvThisMonth)
    TextView tvThisMonth;
    @BindView(R.id.tvLastMonth)
    TextView tvLastMonth;
    @BindView(R.id.rltTaskCenter)
    RelativeLayout rltTaskCenter;
    @BindView(R.id.rltTaskOrder)
    RelativeLayout rltTaskOrder;
    @BindView(R.id.tvwTitle)
    TextView tvwTitle;
    @BindView(R.id.lltSetting)
    LinearLayout lltSetting;
    @BindView(R.id.lltAboutUs)
    LinearLayout lltAboutUs;
    @BindView(R.id.tvwUseGuide)
    TextView tvwUseGuide;
    @BindView(R.id.tvwPrivateGuide)
    TextView tvwPrivateGuide;
    @BindView(R.id.tvwCoinMarket)
    TextView tvwCoinMarket;
    @BindView(R.id.rltNotLogin)
    RelativeLayout rltNotLogin;
    @BindView(R.id.rltLogined)
    RelativeLayout rltLogined;
    @BindView(R.id.tvwLoginNotice)
    TextView tvwLoginNotice;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.rltTaskManage)
    RelativeLayout rltTaskManage;
    @BindView(R.id.rltTaskPublish)
    RelativeLayout rltTaskPublish;

    /**
     * Root view cached across onCreateView calls so that binding, listeners and banners are set up
     * only once per fragment instance.
     */
    private View contentView;
    private MyPagerAdapter pagerAdapter;
    /**
     * Banner list shared with the adapter and the dot logic; its size is the modulus that maps
     * pager positions to banners.
     */
    private List<Banner> vprRecommendData;
    /**
     * Virtual pager position, far beyond the real banner count; only its remainder modulo the list
     * size picks a banner.
     */
    private int currentPagerIndex = 0;
    /**
     * One indicator dot per banner, built by addPoints; selectPointFromPagerIndex indexes it
     * directly, so it must match vprRecommendData in length.
     */
    ImageView[] points;
    /**
     * Last profile received from either request, null until the first success; onClick reads it
     * for withdraw, earnings and invite copy.
     */
    UserInfo userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate, bind and initialise only on the first call; later calls reuse the cached view,
        // so listeners and banners are not set up twice.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_mine, container, false);

            ButterKnife.bind(this, contentView);
            initView();
        }
        // A view can only have one parent, so the cached view is detached from its previous
        // container before being returned for re-attachment.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    private void initView() {
        // Login state is read from the App singleton once, at view creation; on the logged-in path
        // the panels stay as inflated until updateUI runs on a successful response.
        if (App.get().user == null) {
            rltNotLogin.setVisibility(View.VISIBLE);
            rltLogined.setVisibility(View.GONE);
        } else {
            requestUserInfo(App.get().user.getUid() + "");
        }

        tvwTitle.setText("个人中心");
        btnScan.setOnClickListener(this);
        btnMsg.setOnClickListener(this);
        btnSetting.setOnClickListener(this);
        // Both buttons stay hidden; btnScan has no case in onClick, and btnMsg opens the same
        // settings screen as btnSetting.
        btnScan.setVisibility(View.INVISIBLE);
        btnMsg.setVisibility(View.INVISIBLE);
        ivLoginAvatar.setOnClickListener(this);
        tvwLoginNotice.setOnClickListener(this);
        tvwInviteCodeCopy.setOnClickListener(this);
        tvwUpgrade.setOnClickListener(this);
        tvwWithdraw.setOnClickListener(this);
        tvwAll.setOnClickListener(this);
        rltPaid.setOnClickListener(this);
        rltCompleted.setOnClickListener(this);
        rltService.setOnClickListener(this);
        rltFindOrder.setOnClickListener(this);
        rltMyCollect.setOnClickListener(this);
        rltMyFootprint.setOnClickListener(this);
        rltAddress.setOnClickListener(this);
        rltMyEarning.setOnClickListener(this);
        rltHelpCenter.setOnClickListener(this);
        rltFeedback.setOnClickListener(this);
        rltTaskCenter.setOnClickListener(this);
        rltTaskOrder.setOnClickListener(this);
        rltTaskManage.setOnClickListener(this);
        rltTaskPublish.setOnClickListener(this);
        lltAboutUs.setOnClickListener(this);
        lltSetting.setOnClickListener(this);
        tvwUseGuide.setOnClickListener(this);
        tvwPrivateGuide.setOnClickListener(this);

        // The pager is filled with two fixed banners built here, with ids 1 and 2 and remote image
        // paths.
        vprRecommendData = new ArrayList<>();
        Banner banner1 = new Banner();
        banner1.setId(1);
        banner1.setImg_path("http://www.banner-host.example/data/uploads/banner/20170322/f5db60e410ad97487a71f10d861c4ce4.png");
        Banner banner2 = new Banner();
        banner2.setId(2);
        banner2.setImg_path("http://www.banner-host.example/data/uploads/banner/20170323/ece0a32d59275b31a3ac7cf7a8a35855.jpg");

        vprRecommendData.add(banner1);
        vprRecommendData.add(banner2);

        pagerAdapter = new MyPagerAdapter(vprRecommendData);
        // The page listener keeps the dots in step with swipes; it only acts in onPageSelected.
        vprRecoImage.setOnPageChangeListener(changeListener);
        vprRecoImage.setAdapter(pagerAdapter);
        // A freshly attached adapter reports item 0. With two banners, the jump below sets 2000,
        // and 2000 % 2 = 0 shows the first banner; a swipe back to 1999 gives 1999 % 2 = 1, the
        // second one.
        currentPagerIndex = vprRecoImage.getCurrentItem();
        if (vprRecommendData.size() > 0) {
            // start far into the virtually endless pager so it can scroll both ways
            if (currentPagerIndex == 0) {
                currentPagerIndex = vprRecommendData.size() * 1000;
            }
            pagerAdapter.notifyDataSetChanged();
            // Old dots are cleared first so a repeated setup cannot leave more dots than banners.
            lltSmallDots.removeAllViews();
            addPoints();
            vprRecoImage.setCurrentItem(currentPagerIndex, true);
            // The dot is set directly here instead of relying on the page listener to report the
            // initial selection.
            selectPointFromPagerIndex(currentPagerIndex);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Request code 100 is used for LoginAct, WithDrawAct and SettingAlipayAct, so a successful
     * return from any of them refetches the profile. The uid is read from App.get().user, which
     * therefore has to be set by then.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 100 && resultCode == Activity.RESULT_OK) {
            requestUserInfo(App.get().user.getUid() + "");
        }
    }

    /**
     * Switches to the logged-in panel and writes the profile fields into it; the balance shown
     * here is later overwritten by requestGetAlipay.
     */
    private void updateUI(UserInfo userInfo) {
        rltNotLogin.setVisibility(View.GONE);
        rltLogined.setVisibility(View.VISIBLE);

        String avatarPath = userInfo.getAvatar();
        if (!userInfo.getAvatar().startsWith("http")) {
            avatarPath = "http://" + userInfo.getAvatar();
        }

        // Glide shows the placeholder while loading and crops the image to a circle.
        GlideApp.with(getActivity())
                .load(avatarPath)
                .placeholder(R.mipmap.ic_avatar)
                .apply(new RequestOptions().circleCrop())
                .into(ivLoginAvatar);

        tvName.setText(userInfo.getUsername());
        // Only user_type 1 sets the tier label; any other value leaves whatever text the view
        // already had.
        if (userInfo.getUser_type() == 1) {
            tvUserVip.setText("普通会员");
        }
        tvwInviteCode.setText("邀请ID: " + userInfo.getCode());
        tvwCatCoinNum.setText(userInfo.getMoney());
        tvwBalance.setText("余额：" + userInfo.getBalance_total());
    }

    /**
     * Posts the uid to the profile endpoint through Retrofit's enqueue, so the callbacks below run
     * later, on the main thread, after this method has returned.
     */
    private void requestUserInfo(String uid) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uid", uid);

        App.get().getJuCatService().user_get_request_index(
                hashMap
        ).enqueue(new retrofit2.Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                UserInfoResponse userInfoResponse = response.body();

                if (userInfoResponse != null) {
                    if (userInfoResponse.userInfo != null) {
                        // The profile is stored before the follow-up requests are started, so
                        // clicks made in the meantime already see it.
                        userInfo = userInfoResponse.userInfo;
                        // Both follow-ups build their parameter maps now, so they carry the login
                        // time held before the assignment a few lines down. Their responses arrive
                        // in later callbacks, after updateUI below has written the initial
                        // balance.
                        requestGetAlipay();
                        getDataMoney();

                        updateUI(userInfoResponse.userInfo);
                        // The server's login time is copied into the app-wide user, which later
                        // requests send as the loginTime parameter.
                        App.get().user.setLogin_time(userInfoResponse.userInfo.getLogin_time());
                    } else {
                        // The server's message is shown when present; otherwise a fixed fallback
                        // text is toasted.
                        App.toast(getActivity(), !TextUtils.isEmpty(userInfoResponse.msg) ? userInfoResponse.msg : "获取信息失败");
                    }
                } else {
                    App.toast(getActivity(), "获取信息失败");
                }
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                // Transport failures are logged and reported with the same toast used for an empty
                // body.
                LogUtils.e(t.getMessage());
                App.toast(getActivity(), "获取信息失败");
            }
        });
    }

    /**
     * Sends uid, token and loginTime. A successful response replaces userInfo entirely, so the
     * withdraw action's account check reads this response, not the first profile.
     */
    private void requestGetAlipay() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uid", App.get().user.getUid() + "");
        hashMap.put("token", App.get().user.getToken());
        hashMap.put("loginTime", App.get().user.getLogin_time() + "");

        App.get().getJuCatService().user_get_request_getAlipay(
                hashMap
        ).enqueue(new retrofit2.Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                UserInfoResponse userInfoResponse = response.body();

                if (userInfoResponse != null) {
                    if (userInfoResponse.userInfo != null) {
                        userInfo = userInfoResponse.userInfo;
                        // Balance is rewritten from getMaxmoney, replacing the getBalance_total
                        // value set by updateUI.
                        tvwBalance.setText("余额：" + userInfo.getMaxmoney());
                    } else {
                        App.toast(getActivity(), !TextUtils.isEmpty(userInfoResponse.msg) ? userInfoResponse.msg : "获取信息失败");
                    }
                } else {
                    App.toast(getActivity(), "获取信息失败");
                }
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(getActivity(), "获取信息失败");
            }
        });
    }

    /**
     * Copies the three earnings estimates, today, this month and last month, into the earnings row
     * as returned.
     */
    private void initDataToView(MyEarning myEarning) {
        tvToday.setText(myEarning.getToday_estimate());
        tvThisMonth.setText(myEarning.getMonth_estimate());
        tvLastMonth.setText(myEarning.getLastmonth_estimate());
    }

    /**
     * Fetches earnings with the same uid, token and loginTime parameters as requestGetAlipay.
     */
    private void getDataMoney() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uid", App.get().user.getUid() + "");
        hashMap.put("token", App.get().user.getToken());
        hashMap.put("loginTime", App.get().user.getLogin_time() + "");

        App.get().getJuCatService().performance_thr_get_request_index(
                hashMap
        ).enqueue(new retrofit2.Callback<MyEarningResponse>() {
            @Override
            public void onResponse(Call<MyEarningResponse> call, Response<MyEarningResponse> response) {
                MyEarningResponse myEarningResponse = response.body();

                if (myEarningResponse != null) {
                    // A body without an earnings object is ignored without a toast; only a missing
                    // body or a failure is reported.
                    if (myEarningResponse.myEarning != null) {
                        initDataToView(myEarningResponse.myEarning);
                    }
                } else {
                    App.toast(getActivity(), "数据获取失败");
                }
            }

            @Override
            public void onFailure(Call<MyEarningResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(getActivity(), "数据获取失败");
            }
        });
    }

    /**
     * Places the text on the system clipboard as plain text and confirms with a toast.
     */
    private void copy(String content) {
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("Label", content));
        App.toast(getActivity(), "复制成功");
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Most branches share one rule: no App user means LoginAct with
        // request code 100, otherwise the target screen opens with a plain startActivity.
        switch (v.getId()) {
            case R.id.btnMsg:
                if (App.get().user == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                } else {
                    startActivity(new Intent(getActivity(), SettingAct.class));
                }
                break;
            case R.id.btnSetting:
                if (App.get().user == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                } else {
                    startActivity(new Intent(getActivity(), SettingAct.class));
                }
                break;
            case R.id.ivLoginAvatar:
                if (App.get().user == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                } else {
                    startActivity(new Intent(getActivity(), PersonalInfoAct.class));
                }
                break;
            // Switches MainAct to tab 1 without a login check; this needs the hosting activity to
            // be a MainAct, or the cast throws.
            case R.id.rltTaskCenter: {
                ((MainAct) getActivity()).changeTab(1);
                break;
            }
            // The order entries open MyOrderAct with a "tab" extra of 1 to 5, in the order all,
            // paid, completed, find order, service.
            case R.id.tvwAll:
                if (App.get().user == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                } else {
                    startActivity(new Intent(getActivity(), MyOrderAct.class).putExtra("tab", 1));
                }
                break;
            case R.id.rltPaid:
                if (App.get().user == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                } else {
                    startActivity(new Intent(getActivity(), MyOrderAct.class).putExtra("tab", 2));
                }
                break;
            case R.id.rltCompleted:
                if (App.get().user == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                } else {
                    startActivity(new Intent(getActivity(), MyOrderAct.class).putExtra("tab", 3));
                }
                break;
            case R.id.rltFindOrder:
                if (App.get().user == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                } else {
                    startActivity(new Intent(getActivity(), MyOrderAct.class).putExtra("tab", 4));
                }
                break;
            case R.id.rltService:
                if (App.get().user == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                } else {
                    startActivity(new Intent(getActivity(), MyOrderAct.class).putExtra("tab", 5));
                }
                break;
            case R.id.rltMyCollect:
                if (App.get().user == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                } else {
                    startActivity(new Intent(getActivity(), MyCollectAct.class));
                }
                break;
            case R.id.rltMyFootprint:
                if (App.get().user == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                } else {
                    startActivity(new Intent(getActivity(), MyFootprintAct.class));
                }
                break;
            case R.id.rltAddress:
                if (App.get().user == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                } else {
                    startActivity(new Intent(getActivity(), AddressListAct.class));
                }
                break;
            case R.id.rltMyEarning:
                if (App.get().user == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                } else {
                    // userInfo travels as an Intent extra, so UserInfo must be Serializable or
                    // Parcelable; it is null if no profile response has succeeded yet.
                    startActivity(new Intent(getActivity(), MyEarningAct.class).putExtra("userInfo", userInfo));
                }
                break;
            case R.id.rltTaskOrder:
                if (App.get().user == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                } else {
                    startActivity(new Intent(getActivity(), MyTaskOrderAct.class));
                }
                break;
            case R.id.rltFeedback:
                if (App.get().user == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                } else {
                    startActivity(new Intent(getActivity(), FeedbackAct.class));
                }
                break;
            // This entry opens the share board instead of a separate screen.
            case R.id.lltAboutUs:
                share();
                break;
            case R.id.lltSetting:
                if (App.get().user == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                } else {
                    startActivity(new Intent(getActivity(), SettingAct.class));
                }
                break;
            // The two guide pages open local asset HTML in BaseWebViewAct and need no login.
            case R.id.tvwUseGuide:
                startActivity(new Intent(getActivity(), BaseWebViewAct.class).putExtra("url", "file:///android_asset/user.html"));
                break;
            case R.id.tvwPrivateGuide:
                startActivity(new Intent(getActivity(), BaseWebViewAct.class).putExtra("url", "file:///android_asset/private.html"));
                break;
            case R.id.rltTaskManage:
                if (App.get().user == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                } else {
                    startActivity(new Intent(getActivity(), TaskManageAct.class));
                }
                break;
            case R.id.rltTaskPublish:
                if (App.get().user == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                } else {
                    startActivity(new Intent(getActivity(), AddTaskAct.class));
                }
                break;
            // A profile with an Alipay account goes to WithDrawAct, otherwise to SettingAlipayAct.
            // Both are started for code 100, so returning OK from either refetches the profile.
            case R.id.tvwWithdraw:
                if (App.get().user == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                } else {
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getAlipay())) {
                        startActivityForResult(new Intent(getActivity(), WithDrawAct.class).putExtra("userInfo", userInfo), 100);
                    } else {
                        startActivityForResult(new Intent(getActivity(), SettingAlipayAct.class), 100);
                    }
                }
                break;
            // Switches MainAct to tab 2, again without a login check.
            case R.id.tvwUpgrade:
                ((MainAct) getActivity()).changeTab(2);
                break;
            case R.id.tvwInviteCodeCopy:
                // The check reads the displayed label, which is prefixed text plus code, but only
                // the raw code from userInfo is copied: for code "ABC" the clipboard gets "ABC".
                if (!TextUtils.isEmpty(tvwInviteCode.getText().toString())) {
                    copy(userInfo.getCode());
                } else {
                    App.toast(getActivity(), "邀请信息不能为空");
                }
                break;
            case R.id.tvwLoginNotice:
                // The login notice always opens login, since it is only visible on the logged-out
                // panel.
                startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                break;
            default:
                break;
        }
    }

    /**
     * Share outcome handler: success, error with the throwable's message, and cancel each show a
     * long toast, while onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(getActivity(), "成功", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(), "失 败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(getActivity(), "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Opens the share board with the app name as text and the launcher icon as image. The board is
     * centred with circular item backgrounds and a cancel button, and lists four targets.
     */
    private void share() {
        UMImage image = new UMImage(getActivity(), R.mipmap.ic_launcher);
        //压缩格式设置
        image.compressStyle = UMImage.CompressStyle.SCALE;
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setCancelButtonVisibility(true);
        // open(config) shows the board; the chosen target's outcome reaches shareListener.
        new ShareAction(getActivity()).withText(getString(R.string.app_name))
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE)
                .setCallback(shareListener)
                .open(config);
    }

    /**
     * Fakes an endless carousel: it reports Integer.MAX_VALUE pages and maps each position to a
     * banner by modulo. Every page is inflated fresh and removed when released, so no views are
     * reused.
     */
    class MyPagerAdapter extends PagerAdapter
    {
        /**
         * Holds the same list object that the fragment passed in, so later changes to that list
         * show up once the pager refreshes.
         */
        private List<Banner> vprRecommendData;
        public MyPagerAdapter(List<Banner> list)
        {
            this.vprRecommendData = list;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            // The page is inflated with no parent and then added by hand, as PagerAdapter requires
            // the adapter itself to add the page to the container.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_reco_vpr, null);
            container.addView(view);
            ImageView ivwBigImg = (ImageView) view.findViewById(R.id.ivwRecoBigImg);

            // Any error is swallowed and the page stays without an image. For example, an empty
            // list makes position % 0 throw ArithmeticException, which is caught here.
            try {
                Banner column = vprRecommendData.get(position % vprRecommendData.size());
                GlideApp.with(getActivity()).load(column.getImg_path()).into(ivwBigImg);
            } catch (Exception e) {
            }

            // The page view itself is the key object, which is what isViewFromObject compares by
            // identity.
            return view;
        }

        /**
         * Pages are removed from the container when the pager releases them.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView((View) object);
        }

        @Override
        public int getCount()
        {
            // The huge count gives the start index of size × 1000 room to swipe in both directions
            // for all practical purposes.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            return view == object;
        }

    }

    /**
     * Builds one dot per banner and highlights the first one. setMargins takes pixels, so the
     * 8-pixel gaps vary in physical size with screen density.
     */
    private void addPoints() {
        LinearLayout.LayoutParams tempLayoutParams;
        tempLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tempLayoutParams.setMargins(8, 0, 8, 0);
        // Array length follows the banner count, keeping dot indices in range for
        // selectPointFromPagerIndex.
        points = new ImageView[vprRecommendData.size()];
        // Add indicator
        for (int i = 0; i < points.length; i++) {
            ImageView node = new ImageView(getActivity());
            node.setLayoutParams(tempLayoutParams);
            points[i] = node;
            if (i == 0) {
                points[i].setImageResource(R.mipmap.ic_shouye_lunbob);
            } else {
                points[i].setImageResource(R.mipmap.ic_shouye_lunboa);
            }
            lltSmallDots.addView(points[i]);
        }
    }

    /**
     * Reduces a virtual position to a banner index and highlights only that dot: position 2001
     * with 2 banners gives 1, so the second dot is lit and the first dimmed. It needs addPoints to
     * have run and a non-empty list.
     */
    private void selectPointFromPagerIndex(int i)
    {
        i = i % vprRecommendData.size();
        int length = points.length;
        for (int index = 0; index < length; index++)
        {
            if (index == i)
            {
                points[index].setImageResource(R.mipmap.ic_shouye_lunbob);
            } else
            {
                points[index].setImageResource(R.mipmap.ic_shouye_lunboa);
            }
        }
    }

    /**
     * Only page selection is handled, to move the highlighted dot; scroll progress and state
     * changes are ignored.
     */
    private ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener()
    {

        @Override
        public void onPageSelected(int position)
        {
            // Any exception from the dot update is swallowed, so a bad index never interrupts
            // paging.
            try
            {
                selectPointFromPagerIndex(position);
            } catch (Exception e)
            {
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {
        }

    };
}

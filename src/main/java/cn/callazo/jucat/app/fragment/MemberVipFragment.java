/*
 * Shows the member VIP center: when a logged-in user resumes the screen, it checks the upgrade
 * result, reloads the user profile, and then fetches center details for the user's own level. A
 * full load (isFirst 0) fills a banner with one card per level, plus the intro video, the explain
 * text, a possible upgrade popup, the privilege grid and the progress list. Picking another banner
 * card reloads with isFirst 1, which refreshes only the privileges and progress for that level.
 * The fields isFirst, isF, list and agent_settings are shared between the network callbacks and
 * the click handlers.
 */
package cn.callazo.jucat.app.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.activity.CatCoinActCenterActivity;
import cn.callazo.jucat.app.activity.Html5Activity;
import cn.callazo.jucat.app.activity.ProprietaryMallActivity;
import cn.callazo.jucat.app.activity.WithDrawActivity;
import cn.callazo.jucat.app.adapter.VipGridAdapter;
import cn.callazo.jucat.app.adapter.VipProcessAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.ActionBean;
import cn.callazo.jucat.app.entity.MemberVipBean;
import cn.callazo.jucat.app.entity.ProgressBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.ActionUtil;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.app.view.VpSwipeRefreshLayout;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.entities.UserInfo;
import cn.callazo.jucat.response.UserInfoResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.InviteFriendAct;
import cn.callazo.jucat.ui.act.LoginAct;
import cn.callazo.jucat.ui.act.SubTbAct;
import cn.callazo.jucat.utils.ClipBoardUtil;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.PrefsManager;
import cn.callazo.jucat.view.GridSpacingItemDecoration;
import cn.jzvd.JZVideoPlayerStandard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All views are bound by ButterKnife ids from f_vip_layout, so they can be used only after the
 * base fragment has bound them, which initLazyView relies on.
 */
public class MemberVipFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.f_vip_tvExplain)
    TextView f_vip_tvExplain;
    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard jcVideoPlayerStandard;
    @BindView(R.id.f_vip_layoutHyzxqy)
    LinearLayout layoutHyzxqy;

    @BindView(R.id.a_vip_layoutProprietary)
    RelativeLayout layoutProprietary;

    @BindView(R.id.f_vip_grivedList)
    RecyclerView recyclerView;

    @BindView(R.id.f_vip_pList)
    RecyclerView recyclerViewPro;
    /**
     * Holds the latest center-details response and is overwritten on every successful fetch, even
     * when that response is null.
     */
    private MemberVipBean memberVipBean;
    @BindView(R.id.f_vip_actionBanner)
    XBanner xBanner;
    /**
     * Levels shown in the banner; onPageSelected indexes this list by page position, so it must be
     * the same list that was last passed to the banner.
     */
    private List<MemberVipBean.AgentSettingsBean> agent_settings;
    @BindView(R.id.f_vip_tvPre)
    TextView tvPre;
    @BindView(R.id.f_vip_swipeRefresh)
    VpSwipeRefreshLayout swipeRefresh;
    VipProcessAdapter adapter;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    /**
     * Full privilege list from the last response, kept so the expand/collapse toggle in onClick
     * can switch between all items and the first 8.
     */
    private List<MemberVipBean.PrivilegeBean> list;
    TextView f_vip_tvZ;
    UserInfo userInfo;

    @BindView(R.id.f_vip_toobar)
    Toolbar mToolbar;

    /**
     * True while the grid shows the whole privilege list; updateUI resets it to false each time it
     * collapses a list longer than 8.
     */
    boolean isPre;

    private View contentView;

    /**
     * Stores the type under the argument key "type"; the fragment is created through this factory
     * rather than with arguments set by hand.
     */
    public static MemberVipFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MemberVipFragment fragment = new MemberVipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    int type = 0;
    /**
     * Kept as a field because the Runnable posted in getClipboardData reads it after the method
     * has returned.
     */
    String content = "";

    @Override
    public void initLazyView() {
        // This loading dialog is dismissed in onFinish of getUserCenterDetails, which ends the
        // load started from onResume.
        showLoadingDialog(mActivity, true);
        initView();
    }

    /**
     * Selects the load mode: 0 rebuilds the banner, video, explain text and upgrade popup, while 1
     * refreshes only privileges and progress; each successful details response sets it to 1.
     */
    int isFirst = 0;

    @Override
    public void onResume() {
        super.onResume();
        // 检测用户升级信息
        LogUtils.e("UPGRADE Resume");
        // Only a logged-in user starts the chain: upgrade check, then requestUserInfo, then
        // getUserCenterDetails. Resetting isFirst to 0 first makes that chain do a full reload.
        if (App.get().getUser_2() != null) {
            isFirst = 0;
            getCheckUserUpgradeResult();
        }

    }

    /**
     * Stays 0 until initBannerVip has run once; after that, full reloads only swap the banner data
     * so the adapter and listeners are not registered again.
     */
    int isF = 0;
    /**
     * Last banner position that was bound or selected.
     */
    int positionF = 0;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            App.get().getUser_2();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            App.get().getUser_2();
        }
    }

    /**
     * Returns early when the clipboard text equals the value saved under the "copy" preference, so
     * the same text is not posted again.
     */
    private void getClipboardData() {
        String string = ClipBoardUtil.paste();
        boolean equals = TextUtils.equals(PrefsManager.get().getString("copy"), string);
        if (equals) {
            return;
        }
        // Taobao share text: keep only the part between the brackets
        if (string.contains("https://m.tb.cn") && string.contains("【") && string.contains("】") && string.indexOf("】") > string.indexOf("【")) {
            String substring = string.substring(string.indexOf("【") + "【".length(), string.indexOf("】"));
            content = substring;
        } else {
            content = string;
        }
        // Posting to the decor view runs the check on the UI thread's queue, after the current
        // work finishes. Empty text and the literal text "null" are dropped before the search
        // event is sent.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(content) && !content.equalsIgnoreCase("null")) {

                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_SEARCH_CODE, content));
                }
            }
        });
    }

    /**
     * Sets the current primary clip back and then sets the text to null. Any exception is
     * swallowed, so a failure leaves the clipboard as it was.
     */
    public static void clearClipboard() {
        ClipboardManager clipboard = (ClipboardManager) App.get().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                ClipData data = clipboard.getPrimaryClip();
                clipboard.setPrimaryClip(data);
                clipboard.setText(null);
            } catch (Exception ignored) {
            }
        }
    }

    private void initView() {
        // The toolbar's back arrow finishes the host activity instead of popping the fragment.
        mToolbar.setNavigationOnClickListener(view -> getActivity().finish());
        // Hidden until the first non-null details response makes it visible, so an empty page is
        // never shown.
        swipeRefresh.setVisibility(View.GONE);
        layoutProprietary.setOnClickListener(this);
        tvPre.setOnClickListener(this);
        // Nested scrolling is off on both lists so that they scroll together with the outer
        // NestedScrollView instead of on their own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerViewPro.setNestedScrollingEnabled(false);
        scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Pull-to-refresh works only while the scroll view is at the top; otherwise an
                // upward drag inside the content would start a refresh.
                swipeRefresh.setEnabled(scrollview.getScrollY() == 0);
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always goes back to the user's own level with a full reload. When
                // logged out, it only stops the spinner.
                if (App.get().getUser_2() != null) {
                    isFirst = 0;
                    getUserCenterDetails(App.get().getUser_2().getAgent_type() + "", isFirst);
                } else {
                    swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
                }

            }
        });
        adapter = new VipProcessAdapter();
        recyclerViewPro.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerViewPro.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item is read from the adapter's data by position; the child view id
                // then decides what to do.
                ProgressBean bean = (ProgressBean) adapter.getData().get(position);
                // The qualification button does something only for type 1 items, opening the
                // withdraw screen with the cached userInfo. That value is set only by
                // requestUserInfo.
                if (view.getId() == R.id.f_vip_tvwQrz) {
                    if (bean.getType() == 1) {
                        startActivityForResult(new Intent(getActivity(), WithDrawActivity.class).putExtra("userInfo", userInfo), 100);
                    }
                } else if (view.getId() == R.id.item_vip_p_tvDo) {
                    // Type 2 needs a login; when logged out, LoginAct opens with flag "1" under
                    // request code 100.
                    if (bean.getType() == 2) {
                        if (App.get().getUser_2() != null) {
                            startActivity(new Intent(mActivity, CatCoinActCenterActivity.class).putExtra("type", 0));
                        } else {
                            startActivityForResult(new Intent(getActivity(), LoginAct.class).putExtra("flag", "1"), 100);
                        }
                    }
                    // Types 3, 4 and 5 all lead to the task page; type 6 opens the invite screen.
                    if (bean.getType() == 3) {
                        ActionUtil.toJuCatTask(mActivity);
                    } else if (bean.getType() == 4) {
                        ActionUtil.toJuCatTask(mActivity);
                    } else if (bean.getType() == 5) {
                        ActionUtil.toJuCatTask(mActivity);
                    } else if (bean.getType() == 6) {
                        startActivity(new Intent(mActivity, InviteFriendAct.class));
                    }
                } else if (view.getId() == R.id.item_vip_p_tvTitleDe) {
                    // For types other than 3 to 6, cont stays empty, so the dialog shows only its
                    // title.
                    String cont = "";
                    if (bean.getType() == 3) {
                        cont = getString(R.string.dialog_view_mc_xqtd) + getString(R.string.dialog_view_mc_xqtd1) + "\n" +
                                getString(R.string.dialog_view_mc_hyz_) + "\n" + getString(R.string.dialog_view_mc_hyz3) + getString(R.string.dialog_view_mc_hyz4);
                    } else if (bean.getType() == 4) {
                        cont = getString(R.string.dialog_view_mc_dqtd_) + getString(R.string.dialog_view_mc_hyz3) + getString(R.string.dialog_view_mc_hyz4);
                    } else if (bean.getType() == 5) {
                        cont = getString(R.string.dialog_view_mc_dqtd) + getString(R.string.dialog_view_mc_dqtd1) + "\n" + getString(R.string.dialog_view_mc_gxz)
                                + getString(R.string.dialog_view_mc_gxz1) + getString(R.string.dialog_view_mc_gxz2);
                    } else if (bean.getType() == 6) {
                        cont = getString(R.string.dialog_view_mc_yjhy);
                    }
                    // Builds the explanation from several string resources joined by newlines and
                    // shows it under a shared title.
                    inintUpWindow(
                            getString(R.string.dialog_view_mc_mcjs),
                            cont);
                }
            }
        });
        mAdapter = new VipGridAdapter();
        // The privilege grid is 4 columns wide; the decoration is given the same column count.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, 25, true));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A privilege tap opens a dialog that shows its HTML content; the title view is
                // hidden and the button text comes from the item.
                MemberVipBean.PrivilegeBean bean = (MemberVipBean.PrivilegeBean) adapter.getItem(position);
                String content = bean.getContent();
                List<Dialog> popupWindowList = new ArrayList<>();
                // The popup helper fills the passed list, and this code reads the dialog from
                // index 0 of it both to size it and to dismiss it.
                View contentView = UtilsPopWindow.showVIewPopUpWindow(getActivity(), popupWindowList);
                TextView tvTitle = contentView.findViewById(R.id.dialog_view_tvTitle);
                TextView tvCont = contentView.findViewById(R.id.dialog_view_vip_tvCont);
                tvCont.setTextColor(getResources().getColor(R.color.c_333333));
                tvTitle.setVisibility(View.GONE);
                tvCont.setText(Html.fromHtml(content));

                WindowManager windowManager = mActivity.getWindowManager();
                Display display = windowManager.getDefaultDisplay();
                WindowManager.LayoutParams attributes = popupWindowList.get(0).getWindow().getAttributes();
                // The dialog is two thirds of the display width; the multiply runs first in
                // integer math, so 1080 px becomes 2160 / 3 = 720.
                attributes.width = display.getWidth() * 2 / 3;
                popupWindowList.get(0).getWindow().setAttributes(attributes);

                TextView tvKnow = contentView.findViewById(R.id.dialog_view_btnKnow);
                tvKnow.setText(bean.getBtn());
                tvKnow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the jump value is checked, so "close" and
                        // any unknown value just close it.
                        popupWindowList.get(0).dismiss();
                        if (TextUtils.equals(bean.getJump(), "close")) {
                        }
                        // Each jump value is compared separately; "tao", "invite", "task" and "h5"
                        // each open their own destination.
                        if (TextUtils.equals(bean.getJump(), "tao")) {
                            startActivity(new Intent(mActivity, SubTbAct.class));
                        }
                        if (TextUtils.equals(bean.getJump(), "invite")) {
                            if (App.get().getUser_2() == null) {
                                startActivityForResult(new Intent(mActivity, LoginAct.class), 100);
                            } else {
                                startActivity(new Intent(getActivity(), InviteFriendAct.class));
                            }

                        }
                        if (TextUtils.equals(bean.getJump(), "task")) {
                            ActionUtil.toJuCatTask(mActivity);
                        }
                        if (TextUtils.equals(bean.getJump(), "h5")) {
                            ActionBean actionBean = new ActionBean();
                            // Example: url ".../p" and uid 42 give ".../p?uid=42&view=android"; a
                            // logged-out user gets an empty uid.
                            actionBean.setH5_url(bean.getUrl() + "?uid=" + (App.get().getUser_2() != null ? App.get().getUser_2().getUid() : "") + "&view=android");
                            actionBean.setName(bean.getTitle());
                            startActivity(new Intent(mActivity, Html5Activity.class).putExtra("isW", 1).putExtra("bean", actionBean));
                        }

                    }
                });

            }
        });
    }

    /**
     * On a body with a userInfo, it caches the profile both in the field and in UserManager, then
     * loads details for the agent type of App.get().getUser_2(). A failure is only logged, so no
     * details load.
     */
    private void requestUserInfo(String uid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        App.get().getJuCatService().user_get_request_index(params).enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                UserInfoResponse userInfoResponse = response.body();
                if (userInfoResponse != null && userInfoResponse.userInfo != null) {
                    userInfo = userInfoResponse.userInfo;
                    UserManager.getInstance().setSaveUser(userInfoResponse.userInfo);
                    // Passes the current isFirst field, which onResume reset to 0, so this runs as
                    // a full reload.
                    getUserCenterDetails("" + App.get().getUser_2().getAgent_type(), isFirst);
                }
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
            }
        });
    }

    /**
     * Marks the banner as built, then shows one layout_vip_ban page per level in list, with the
     * page indicator hidden and a scale transition.
     */
    private void initBannerVip(List<MemberVipBean.AgentSettingsBean> list) {
        isF = 1;
        List<Integer> bannerList = new ArrayList<>();
        bannerList.add(R.mipmap.ic_home_buy_banner);
        bannerList.add(R.mipmap.ic_home_nine_banner);
        bannerList.add(R.mipmap.ic_home_task_banner);
        bannerList.add(R.mipmap.ic_home_zy_banner);
        bannerList.add(R.mipmap.banner_6);
        xBanner.setPointsIsVisible(false);
        xBanner.setClipChildren(true);
        xBanner.setData(R.layout.layout_vip_ban, list, null);
        xBanner.setPageTransformer(Transformer.Scale);
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Runs each time a card is bound, so positionF follows the most recently bound
                // card as well as the selected page.
                positionF = position;
                MemberVipBean.AgentSettingsBean vipRankBean = (MemberVipBean.AgentSettingsBean) model;
                ImageView lltCoPeople = view.findViewById(R.id.f_vip_lltCoPeople);
                ImageView f_vip_ivLoginAvatarCo = view.findViewById(R.id.f_vip_ivLoginAvatarCo);
                TextView f_vip_tvNameCo = view.findViewById(R.id.f_vip_tvNameCo);
                ImageView f_vip_ivVipLogoCo = view.findViewById(R.id.f_vip_ivVipLogoCo);
                ImageView f_vip_ivLoationCo = view.findViewById(R.id.layout_vip_imvLocation);
                TextView f_vip_tvZ = view.findViewById(R.id.f_vip_tvZ);

                UserManager.getInstance().loadGoodsHeadImage(mActivity, lltCoPeople, vipRankBean.getBg_image());
                // The avatar and name use the fetched userInfo when it exists; otherwise they fall
                // back to the logged-in user's avatar and nickname.
                UserManager.getInstance().loadHeadImage(mActivity, f_vip_ivLoginAvatarCo, userInfo != null ? userInfo.getAvatar() : App.get().getUser_2().getAvatar());
                UserManager.getInstance().loadGoodsHeadImage(mActivity, f_vip_ivVipLogoCo, vipRankBean.getAvatar());
                f_vip_tvNameCo.setText(userInfo != null ? userInfo.getUsername() : App.get().getUser_2().getNickname());
                f_vip_tvZ.setText(String.format(mActivity.getString(R.string.member_vip_sjsyq), vipRankBean.getProfit() + ""));
                // The location marker shows only on the card whose level matches the user's
                // current agent type.
                f_vip_ivLoationCo.setVisibility(vipRankBean.getLevel() == App.get().getUser_2().getAgent_type() ? View.VISIBLE : View.GONE);
                f_vip_tvZ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the profit line on a card opens a fixed explanatory dialog.
                        inintUpWindow(MemberVipFragment.this.getString(R.string.dialog_view_vip_title),
                                MemberVipFragment.this.getString(R.string.dialog_view_vip_des1));
                    }
                });
            }


        });
        xBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                positionF = position;
                // Selecting a card reloads details for that card's level with isFirst 1, so the
                // banner and video stay in place while the privileges and progress change.
                MemberVipBean.AgentSettingsBean vipRankBean = agent_settings.get(position);
                TextUtils.equals("" + vipRankBean.getLevel(), "" + App.get().getUser_2().getAgent_type());
                getUserCenterDetails("" + vipRankBean.getLevel(), 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
            }
        });
    }


    /**
     * The parameter isFirst shadows the field: the parameter picks the load mode for this call,
     * and the field is set to 1 after any success, including a null response.
     */
    public void getUserCenterDetails(String type, int isFirst) {
        Api.api().getUserCenterDetails(App.get().getUser_2().getUid(), type, new SimpleRequestListener<MemberVipBean>() {
            @Override
            public void onSuccess(MemberVipBean response) {
                memberVipBean = response;
                // A null response leaves the views as they were, though memberVipBean becomes
                // null.
                if (response != null) {
                    swipeRefresh.setVisibility(View.VISIBLE);
                    if (isFirst == 0) {
                        agent_settings = memberVipBean.getAgent_settings();
                        // The first full load builds the banner; later full loads only replace its
                        // data, so the listeners are added once.
                        if (isF == 0) {
                            initBannerVip(agent_settings);
                        } else {
                            xBanner.setClipChildren(true);
                            xBanner.setData(R.layout.layout_vip_ban, agent_settings, null);
                        }
                        // The upgrade popup is considered only on full loads, so switching banner
                        // cards never shows it.
                        inintTopUpWindow(memberVipBean);
                    }
                    updateUI(memberVipBean, isFirst, type);
                }

                MemberVipFragment.this.isFirst = 1;
            }

            @Override
            public void onError(ApiError error) {
                ToastUtil.makeToast(error.errorMsg + "");
                new ArrayList<>();
            }

            @Override
            public void onStart() {
                // The dialog is shown only for card switches; a full load already has the one
                // opened in initLazyView or a refresh spinner.
                if (isFirst != 0)
                    showLoadingDialog(mActivity, false);
            }

            @Override
            public void onFinish() {
                // Runs after success or error, closing the loading dialog and stopping the refresh
                // spinner in both cases.
                dismissLoadingDialog();
                swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
            }
        });
    }

    public void getCheckUserUpgradeResult() {
        // The response text is not read; any success triggers a profile reload, and the profile
        // reload then loads the details.
        Api.api().getCheckUserUpgradeResult(App.get().getUser_2().getUid(), new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String response) {
                requestUserInfo("" + App.get().getUser_2().getUid());
            }
        });
    }

    public void getTopVipResult(int flag) {
        // When the server confirms, this resets to a full reload of the user's own level, which
        // can show the new level and its data.
        Api.api().getTopVipResult(App.get().getUser_2().getUid(), new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String response) {
                isFirst = 0;
                getUserCenterDetails("" + App.get().getUser_2().getAgent_type(), 0);
            }
        });
    }

    private void inintTopUpWindow(MemberVipBean upgradeDataBean) {
        // An up_status of 0 means there is no upgrade to announce, so no popup is shown.
        if (upgradeDataBean.getUp_status() == 0) {
            return;
        }
        List<Dialog> dialogList = new ArrayList<>();
        View contentView = UtilsPopWindow.showTopVipPopUpWindow(getActivity(), dialogList);

        ImageView imageView = contentView.findViewById(R.id.dialog_index_pop_imvBg);
        ImageView tvClose = contentView.findViewById(R.id.dialog_imvClose);
        // The close icon is hidden; tapping the image dismisses the dialog and calls
        // getTopVipResult, which then reloads the page.
        tvClose.setVisibility(View.GONE);
        UserManager.getInstance().loadImage(this.getActivity(), imageView, upgradeDataBean.getPop_up(), 20);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogList.get(0).dismiss();
                getTopVipResult(1);
            }
        });
    }

    private void updateUI(MemberVipBean response, int isFirst, String type) {

        // Only a full load sets the video source, its cover (stretched with FIT_XY) and the
        // explain text.
        if (isFirst == 0) {
            jcVideoPlayerStandard.setUp(response.getVideo_url(), 0, "");
            UserManager.getInstance().loadImage(mActivity, jcVideoPlayerStandard.thumbImageView, response.getVideo_cover(), 2);
            jcVideoPlayerStandard.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            f_vip_tvExplain.setText(response.getExplain());
        } else if (isFirst == 1) {
            response.getProgress();
        }

        // Assigns the field list inside the condition so that onClick toggles the same list.
        // Example: 11 privileges show 8 with an expand label, and tapping it shows all 11.
        if (Lists.isNotEmpty(list = response.getPrivilege())) {
            layoutHyzxqy.setVisibility(View.VISIBLE);
            if (list.size() > 8) {
                tvPre.setVisibility(View.VISIBLE);
                isPre = false;
                tvPre.setText(getString(R.string.member_vip_zk));
                tvPre.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_zankai_top), null);
                mAdapter.setNewData(list.subList(0, 8));
            } else {
                tvPre.setVisibility(View.GONE);
                mAdapter.setNewData(list);
            }
        } else {
            layoutHyzxqy.setVisibility(View.GONE);
        }
        List<ProgressBean> progress = response.getProgress();
        if (Lists.isNotEmpty(progress)) {
            for (ProgressBean bean : progress) {
                // Types 1 and 7 use item view type 0. All other types use view type 1 and carry
                // the level string that was requested, which is the selected card's level on a
                // card switch.
                if (bean.getType() == 1 || bean.getType() == 7) {
                    bean.setItemType(0);
                } else {
                    bean.setAgent_type(type);
                    bean.setItemType(1);
                }
            }
        }
        // The progress list is replaced on every call, even when the privilege section is hidden.
        adapter.setNewData(progress);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the playing video when the fragment pauses, so the sound stops when the user
        // leaves the screen.
        JZVideoPlayerStandard.goOnPlayOnPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int layoutId() {
        return R.layout.f_vip_layout;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.a_vip_layoutProprietary:
                // The proprietary mall needs a login; when logged out, LoginAct opens with flag
                // "1" under request code 100.
                if (App.get().getUser_2() != null) {
                    startActivity(new Intent(getActivity(), ProprietaryMallActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class).putExtra("flag", "1"), 100);
                }
                break;
            case R.id.f_vip_tvPre:
                // When isPre is false the grid is collapsed, so tapping expands it to the full
                // list; otherwise it collapses back to the first 8. tvPre is made visible only
                // when the list has more than 8 items.
                if (!isPre) {
                    tvPre.setText(getString(R.string.member_vip_sq));
                    tvPre.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_shouqi_new), null);
                    mAdapter.setNewData(list);
                } else {
                    tvPre.setText(getString(R.string.member_vip_zk));
                    tvPre.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_zankai_top), null);
                    mAdapter.setNewData(list.subList(0, 8));
                }
                // The flag flips after the list is swapped, so the next tap does the opposite
                // action.
                isPre = !isPre;
                break;
            default:
                break;
        }
    }

}

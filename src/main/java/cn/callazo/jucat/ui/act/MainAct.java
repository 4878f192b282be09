/*
 * Hosts the app's main screen: a tab bar built with MagicIndicator and bound to a ViewPager that
 * cannot be swiped, whose pages come from the fragments list. On the first start, and on any start
 * where "privateOk" is empty or "false", init shows a privacy dialog that either saves consent or
 * closes the activity. Links with the "orangecat" scheme are parsed in intiStart, which runs on
 * every onStart and on each onNewIntent. EventBus events switch tabs, recolor the status bar,
 * close dialogs or start a product search whose result picks between two dialogs. Login gates send
 * the user to LoginAct with request code 100, and onActivityResult refreshes the profile when that
 * login succeeds.
 */
package cn.callazo.jucat.ui.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.EntityMannager;
import cn.callazo.jucat.app.activity.Html_All_Return_purchaseActivity;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.ActionBean;
import cn.callazo.jucat.app.entity.Areabean;
import cn.callazo.jucat.app.entity.UserScoreBean;
import cn.callazo.jucat.app.fragment.MemberVipFragment;
import cn.callazo.jucat.app.fragment.TaskFragment;
import cn.callazo.jucat.app.utill.TaobaoUtil;
import cn.callazo.jucat.app.view.NoScrollViewPager;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.response.AuthResponse;
import cn.callazo.jucat.response.SearchContentNewResponse;
import cn.callazo.jucat.response.UserInfoResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.frag.HomeFrag;
import cn.callazo.jucat.ui.frag.PublishNewsFrag;
import cn.callazo.jucat.ui.frag.SchoolNewFrag;
import cn.callazo.jucat.utils.LoadingUtils;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.PrefsManager;
import cn.callazo.jucat.view.PrivateDialog;
import cn.callazo.jucat.view.SearchDialog;
import cn.callazo.jucat.view.SearchDialogOld;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.umeng.socialize.UMShareAPI;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainAct extends BaseActivity {
    /**
     * Status bar color from the last ON_TITLE_BAR event, reused when the home tab is clicked; it
     * stays 0 until such an event arrives.
     */
    int color;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.main)
    View main;
    private List<String> mTitles;
    /**
     * Pages of the pager; the pager adapter and the tab navigator both take their count from this
     * list.
     */
    private List<Fragment> fragments;
    PublishNewsFrag publishNewsFrag;
    SchoolNewFrag schoolNewFrag;
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press is
     * always more than 2000 ms later and only shows the hint.
     */
    private long mExitTime;
    SearchDialog searchDialog;
    SearchDialogOld searchDialogOld;
    private PrivateDialog privateDialog;
    /**
     * Initial tab icons. mBgArray, mBgArrayN, mBgArrayP and mTitles are parallel arrays indexed by
     * tab position: the starting icon, the deselected icon and the selected icon.
     */
    private int[] mBgArray = {R.drawable.tab_featured, R.drawable.tab_find, R.drawable.tab_vip, R.drawable.tab_me};
    private int[] mBgArrayN = {R.mipmap.tab_home_normal, R.mipmap.tab_maozhuan_normal, R.mipmap.ic_gary_members, R.mipmap.tab_personal_ceter_normal};
    private int[] mBgArrayP = {R.mipmap.tab_home_selected, R.mipmap.tab_maozhuan_selected, R.mipmap.ic_members, R.mipmap.tab_personal_center_selected};

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.main_act;
    }

    @Override
    public boolean supportActionbar() {
        return false;
    }

    /**
     * Order matters here: initView must fill fragments before the tab navigator reads its count.
     * The user score is only fetched when a user object exists, because getUserScore reads the uid
     * without a null check.
     */
    @Override
    public void init() {
        StatusUtil.setUseStatusBarColor(mActivity, getResources().getColor(R.color.c_00000000));
        StatusUtil.setSystemStatus(mActivity, true, false);
        initView();

        //默认 第一次
        if (TextUtils.isEmpty(PrefsManager.get().getString("privateOk")) || PrefsManager.get().getString("privateOk").equalsIgnoreCase("false")) {
            showPrivateDialog();
        }

        getAreaList();
        if (App.get().getUser_2() != null) {
            getUserScore();
        }
    }

    private void getAreaList() {
        Api.api().getRegionList(1, 0, new SimpleRequestListener<List<Areabean>>() {
            @Override
            public void onSuccess(List<Areabean> response) {
            }
        });
    }

    /**
     * Fetches the profile for the given uid and stores it in UserManager only when both the body
     * and its userInfo are non-null. A failure is only logged, so the stored user is left as it
     * was.
     */
    private void requestUserInfo(String uid) {

        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        App.get().getJuCatService().user_get_request_index(params)
                .enqueue(new Callback<UserInfoResponse>() {
                    @Override
                    public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                        UserInfoResponse userInfoResponse = response.body();
                        if (userInfoResponse != null && userInfoResponse.userInfo != null) {
                            UserManager.getInstance().setSaveUser(userInfoResponse.userInfo);
                        }
                    }

                    @Override
                    public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                        LogUtils.e(t.getMessage());
                    }
                });

    }

    /**
     * Yes stores "true", so later starts skip the dialog. No stores "false" and finishes the
     * activity, so the dialog appears again on the next launch.
     */
    private void showPrivateDialog() {
        privateDialog = new PrivateDialog(MainAct.this);
        privateDialog.setYesOnclickListener(new PrivateDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                privateDialog.dismiss();
                PrefsManager.get().save("privateOk", "true");
            }
        });
        privateDialog.setNoOnclickListener(new PrivateDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                privateDialog.dismiss();
                PrefsManager.get().save("privateOk", "false");
                finish();
            }
        });
        privateDialog.show();
    }

    /**
     * Moves the pager only; callers that need a matching status bar style set it themselves, as
     * the event handlers below do.
     */
    public void changeTab(int pos) {
        mViewPager.setCurrentItem(pos);
    }

    /**
     * 初始化View
     */
    protected void initView() {
        // Both dialogs are created once and reused for every search result, each time with a new
        // listener and new content.
        searchDialog = new SearchDialog(this);
        searchDialogOld = new SearchDialogOld(this);
        mTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        mTitles.add(getString(R.string.tab_main));
        mTitles.add(getString(R.string.tab_find_coopon));
        mTitles.add(getString(R.string.tab_upgrade_vip));
        mTitles.add(getString(R.string.tab_mine));

        // Each fragment added here becomes one page and one tab, in this order, because both
        // counts read fragments.size().
        fragments.add(new HomeFrag());

        fragments.add(new TaskFragment());

        fragments.add(new MemberVipFragment());

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED, and
        // the others stop at STARTED. getItem returns the instances held in the list, not new
        // ones.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        //设置不能滑动
        mViewPager.setCanScroll(false);

        // Called after the adapter is set, because ViewPagerHelper.bind inside it links the
        // indicator to this pager.
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tab titles evenly across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each tab gets its own inflated icon-and-text layout; with no parent, the root
                // layout params are not applied.
                View customLayout = LayoutInflater.from(context).inflate(R.layout.main_tab_item, null);
                final ImageView imageView = (ImageView) customLayout.findViewById(R.id.imageview);
                imageView.setImageResource(mBgArray[index]);
                final TextView textView = (TextView) customLayout.findViewById(R.id.textview);
                textView.setText(mTitles.get(index));
                commonPagerTitleView.setContentView(customLayout);
                // Swaps to the selected icon and highlight color, or back to the normal ones. The
                // index passed to the callback is the same position the view was created for.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        imageView.setImageResource(mBgArrayP[index]);
                        textView.setTextColor(getResources().getColor(R.color.bg_banner));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        imageView.setImageResource(mBgArrayN[index]);
                        textView.setTextColor(getResources().getColor(R.color.font_999999));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // A click sets the status bar style for the target tab and then switches to it.
                // Tabs 1 and 2 need a logged-in user; without one the click opens LoginAct for
                // request code 100 and returns, so the pager stays on the current tab.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (index == 0) {
                            // The home tab reuses the color last sent by ON_TITLE_BAR, so it
                            // matches the home page's title bar.
                            StatusUtil.setUseStatusBarColor(mActivity, color, Color.parseColor("#ffffff"));
                            StatusUtil.setSystemStatus(mActivity, true, false);
                        } else if (index == 1) {
                            if (App.get().getUser_2() == null) {
                                startActivityForResult(new Intent(mActivity, LoginAct.class).putExtra("flag", "1"), 100);
                                return;
                            }
                            StatusUtil.setUseStatusBarColor(mActivity, getResources().getColor(R.color.white), Color.parseColor("#33000000"));
                            StatusUtil.setSystemStatus(mActivity, true, true);
                        } else if (index == 2) {
                            if (App.get().getUser_2() == null) {
                                startActivityForResult(new Intent(mActivity, LoginAct.class).putExtra("flag", "1"), 100);
                                return;
                            }
                            StatusUtil.setUseStatusBarColor(mActivity, getResources().getColor(R.color.c_ff1a1717), Color.parseColor("#ffffff"));
                            StatusUtil.setSystemStatus(mActivity, true, false);
                        } else {
                            StatusUtil.setUseStatusBarColor(mActivity, getResources().getColor(R.color.c_f1001c), Color.parseColor("#33000000"));
                            StatusUtil.setSystemStatus(mActivity, true, false);
                        }
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no underline, so the selected tab is shown only through its
                // icon and text color.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The binding forwards pager scroll and selection to the indicator, so onSelected and
        // onDeselected also fire when changeTab moves the pager in code.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that intiStart, which reads getIntent(), sees the new link
        // and not the one the activity was first launched with.
        setIntent(intent);
        intiStart();
    }


    /*
     * orangecat://taskDetail/111     任务详情
     */

    void intiStart() {
        // Runs on every onStart and on each onNewIntent, so a link still present in the intent
        // would be handled again each time the screen comes back; the taskDetail branch clears it
        // for that reason.
        Intent intent = getIntent();
        String scheme = intent.getScheme();
        Uri uri = intent.getData();
        if (uri != null) {
            String host = uri.getHost();
            String dataString = intent.getDataString();

            String id = uri.getQueryParameter("id");
            String path = uri.getPath();
            String path1 = uri.getEncodedPath();
            String queryString = uri.getQuery();
        }
        if (TextUtils.equals("orangecat", scheme)) {
            String info = "";
            String[] infos;
            info = intent.getDataString();
            infos = info.split("://");
            if (infos.length > 1) {
                info = infos[1];
            } else {
                info = "";
            }
            String theme = "";
            String type = "";

            if (!TextUtils.isEmpty(info)) {
                infos = info.split("/");
                if (infos.length > 1) {
                    type = infos[1];
                } else {
                    type = "";
                }
                if (infos.length > 0) {
                    theme = infos[0];
                } else {
                    theme = "";
                }
            }
            if (!TextUtils.isEmpty(type)) {
                if (TextUtils.equals("taskDetail", theme)) {
                    // Switches to the task tab first so that tab is underneath when TaskDetailAct
                    // is closed. For taskDetail links the type part must be a decimal integer;
                    // any other value opens no detail page.
                    mViewPager.setCurrentItem(1);
                    try {
                        startActivity(new Intent(mActivity, TaskDetailAct.class)
                                .putExtra("uid", "0")
                                .putExtra("taskId", Integer.parseInt(type)));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // Clearing the data also makes getScheme() return null, so the scheme check
                    // fails on the next onStart and the detail page is not opened again.
                    intent.setData(null);
                } else if (TextUtils.equals("return_score", theme)) {
                    ActionBean bean = new ActionBean();
                    // Appends the uid of the logged-in user, or an empty value when there is none,
                    // to the page address.
                    bean.setH5_url("http://api.shop.example/m/activity/return_score?view=android&uid=" + (App.get().getUser_2() != null ? App.get().getUser_2().getUid() : ""));
                    bean.setName(getString(R.string.title_task_qfg));
                    startActivity(new Intent(mActivity, Html_All_Return_purchaseActivity.class).putExtra("isW", 1).putExtra("bean", bean));
                    // Closes the main screen after opening the page; the intent data is not
                    // cleared on this path.
                    finish();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        intiStart();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Integer event) {
        switch (event) {
            case 1:
                break;
            case 2:
                break;
            case 21:
                EventBus.getDefault().removeStickyEvent(Integer.valueOf(21));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_SEARCH_CODE) {
            // A search request always starts at page 1 with sort "default"; the result decides
            // which dialog is shown.
            searchTaobaoContent(1, event.strEvent, "default");
        }

        if (event.type == SimpleEventType.ON_TITLE_BAR) {
            // Stored so that clicking the home tab later restores this same color.
            color = event.intEvent;
            StatusUtil.setUseStatusBarColor(mActivity, color, Color.parseColor("#ffffff"));
            StatusUtil.setSystemStatus(mActivity, true, false);
        }

        if (event.type == SimpleEventType.ON_INDEX_POP) {
            if (searchDialog.isShowing()) {
                searchDialog.dismiss();
            }
        }

        if (event.type == SimpleEventType.ON_LOOK_YJ) {
            // Both ON_LOOK_YJ and ON_LOOK_P_CENTER go to tab 3 with the same red status bar style.
            changeTab(3);
            StatusUtil.setUseStatusBarColor(mActivity, getResources().getColor(R.color.c_f1001c), Color.parseColor("#33000000"));
            StatusUtil.setSystemStatus(mActivity, true, false);
        }
        if (event.type == SimpleEventType.ON_LOOK_P_CENTER) {
            changeTab(3);
            StatusUtil.setUseStatusBarColor(mActivity, getResources().getColor(R.color.c_f1001c), Color.parseColor("#33000000"));
            StatusUtil.setSystemStatus(mActivity, true, false);
        }
        if (event.type == SimpleEventType.ON_LOOK_TASK_NEW) {
            if (App.get().getUser_2() == null) {
                // The same login gate as a tab click: without a user, LoginAct is opened and the
                // tab is not changed.
                startActivityForResult(new Intent(mActivity, LoginAct.class).putExtra("flag", "1"), 100);
                return;
            }
            StatusUtil.setUseStatusBarColor(mActivity, getResources().getColor(R.color.white), Color.parseColor("#33000000"));
            StatusUtil.setSystemStatus(mActivity, true, true);
            changeTab(1);
        }
        if (event.type == SimpleEventType.ON_LOOK_TASK_APO) {
            changeTab(1);
            StatusUtil.setUseStatusBarColor(mActivity, getResources().getColor(R.color.c_eab865), Color.parseColor("#33000000"));
            StatusUtil.setSystemStatus(mActivity, true, false);
        }

        if (event.type == SimpleEventType.ON_EXIT_CODE) {
            finish();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override

    protected void onRestart() {
        super.onRestart();
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    //两秒退出
                    if ((System.currentTimeMillis() - mExitTime) > 2000) {
                        App.toast(mActivity, "再按一次退出");
                        mExitTime = System.currentTimeMillis();
                    } else {
                        // Clears the in-memory user, the stored user info and the selected task
                        // before ending the process.
                        App.get().user = null;
                        UserManager.getInstance().clearUserInfo();
                        App.get().selectTaskModel = null;
                        android.os.Process.killProcess(android.os.Process.myPid());
                        finish();
                    }

                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded to the share SDK so it can finish its own share or login flows that came back
        // through this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Request code 100 is used by every login gate in this class; a successful login reloads
        // the user's profile.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            requestUserInfo("" + App.get().getUser_2().getUid());
        }
    }


    /**
     * Sends the search with hidd "1", is_ajax "ajax" and uid "0" when nobody is logged in. The
     * loading dialog is dismissed in both callbacks. A null body, an empty list or a failure all
     * fall back to initSearchCopy with the original text.
     */
    private void searchTaobaoContent(int page, String wd, String sort) {


        Map<String, String> params = new HashMap<>();
        params.put("p", "" + page);
        params.put("sort", sort);
        params.put("wd", wd);
        params.put("hidd", "1");
        if (App.get().getUser_2() != null)
            params.put("uid", App.get().getUser_2().getUid());
        else params.put("uid", "0");
        params.put("is_ajax", "ajax");
        App.get().getJuCatService().search_tao_bao(params)
                .enqueue(new Callback<SearchContentNewResponse>() {
                    @Override
                    public void onResponse(Call<SearchContentNewResponse> call, Response<SearchContentNewResponse> response) {
                        LoadingUtils.getInstance().dialogDismiss();
                        SearchContentNewResponse res = response.body();
                        if (res != null) {
                            if (res.getGoodsList() != null && res.getGoodsList().size() > 0) {
                                Goods goods = res.getGoodsList().get(0);
                                // The dialog window is made full width, wrap-height and centered
                                // with no padding before it is shown.
                                Window window = searchDialog.getWindow();
                                window.setGravity(Gravity.CENTER);
                                window.getDecorView().setPadding(0, 0, 0, 0);


                                WindowManager.LayoutParams lp = window.getAttributes();
                                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                window.setAttributes(lp);
                                // Only the first item of the list is offered. WHICH_PAY needs a
                                // user; if relation_id or special_id is empty, the authorization
                                // flow runs instead of buying. Otherwise the item id is passed
                                // both to TaobaoUtil.buyGoods and to buyGoods in this class.
                                // WHICH_LOOK opens GoodsDetailAct with the item.
                                searchDialog.setIsCancelable(false).setUiContent(goods).setChooseListener(new SearchDialog.ChooseListener() {
                                    @Override
                                    public void onChoose(int select) {
                                        if (select == SearchDialog.ChooseListener.WHICH_PAY) {
                                            if (App.get().getUser_2() == null) {
                                                startActivityForResult(new Intent(mActivity, LoginAct.class).putExtra("flag", "1"), 100);
                                                return;
                                            }
                                            if (TextUtils.isEmpty(App.get().getUser_2().getRelation_id())
                                                    || TextUtils.isEmpty(App.get().getUser_2().getSpecial_id())) {
                                                auth();
                                            } else {
                                                TaobaoUtil.buyGoods((goods.getGoods_id()), mActivity);
                                                buyGoods(goods.getGoods_id());
                                            }
                                        }
                                        if (select == SearchDialog.ChooseListener.WHICH_LOOK) {
                                            startActivity(new Intent(getApplicationContext(), GoodsDetailAct.class).putExtra("goods", goods));
                                        }
                                    }
                                }).show();
                            } else {
                                initSearchCopy(wd);
                            }
                        } else {
                            initSearchCopy(wd);
                        }

                    }

                    @Override
                    public void onFailure(Call<SearchContentNewResponse> call, Throwable t) {
                        LoadingUtils.getInstance().dialogDismiss();
                        LogUtils.e(t.getMessage());
                        initSearchCopy(wd);
                    }
                });
    }

    /**
     * Posting to the decor view queues the dialog on the UI thread, so it opens after the current
     * callback returns. Empty text and the literal "null", in any case, show nothing.
     */
    void initSearchCopy(final String content) {
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(content) || content.equalsIgnoreCase("null")) {
                    return;
                }
                searchDialogOld.setIsCancelable(false).setContent(content).setChooseListener(new SearchDialogOld.ChooseListener() {
                    @Override
                    public void onChoose(int select) {
                        if (select == SearchDialogOld.ChooseListener.WHICH_SEARCH) {
                            // Only WHICH_SEARCH has an action: it opens SearchAct with the same
                            // text.
                            startActivity(new Intent(mActivity, SearchAct.class).putExtra("searchContent", content));
                        }
                    }
                }).show();
            }
        });
    }

    /**
     * Opens the item detail page through the Alibc trade SDK and asks for the native Taobao client
     * (OpenType.Native, client type "taobao"). The taoke params carry the pid, sub pid, adzone id
     * and extra appkey and isv_code values to the SDK.
     */
    private void buyGoods(String taoBaoId) {

        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Native);
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setBackUrl("");
        /**
         * 得到taokeParams对象
         */
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");

        alibcTaokeParams.setPid("YOUR_TAOKE_PID");

        alibcTaokeParams.setSubPid("YOUR_TAOKE_PID");
        alibcTaokeParams.setAdzoneid("YOUR_ADZONE_ID");

        Map<String, String> exParams = new HashMap<>();
        /**
         * taokeAppkey，淘宝客的appkey
         */
        exParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");

        /**
         * isv_code，ISV出货来源
         */
        exParams.put("isv_code", "appisvcode");

        alibcTaokeParams.setExtraParams(exParams);

        /**
         * ISV自己的参数
         */
        Map<String, String> trackParams = new HashMap<>();

        // Uses the "detail" biz code with no WebView, and an empty map of ISV track params. The
        // callbacks only log, except that failure code -1 shows a toast.
        AlibcTrade.openByBizCode(this, new AlibcDetailPage(taoBaoId), null, new WebViewClient(), new WebChromeClient(), "detail", alibcShowParams, alibcTaokeParams, trackParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                LogUtils.e(tradeResult.payResult);
                AlibcLogger.i("MainActivity", "open detail page success");
            }

            @Override
            public void onFailure(int code, String msg) {
                AlibcLogger.e("MainActivity", "code=" + code + ", msg=" + msg);
                if (code == -1) {
                    Toast.makeText(getApplicationContext(), "唤端失败，失败模式为none", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getUserScore() {
        // Reads the uid with no null check, so it depends on init calling it only when a user
        // exists; a successful result is saved through EntityMannager.
        Api.api().getUserScore(App.get().getUser_2().getUid(), new SimpleRequestListener<UserScoreBean>() {
            @Override
            public void onSuccess(UserScoreBean response) {
                EntityMannager.saveScore(response);
            }
        });
    }

    /**
     * Asks the server for an authorization address, with the uid only when a user exists. On
     * Contant.SUCCESS the returned url is opened with TaobaoUtil.startOpen. A null body, any other
     * code or a failure is only logged.
     */
    private void auth() {
        Map<String, String> params = new HashMap<>();
        if (App.get().getUser_2() != null) {
            params.put("uid", App.get().getUser_2().getUid() + "");
        }
        App.get().getJuCatService().channel_get_request_index(params)
                .enqueue(new Callback<AuthResponse>() {
                    @Override
                    public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                        AuthResponse authResponse = response.body();
                        if (authResponse != null) {
                            if (authResponse.code == Contant.SUCCESS) {
                                TaobaoUtil.startOpen(mActivity, authResponse.url);
                            } else {
                                LogUtils.e("请求失败");
                            }
                        } else
                            LogUtils.e("请求失败");
                    }

                    @Override
                    public void onFailure(Call<AuthResponse> call, Throwable t) {
                        LogUtils.e(t.getMessage());
                        LogUtils.e("请求失败");
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Listeners are called in the order they were registered; the capacity of 10 is only the
     * starting size, not a limit.
     */
    private ArrayList<MyOnTouchListener> onTouchListeners = new ArrayList<MyOnTouchListener>(10);

    /**
     * 将触摸事件分发给所有已注册的监听
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every registered listener sees each touch event before normal dispatch. Their return
        // values are ignored, so a listener cannot stop the event from reaching the views.
        for (MyOnTouchListener listener : onTouchListeners) {
            if (null != listener) {
                listener.onTouch(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 添加自定义的触摸分发监听
     *
     * @param myOnTouchListener
     */
    public void registerMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        // There is no duplicate check: a listener added twice is called twice per event, and one
        // unregister call removes only the first occurrence.
        onTouchListeners.add(myOnTouchListener);
    }

    /**
     * 删除自定义的触摸分发监听
     *
     * @param myOnTouchListener
     */
    public void unregisterMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        onTouchListeners.remove(myOnTouchListener);
    }


    /**
     * 分发触摸事件给所有注册了MyOnTouchListener的接口
     */
    public interface MyOnTouchListener {
        /**
         * The boolean result is ignored by dispatchTouchEvent, so it has no effect on dispatch.
         */
        public boolean onTouch(MotionEvent ev);
    }
}

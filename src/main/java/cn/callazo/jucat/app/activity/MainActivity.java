/*
 * Hosts the app's main screen: a pager of five fragment pages that only tab clicks and code can
 * change, a right-hand drawer of quick-navigation items, and routing for incoming links and
 * EventBus events. onCreate checks the saved privacy consent before third-party setup and the
 * update check, builds the pages, selects FIRST and asks for phone and storage permissions. Launch
 * intents, including those delivered through onNewIntent, are parsed into page switches or detail
 * screens. Events from other screens switch pages, recolour the status bar, close dialogs or the
 * drawer, or start a goods search. Actions that need a login start LoginAct with request code 100,
 * and an OK result for that code reloads the user record.
 */
package cn.callazo.jucat.app.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.adapter.FastNavAdapter;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.EntityMannager;
import cn.callazo.jucat.app.MiitHelper;
import cn.callazo.jucat.app.RecyclerViewItemDecoration;
import cn.callazo.jucat.app.ThirdPartyManaer;
import cn.callazo.jucat.app.adapter.MyFragmentPagerAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.dialog.NavDialog;
import cn.callazo.jucat.app.dialog.VersionDialog;
import cn.callazo.jucat.app.entity.ActionBean;
import cn.callazo.jucat.app.entity.ShenshiModel;
import cn.callazo.jucat.app.entity.UserScoreBean;
import cn.callazo.jucat.app.entity.VersionBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.fragment.GameFragment;
import cn.callazo.jucat.app.fragment.HomeFragment;
import cn.callazo.jucat.app.fragment.NewMineFragment;
import cn.callazo.jucat.app.fragment.RankTypeFragment;
import cn.callazo.jucat.app.fragment.TaskFragment;
import cn.callazo.jucat.app.fragment.TaskFragment_;
import cn.callazo.jucat.app.fragment.ViedoFragment;
import cn.callazo.jucat.app.utill.ActionUtil;
import cn.callazo.jucat.app.utill.DensityUtil;
import cn.callazo.jucat.app.utill.TaobaoUtil;
import cn.callazo.jucat.app.utill.TimeUtil;
import cn.callazo.jucat.app.utill.TxtUtil;
import cn.callazo.jucat.app.view.NoScrollViewPager;
import cn.callazo.jucat.base.AFragmentSupportActivity;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.entities.HomeMenuBean;
import cn.callazo.jucat.entities.VersionNetworkBean;
import cn.callazo.jucat.response.SearchContentNewResponse;
import cn.callazo.jucat.response.UserInfoResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.GoodsDetailAct;
import cn.callazo.jucat.ui.act.LoginAct;
import cn.callazo.jucat.ui.act.SearchAct;
import cn.callazo.jucat.ui.frag.NewHomeTitleFragment;
import cn.callazo.jucat.utils.LoadingUtils;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.PrefsManager;
import cn.callazo.jucat.utils.SDUtils;
import cn.callazo.jucat.view.PrivateDialog;
import cn.callazo.jucat.view.SearchDialog;
import cn.callazo.jucat.view.SearchDialogOld;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.umeng.socialize.UMShareAPI;
import com.xianwan.sdklibrary.helper.XWADPage;
import com.xianwan.sdklibrary.helper.XWADPageConfig;

import crossoverone.statuslib.StatusUtil;

import icepick.Icepick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AFragmentSupportActivity {

    @BindView(R.id.a_main_rg)
    RadioGroup radioGroup;
    @BindView(R.id.a_main_rbtLhb)
    RadioButton aMainRbtLhb;
    @BindView(R.id.a_main_rbtMz)
    RadioButton aMainRbtMz;
    @BindView(R.id.a_main_rbtGame)
    RadioButton aMainRbtGame;
    @BindView(R.id.a_main_rbtMine)
    RadioButton aMainRbtMine;
    @BindView(R.id.a_main_rbtHome)
    RadioButton aMainRbtHome;
    /**
     * The pager's current item is the page index; changeTab passes FIRST through FIVE straight to
     * setCurrentItem.
     */
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;


    int currentIndexPosition = 0;
    int position = 0;
    SupportFragment[] mFragments = new SupportFragment[5];
    /**
     * FIRST to FIVE are indexes into mFragmentList, and so pager positions: 0 is ViedoFragment, 3
     * is NewHomeTitleFragment and 4 is NewMineFragment.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOUR = 3;
    public static final int FIVE = 4;
    @BindView(R.id.main)
    View main;
    /**
     * Built in initView and reused for every search result, so search events must arrive after
     * onCreate has run initView.
     */
    SearchDialog searchDialog;
    SearchDialogOld searchDialogOld;
    /**
     * Read only by changeTab, which resets the user's is_get flag when THIRD is selected while
     * this field equals 1.
     */
    int is_get;
    /**
     * Time in milliseconds of the last Back press that showed the exit toast; the next press
     * within 2000 ms of it ends the process.
     */
    private long mExitTime;

    /**
     * Version info from checkVersionCode; it is stored before handler message 1 is sent, so the
     * handler can build the dialog from it.
     */
    VersionBean data;

    /**
     * Page list handed to the pager adapter; its order fixes which fragment each tab constant
     * shows.
     */
    List<Fragment> mFragmentList;


    @Override
    public int layoutId() {
        return R.layout.a_main_layout;
    }


    @Override
    public boolean supportActionbar() {
        return false;
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }


    /**
     * Every registered non-null listener sees each touch event before normal dispatch; their
     * return values are ignored, so no listener can consume or block a touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (MyOnTouchListener listener : onTouchListeners) {
            if (listener != null) {
                listener.onTouch(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The boolean result is not read by dispatchTouchEvent.
     */
    public interface MyOnTouchListener {
        public boolean onTouch(MotionEvent ev);
    }

    /**
     * Listeners are held by strong reference and may be added more than once; each one stays
     * referenced until it is unregistered.
     */
    private ArrayList<MyOnTouchListener> onTouchListeners = new ArrayList<MyOnTouchListener>(
            10);

    public void registerMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        onTouchListeners.add(myOnTouchListener);
    }

    /**
     * ArrayList.remove drops only the first matching entry, so a listener registered twice needs
     * two calls.
     */
    public void unregisterMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        onTouchListeners.remove(myOnTouchListener);
    }

    /**
     * Value of the "tab_id" extra; initView maps "hongbao" to page THIRD and "xianwan" to the SDK
     * ad page, and any other value selects nothing.
     */
    private String tabType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initView runs, because initView branches on it.
        tabType = getIntent().getStringExtra("tab_id");
        // Icepick restores annotated fields from the saved bundle; a null bundle leaves them as
        // they are.
        Icepick.restoreInstanceState(this, savedInstanceState);
        StatusUtil.setUseStatusBarColor(mActivity, getResources().getColor(R.color.c_00000000));
        StatusUtil.setSystemStatus(mActivity, true, false);
        // Third-party setup and the update check run only when "privateOk" is non-empty and not
        // "false" in any case. Otherwise the consent dialog is shown; accepting it only saves
        // "true", so both steps wait for the next onCreate that reads it.
        if (!TextUtils.isEmpty(PrefsManager.get().getString("privateOk")) && !PrefsManager.get().getString("privateOk").equalsIgnoreCase("false")) {
            ThirdPartyManaer.getInstance().initThirdParty();
            initUpdate();
        } else {
            showPrivateDialog();
        }
        getAreaList();
        // The score request reads the uid without a null check, so it is sent only for a logged-in
        // user.
        if (App.get().getUser_2() != null) {
            getUserScore();
        }
        // initViewFragment must come before initView, because initView can switch pages through
        // onTabId, which needs the pager adapter in place.
        initViewFragment();
        initView();
        initDrawerLayout();
        aMainRbtLhb.setChecked(true);
        radioGroup.clearCheck();
        changeTab(FIRST);
        //权限请求
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                //先请求权限
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        0);
            }
        }
    }


    @BindView(R.id.mDrawerLayout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.mRecyclerView_right)
    RecyclerView mRecyclerViewRight;
    private FastNavAdapter fastNavAdapter;

    /**
     * Sets up the right-hand drawer list; the list stays empty until geHomeNavList fills it.
     */
    private void initDrawerLayout() {
        fastNavAdapter = new FastNavAdapter();
        // Locked closed stops the user from swiping the drawer open; geHomeNavList still opens it
        // from code with openDrawer.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mRecyclerViewRight.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewRight.setAdapter(fastNavAdapter);
        // Adds a 0.5 dp divider in the line colour between items.
        mRecyclerViewRight.addItemDecoration(new RecyclerViewItemDecoration(0, getResources().getColor(R.color.line_background), DensityUtil.dip2px(this, 0.5f), 0, 0));
    }

    /**
     * Precondition: a user must be logged in, since the uid is read from getUser_2() with no null
     * check. The loading dialog spans the request from onStart to onFinish, and only a successful
     * reply fills the list and opens the drawer.
     */
    public void geHomeNavList() {
        HashMap<String, String> params = new HashMap<>();
        // Sent as the string "2".
        params.put("position", "" + 2);
        params.put("uid", "" + App.get().getUser_2().getUid());
        Api.api().geHomeFastNav(params, new SimpleRequestListener<List<HomeMenuBean>>() {

            @Override
            public void onSuccess(List<HomeMenuBean> modelList) {
                // The drawer opens only after the adapter holds the new list, so it never shows
                // stale items.
                fastNavAdapter.setNewData(modelList);
                mDrawerLayout.openDrawer(Gravity.RIGHT);
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(mActivity, true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }
        });
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the annotated fields for the restore in onCreate.
        Icepick.saveInstanceState(this, outState);
    }

    /***
     * 首页底部切换Fragment 初始化
     */
    protected void initViewFragment() {
        // Builds the five pages in tab-constant order; the numbers given to newInstance are the
        // fragments' own arguments and differ from their page indexes.
        mFragmentList = Lists.newArrayList();
        mFragmentList.add(ViedoFragment.newInstance(4));
        mFragmentList.add(TaskFragment.newInstance(2));
        mFragmentList.add(GameFragment.newInstance(3));
        mFragmentList.add(NewHomeTitleFragment.newInstance(0));
        mFragmentList.add(NewMineFragment.newInstance(5));
        // The adapter is created with the activity's fragment manager and the list above.
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList));
        mViewPager.setCanScroll(false);
        // A limit equal to the page count (5) keeps every page alive, so switching tabs never
        // recreates a fragment.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
    }


    private void initFragments(Bundle savedInstanceState) {

        if (savedInstanceState == null) {
            mFragments[FIRST] = HomeFragment.newInstance(0);
            mFragments[SECOND] = TaskFragment_.newInstance(1);
            mFragments[FOUR] = RankTypeFragment.newInstance(3);
            mFragments[FIVE] = NewMineFragment.newInstance(4);
        } else {
            mFragments[FIRST] = findFragment(HomeFragment.newInstance(0).getClass());
            mFragments[SECOND] = findFragment(TaskFragment_.newInstance(1).getClass());
            mFragments[THIRD] = findFragment(NewMineFragment.newInstance(2).getClass());
            mFragments[FOUR] = findFragment(RankTypeFragment.newInstance(3).getClass());
            mFragments[FOUR] = findFragment(NewMineFragment.newInstance(4).getClass());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (App.get().getUser_2() != null) {
            getCompletionTimes();
        }
    }

    /**
     * Reloads the user record for the given uid and stores it through UserManager.
     */
    private void requestUserInfo(String uid) {

        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        App.get().getJuCatService().user_get_request_index(map).enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                UserInfoResponse info = response.body();
                // The stored user is replaced only when both the body and its userInfo are
                // present; an empty reply or a failure keeps the old record, and a failure is only
                // logged.
                if (info != null && info.userInfo != null) {
                    UserManager.getInstance().setSaveUser(info.userInfo);
                }
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
            }
        });
    }

    private PrivateDialog privateDialog;

    /**
     * Shows the consent dialog. Either button dismisses it and saves the choice as a string that
     * onCreate reads on the next start.
     */
    private void showPrivateDialog() {
        privateDialog = new PrivateDialog(this);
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
                // Refusing saves "false" and closes this screen, so the consent check in onCreate
                // fails again on the next launch.
                PrefsManager.get().save("privateOk", "false");
                finish();
            }
        });
        privateDialog.show();
    }


    /**
     * Reads this app's own versionName and compares it with the server version in
     * checkVersionCode.
     */
    void initUpdate() {
        PackageInfo p = null;
        try {
            p = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        checkVersionCode(p.versionName);
    }

    /**
     * Both search dialogs are created before intiStart, then the "tab_id" extra is handled.
     */
    protected void initView() {
        searchDialog = new SearchDialog(this);
        searchDialogOld = new SearchDialogOld(this);
        intiStart();
        // "hongbao" goes through onTabId, so a logged-out user is sent to login and this screen
        // finishes.
        if (TextUtils.equals("hongbao", tabType)) {
            onTabId(THIRD);
        } else if (TextUtils.equals("xianwan", tabType)) {
            if (App.get().getUser_2() == null) {
                startActivity(new Intent(mActivity, LoginAct.class));
            } else {
                // The listener is passed to the identifier SDK through MiitHelper; the ad page
                // opens only when it reports an oaid.
                MiitHelper.AppIdsUpdater _listener = new MiitHelper.AppIdsUpdater() {
                    @Override
                    public void OnIdsAvalid(String oaid) {
                        // The callback can arrive later, so the login is checked again before the
                        // uid is read.
                        if (App.get().getUser_2() == null) {
                            return;
                        }
                        XWADPage.jumpToAD(new XWADPageConfig.Builder(App.get().getUser_2().getUid())
                                .pageType(0)
                                .actionBarBgColor("#FA6B24")
                                .actionBarBackImageRes(R.mipmap.ic_back_w)
                                .actionBarTitle(getResources().getString(R.string.app_name_game))
                                .actionBarTitleColor("#FFFFFF")
                                .msaOAID(oaid)
                                .build());
                    }
                };
                // A logged-out user gets LoginAct through plain startActivity, without request
                // code 100, so login does not resume this flow.
                MdidSdkHelper.InitSdk(mActivity, true, new MiitHelper(_listener));
            }
        }
    }


    /**
     * Fetches the latest version for the "app_version" channel and, when the server is newer,
     * hands off to the handler to show the update dialog.
     */
    public void checkVersionCode(String versionName) {

        HashMap<String, String> map = new HashMap<>();
        map.put("channel", "app_version");

        App.get().getJuCatService().get_upgrade(map).enqueue(new Callback<VersionNetworkBean>() {
            @Override
            public void onResponse(Call<VersionNetworkBean> call, Response<VersionNetworkBean> response) {
                VersionNetworkBean bean = response.body();
                if (bean != null) {
                    try {
                        // Both a success code and a version object are required; anything else,
                        // and any exception thrown in this block, is ignored after a stack trace.
                        if (bean.getCode() == Contant.SUCCESS && bean.getList() != null) {
                            data = bean.getList();
                            // compareVersion receives the local name and the server version as a
                            // string; only a result of -1 leads to the update path, so 0 or 1 does
                            // nothing.
                            int result = TxtUtil.compareVersion(versionName, data.getVersion() + "");
                            if (result == -1) { //判断更新
                                SDUtils.initAppDirectory();
                                SDUtils.deleteExpiredCacheFile();
                                // The dialog is shown through the handler rather than straight
                                // from this callback; the what value 1 is not checked by
                                // handleMessage.
                                handler.sendEmptyMessage(1);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<VersionNetworkBean> call, Throwable t) {
                LogUtils.e(t.getMessage());
            }
        });
    }

    /**
     * Created on the main thread during construction, so messages run on the main looper. Each
     * message, whatever its what, re-asks for any missing permission and then shows the version
     * dialog from data.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ||
                        checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //先请求权限
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                            0);
                }
            }
            // data is assigned before sendEmptyMessage(1), so it is set when this runs.
            VersionDialog dialog = new VersionDialog(mActivity, data);
            dialog.show();
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent would otherwise still return the first launch intent, so intiStart and
        // onStart's "backAll" check would miss the new one.
        setIntent(intent);
        intiStart();
    }


    /**
     * 处理 orangecat://类型/id 形式的外部唤起链接
     */
    void intiStart() {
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
            Log.e("唤起任务", dataString);
        }

        if (TextUtils.equals("orangecat", scheme)) {
            String str = intent.getDataString();
            String[] strArr = str.split("://");
            String link = strArr.length > 1 ? strArr[1] : "";
            String taskId = "";
            String type = "";
            if (!TextUtils.isEmpty(link)) {
                String[] array = link.split("/");
                taskId = array.length > 1 ? array[1] : "";
                type = array.length > 0 ? array[0] : "";
            }

            if (!TextUtils.isEmpty(taskId)) {
                if (TextUtils.equals("taskDetail", type)) {
                    changeTab(SECOND);
                    // taskDetail and zyGoodsDetail need a numeric id; any other id opens no
                    // detail page. The three shop-goods types pass the id on as a
                    // string.
                    try {
                        startActivity(new Intent(mActivity, TaskDetailActivity.class).putExtra("uid", "0").putExtra("isW", 1).putExtra("taskId", Integer.parseInt(taskId)));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals("zyGoodsDetail", type)) {
                    changeTab(FIRST);
                    try {
                        startActivity(new Intent(mActivity, GoodsDetailActivity.class).putExtra("isW", 1).putExtra("goods_id", Integer.parseInt(taskId)));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals("tbGoodsDetail", type)) {
                    changeTab(FIRST);
                    Goods goods = new Goods();
                    goods.setGoods_id(taskId);
                    goods.setShop_type("T");
                    startActivity(new Intent(mActivity, GoodsDetailAct.class).putExtra("isW", 1).putExtra("goods", goods));
                } else if (TextUtils.equals("jdGoodsDetail", type)) {
                    changeTab(FIRST);
                    Goods goods = new Goods();
                    goods.setGoods_id(taskId);
                    goods.setShop_type("J");
                    startActivity(new Intent(mActivity, GoodsDetailAct.class).putExtra("isW", 1).putExtra("goods", goods));
                } else if (TextUtils.equals("pddGoodsDetail", type)) {
                    changeTab(FIRST);
                    Goods goods = new Goods();
                    goods.setGoods_id(taskId);
                    goods.setShop_type("P");
                    startActivity(new Intent(mActivity, GoodsDetailAct.class).putExtra("isW", 1).putExtra("goods", goods));
                } else if (TextUtils.equals("return_score", type)) {
                    ActionBean bean = new ActionBean();
                    bean.setH5_url("http://api.app-server.example/m/activity/return_score?view=android&uid=" + (App.get().getUser_2() != null ? App.get().getUser_2().getUid() : ""));
                    bean.setName(getString(R.string.title_task_qfg));
                    startActivity(new Intent(mActivity, Html_All_Return_purchaseActivity.class).putExtra("isW", 1).putExtra("bean", bean));
                    finish();

                } else if (TextUtils.equals("ranking", type)) {
                    //排行榜
                    onTabId(THIRD);
                } else if (TextUtils.equals("bonus", type)) {
                    // "ranking" and "bonus" both open page THIRD through onTabId, with its login
                    // check.
                    onTabId(THIRD);
                }
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if (getIntent().getBooleanExtra("backAll", false)) {
            onTabId(FIRST);
            NavDialog.newInstance("10", "shop").show(getSupportFragmentManager(), "shop");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Integer value) {
        if (value == 21) {
            EventBus.getDefault().removeStickyEvent(Integer.valueOf(21));
        }
    }


    /**
     * Status-bar colour from the last ON_TITLE_BAR event; it holds the int default 0 until that
     * event arrives.
     */
    int color;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_SEARCH_CODE) {
            // Searches page 1 with sort "default" for the text carried by the event.
            searchTaobaoContent(1, event.strEvent, "default");
        }
        if (event.type == SimpleEventType.ON_TITLE_BAR) {
            // This colour is kept for later. The home button and onTabId(FIRST) reuse it for the
            // status bar.
            color = event.intEvent;
            StatusUtil.setUseStatusBarColor(mActivity, color, Color.parseColor("#ffffff"));
            StatusUtil.setSystemStatus(mActivity, true, false);
            // Index FOUR holds NewHomeTitleFragment in initViewFragment; the instanceof check
            // keeps the cast from failing if that order changes.
            if (mFragmentList != null && mFragmentList.get(FOUR) instanceof NewHomeTitleFragment) {
                ((NewHomeTitleFragment) mFragmentList.get(FOUR)).setColorBg(color);
            }

        }
        if (event.type == SimpleEventType.ON_INDEX_POP) {
            if (searchDialog.isShowing()) {
                searchDialog.dismiss();
            }
        }

        // Both event types go through onTabId(FOUR), so a logged-out user is sent to login and
        // this screen finishes.
        if (event.type == SimpleEventType.ON_LOOK_SEEBACK) {
            onTabId(FOUR);
        }

        if (event.type == SimpleEventType.ON_EARN_DETAIL_FL) {
            onTabId(FOUR);
            NavDialog.newInstance("10", "shop").show(getSupportFragmentManager(), "shop");
        }

        // ON_LOOK_YJ and ON_LOOK_P_CENTER do the same thing as the Mine button: page FIVE with the
        // red status bar.
        if (event.type == SimpleEventType.ON_LOOK_YJ) {
            aMainRbtMine.setChecked(true);
            aMainRbtLhb.setChecked(false);
            changeTab(FIVE);
            StatusUtil.setUseStatusBarColor(mActivity, getResources().getColor(R.color.c_f1001c), Color.parseColor("#33000000"));
            StatusUtil.setSystemStatus(mActivity, true, false);
        }

        if (event.type == SimpleEventType.ON_LOOK_P_CENTER) {
            aMainRbtMine.setChecked(true);
            aMainRbtLhb.setChecked(false);
            changeTab(FIVE);
            StatusUtil.setUseStatusBarColor(mActivity, getResources().getColor(R.color.c_f1001c), Color.parseColor("#33000000"));
            StatusUtil.setSystemStatus(mActivity, true, false);
        }
        if (event.type == SimpleEventType.ON_RUSE_GEREN) {
            // Reads the uid with no null check, so this event must only be posted while a user is
            // logged in.
            requestUserInfo("" + App.get().getUser_2().getUid());
        }
        if (event.type == SimpleEventType.ON_RANK_CLICK) {
            mDrawerLayout.closeDrawers();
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
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (mDrawerLayout.isDrawerVisible(Gravity.RIGHT)) {
                    mDrawerLayout.closeDrawers();
                    return true;
                }
                // Example: mExitTime 10000 and a press at 11500 differ by 1500, so the process
                // ends; a press at 12500 differs by 2500, so the toast shows again and 12500 is
                // stored.
                if (System.currentTimeMillis() - mExitTime > 2000) {
                    App.toast(mActivity, "再按一次退出");
                    mExitTime = System.currentTimeMillis();
                } else {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    mActivity.finish();
                }
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used for every LoginAct start here; on OK the user just logged
        // in, so their record is reloaded.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            requestUserInfo("" + App.get().getUser_2().getUid());
        }
    }


    @OnClick({R.id.a_main_rbtLhb, R.id.a_main_rbtHome, R.id.a_main_rbtMz, R.id.a_main_rbtMine, R.id.a_main_rbtGame})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_main_rbtGame:
                aMainRbtGame.setChecked(false);
                if (App.get().getUser_2() == null) {
                    startActivityForResult(new Intent(mActivity, LoginAct.class).putExtra("flag", "1"), 100);
                } else {
                    ActionUtil.toJuCatGame(mActivity);
                }
                break;
            // Home shows page FOUR with the colour saved from ON_TITLE_BAR, or 0 if none has
            // arrived yet.
            case R.id.a_main_rbtHome:
                StatusUtil.setUseStatusBarColor(mActivity, color, Color.parseColor("#ffffff"));
                StatusUtil.setSystemStatus(mActivity, true, false);
                position = FOUR;
                aMainRbtLhb.setChecked(false);
                aMainRbtMz.setChecked(false);
                aMainRbtGame.setChecked(false);
                changeTab(position);
                break;
            case R.id.a_main_rbtLhb:
                // The first-page switch runs only when TimeUtil.isClickAllowed() returns true.
                if (TimeUtil.isClickAllowed()) {
                    StatusUtil.setUseStatusBarColor(mActivity, getResources().getColor(R.color.c_80000000), Color.parseColor("#ffffff"));
                    StatusUtil.setSystemStatus(mActivity, true, false);
                    aMainRbtLhb.setChecked(true);
                    radioGroup.clearCheck();
                    position = FIRST;
                    changeTab(position);
                }
                break;
            // Mine shows page FIVE with the red status bar; the same steps appear in the
            // ON_LOOK_YJ and ON_LOOK_P_CENTER handlers.
            case R.id.a_main_rbtMine:
                StatusUtil.setUseStatusBarColor(mActivity, getResources().getColor(R.color.c_f1001c), Color.parseColor("#33000000"));
                StatusUtil.setSystemStatus(mActivity, true, false);
                position = FIVE;
                aMainRbtLhb.setChecked(false);
                aMainRbtMz.setChecked(false);
                aMainRbtGame.setChecked(false);
                changeTab(position);
                break;
            case R.id.a_main_rbtMz:
                aMainRbtMz.setChecked(false);
                if (App.get().getUser_2() == null) {
                    startActivityForResult(new Intent(mActivity, LoginAct.class).putExtra("flag", "1"), 100);
                } else {
                    ActionUtil.toJuCatTask(mActivity);
                }
                break;
        }
    }


    /**
     * THIRD, FOUR and FIRST select that page; any other value does nothing.
     */
    public void onTabId(final int id) {
        // For THIRD and FOUR, a logged-out user gets the login screen with request code 100, and this
        // activity is finished.
        if (id == THIRD) {
            if (App.get().getUser_2() == null) {
                startActivityForResult(new Intent(mActivity, LoginAct.class).putExtra("isW", 1).putExtra("flag", "1"), 100);
                finish();
                return;
            }
            // THIRD and FOUR use a white status bar and call setSystemStatus with true as the last
            // argument, unlike FIRST.
            StatusUtil.setUseStatusBarColor(mActivity, getResources().getColor(R.color.white), Color.parseColor("#33000000"));
            StatusUtil.setSystemStatus(mActivity, true, true);
            position = THIRD;
            radioGroup.clearCheck();
            aMainRbtLhb.setChecked(true);
            changeTab(position);
        }
        if (id == FOUR) {
            if (App.get().getUser_2() == null) {
                startActivityForResult(new Intent(mActivity, LoginAct.class).putExtra("isW", 1).putExtra("flag", "1"), 100);
                finish();
                return;
            }
            StatusUtil.setUseStatusBarColor(mActivity, getResources().getColor(R.color.white), Color.parseColor("#ffffff"));
            StatusUtil.setSystemStatus(mActivity, true, true);
            position = FOUR;
            aMainRbtLhb.setChecked(false);
            aMainRbtMz.setChecked(true);
            changeTab(position);
        }
        if (id == FIRST) {
            // Reuses color from the last ON_TITLE_BAR event, so before any such event the status
            // bar is set with 0.
            StatusUtil.setUseStatusBarColor(mActivity, color, Color.parseColor("#ffffff"));
            StatusUtil.setSystemStatus(mActivity, true, false);
            position = FIRST;
            aMainRbtLhb.setChecked(false);
            aMainRbtHome.setChecked(true);
            changeTab(position);
        }
    }

    /**
     * Switches the pager to the given index, which must be one of FIRST to FIVE (0 to 4).
     */
    public void changeTab(int id) {
        // Selecting THIRD while is_get is 1 clears the logged-in user's is_get flag and saves that
        // user; it reads getUser_2() without a null check.
        if ((id == THIRD) && is_get == 1) {
            App.get().getUser_2().setIs_get(0);
            UserManager.getInstance().saveLoginUser(App.get().getUser_2());
        }
        mViewPager.setCurrentItem(id);
    }

    /**
     * Searches for the given text and shows the first hit in searchDialog; an empty reply, an
     * empty list or a failure falls back to initSearchCopy with the same text.
     */
    private void searchTaobaoContent(int p, String searchContent, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("p", "" + p);
        params.put("sort", type);
        params.put("wd", searchContent);
        params.put("hidd", "1");

        // Logged-out searches send uid "0".
        if (App.get().getUser_2() != null) {
            params.put("uid", App.get().getUser_2().getUid());
        } else {
            params.put("uid", "0");
        }

        params.put("is_ajax", "ajax");
        App.get().getJuCatService().search_tao_bao(params).enqueue(new Callback<SearchContentNewResponse>() {
            @Override
            public void onResponse(Call<SearchContentNewResponse> call, Response<SearchContentNewResponse> response) {
                // Dismisses the shared loading dialog on both response and failure, so it cannot
                // stay open whatever the result.
                LoadingUtils.getInstance().dialogDismiss();
                SearchContentNewResponse info = response.body();
                if (info != null) {
                    if (info.getGoodsList() != null && info.getGoodsList().size() > 0) {
                        Goods goods = info.getGoodsList().get(0);
                        // Resizes the reused dialog's window to full width and centres it before
                        // each show.
                        Window window = searchDialog.getWindow();
                        window.setGravity(Gravity.CENTER);
                        window.getDecorView().setPadding(0, 0, 0, 0);
                        WindowManager.LayoutParams wl = window.getAttributes();
                        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
                        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        window.setAttributes(wl);
                        searchDialog.setIsCancelable(false).setUiContent(goods).setChooseListener(new SearchDialog.ChooseListener() {
                            @Override
                            public void onChoose(int chooseType) {
                                if (chooseType == SearchDialog.ChooseListener.WHICH_PAY) {
                                    if (App.get().getUser_2() == null) {
                                        startActivityForResult(new Intent(mActivity, LoginAct.class).putExtra("flag", "1"), 100);
                                    } else {
                                        // Buying needs both relation_id and special_id on the
                                        // user; if either is empty, the authorisation flow in
                                        // TaobaoUtil runs instead.
                                        if (!TextUtils.isEmpty(App.get().getUser_2().getRelation_id()) && !TextUtils.isEmpty(App.get().getUser_2().getSpecial_id())) {
                                            TaobaoUtil.buyGoods(goods.getGoods_id(), mActivity);
                                        } else {
                                            TaobaoUtil.authTb(mActivity);
                                        }
                                    }
                                }
                                if (chooseType == SearchDialog.ChooseListener.WHICH_LOOK) {
                                    // Viewing needs no login and opens the detail screen for the
                                    // first hit.
                                    startActivity(new Intent(getApplicationContext(), GoodsDetailAct.class).putExtra("goods", goods));
                                }
                            }
                        }).show();
                    } else {
                        initSearchCopy(searchContent);
                    }
                } else {
                    initSearchCopy(searchContent);
                }
            }

            @Override
            public void onFailure(Call<SearchContentNewResponse> call, Throwable t) {
                LoadingUtils.getInstance().dialogDismiss();
                LogUtils.e(t.getMessage());
                initSearchCopy(searchContent);
            }
        });
    }

    /**
     * Shows the plain search prompt for the text; choosing search opens SearchAct with it.
     */
    void initSearchCopy(final String content) {
        // Posting to the decor view delays the dialog until the current work on the UI thread is
        // done.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                // Skips empty text and the literal string "null" in any case, so "NULL" shows no
                // prompt.
                if (!TextUtils.isEmpty(content) && !content.equalsIgnoreCase("null")) {
                    searchDialogOld.setIsCancelable(false).setContent(content).setChooseListener(new SearchDialogOld.ChooseListener() {
                        @Override
                        public void onChoose(int chooseType) {
                            if (chooseType == SearchDialogOld.ChooseListener.WHICH_SEARCH) {
                                startActivity(new Intent(mActivity, SearchAct.class).putExtra("searchContent", content));
                            }
                        }
                    }).show();
                }
            }
        });

    }

    private void getAreaList() {
    }


    /**
     * Fetches the logged-in user's score and stores it through EntityMannager; errors fall to the
     * listener's default handling.
     */
    private void getUserScore() {
        Api.api().getUserScore(App.get().getUser_2().getUid(), new SimpleRequestListener<UserScoreBean>() {

            @Override
            public void onSuccess(UserScoreBean score) {
                EntityMannager.saveScore(score);
            }
        });
    }

    /**
     * Sends uid "0" when logged out. A non-empty reply replaces any stored up-down list with one
     * ShenshiModel tagged "F" that holds the count.
     */
    public void getCompletionTimes() {
        Api.api().getCompletionTimes(App.get().getUser_2() != null ? App.get().getUser_2().getUid() : "0", new SimpleRequestListener<String>() {

            @Override
            public void onSuccess(String completionTimes) {
                if (!TextUtils.isEmpty(completionTimes)) {
                    // Old entries are deleted only when the list is non-empty, so the save below
                    // starts from an empty store.
                    if (Lists.isNotEmpty(EntityMannager.getUpDownList())) {
                        EntityMannager.deleteUpDownList();
                    }
                    ShenshiModel m = new ShenshiModel();
                    m.setKeywords("F");
                    // Integer.parseInt needs a decimal integer string: "12" stores 12.
                    m.setNumToall(Integer.parseInt(completionTimes));
                    EntityMannager.saveShenshi(m);
                }
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
            }

        });
    }


}

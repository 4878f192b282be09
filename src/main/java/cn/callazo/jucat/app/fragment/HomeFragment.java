/*
 * Builds the home screen: it fetches a category list, turns it into a tab strip and a pager of
 * child fragments, and recolours the header whenever a colour event arrives. A floating image
 * slides mostly off-screen when the user scrolls, and slides back one second after a fling ends.
 * That motion is driven by a gesture detector fed with touch events that the hosting MainActivity
 * forwards. On each resume it refreshes the unread badge and the system notice for logged-in
 * users, picks the floating image from the user's task flag, and posts clipboard text as a search
 * event. Setup runs lazily through initLazyView, so fields such as mFragmentList stay null until
 * then.
 */
package cn.callazo.jucat.app.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.activity.CatCoinActCenterActivity;
import cn.callazo.jucat.app.activity.Html5Activity;
import cn.callazo.jucat.app.activity.MainActivity;
import cn.callazo.jucat.app.activity.TaskDailyWelfareActivity;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.ActionBean;
import cn.callazo.jucat.app.entity.SysMsgBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.platform.bugly.BuglyExceptionManager;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.entities.Category;
import cn.callazo.jucat.response.CategoryMenuResponse;
import cn.callazo.jucat.response.MessageIndexResponse;
import cn.callazo.jucat.response.SearchContentResponse;
import cn.callazo.jucat.ui.act.LoginAct;
import cn.callazo.jucat.ui.act.MessageAct;
import cn.callazo.jucat.ui.act.SearchAct;
import cn.callazo.jucat.ui.frag.CategoryFrag;
import cn.callazo.jucat.ui.frag.FeaturedFrag;
import cn.callazo.jucat.ui.frag.GuessLikeFrag;
import cn.callazo.jucat.utils.ClipBoardUtil;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.PrefsManager;
import cn.callazo.jucat.view.NotConflictViewPager;
import cn.callazo.jucat.view.SearchDialog;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.rltIndicator)
    RelativeLayout rltIndicator;

    @BindView(R.id.vFilter)
    ImageButton vFilter;
    @BindView(R.id.Indicator)
    MagicIndicator indicator;

    @BindView(R.id.vp)
    NotConflictViewPager mPager;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.vScan)
    ImageButton vScan;
    private View contentView;
    private SearchDialog searchDialog;
    private final int REQUEST_CODE = 106;
    @BindView(R.id.rlt_change)
    LinearLayout rltChange;

    /**
     * Pages in tab order: featured, guess-like, then one page per server category. It stays null
     * until initView runs, which is why the visibility hooks guard it with Lists.isNotEmpty.
     */
    List<Fragment> mFragmentList;
    @BindView(R.id.v_bar)
    ImageButton vBar;
    @BindView(R.id.imvGif)
    ImageView imvGif;

    @BindView(R.id.f_home_tvTz)
    TextView tvTz;
    /**
     * Y of the first event of the current scroll gesture, rewritten on every onScroll callback.
     */
    private float startY;
    /**
     * Pixels the floating image slides to the right when hidden. It is set once, after the first
     * layout pass.
     */
    private int moveDistance;
    MainActivity.MyOnTouchListener onTouchListener;
    private GestureDetector mGestureDetector;
    /**
     * True while the floating image sits in its shown position. This makes a scroll run hide the
     * image only once, and makes a fling schedule a re-show only while the image is hidden.
     */
    private boolean isShowFloatImage = true;
    QBadgeView qBadgeView;
    /**
     * Delays re-showing the image. Each fling creates a new Timer, because a cancelled
     * java.util.Timer cannot schedule tasks again.
     */
    private Timer timer;
    /**
     * Time of the last fling that scheduled a re-show. onScroll checks it against a 1000 ms
     * window.
     */
    private long upTime;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Event types 10 to 14 are all handled the same way. strEvent is parsed as a colour string,
     * for example "#FF5000". That colour paints the app bar, indicator row, toolbar and indicator,
     * and is then re-posted as an int ON_TITLE_BAR event so other screens can match it.
     * Color.parseColor throws IllegalArgumentException on an unparsable string. Any other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent simpleEvent) {
        if (simpleEvent.type == 10) {
            int color = android.graphics.Color.parseColor(simpleEvent.strEvent);
            appBarLayout.setBackgroundColor(color);
            rltIndicator.setBackgroundColor(color);
            toolbar.setBackgroundColor(color);
            indicator.setBackgroundColor(color);
            EventMamager.getInstance().postIntEvent(SimpleEventType.ON_TITLE_BAR, color);
        } else if (simpleEvent.type == 11) {
            int color = android.graphics.Color.parseColor(simpleEvent.strEvent);
            appBarLayout.setBackgroundColor(color);
            rltIndicator.setBackgroundColor(color);
            toolbar.setBackgroundColor(color);
            indicator.setBackgroundColor(color);
            EventMamager.getInstance().postIntEvent(SimpleEventType.ON_TITLE_BAR, color);

        } else if (simpleEvent.type == 12) {
            int color = android.graphics.Color.parseColor(simpleEvent.strEvent);
            appBarLayout.setBackgroundColor(color);
            rltIndicator.setBackgroundColor(color);
            toolbar.setBackgroundColor(color);
            indicator.setBackgroundColor(color);
            EventMamager.getInstance().postIntEvent(SimpleEventType.ON_TITLE_BAR, color);

        } else if (simpleEvent.type == 13) {
            int color = android.graphics.Color.parseColor(simpleEvent.strEvent);
            appBarLayout.setBackgroundColor(color);
            rltIndicator.setBackgroundColor(color);
            toolbar.setBackgroundColor(color);
            indicator.setBackgroundColor(color);
            EventMamager.getInstance().postIntEvent(SimpleEventType.ON_TITLE_BAR, color);

        } else if (simpleEvent.type == 14) {
            int color = android.graphics.Color.parseColor(simpleEvent.strEvent);
            appBarLayout.setBackgroundColor(color);
            rltIndicator.setBackgroundColor(color);
            toolbar.setBackgroundColor(color);
            indicator.setBackgroundColor(color);
            EventMamager.getInstance().postIntEvent(SimpleEventType.ON_TITLE_BAR, color);

        }
    }

    /**
     * Receives Integer events on the main thread but takes no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Integer id) {

    }

    ArrayList<Category> categories;

    String content = "";

    SysMsgBean sysMsgBean;


    /**
     * Stores the type under the "type" argument key; nothing in this class reads it back.
     */
    public static HomeFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initLazyView() {
        initView();
    }

    /**
     * Only the first page (featured) gets the visibility hint passed on. Before the pages exist,
     * only the superclass is told.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (Lists.isNotEmpty(mFragmentList)) {
            mFragmentList.get(0).setUserVisibleHint(isVisibleToUser);
        }
    }

    /**
     * Passes the hidden state only to the first page, and only once pages exist.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (Lists.isNotEmpty(mFragmentList)) {
            mFragmentList.get(0).onHiddenChanged(hidden);
        }
    }

    public void initView() {
        // The notice stays hidden until getSysMsg returns a message. The selected state is what
        // lets marquee-ellipsized text scroll, if the layout enables it.
        tvTz.setVisibility(View.GONE);
        tvTz.setSelected(true);
        qBadgeView = new QBadgeView(getActivity());
        // Created before getData so that the asynchronous category callback has a list to append
        // pages to.
        mFragmentList = new ArrayList<>();

        categories = new ArrayList<>();
        rltChange.setOnClickListener(this);
        vBar.setOnClickListener(this);

        searchDialog = new SearchDialog(getActivity());
        // Asynchronous: the tabs and pages appear only when the category response arrives.
        getData();
        // getRight and getWidth are 0 before layout, so the distance is computed on the first
        // global layout.
        imvGif.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: screen width 1080, image right edge 1040, width 120 gives 1080 - 1040 +
                // 60 = 100. Shifted by 100 px, the image spans 1020 to 1140, so half of it stays
                // on screen.
                moveDistance = ScreenUtils.getScreenWidth() - imvGif.getRight() + imvGif.getWidth() / 2;
                // Removed at once so the distance is computed a single time.
                imvGif.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Only onScroll and onFling do any work. Every callback returns false, so no touch is
        // consumed.
        mGestureDetector = new GestureDetector(getActivity(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent motionEvent, final MotionEvent motionEvent1, float v, float v1) {
                if (motionEvent != null) {
                    // motionEvent is the down event that began the scroll.
                    startY = motionEvent.getY();
                    // If the user puts a finger down again within a second of the last fling, the
                    // pending re-show is cancelled, so the image stays hidden while scrolling
                    // continues.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && System.currentTimeMillis() - upTime < 1000) {
                        timer.cancel();
                    }
                    // Hides only after more than 10 px of vertical travel, for example start Y 500
                    // and current Y 488 gives 12. The flag prevents restarting the hide animation
                    // on every scroll event.
                    if (Math.abs(startY - motionEvent1.getY()) > 10 && isShowFloatImage) {
                        hideFloatImage(moveDistance);
                    }
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                // A fling that ends while the image is hidden records the time, cancels any
                // earlier timer and schedules FloatTask for 1000 ms later. Flings while the image
                // is shown change nothing.
                if (motionEvent1.getAction() == MotionEvent.ACTION_UP && !isShowFloatImage) {
                    upTime = System.currentTimeMillis();
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    timer.schedule(new FloatTask(), 1000);
                }
                return false;
            }
        });
        // MainActivity forwards raw touches here. Returning false lets normal dispatch continue.
        // The cast assumes the host is a MainActivity. The listener is unregistered in
        // onDestroyView.
        onTouchListener = new MainActivity.MyOnTouchListener() {
            @Override
            public boolean onTouch(MotionEvent motionEvent) {
                mGestureDetector.onTouchEvent(motionEvent);
                return false;
            }
        };
        ((MainActivity) getActivity()).registerMyOnTouchListener(onTouchListener);
    }

    /**
     * 获取系统消息
     */
    public void getSysMsg() {
        // Sends an empty string as the request argument. A null message hides the notice;
        // otherwise its title is shown. On error the notice is hidden, the failure is reported
        // with the endpoint path, and the error code is logged.
        Api.api().getSysMsg("", new SimpleRequestListener<SysMsgBean>() {
            @Override
            public void onSuccess(SysMsgBean msg) {
                sysMsgBean = msg;
                if (sysMsgBean == null) {
                    tvTz.setVisibility(View.GONE);
                } else {
                    tvTz.setText(sysMsgBean.getTitle());
                    tvTz.setVisibility(View.VISIBLE);
                    tvTz.setSelected(true);
                }
            }

            @Override
            public void onError(ApiError e) {
                tvTz.setVisibility(View.GONE);
                BuglyExceptionManager.defaultRequestError("api/push_log_get_request/getSysMs", "", e.errorMsg, e.errorMsg);
                Log.e("onApiError", e.errorCode + "==api/push_log_get_request/getSysMsg");
            }
        });
    }

    /**
     * Fetches the category menu. A null body shows a toast. A body with an empty or absent
     * category list does nothing, so no tabs are built and no toast appears. On failure the error
     * is logged, shown in a toast, and reported with code "0".
     */
    private void getData() {
        App.get().getJuCatService().goods_cate_list_get_request_index().enqueue(new Callback<CategoryMenuResponse>() {
            @Override
            public void onResponse(@NonNull Call<CategoryMenuResponse> call, @NonNull Response<CategoryMenuResponse> response) {
                CategoryMenuResponse categoryMenuResponse = response.body();
                if (categoryMenuResponse != null) {
                    if (Lists.isNotEmpty(categoryMenuResponse.categories)) {
                        initTitleBar(categoryMenuResponse.categories);
                    }
                } else {
                    App.toast(getActivity(), "商品分类" + App.get().getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(@NonNull Call<CategoryMenuResponse> call, @NonNull Throwable throwable) {
                LogUtils.e(throwable.getMessage());
                App.toast(getActivity(), "商品分类" + App.get().getString(R.string.intenet_recived_des_sjhusb));
                BuglyExceptionManager.defaultRequestError("api/goods_cate_list_get_request/index", "0", throwable.getMessage(), throwable.getMessage());
            }
        });

    }


    /**
     * Two fixed local tabs are placed before the server categories. This keeps each index in
     * this.categories matching the page at the same index in mFragmentList. Example: 3 server
     * categories give 5 tab titles and 5 pages.
     */
    private void initTitleBar(List<Category> categories) {
        this.categories.clear();
        Category category1 = new Category();
        category1.setName(getString(R.string.home_tab_jx));
        Category category2 = new Category();
        category2.setName(getString(R.string.home_tab_cnxh));
        this.categories.add(category1);
        this.categories.add(category2);
        this.categories.addAll(categories);

        mFragmentList.add(new FeaturedFrag());
        mFragmentList.add(new GuessLikeFrag());
        for (Category category : categories) {
            // Each category page gets its id minus one, for example id 5 becomes 4.
            mFragmentList.add(new CategoryFrag(category.getId() - 1));
        }
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mPager.setAdapter(new Myadapter(getChildFragmentManager()));
        CommonNavigator navigator = new CommonNavigator(getActivity());
        // With adjust mode off, tabs keep their natural width and the strip scrolls sideways
        // instead of splitting the width evenly.
        navigator.setAdjustMode(false);

        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return HomeFragment.this.categories == null ? 0 : HomeFragment.this.categories.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(HomeFragment.this.categories.get(position).getName());
                // Normal and clip colours are both white, so only the line indicator marks the
                // selected tab.
                titleView.setTextColor(Color.parseColor("#ffffff"));
                titleView.setClipColor(Color.WHITE);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps the pager to the page at the same index.
                        mPager.setCurrentItem(position);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode makes the underline as wide as the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        indicator.setNavigator(navigator);
        // Binds the strip and the pager so scrolling either one keeps the other in step.
        ViewPagerHelper.bind(indicator, mPager);
    }


    /**
     * Reads mFragmentList directly. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the current
     * page reaches RESUMED; the others stop at STARTED.
     */
    class Myadapter extends FragmentPagerAdapter {

        public Myadapter(FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }

    /**
     * Both targets need a logged-in user; without one, LoginAct is started with request code 100.
     * The right-hand area opens the coin centre with type 1 when is_new_task is 1, and type 0
     * otherwise. The floating image opens the coin centre for 0, the daily welfare screen for 1,
     * and nothing for any other value.
     */
    @OnClick({R.id.rltRight, R.id.imvGif})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rltRight:
                if (App.get().getUser_2() == null) {
                    Intent intent_login = new Intent(getActivity(), LoginAct.class);
                    startActivityForResult(intent_login, 100);
                } else {
                    int type = 0;
                    if (App.get().getUser_2().getIs_new_task() == 1) {
                        type = 1;
                    }
                    startActivity(new Intent(getActivity(), CatCoinActCenterActivity.class).putExtra("type", type));
                }

                break;
            case R.id.imvGif:
                if (App.get().getUser_2() == null) {
                    Intent intent_login = new Intent(getActivity(), LoginAct.class);
                    startActivityForResult(intent_login, 100);
                } else {
                    if (App.get().getUser_2().getIs_new_task() == 0) {
                        startActivity(new Intent(getActivity(), CatCoinActCenterActivity.class).putExtra("type", 0));
                    }
                    if (App.get().getUser_2().getIs_new_task() == 1) {
                        startActivity(new Intent(mActivity, TaskDailyWelfareActivity.class));
                    }
                }
                break;
        }

    }

    /**
     * The flag is set before animating so that later scroll events skip this method. Over 300 ms
     * the image moves right by moveDistance and fades to half opacity. setFillAfter keeps the end
     * state, because a view animation does not move the view's layout position or touch area.
     */
    private void hideFloatImage(int moveDistance) {
        isShowFloatImage = false;
        TranslateAnimation translateAnimation = new TranslateAnimation(0, moveDistance, 0, 0);
        translateAnimation.setDuration(300);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.5f);
        alphaAnimation.setDuration(300);
        AnimationSet as = new AnimationSet(true);
        as.setFillAfter(true);
        as.addAnimation(translateAnimation);
        as.addAnimation(alphaAnimation);
        imvGif.startAnimation(as);
    }

    /**
     * Mirrors hideFloatImage: over 300 ms the image slides back from moveDistance to 0 and returns
     * to full opacity.
     */
    private void showFloatImage(int moveDistance) {
        isShowFloatImage = true;
        TranslateAnimation translateAnimation = new TranslateAnimation(moveDistance, 0, 0, 0);
        translateAnimation.setDuration(300);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
        alphaAnimation.setDuration(300);
        AnimationSet as = new AnimationSet(true);
        as.setFillAfter(true);
        as.addAnimation(translateAnimation);
        as.addAnimation(alphaAnimation);
        imvGif.startAnimation(as);
    }

    /**
     * Handles the two listeners set in initView. The search bar opens SearchAct. The message
     * button opens messages when logged in; otherwise it opens LoginAct with flag "1", without
     * waiting for a result.
     */
    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rlt_change:
                startActivity(new Intent(getActivity(), SearchAct.class));
                break;

            case R.id.v_bar:
                if (App.get().getUser_2() != null) {
                    intent = new Intent(getActivity(), MessageAct.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), LoginAct.class).putExtra("flag", "1");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Does nothing until a notice has loaded. It then wraps the notice URL and title in an
     * ActionBean for the web view screen.
     */
    @OnClick(R.id.f_home_tvTz)
    public void onViewClicked() {
        if (sysMsgBean != null) {
            ActionBean actionBean = new ActionBean();
            actionBean.setH5_url(sysMsgBean.getH5_url());
            actionBean.setName(sysMsgBean.getTitle());
            startActivity(new Intent(mActivity, Html5Activity.class).putExtra("bean", actionBean));
        }
    }

    /**
     * Runs on every resume. For a logged-in user it refreshes the badge and the notice, then picks
     * the floating image from is_new_task: 0 gives the new-task image, 1 the daily-task image, and
     * any other value leaves the image unchanged. Logged-out users always get the new-task image,
     * with no badge or notice refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("HOME Resume");
        if (App.get().getUser_2() != null) {
            getMessageNum();
            getSysMsg();
            if (App.get().getUser_2().getIs_new_task() == 0) {
                Glide.with(this).load(R.mipmap.ic_new_task_fc).into(imvGif);
            }
            if (App.get().getUser_2().getIs_new_task() == 1) {
                Glide.with(this).load(R.mipmap.ic_the_daily_task).into(imvGif);
            }
        } else {
            Glide.with(this).load(R.mipmap.ic_new_task_fc).into(imvGif);
        }
        getClipboardData();
    }

    /**
     * 系统标签请求信息
     */
    private void getMessageNum() {
        // The user id, token and login time are sent as strings.
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", "" + App.get().getUser_2().getUid());
        maps.put("token", App.get().getUser_2().getToken());
        maps.put("loginTime", "" + App.get().getUser_2().getLogin_time());
        App.get().getJuCatService().system_msg_index(maps).enqueue(new Callback<MessageIndexResponse>() {
            @Override
            public void onResponse(@NonNull Call<MessageIndexResponse> call, @NonNull Response<MessageIndexResponse> response) {
                MessageIndexResponse messageIndexResponse = response.body();
                // A null body or a null message index hides the badge without animation.
                if (messageIndexResponse != null) {
                    if (messageIndexResponse.getMessageIndex() != null) {
                        if (messageIndexResponse.getMessageIndex().getType_all() != null) {
                            // When is_new is 1, a count above 0 binds the badge to the message
                            // button at its top-end corner. Non-exact mode lets the library
                            // abbreviate large counts. A count of 0 or less hides the badge with
                            // animation. When is_new is 0, the badge is hidden at once. Other
                            // is_new values, or a missing type_all, leave the badge as it was.
                            if (messageIndexResponse.getMessageIndex().getType_all().is_new == 1) {
                                if (messageIndexResponse.getMessageIndex().getType_all().count > 0) {
                                    qBadgeView.bindTarget(vBar);
                                    qBadgeView.hide(false);
                                    qBadgeView.setExactMode(false);
                                    qBadgeView.setBadgeNumber(messageIndexResponse.getMessageIndex().getType_all().count);
                                    qBadgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
                                } else {
                                    qBadgeView.hide(true);
                                }
                            } else if (messageIndexResponse.getMessageIndex().getType_all().is_new == 0) {
                                qBadgeView.hide(false);
                            }
                        }
                    } else {
                        qBadgeView.hide(false);
                    }

                } else {
                    qBadgeView.hide(false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<MessageIndexResponse> call, @NonNull Throwable throwable) {
                LogUtils.e(throwable.getMessage());
            }
        });
    }

    private void getClipboardData() {
        // Skipped when the clipboard matches the string stored under the "copy" preference key.
        // Nothing in this class writes that key.
        String copy = ClipBoardUtil.paste();

        if (TextUtils.equals(PrefsManager.get().getString("copy"), copy)) {
            return;
        }
        // If the text contains the short-link host and a 【 followed later by a 】, only the text
        // between them is kept. For example, "a【Blue Mug】b" gives "Blue Mug". Otherwise the whole
        // clipboard text is used.
        if (copy.contains("https://m.tb.cn") && copy.contains("【") && copy.indexOf("】", copy.indexOf("【")) > copy.indexOf("【")) {
            content = copy.substring(copy.indexOf("【") + 1, copy.indexOf("】", copy.indexOf("【")));
        } else {
            content = copy;
        }

        // Posted to the decor view so the event goes out after pending UI work. The runnable reads
        // the content field when it runs. Empty text and the literal "null", in any case, are
        // never posted.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(content)) {
                    if (!content.equalsIgnoreCase("null")) {
                        //发送获取的淘口令
                        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_SEARCH_CODE, content));
                    }
                }
            }
        });
    }

    /**
     * Static and tied to the application context. It re-sets the current primary clip and then
     * clears the text. Any exception is swallowed, so the clipboard may be left unchanged.
     */
    public static void clearClipboard() {
        ClipboardManager clipboard = (ClipboardManager) App.get().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                clipboard.setPrimaryClip(clipboard.getPrimaryClip());
                clipboard.setText(null);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Searches page 1 sorted by sales volume, with the filter flags sent as string booleans. The
     * clipboard is cleared when the request fails, the body is null, or no goods come back; it is
     * left alone when goods are found.
     */
    private void getSearchContent(String tbCode) {
        Map<String, String> map = new HashMap<>();
        map.put("p", "1");//第几页
        map.put("wd", tbCode);
        map.put("sort", "volume");//按销量排序
        map.put("coupon", "false");
        map.put("tmall", "true");
        map.put("jd", "false");
        App.get().getJuCatService().super_search_get_request_index(map).enqueue(new Callback<SearchContentResponse>() {
            @Override
            public void onResponse(@NonNull Call<SearchContentResponse> call, @NonNull Response<SearchContentResponse> response) {

                SearchContentResponse searchContentResponse = response.body();
                if (searchContentResponse != null) {
                    if (searchContentResponse.goods == null || searchContentResponse.goods.size() <= 0) {
                        clearClipboard();
                    }
                } else {
                    LogUtils.e(App.get().getString(R.string.intenet_recived_des_sjhusb));
                    clearClipboard();
                }
            }

            @Override
            public void onFailure(@NonNull Call<SearchContentResponse> call, @NonNull Throwable throwable) {
                LogUtils.e(throwable.getMessage());
                LogUtils.e(App.get().getString(R.string.intenet_recived_des_sjhusb));
                clearClipboard();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (data != null && data.getExtras() == null) {
            }
        }

    }

    /**
     * Timer tasks run on a background thread, so the re-show animation is posted back to the UI
     * thread through the activity.
     */
    private class FloatTask extends TimerTask {

        @Override
        public void run() {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showFloatImage(moveDistance);
                }
            });

        }
    }

    /**
     * Cancelling the timer stops a pending re-show from animating views that no longer exist.
     * Unregistering the listener stops MainActivity from feeding gestures to this destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
        }
        if (onTouchListener != null) {
            ((MainActivity) getActivity()).unregisterMyOnTouchListener(onTouchListener);
        }
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.frag_home;
    }
}

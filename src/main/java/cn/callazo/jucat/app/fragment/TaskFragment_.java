/*
 * Shows a task hall screen: a collapsing header with a banner and up to four pinned tasks, above a
 * four-page pager of task lists chosen by a radio group, plus a floating publish button and a
 * pending-submission badge. initView builds the views once and registers a gesture listener on the
 * host activity. Touch scrolls slide the publish button half off screen, and a later fling brings
 * it back after a one-second timer. onResume refreshes the banner and, for a logged-in user, the
 * counts, pinned tasks, badge and profile through Retrofit calls whose callbacks write into the
 * views and fields. Banner clicks can open a web page or play a reward video, which ends in a
 * reward request and a popup.
 */
package cn.callazo.jucat.app.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.activity.Html5Activity;
import cn.callazo.jucat.app.activity.MainActivity;
import cn.callazo.jucat.app.activity.MyTaskOrderActivity;
import cn.callazo.jucat.app.activity.TaskActivity;
import cn.callazo.jucat.app.activity.TaskDetailActivity;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.ActionBean;
import cn.callazo.jucat.app.entity.GoldChangeBean;
import cn.callazo.jucat.app.entity.TaskBannerBean;
import cn.callazo.jucat.app.entity.TaskTypeBean;
import cn.callazo.jucat.app.entity.User_task_countBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.TimeUtil;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.GsonUtil;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.entities.task.ETask;
import cn.callazo.jucat.entities.task.Task;
import cn.callazo.jucat.entities.task.TaskModel;
import cn.callazo.jucat.response.UserInfoResponse;
import cn.callazo.jucat.response.task.TaskModelResponse;
import cn.callazo.jucat.response.task.TaskOrderResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.LoginAct;
import cn.callazo.jucat.ui.act.PubGuideAct;
import cn.callazo.jucat.utils.ClipBoardUtil;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.PrefsManager;
import cn.callazo.jucat.view.GridSpacingItemDecoration;
import cn.callazo.jucat.view.ModelDialog;
import cn.callazo.jucat.view.MyRecyclerView;
import cn.callazo.jucat.view.NotConflictViewPager;
import cn.callazo.jucat.view.SearchDialog;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.ObvaDexAdManagerHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.xbanner.XBanner;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on the host being a TaskActivity once a user is logged in, since initView and
 * onDestroyView cast getActivity() to it for touch listener registration.
 */
public class TaskFragment_ extends BaseFragment {
    @BindView(R.id.f_task_layoutTab)
    RelativeLayout rvTab;
    @BindView(R.id.f_task_list_rg)
    RadioGroup fTaskListRg;
    @BindView(R.id.f_task_rbtTjTask)
    RadioButton rbtTjTask;
    @BindView(R.id.f_task_vFilter)
    ImageButton fTaskVFilter;
    @BindView(R.id.f_task_pList)
    MyRecyclerView recyclerView;
    @BindView(R.id.f_task_tvrltWaitSumbit)
    TextView tvrltWaitSumbit;
    @BindView(R.id.f_task_rltWaitSumbit)
    RelativeLayout rltWaitSumbit;
    @BindView(R.id.f_task_rltPublish)
    RelativeLayout rltPublish;
    @BindView(R.id.f_task_vp)
    NotConflictViewPager mPager;
    @BindView(R.id.f_task_list_rbtZh)
    RadioButton fTaskListRbtZh;
    @BindView(R.id.f_task_list_rbtGj)
    RadioButton fTaskListRbtGj;
    @BindView(R.id.f_task_list_rbtRq)
    RadioButton fTaskListRbtRq;
    @BindView(R.id.f_task_list_rbtZx)
    RadioButton fTaskListRbtZx;
    @BindView(R.id.f_task_tvMx)
    TextView tvRight;
    @BindView(R.id.f_task_toobar)
    Toolbar mToolbar;
    @BindView(R.id.f_task_appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.f_task_banner)
    XBanner aTaskBanner;

    /**
     * Own published task count from get_user_task_count; compared with admin_count when the detail
     * text is clicked. Both stay 0 until that request succeeds.
     */
    private int task_count;
    private int admin_count;

    private static final String TAG = "TaskFragment";
    private int moveDistance;   // 移动的距离
    private Timer timer;        //结束触摸事件执行的定时器
    private long upTime;        //最后一次up的时间
    /**
     * Y of the down event of the current scroll, set on every onScroll call before the travel is
     * measured.
     */
    private float startY;
    private GestureDetector mGestureDetector;
    /**
     * Index of the pager page picked in the radio group, 0 to 3, in the same order as the pages
     * added in initTitleBar_.
     */
    int position = 0;
    /**
     * True while the publish button is in place; hideFloatImage and showFloatImage flip it so each
     * animation only runs from the opposite state.
     */
    private boolean isShowFloatImage = true;
    protected float gold = 0;
    ArrayList<TaskTypeBean> categories;
    TaskCategoryFragment checkFragment;
    List<Fragment> mFragmentList;
    private View contentView;
    /**
     * Copy of the server task models with one extra leading entry, filled by getData; empty until
     * that call succeeds.
     */
    private List<TaskModel> taskModels;
    private ModelDialog modelDialog;
    private SearchDialog searchDialog;

    /**
     * Runs on the main thread. ON_LOOK_TASK_NEW marks the stored user as having seen the task
     * screen, saves it and posts ON_FEATURE_TAB. It assumes getUser_2() is not null when that
     * event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_LOOK_TASK_NEW) {
            App.get().getUser_2().setIsLookRw(1);
            UserManager.getInstance().saveLoginUser(App.get().getUser_2());
            EventMamager.getInstance().postEvent(SimpleEventType.ON_FEATURE_TAB);
        }

        if (event.type == SimpleEventType.ON_LOOK_TASK_APO) {

        }
    }

    /**
     * The "type" argument is read back in initView; 2 removes the toolbar navigation icon, and any
     * other value makes it close the activity.
     */
    public static TaskFragment_ newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        TaskFragment_ fragment = new TaskFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    public TaskFragment_() {

    }

    int type;

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.f_task_layout;
    }

    @Override
    public void initLazyView() {
        initView();
    }

    /**
     * Must run after the views are bound, since every step below touches bound fields.
     * getArguments() must be set, which newInstance does.
     */
    public void initView() {
        type = getArguments().getInt("type", 0);
        if (type == 2) {
            mToolbar.setNavigationIcon(null);
        } else {
            mToolbar.setNavigationOnClickListener(v -> getActivity().finish());
        }
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Colours the tab bar by how far the header has collapsed. With a total scroll
                // range of 400, an offset of -150 gives 150 ≤ 200 and the grey c_f9f9f9; -250
                // gives white.
                if (Math.abs(verticalOffset) <= appBarLayout.getTotalScrollRange() / 2) {
                    rvTab.setBackgroundColor(getResources().getColor(R.color.c_f9f9f9));

                } else {
                    rvTab.setBackgroundColor(getResources().getColor(R.color.white));
                }
            }
        });

        searchDialog = new SearchDialog(getActivity());
        taskModels = new ArrayList<>();
        categories = new ArrayList<>();
        // getData is asynchronous, so taskModels is still empty when the lines below run.
        getData();
        initTitleBar_();
        initZdView();
        initTab();
        // The pager adapter must already be set by initTitleBar_ so setCurrentItem has a page at
        // position.
        changeTab(position);


        // A logged-out user gets no floating-button gestures. onTouchListener then stays null, so
        // onDestroyView skips unregistering.
        if (App.get().getUser_2() == null) {
            return;
        }
        rltPublish.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Distance that leaves half of the button past the right screen edge. With a 1080
                // px screen, right 1040 and width 120: 1080 - 1040 + 60 = 100, so the left edge
                // moves from 920 to 1020 and 60 px stay visible.
                moveDistance = ScreenUtils.getScreenWidth() - rltPublish.getRight() + rltPublish.getWidth() / 2;
                //获取到宽度后，需要将监听移除
                rltPublish.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Every callback returns false, so the detector only watches gestures and never consumes
        // them.
        mGestureDetector = new GestureDetector(getActivity(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (e1 != null) {
                    startY = e1.getY();
                    //触摸执行
                    switch (e1.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // A new touch within a second of the last fling cancels the pending
                            // reshow. upTime is only set when a timer is created, so timer is not
                            // null when this holds.
                            if (System.currentTimeMillis() - upTime < 1000) {
                                timer.cancel();
                            }
                    }
                    // 手指移动时候的Y坐标
                    float endY = e2.getY();
                    // More than 10 px of vertical travel counts as a scroll and hides the button
                    // if it is showing.
                    if (Math.abs(startY - endY) > 10) {
                        // 隐藏
                        if (isShowFloatImage) {
                            hideFloatImage(moveDistance);
                        }
                    }
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only a fling ending in ACTION_UP while the button is hidden starts the reshow.
                // The old timer is cancelled first so only one FloatTask is pending.
                if (e2.getAction() == MotionEvent.ACTION_UP && !isShowFloatImage) {
                    upTime = System.currentTimeMillis();
                    //手指离开1秒后执行
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    timer.schedule(new FloatTask(), 1000);
                }
                return false;
            }
        });

        // Passes every touch of the host activity to the gesture detector and returns false so the
        // activity still handles the event normally.
        onTouchListener = new MainActivity.MyOnTouchListener() {
            @Override
            public boolean onTouch(MotionEvent ev) {
                mGestureDetector.onTouchEvent(ev);
                return false;
            }
        };
        /** 添加触摸事件 */
        ((TaskActivity) getActivity()).registerMyOnTouchListener(onTouchListener);
    }

    private void initTab() {
        // Maps the checked radio button to a pager page. An id not listed keeps the previous
        // position, so changeTab reselects the current page.
        fTaskListRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rbtTjTask.getId()) {
                    position = 0;
                } else if (checkedId == fTaskListRbtZh.getId()) {
                    position = 1;
                } else if (checkedId == fTaskListRbtGj.getId()) {
                    position = 2;
                } else if (checkedId == fTaskListRbtRq.getId()) {
                    position = 3;
                }
                changeTab(position);
            }
        });
    }

    private void initZdView() {
        // Binds one pinned Task to a grid cell. A null task leaves the cell as it was recycled.
        mAdapter = new CommonAdapter<Task>(R.layout.item_task_top_list, (holder, tasks) -> {
            ImageView itemTaskIvTasksImg = holder.getView(R.id.item_task_ivTasksImg);
            TextView itemTaskTvwTitle = holder.getView(R.id.item_task_tvwTitle);
            TextView itemTaskTvwSbxz = holder.getView(R.id.item_task_tvwSbxz);
            TextView itemTaskTvwGuanzhu = holder.getView(R.id.item_task_tvwGuanzhu);
            TextView itemTaskTvwEarning = holder.getView(R.id.item_task_tvwEarning);
            TextView itemMyTaskTvwPart = holder.getView(R.id.item_task_tvwPart);
            TextView itemTaskTvwMoney = holder.getView(R.id.item_task_tvwMoney);
            TextView itemMyTaskTvwCoin = holder.getView(R.id.item_task_tvwCoin);
            LinearLayout itemMyTaskLayoutMoeny = holder.getView(R.id.item_my_task_layoutMoney);
            TextView itemTaskTopTvTop = holder.getView(R.id.item_task_top_tvTop);
            View itemTaskRltContent = holder.getView(R.id.item_task_rltContent);

            if (tasks == null) {
                return;
            }
//            加载图片
            UserManager.getInstance().loadHeadImage(mActivity, itemTaskIvTasksImg, tasks.getAvatar());
            //标题
            itemTaskTvwTitle.setText(tasks.getTask_title());
            //设备限制
            String device = getString(R.string.feature_rmrw_bxsb);
            // Device 0, 1 and 2 pick their own label; any other value keeps the default set above.
            if (tasks.getDevice() == 0) {
                device = getString(R.string.feature_rmrw_bxsb);
            } else if (tasks.getDevice() == 1) {
                device = getString(R.string.feature_rmrw_jxaz);
            } else if (tasks.getDevice() == 2) {
                device = getString(R.string.feature_rmrw_jxios);
            }
            itemTaskTvwSbxz.setText(device);
            //关注
            if (!TextUtils.isEmpty(getTName(tasks))) {
                itemTaskTvwGuanzhu.setVisibility(View.VISIBLE);
                itemTaskTvwGuanzhu.setText(getTName(tasks));
            } else {
                itemTaskTvwGuanzhu.setVisibility(View.GONE);
            }
            //已赚收益
            itemTaskTvwEarning.setText(tasks.getYz() + "人" + getString(R.string.feature_rmrw_yzsy) + tasks.getSurplus() + "人");
            //金币
            if (TextUtils.isEmpty(tasks.getReward_money())) {
                itemMyTaskLayoutMoeny.setVisibility(View.GONE);
            } else {
                // An empty reward or one that parses to zero, such as "0.00", hides the money row.
                // The coin text below is still set either way.
                if (Float.parseFloat(tasks.getReward_money()) == 0) {
                    itemMyTaskLayoutMoeny.setVisibility(View.GONE);
                } else {
                    itemMyTaskLayoutMoeny.setVisibility(View.VISIBLE);
                }
            }
            itemMyTaskTvwCoin.setText(tasks.getReward_money() + getString(R.string.feature_rmrw_yy) + tasks.getReward_perchase() + getString(R.string.feature_rmrw_mb));
            //置顶
            if (!TextUtils.isEmpty(tasks.getIs_placement()) && tasks.getIs_placement().equalsIgnoreCase("1")) {
                // is_placement equal to "1", in any case, shows the pinned tag; null or anything
                // else hides it.
                itemTaskTopTvTop.setVisibility(View.VISIBLE);
            } else {
                itemTaskTopTvTop.setVisibility(View.GONE);
            }
            // The task is kept as the view tag so the click handler reads the task bound to the
            // cell at click time.
            holder.itemView.setTag(tasks);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Task clickedTask = (Task) view.getTag();
                    // A logged-out user opens the detail screen with uid 0; otherwise the string
                    // uid is parsed to an int.
                    int uid = 0;
                    if (App.get().getUser_2() != null) {
                        uid = Integer.parseInt(App.get().getUser_2().getUid());
                    }
                    startActivity(new Intent(mActivity, TaskDetailActivity.class).putExtra("uid", uid).putExtra("taskId", clickedTask.getId()));
                }
            });
        });
        // Two columns with 20 px spacing, edges included.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 20, true));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * A null or empty list shows two local placeholder images instead. Indicator points appear
     * only for two or more real banners, so one banner or placeholders show none.
     */
    private void initBanner(List<TaskBannerBean> list) {
        List<Integer> banners = new ArrayList<>();
        if (Lists.isEmpty(list)) {
            banners.add(R.mipmap.ic_task_bg);
            banners.add(R.mipmap.ic_task_bg);
        }
        aTaskBanner.setData(Lists.isEmpty(list) ? banners : list, null);
        if (Lists.isNotEmpty(list) && list.size() > 1) {
            aTaskBanner.setPointsIsVisible(true);
        } else {
            aTaskBanner.setPointsIsVisible(false);
        }
        aTaskBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView img = (ImageView) view;
                // Placeholder entries are resource ids; any other model is treated as a
                // TaskBannerBean and loaded from its image url.
                if (model instanceof Integer) {
                    img.setScaleType(ImageView.ScaleType.FIT_XY);
                    img.setImageResource((Integer) model);
                    return;
                }

                TaskBannerBean bean = (TaskBannerBean) model;

                img.setScaleType(ImageView.ScaleType.FIT_XY);
                // Loads with Glide, rounding corners by 20 px and showing img_loding both while
                // loading and on error.
                GlideApp.with(mActivity)
                        .load(bean.getImg())
                        .placeholder(R.drawable.img_loding)
                        .error(R.drawable.img_loding)
                        .apply(new RequestOptions().transform(new RoundedCorners(20)))
                        .into(img);
            }
        });
        aTaskBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The clicked item is read from the list passed in. Type 1 opens the web page with
                // its url and name, and type 2 plays a reward video. Both go ahead only when
                // TimeUtil.isClickAllowed() returns true.
                if (Lists.isEmpty(list)) {
                    return;
                }
                TaskBannerBean bean = list.get(position);
                if (bean.getType() == 1) {
                    if (TimeUtil.isClickAllowed()) {
                        ActionBean actionBean = new ActionBean();
                        actionBean.setH5_url(bean.getUrl());
                        actionBean.setName(bean.getName());
                        startActivity(new Intent(mActivity, Html5Activity.class).putExtra("bean", actionBean));
                    }
                } else if (bean.getType() == 2) {
                    if (TimeUtil.isClickAllowed()) {
                        showLoadingDialog(mActivity, true);
                        loadFunRewardVideo();
                    }
                }
            }
        });
    }

    /**
     * Asks the gold change endpoint about a request id. Status 200 turns the returned number into
     * a "seeBook" reward through getSee_video; another status does nothing. A null body or a
     * network failure shows a toast.
     */
    public void getGoldChange(String appId, String requestId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("app_id", appId);
        map.put("request_id", requestId);
        App.get().getJuCatService().getGoldChange("https://book.beiyinapp.com/sdk/open/goldChange", appId, requestId).enqueue(new Callback<GoldChangeBean>() {
            @Override
            public void onResponse(Call<GoldChangeBean> call, Response<GoldChangeBean> response) {
                GoldChangeBean mGoldChangeBean = response.body();
                if (mGoldChangeBean != null) {
                    // getData() is assumed non-null whenever status is 200.
                    if (mGoldChangeBean.getStatus() == 200) {
                        getSee_video("seeBook", mGoldChangeBean.getData().getNumber());
                    }
                } else {
                    App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<GoldChangeBean> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }


    /**
     * Loads and shows a reward video ad. The loading dialog opened by the banner click is closed
     * when the ad shows or fails. A verified reward sends a "videoSee" request with task number
     * "0", which then shows the amount popup.
     */
    private void loadFunRewardVideo() {
        ObvaDexAD obvaDexAD = new ObvaDexAD.Builder()
                .setPositionid("54522")
                .setOrientation(1)
                .build();
        // A new ad object is created on every call, so each banner click loads its own ad.
        final ObvaDexAdNative obvaDexAdNative = ObvaDexAdManagerHolder.get().createObvaDexAdNative();
        Log.d("DnLogMsg", "对象的hashCode：" + obvaDexAdNative.hashCode());
        //拉取广告
        obvaDexAdNative.preLoadRewardAd(mActivity, obvaDexAD, new ObvaDexAdNative.RewardVideoAdCacheListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "onAdError: " + message);
                ToastUtil.makeToast("禀告小主，视频走丢了，呜呜！");
                dismissLoadingDialog();
            }

            @Override
            public void onADLoad() {
                Log.e(TAG, "onADLoad: ");
                // The ad is shown once it loads, and showRewardAd is also called when the video is
                // cached.
                obvaDexAdNative.showRewardAd();
            }

            @Override
            public void onVideoCached() {
                Log.e(TAG, "onVideoCached: ");
                //视频缓存完成时调用
                obvaDexAdNative.showRewardAd();
            }

            @Override
            public void onAdShow() {
                Log.e(TAG, "Video is show");
                // The loading dialog stays up until the ad is actually shown.
                dismissLoadingDialog();
            }

            @Override
            public void onAdVideoBarClick() {
                Log.e(TAG, "Video is click");

            }

            @Override
            public void onAdClose() {
                Log.e(TAG, "Video is closed");
            }

            @Override
            public void onVideoComplete() {
                Log.e(TAG, "Video is Complete");

            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                Log.e(TAG, "onRewardVerify: " + rewardVerify);
                // Only a verified reward reports to the server; closing early or an unverified
                // view grants nothing.
                if (rewardVerify) {
                    getSee_video("videoSee", "0");
                }
            }
        });
    }

    /**
     * Called on every resume so the banner follows server changes. Errors are only logged, and the
     * banner keeps whatever it showed before.
     */
    public void getGg_banner() {
        Api.api().getGg_banner("", new SimpleRequestListener<List<TaskBannerBean>>() {
            @Override
            public void onSuccess(List<TaskBannerBean> data) {
                initBanner(data);
            }

            @Override
            public void onError(ApiError e) {
                Log.e("onApiError", e.errorCode + "==api/task/get_banner==" + e.errorMsg);
            }
        });
    }

    /**
     * Reports a finished reward of the given type and shows the returned amount in a popup. It
     * requires a logged-in user, since it reads the uid directly. Errors are ignored.
     */
    public void getSee_video(String type, String task_number) {
        Api.api().getSee_video(App.get().getUser_2().getUid(), type, task_number, new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                // Formats to two decimals with half-up rounding: "3.456" becomes "3.46", "2.345"
                // becomes "2.35" and "5" becomes "5.00".
                DecimalFormat df = new DecimalFormat("0.00");
                df.setRoundingMode(RoundingMode.HALF_UP);

                // The response body is parsed as a decimal number.
                BigDecimal bigDecimal = new BigDecimal(data);
                String dataText = df.format(bigDecimal);
                ArrayList<Dialog> mPopupWindowList = new ArrayList<Dialog>();
                View v = UtilsPopWindow.showUserTaskPopUpWindow(getActivity(), mPopupWindowList);
                TextView tvDes = v.findViewById(R.id.tvDes);
                TextView tvNum = v.findViewById(R.id.tvNum);
                tvDes.setText(getString(R.string.coin_center_my_coin_rwwc));
                tvNum.setText(dataText + "");
            }

            @Override
            public void onError(ApiError e) {
            }
        });
    }


    /**
     * Loads pinned tasks for the header grid. The page sent is always "1", and search is only
     * added when it is not empty.
     */
    private void getZdTaskData(int pages, String search) {
        HashMap<String, String> hashMap = new HashMap<>();
        // A logged-out user is sent as uid 0.
        hashMap.put("uid", "" + (App.get().getUser_2() != null ? Integer.parseInt(App.get().getUser_2().getUid()) : 0));
        hashMap.put("page", "1");
        if (!TextUtils.isEmpty(search))
            hashMap.put("search", search);
        // Asks only for tasks with is_placement set to 1.
        hashMap.put("is_placement", "1");
        Log.e("map", GsonUtil.toJson(hashMap));

        Api.api().getTaskList(hashMap, new SimpleRequestListener<ETask>() {
            @Override
            public void onSuccess(ETask data) {
                if (data != null) {
                    List<Task> list = data.getList();
                    List<Task> shownTasks = list;
                    if (Lists.isNotEmpty(list)) {
                        // At most four tasks are shown: 7 returned tasks show the first 4, and 3
                        // show all 3. A null or empty list is passed through unchanged.
                        if (list.size() > 4) {
                            shownTasks = list.subList(0, 4);
                        } else {
                            shownTasks = list;
                        }
                    }
                    // subList is a view of the response list, so the adapter holds part of that
                    // list and not a copy.
                    mAdapter.setNewData(shownTasks);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(ApiError e) {
                Log.e("onApiErrorZd", e.errorCode + "==api/task/task");
            }
        });
    }


    /**
     * Stores the user's task count and the admin count for the detail dialog. It requires a
     * logged-in user; on error both fields keep their previous values.
     */
    public void get_user_task_count() {
        Api.api().get_user_task_count(App.get().getUser_2().getUid(), new SimpleRequestListener<User_task_countBean>() {
            @Override
            public void onSuccess(User_task_countBean data) {
                task_count = data.getTask_count();
                admin_count = data.getAdmin_count();
            }

            @Override
            public void onError(ApiError e) {
                super.onError(e);
            }
        });
    }

    //隐藏悬浮按钮
    private void hideFloatImage(int x) {
        // The flag is set before the animation starts, so scrolls during the 300 ms do not start
        // it again.
        isShowFloatImage = false;

        // Slides right by x and fades to half opacity together over 300 ms.
        TranslateAnimation an = new TranslateAnimation(0, x, 0, 0);
        an.setDuration(300);
        // 设置动画不透明度(0完全透明，1完全不透明)。
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.5f);
        alphaAnimation.setDuration(300);

        // set 集合
        AnimationSet set = new AnimationSet(true);
        // fillAfter keeps the button drawn at the shifted, faded position until showFloatImage
        // animates it back from x.
        set.setFillAfter(true);// 设置动画结束之后保持状态
        set.addAnimation(an);// 添加进集合
        set.addAnimation(alphaAnimation);// 添加进集合

        rltPublish.startAnimation(set);
    }

    //显示悬浮按钮
    private void showFloatImage(int x) {
        // Reverses hideFloatImage: slides from x back to 0 and fades from 0.5 to full opacity over
        // 300 ms.
        isShowFloatImage = true;
        TranslateAnimation an = new TranslateAnimation(x, 0, 0, 0);
        an.setDuration(300);
        // 设置动画不透明度(0完全透明，1完全不透明)。
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1);
        alphaAnimation.setDuration(300);

        // set 集合
        AnimationSet set = new AnimationSet(true);
        set.setFillAfter(true);// 设置动画结束之后保持状态
        set.addAnimation(an);// 添加进集合
        set.addAnimation(alphaAnimation);// 添加进集合

        rltPublish.startAnimation(set);
    }

    /**
     * Refreshes the data on every resume, not only once, so returning from detail or publish
     * screens updates the counts and lists.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("TASK Resume");
        getGg_banner();
        // Logged-in users get the publish button and four requests; the pending badge asks for
        // page 1 with state 0. Logged-out users only see the banner.
        if (App.get().getUser_2() != null) {
            rltPublish.setVisibility(View.VISIBLE);
            get_user_task_count();
            getZdTaskData(1, "");
            getWaitSumbitData(1, 0);
            requestUserInfo(App.get().getUser_2().getUid());
        } else {
            rltPublish.setVisibility(View.GONE);

        }
    }

    String content = "";

    private void getClipboardData() {
        String content = ClipBoardUtil.paste();
        String string = PrefsManager.get().getString("copy");
        if (TextUtils.equals(string, content)) {
            return;
        }
        if (content.contains("https://m.tb.cn") && content.contains("【") && content.contains("】") && content.indexOf("】") > content.indexOf("【")) {
            // Keeps only the text between the first 【 and the first 】. For example "x【Title】y"
            // plus the link gives "Title".
            this.content = content.substring(content.indexOf("【") + 1, content.indexOf("】"));
        } else {
            this.content = content;
        }
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(TaskFragment_.this.content) && !TaskFragment_.this.content.equalsIgnoreCase("null")) {
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_SEARCH_CODE, TaskFragment_.this.content));
                }
            }
        });
    }

    /**
     * Writes the current primary clip back and then sets the clipboard text to null. Any exception
     * thrown on the way is ignored.
     */
    public static void clearClipboard() {
        ClipboardManager clipboard = (ClipboardManager) App.get().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                ClipData clip = clipboard.getPrimaryClip();
                clipboard.setPrimaryClip(clip);
                clipboard.setText(null);
            } catch (Exception e) {
                // ignore...
            }
        }
    }

    private void initData() {
        categories.clear();

        TaskTypeBean tjBean = new TaskTypeBean();
        tjBean.setType(-1);
        tjBean.setSort("");
        tjBean.setCname(getString(R.string.task_worke_tjrw));
        categories.add(tjBean);

        TaskTypeBean zhBean = new TaskTypeBean();
        if (App.get().selectTaskModel != null) {
            zhBean.setType(0);
            zhBean.setSort("2");
            zhBean.setCname(App.get().selectTaskModel.getName());
        } else {
            zhBean.setType(0);
            zhBean.setSort("2");
            zhBean.setCname(mActivity.getResources().getString(R.string.task_worke_zh));
        }
        categories.add(zhBean);

        TaskTypeBean gjBean = new TaskTypeBean();
        gjBean.setType(1);
        gjBean.setSort("1");
        gjBean.setCname(getString(R.string.task_worke_gj));
        categories.add(gjBean);

        TaskTypeBean czBean = new TaskTypeBean();
        czBean.setType(1);
        czBean.setSort("3");
        czBean.setCname(getString(R.string.task_worke_rq));
        categories.add(czBean);
        initTitleBar(categories);
    }

    public void changeTab(int position) {
        mPager.setCurrentItem(position);
    }

    private void initTitleBar(List<TaskTypeBean> list) {
        mFragmentList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            TaskTypeBean category = list.get(i);
            if (i == 0) {
                mFragmentList.add(TaskTjFragment.newInstance(category.getType(), category.getSort()));
            } else {
                mFragmentList.add(TaskCategoryFragment.newInstance(category.getType(), category.getSort()));
            }
        }
        Myadapter mAdapter = new Myadapter(getChildFragmentManager());
        mPager.setAdapter(mAdapter);
        //缓存全部界面
        mPager.setOffscreenPageLimit(list.size());
    }

    private void initTitleBar_() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(TaskTjFragment.newInstance(-1, ""));
        mFragmentList.add(TaskCategoryFragment.newInstance(0, "2"));
        mFragmentList.add(TaskCategoryFragment.newInstance(1, "1"));
        mFragmentList.add(TaskCategoryFragment.newInstance(1, "3"));
        Myadapter mAdapter = new Myadapter(getChildFragmentManager());
        mPager.setAdapter(mAdapter);
        //缓存4个界面
        mPager.setOffscreenPageLimit(mFragmentList.size());
    }

    private void getWaitSumbitData(int page, int state) {
        if (App.get().getUser_2() == null) {
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uid", "" + (App.get().getUser_2() != null ? Integer.parseInt(App.get().getUser_2().getUid()) : 0));
        hashMap.put("page", "" + page);
        hashMap.put("state", "" + state);
        App.get().getJuCatService().task_my_task(hashMap).enqueue(new Callback<TaskOrderResponse>() {
            @Override
            public void onResponse(Call<TaskOrderResponse> call, Response<TaskOrderResponse> response) {
                TaskOrderResponse taskOrderResponse = response.body();
                if (taskOrderResponse != null) {
                    if (taskOrderResponse.taskOrders != null && taskOrderResponse.taskOrders.size() > 0) {
                        rltWaitSumbit.setVisibility(View.VISIBLE);
                        tvrltWaitSumbit.setText(taskOrderResponse.taskOrders.size() + "");
                    } else {
                        rltWaitSumbit.setVisibility(View.GONE);
                    }
                } else {
                    rltWaitSumbit.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<TaskOrderResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                rltWaitSumbit.setVisibility(View.GONE);
            }
        });
    }

    private void requestUserInfo(String id) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uid", id);
        App.get().getJuCatService().user_get_request_index(hashMap).enqueue(new Callback<UserInfoResponse>() {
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
     * Page adapter backed by mFragmentList, read on each call. initTitleBar_ sets mFragmentList
     * before creating a new adapter.
     */
    class Myadapter extends FragmentPagerAdapter {

        public Myadapter(FragmentManager fm) {
            // Only the visible page is resumed; the other cached pages stay at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
     * Fetches the task models. On a non-empty answer, it stores them on App and rebuilds the local
     * list with a leading id-0 entry named task_worke_zh, so 3 server models give 4 entries. An
     * empty answer or a failure leaves both lists as they were.
     */
    private void getData() {
        App.get().getJuCatService().task_task_model().enqueue(new Callback<TaskModelResponse>() {
            @Override
            public void onResponse(Call<TaskModelResponse> call, Response<TaskModelResponse> response) {
                TaskModelResponse taskModelResponse = response.body();
                if (taskModelResponse != null && taskModelResponse.taskModels != null && taskModelResponse.taskModels.size() > 0) {
                    App.get().taskModels = taskModelResponse.taskModels;
                    taskModels.clear();

                    TaskModel tjBean = new TaskModel();
                    tjBean.setName(mActivity.getResources().getString(R.string.task_worke_zh));
                    tjBean.setId(0);
                    taskModels.add(tjBean);
                    taskModels.addAll(taskModelResponse.taskModels);
                }
            }

            @Override
            public void onFailure(Call<TaskModelResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
            }
        });
    }

    /**
     * The publish button, pending badge and detail text need a login; a logged-out user gets
     * LoginAct with request code 100. The recommended radio button click does nothing here, since
     * the radio group listener handles page changes.
     */
    @OnClick({R.id.f_task_rltPublish, R.id.f_task_rltWaitSumbit, R.id.f_task_tvMx, R.id.f_task_rbtTjTask})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.f_task_rltPublish:
                if (App.get().getUser_2() == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                } else {
                    // Attestation 1 opens the publish guide; every other value goes to
                    // getAttestationPayStatus(1).
                    if (App.get().getUser_2().getIs_attestation() == 1) {
                        startActivity(new Intent(getActivity(), PubGuideAct.class));
                    } else if (App.get().getUser_2().getIs_attestation() == 2) {
                        getAttestationPayStatus(1);
                    } else {
                        getAttestationPayStatus(1);
                    }
                }
                break;
            case R.id.f_task_rltWaitSumbit:
                //待提交
                if (App.get().getUser_2() == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                } else {
                    // tab_id 1 opens the order list on its pending-submission tab.
                    startActivity(new Intent(getActivity(), MyTaskOrderActivity.class).putExtra("tab_id", 1));
                }
                break;
            case R.id.f_task_tvMx: {
                if (App.get().getUser_2() == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                } else {
                    String mStr = "";
                    String mStr1 = "";
                    // Picks the dialog text from the counts. With task_count 0 and admin_count 5
                    // it is task_txt_xjtin; with 2 and 5 it is xjtxhc1 + "3" + xjtxhc2. When
                    // task_count ≥ admin_count, including 0 and 0 before the counts arrive,
                    // mine_txt_lrwhc replaces it.
                    if (this.task_count == 0) {
                        mStr = getString(R.string.task_txt_xjtin);
                    }
                    if (this.task_count > 0 && this.task_count < admin_count) {
                        mStr = getString(R.string.mine_txt_xjtxhc1) + (admin_count - this.task_count) + getString(R.string.mine_txt_xjtxhc2);
                    }
                    if (this.task_count >= admin_count) {
                        mStr1 = getString(R.string.mine_txt_lrwhc);
                    } else {
                        mStr1 = mStr;
                    }
                    popDialog(mStr1);
                }
            }
            break;
            case R.id.f_task_rbtTjTask:
                break;
        }
    }

    /**
     * Shows a confirm dialog with the message followed by mine_txt_qdyjxc and no title. Both
     * buttons dismiss the first dialog the helper put in the list; confirm then opens the order
     * list with no tab extra.
     */
    private void popDialog(String message) {
        List<Dialog> mPopupWindowList = new ArrayList<Dialog>();
        View v = UtilsPopWindow.showDialogViewWindow(mActivity, "", message + getString(R.string.mine_txt_qdyjxc), mPopupWindowList);
        Button dialog_btnSumbit = (Button) v.findViewById(R.id.dialog_btnSumbit);//提交
        Button dialog_btnCancel = (Button) v.findViewById(R.id.dialog_btnCancel);
        TextView dialog_tvTitle = (TextView) v.findViewById(R.id.dialog_tvTitle);
        dialog_tvTitle.setVisibility(View.GONE);
        dialog_btnSumbit.setTextColor(getResources().getColor(R.color.c_ffef1d33));
        dialog_btnSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindowList.get(0).dismiss();
                //提交
                startActivity(new Intent(getActivity(), MyTaskOrderActivity.class));
            }
        });
        dialog_btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindowList.get(0).dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending reshow so FloatTask does not run against a destroyed view.
        if (timer != null) {
            timer.cancel();
        }

        // Only set when a user was logged in during initView; the host must still be a
        // TaskActivity here.
        if (onTouchListener != null)
            /** 移除触摸事件 */
            ((TaskActivity) getActivity()).unregisterMyOnTouchListener(onTouchListener);
    }

    /**
     * Touch hook handed to the host activity; kept so the same instance can be unregistered in
     * onDestroyView.
     */
    MainActivity.MyOnTouchListener onTouchListener;

    /**
     * Runs on the Timer thread one second after a fling and moves the reshow onto the UI thread,
     * since animations must start there.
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
}

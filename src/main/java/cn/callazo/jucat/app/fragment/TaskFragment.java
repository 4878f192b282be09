/*
 * Drives the task tab: a collapsing header with a banner carousel and a two-column grid of at most
 * four tasks, a four-page ViewPager switched by a RadioGroup, and a floating publish button.
 * initView builds all of this once, and onResume refreshes the data on every resume. Each refresh
 * is an asynchronous request whose callback writes into views or into the count fields read later
 * by the click handler. For logged-in users, touch events are forwarded from MainActivity into a
 * GestureDetector. Scrolling slides the publish button half off-screen, and a Timer brings it back
 * one second after a fling ends. onDestroyView cancels the timer and unregisters the touch
 * listener.
 */
package cn.callazo.jucat.app.fragment;

import android.app.Dialog;
import android.app.Service;
import android.content.ClipboardManager;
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
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.ActionBean;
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

/***
 * 任务模块
 */
public class TaskFragment extends BaseFragment {
    private static final String TAG = "TaskFragment";
    /**
     * Index of the pager page chosen by the tab RadioGroup, from 0 to 3; it starts at 0, so the
     * pager opens on the first page.
     */
    int position = 0;
    TaskCategoryFragment checkFragment;
    @BindView(R.id.f_task_toobar)
    Toolbar mToolbar;
    @BindView(R.id.f_task_vFilter)
    ImageButton fTaskVFilter;
    @BindView(R.id.f_task_list_rbtZh)
    RadioButton fTaskListRbtZh;
    @BindView(R.id.f_task_pList)
    MyRecyclerView recyclerView;
    @BindView(R.id.f_task_rltWaitSumbit)
    RelativeLayout rltWaitSumbit;
    @BindView(R.id.f_task_tvrltWaitSumbit)
    TextView tvrltWaitSumbit;
    private ModelDialog modelDialog;
    private SearchDialog searchDialog;
    @BindView(R.id.f_task_rbtTjTask)
    RadioButton rbtTjTask;
    @BindView(R.id.f_task_list_rbtGj)
    RadioButton fTaskListRbtGj;
    @BindView(R.id.f_task_list_rbtRq)
    RadioButton fTaskListRbtRq;
    @BindView(R.id.f_task_list_rbtZx)
    RadioButton fTaskListRbtZx;

    /**
     * Filled by get_user_task_count together with admin_count; both stay 0 until that response
     * arrives, and only the f_task_tvMx click reads them.
     */
    private int task_count;
    private int admin_count;
    //轮播图
    @BindView(R.id.f_task_banner)
    XBanner aTaskBanner;
    @BindView(R.id.f_task_appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.f_task_list_rg)
    RadioGroup fTaskListRg;
    @BindView(R.id.f_task_vp)
    NotConflictViewPager mPager;
    @BindView(R.id.f_task_layoutTab)
    RelativeLayout rvTab;
    @BindView(R.id.f_task_tvMx)
    TextView tvRight;
    @BindView(R.id.f_task_rltPublish)
    RelativeLayout rltPublish;

    private View contentView;
    /**
     * Horizontal pixel distance that slides the publish button until its centre sits on the right
     * screen edge; it is computed once, after the first layout.
     */
    private int moveDistance;
    /**
     * At most one pending FloatTask; each qualifying fling cancels the old Timer and schedules a
     * new one.
     */
    private Timer timer;
    private float startY;
    /**
     * Time of the last fling that ended while the button was hidden; onScroll compares against it
     * to cancel a pending return.
     */
    private long upTime;
    private GestureDetector mGestureDetector;
    ArrayList<TaskTypeBean> categories;
    List<Fragment> mFragmentList;
    private List<TaskModel> taskModels;
    /**
     * True while the publish button sits in its normal place; hideFloatImage and showFloatImage
     * flip it, so repeated scroll events start only one hide animation.
     */
    private boolean isShowFloatImage = true;

    /**
     * Puts the given type into the arguments Bundle under the key "type".
     */
    public static TaskFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        TaskFragment fragment = new TaskFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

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

    @Override
    public void initLazyView() {
        initView();
    }

    /**
     * The order matters: the lists are created before getData's callback writes into them, and the
     * pager adapter exists before changeTab selects a page.
     */
    public void initView() {
        mToolbar.setNavigationIcon(null);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 收缩不超过一半时用浅灰背景，超过一半时用白色背景
                if (Math.abs(verticalOffset) <= appBarLayout.getTotalScrollRange() / 2) {
                    rvTab.setBackgroundColor(getResources().getColor(R.color.c_f9f9f9));
                } else {
                    rvTab.setBackgroundColor(getResources().getColor(R.color.white));
                }

            }
        });
        searchDialog = new SearchDialog(getActivity());
        // taskModels must exist before getData's asynchronous callback clears it and refills it.
        taskModels = new ArrayList<>();
        categories = new ArrayList<>();
        getData();
        initTitleBar_();
        initZdView();
        initTab();
        changeTab(position);
        // Guests stop here, so mGestureDetector and onTouchListener stay null; onDestroyView
        // checks onTouchListener for this reason.
        if (App.get().getUser_2() == null) {
            return;
        }
        rltPublish.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: screen 1080, right edge 1040, width 120 gives 40 + 60 = 100, which
                // moves the button's centre from 980 to 1080, the screen edge.
                moveDistance = ScreenUtils.getScreenWidth() - rltPublish.getRight() + rltPublish.getWidth() / 2;
                // Removed after the first call so the distance is measured once, at a point where
                // getRight and getWidth hold laid-out values.
                rltPublish.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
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
                // e1 is the gesture's first event and can be null; everything below is skipped in
                // that case.
                if (e1 != null) {
                    startY = e1.getY();
                    // A new down event less than 1000 ms after the last fling-up cancels the
                    // pending return, so the button stays hidden while the user keeps scrolling.
                    if ((e1.getAction() == MotionEvent.ACTION_DOWN) && (System.currentTimeMillis() - upTime < 1000)) {
                        timer.cancel();
                    }
                    float endY = e2.getY();
                    // A vertical travel of more than 10 px from the first down event counts as
                    // scrolling.
                    if (Math.abs(startY - endY) > 10) {
                        if (isShowFloatImage) {
                            //只有在悬浮框显示的时候才隐藏，悬浮框已隐藏则不处理。
                            hideFloatImage(moveDistance);
                        }
                    }
                }
                // Returns false so the detector does not consume the gesture.
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only a fling that ends while the button is hidden starts the timer. A cancelled
                // java.util.Timer cannot schedule again, so a new one is created each time.
                if (e2.getAction() == MotionEvent.ACTION_UP) {
                    if (!isShowFloatImage) {
                        upTime = System.currentTimeMillis();
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new Timer();
                        timer.schedule(new FloatTask(), 1000);
                    }
                }
                return false;
            }
        });
        // MainActivity passes touch events to this listener. Returning false leaves them
        // unconsumed, and the getActivity cast requires MainActivity as the host.
        onTouchListener = new MainActivity.MyOnTouchListener() {
            @Override
            public boolean onTouch(MotionEvent ev) {
                //将拦截到的触摸事件回调给手势识别类
                mGestureDetector.onTouchEvent(ev);
                return false;
            }
        };
        ((MainActivity) getActivity()).registerMyOnTouchListener(onTouchListener);
    }


    private void initZdView() {
        // Binds one grid cell. The views are looked up before the null check, and a null task
        // leaves the cell's previous content in place.
        mAdapter = new CommonAdapter<Task>(R.layout.item_task_top_list, (helper, task) -> {
            ImageView ivTasksImg = helper.getView(R.id.item_task_ivTasksImg);
            TextView tvwTitle = helper.getView(R.id.item_task_tvwTitle);
            TextView tvwSbxz = helper.getView(R.id.item_task_tvwSbxz);
            TextView tvwGuanzhu = helper.getView(R.id.item_task_tvwGuanzhu);
            TextView tvwEarning = helper.getView(R.id.item_task_tvwEarning);
            TextView tvwPart = helper.getView(R.id.item_task_tvwPart);
            TextView tvwMoney = helper.getView(R.id.item_task_tvwMoney);
            TextView tvwCoin = helper.getView(R.id.item_task_tvwCoin);
            LinearLayout ll_moeny_part = helper.getView(R.id.item_my_task_layoutMoney);
            TextView tvTop = helper.getView(R.id.item_task_top_tvTop);
            helper.getView(R.id.item_task_rltContent);
            if (task == null) return;
            UserManager.getInstance().loadHeadImage(mActivity, ivTasksImg, task.getAvatar());
            tvwTitle.setText(task.getTask_title());
            //0：不限设备 1：安卓 2：ios
            String sbString = getString(R.string.feature_rmrw_bxsb);
            if (task.getDevice() == 0) {
                sbString = getString(R.string.feature_rmrw_bxsb);
            } else if (task.getDevice() == 1) {
                sbString = getString(R.string.feature_rmrw_jxaz);
            } else if (task.getDevice() == 2) {
                sbString = getString(R.string.feature_rmrw_jxios);
            }
            tvwSbxz.setText(sbString);
            // The follow label is shown only when getTName returns non-empty text.
            if (!TextUtils.isEmpty(getTName(task))) {
                tvwGuanzhu.setVisibility(View.VISIBLE);
                tvwGuanzhu.setText(getTName(task));
            } else {
                tvwGuanzhu.setVisibility(View.GONE);
            }

            // Builds the text yz + "人" + label + surplus + "人".
            tvwEarning.setText(task.getYz() + "人" + getString(R.string.feature_rmrw_yzsy)
                    + task.getSurplus() + "人");

            // The money row is hidden when reward_money is empty or parses to 0; a non-numeric
            // value makes Float.parseFloat throw NumberFormatException.
            if (!TextUtils.isEmpty(task.getReward_money())) {
                if (Float.parseFloat(task.getReward_money()) == 0) {
                    ll_moeny_part.setVisibility(View.GONE);
                } else {
                    ll_moeny_part.setVisibility(View.VISIBLE);
                }
            } else {
                ll_moeny_part.setVisibility(View.GONE);
            }
            // This text is set even when the money row is hidden.
            tvwCoin.setText(task.getReward_money() + getString(R.string.feature_rmrw_yy)
                    + task.getReward_perchase() + getString(R.string.feature_rmrw_mb));
            // The top badge appears only when is_placement equals "1", ignoring case.
            if (!TextUtils.isEmpty(task.getIs_placement()) && task.getIs_placement().equalsIgnoreCase("1")) {
                tvTop.setVisibility(View.VISIBLE);
            } else {
                tvTop.setVisibility(View.GONE);
            }

            // TaskItemClickListener reads the task back from this tag when the cell is clicked.
            helper.itemView.setTag(task);
            helper.itemView.setOnClickListener(new TaskItemClickListener(this));
        });
        // Two-column grid; the same span count of 2 is passed to the spacing decoration.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 20, true));
        recyclerView.setAdapter(mAdapter);
    }

    //初始化轮播图
    private void initBanner(List<TaskBannerBean> taskBannerBeans){
        // A raw List so it can hold drawable resource ids (Integer) as well as TaskBannerBean
        // objects.
        List list = new ArrayList<>();
        if(Lists.isEmpty(taskBannerBeans)){
            list.add(R.mipmap.ic_task_bg);
            list.add(R.mipmap.ic_task_bg);
        }
        // With no server banners the two placeholder images are shown instead.
        aTaskBanner.setData(Lists.isEmpty(taskBannerBeans) ? list : taskBannerBeans,null);
        aTaskBanner.setPointsIsVisible(true);
        aTaskBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view;
                // Integer models are the placeholder resource ids added above.
                if (model instanceof Integer) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageResource((Integer) model);
                    return;
                }
                TaskBannerBean bean = (TaskBannerBean) model;
                //通过imageView.setScaleType拉伸显示整个图片
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Glide loads the image URL with rounded corners; the loading drawable is used
                // both as placeholder and on error.
                GlideApp.with(mActivity).load(bean.getImg()).placeholder(R.drawable.img_loding)
                        .error(R.drawable.img_loding)
                        .apply(new RequestOptions().transform(new RoundedCorners(20)))
                        .into(imageView);
            }
        });
        //设置广告图片点击事件
        aTaskBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Clicks on placeholder slides do nothing; otherwise the click position indexes
                // taskBannerBeans, the same list given to setData.
                if (Lists.isEmpty(taskBannerBeans)) {
                    return;
                }
                TaskBannerBean bean = taskBannerBeans.get(position);
                // Each branch proceeds only when TimeUtil.isClickAllowed() returns true.
                if(bean.getType() == 1){
                    if(TimeUtil.isClickAllowed()){
                        ActionBean actionBean = new ActionBean();
                        actionBean.setH5_url(bean.getUrl());
                        actionBean.setName(bean.getName());
                        startActivity(new Intent(mActivity,Html5Activity.class).putExtra("bean",actionBean));
                    }
                }else if(bean.getType() == 2){
                    if(TimeUtil.isClickAllowed()){
                        // This loading dialog is dismissed in onError or onAdShow of the ad
                        // listener.
                        showLoadingDialog(mActivity,true);
                        loadFunRewardVideo();
                    }
                }
            }
        });
    }

    //加载激励视频
    private void loadFunRewardVideo() {
        // Request for a rewarded ad with a position id and orientation 1.
        ObvaDexAD ad = new ObvaDexAD.Builder()
                .setPositionid("YOUR_OBVADEX_POSITION_ID")
                .setOrientation(1)
                .build();
        // A new ad object is created on each call, and the listener below keeps a reference to it
        // for showRewardAd.
        ObvaDexAdNative obvaDexAdNative = ObvaDexAdManagerHolder.get().createObvaDexAdNative();

        Log.d("DnLogMsg", "对象的hashCode：" + obvaDexAdNative.hashCode());
        // Both onADLoad and onVideoCached call showRewardAd.
        obvaDexAdNative.preLoadRewardAd(mActivity, ad, new ObvaDexAdNative.RewardVideoAdCacheListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "onAdError: " + message);
                ToastUtil.makeToast("禀告小主，视频走丢了，呜呜！");
                dismissLoadingDialog();
            }

            @Override
            public void onADLoad() {
                Log.e(TAG, "onADLoad: ");
                obvaDexAdNative.showRewardAd();
            }

            @Override
            public void onVideoCached() {
                Log.e(TAG, "onVideoCached: ");
                obvaDexAdNative.showRewardAd();
            }

            @Override
            public void onAdShow() {
                Log.e(TAG, "Video is show");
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
                // Only a verified reward reports the view to the server through getSee_video.
                if (rewardVerify) {
                    getSee_video();
                }
            }
        });
    }

    //获取轮播图
    public void getGg_banner(){
        // On success the carousel is rebuilt with the server list, or with placeholders if that
        // list is empty; on error it is only logged, and the carousel keeps what it had.
        Api.api().getGg_banner("", new SimpleRequestListener<List<TaskBannerBean>>() {
            @Override
            public void onSuccess(List<TaskBannerBean> response) {
                initBanner(response);
            }

            @Override
            public void onError(ApiError e) {
                Log.e("onApiError", e.errorCode + "==api/task/get_banner==" + e.errorMsg);
            }
        });
    }

    //提交观看激励视频审核
    public void getSee_video(){
        // Reports the watched video with the current uid, "videoSee" and "0"; this assumes a
        // logged-in user.
        Api.api().getSee_video(App.get().getUser_2().getUid(), "videoSee", "0", new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String response) {
                // The response is parsed as a BigDecimal and shown with two decimals, rounding
                // half up: "1.005" becomes "1.01" and "3" becomes "3.00". A non-numeric response
                // throws NumberFormatException.
                DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
                df.setRoundingMode(RoundingMode.HALF_UP);
                String money = df.format(new BigDecimal(response));
                ArrayList<Dialog> popupWindowList = new ArrayList<>();
                // The helper shows the popup, adds its Dialog to popupWindowList and returns the
                // popup's view.
                View view = UtilsPopWindow.showUserTaskPopUpWindow(getActivity(), popupWindowList);
                TextView tvDes = view.findViewById(R.id.tvDes);
                TextView tvNum = view.findViewById(R.id.tvNum);
                tvDes.setText(getString(R.string.coin_center_my_coin_rwwc));
                tvNum.setText(money+"");
            }

            @Override
            public void onError(ApiError e) {
                Log.e("onApiError", e.errorCode + "==see_video==" + e.errorMsg);
                super.onError(e);
            }
        });
    }

    ///获取置顶任务
    private void getZdTaskData(int page, String search) {
        HashMap map = new HashMap();
        // uid is 0 for guests; a logged-in uid must parse as an int. The request always sends page
        // "1", whatever page argument is passed.
        map.put("uid", "" + (App.get().getUser_2() != null ? Integer.parseInt(App.get().getUser_2().getUid()) : 0));
        map.put("page", "1");
        if (!TextUtils.isEmpty(search)) {
            map.put("search", search);
        }
        // Asks only for tasks with is_placement "1".
        map.put("is_placement", "1");
        Log.e("map", GsonUtil.toJson(map));
        Api.api().getTaskList(map, new SimpleRequestListener<ETask>() {
            @Override
            public void onSuccess(ETask eTask) {
                if (eTask != null) {
                    List<Task> taskBeans = eTask.getList();
                    // Keeps at most the first four tasks; subList returns a view backed by the
                    // response list.
                    if (Lists.isNotEmpty(taskBeans) && taskBeans.size() > 4) {
                        taskBeans = taskBeans.subList(0, 4);
                    }
                    mAdapter.setNewData(taskBeans);
                }
            }

            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(ApiError e) {
                Log.e("onApiError" + "Zd", e.errorCode + "==api/task/task");
            }
        });
    }

    //任务完成情况数量
    public void get_user_task_count() {
        // Stores the two counts for the f_task_tvMx dialog; nothing on screen is updated here.
        Api.api().get_user_task_count(App.get().getUser_2().getUid(), new SimpleRequestListener<User_task_countBean>() {
            @Override
            public void onSuccess(User_task_countBean bean) {
                task_count = bean.getTask_count();
                admin_count = bean.getAdmin_count();
            }

            @Override
            public void onError(ApiError e) {
                super.onError(e);
            }
        });
    }

    /**
     * half to right
     */
    private void hideFloatImage(int dx) {
        // The flag is cleared before animating so further scroll events skip the hide. This is a
        // view animation, so setFillAfter keeps the button drawn at dx while its layout position,
        // and so its touch area, stay unchanged.
        isShowFloatImage = false;
        TranslateAnimation trans = new TranslateAnimation(0, dx, 0, 0);
        trans.setDuration(300);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
        alphaAnimation.setDuration(300);

        AnimationSet set = new AnimationSet(true);
        set.setFillAfter(true);
        set.addAnimation(trans);
        set.addAnimation(alphaAnimation);
        rltPublish.startAnimation(set);
    }

    /**
     * right to half
     */
    private void showFloatImage(int dx) {
        // Reverse of hideFloatImage: slides from dx back to 0 and fades from 0.5 to full opacity
        // over 300 ms.
        isShowFloatImage = true;
        TranslateAnimation trans = new TranslateAnimation(dx, 0, 0, 0);
        trans.setDuration(300);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
        alphaAnimation.setDuration(300);

        AnimationSet set = new AnimationSet(true);
        set.setFillAfter(true);
        set.addAnimation(trans);
        set.addAnimation(alphaAnimation);
        rltPublish.startAnimation(set);
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtils.e("TASK Resume");
        // The banner is requested for everyone; the other requests need a logged-in user, and
        // guests get no publish button.
        getGg_banner();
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

    /**
     * Shared with the Runnable posted by getClipboardData, which reads it on a later frame.
     */
    String content = "";

    private void getClipboardData() {
        String pasted = ClipBoardUtil.paste();
        String copy = PrefsManager.get().getString("copy");
        // Nothing is done when the clipboard equals the text saved under the "copy" preference.
        if (TextUtils.equals(copy, pasted)) return;
        content = pasted;
        // When the pasted text contains the given link prefix and a 【…】 pair in that order, only
        // the text between the brackets is kept.
        if (content.contains("https://m.tb.cn") && content.contains("【") && content.contains("】") && content.indexOf("】") > content.indexOf("【")) {
            content = content.substring(content.indexOf("【") + 1, content.indexOf("】"));
        }
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                // ON_SEARCH_CODE is posted only for non-empty text that is not the literal string
                // "null".
                if (!TextUtils.isEmpty(content) && !content.equalsIgnoreCase("null")) {
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_SEARCH_CODE, content));
                }
            }
        });

    }

    /**
     * 清空剪贴板
     */
    public static void clearClipboard() {
        // Sets the primary clip to itself, then sets the text to null; any exception is swallowed.
        ClipboardManager clipboard = (ClipboardManager) App.get().getSystemService(Service.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                clipboard.setPrimaryClip(clipboard.getPrimaryClip());
                clipboard.setText(null);
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * Builds four category beans: (-1, ""), (0, "2"), (1, "1") and (1, "3"), the same values
     * initTitleBar_ hard-codes. The second bean takes its name from App.get().selectTaskModel when
     * that is set.
     */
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

        TaskTypeBean rqBean = new TaskTypeBean();
        rqBean.setType(1);
        rqBean.setSort("3");
        rqBean.setCname(getString(R.string.task_worke_rq));
        categories.add(rqBean);
        initTitleBar(categories);
    }

    public void changeTab(int posion) {
        mPager.setCurrentItem(posion);
    }

    /**
     * The first bean becomes a TaskTjFragment and the rest become TaskCategoryFragment. Setting
     * the offscreen limit to the page count keeps every page alive while switching.
     */
    private void initTitleBar(List<TaskTypeBean> typeFs) {
        mFragmentList = new ArrayList<>();
        //添加
        for (int i = 0; i < typeFs.size(); i++) {
            TaskTypeBean fragmentBean = typeFs.get(i);
            if (i == 0) {
                mFragmentList.add(TaskTjFragment.newInstance(fragmentBean.getType(), fragmentBean.getSort()));
            } else {
                mFragmentList.add(TaskCategoryFragment.newInstance(fragmentBean.getType(), fragmentBean.getSort()));
            }
        }
        mPager.setAdapter(new Myadapter(getChildFragmentManager()));
        mPager.setOffscreenPageLimit(typeFs.size());
    }

    /**
     * Fixed page order: it must match the 0 to 3 positions that initTab assigns to the radio
     * buttons.
     */
    private void initTitleBar_() {
        //添加
        mFragmentList = new ArrayList<>();
        mFragmentList.add(TaskTjFragment.newInstance(-1, ""));
        mFragmentList.add(TaskCategoryFragment.newInstance(0, "2"));
        mFragmentList.add(TaskCategoryFragment.newInstance(1, "1"));
        mFragmentList.add(TaskCategoryFragment.newInstance(1, "3"));
        mPager.setAdapter(new Myadapter(getChildFragmentManager()));
        mPager.setOffscreenPageLimit(mFragmentList.size());
    }


    /**
     * The badge shows the number of orders in the returned page, not a total; an empty list, a
     * null body or a failure hides it.
     */
    private void getWaitSumbitData(int page, int state) {
        if (App.get().getUser_2() == null) return;
        HashMap map = new HashMap();
        map.put("uid", "" + (App.get().getUser_2() != null ? Integer.parseInt(App.get().getUser_2().getUid()) : 0));
        map.put("page", "" + page);
        map.put("state", "" + state);
        // On Android, Retrofit delivers these callbacks on the main thread, so they can touch
        // views directly.
        App.get().getJuCatService().task_my_task(map).enqueue(new Callback<TaskOrderResponse>() {
            @Override
            public void onResponse(Call<TaskOrderResponse> call, Response<TaskOrderResponse> response) {
                TaskOrderResponse body = response.body();
                if (body != null) {
                    if (body.taskOrders != null && body.taskOrders.size() > 0) {
                        rltWaitSumbit.setVisibility(View.VISIBLE);
                        tvrltWaitSumbit.setText("" + body.taskOrders.size());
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

    private void requestUserInfo(String uid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        App.get().getJuCatService().user_get_request_index(map).enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                UserInfoResponse body = response.body();
                // The user is saved only when both the body and userInfo are present; failures are
                // only logged.
                if (body != null && body.userInfo != null) {
                    UserManager.getInstance().setSaveUser(body.userInfo);
                }
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());

            }
        });
    }

    /**
     * When the server returns a non-empty list, it is stored in App.get().taskModels and copied
     * into taskModels after an added entry with id 0 and the default name. Otherwise both keep
     * their earlier contents.
     */
    private void getData() {
        App.get().getJuCatService().task_task_model().enqueue(new Callback<TaskModelResponse>() {
            @Override
            public void onResponse(Call<TaskModelResponse> call, retrofit2.Response<TaskModelResponse> response) {
                TaskModelResponse taskModelResponse = response.body();
                if (taskModelResponse != null && taskModelResponse.taskModels != null && taskModelResponse.taskModels.size() > 0) {
                    App.get().taskModels = taskModelResponse.taskModels;
                    taskModels.clear();
                    TaskModel taskModel = new TaskModel();
                    taskModel.setName(mActivity.getResources().getString(R.string.task_worke_zh));
                    taskModel.setId(0);
                    taskModels.add(taskModel);
                    taskModels.addAll(taskModelResponse.taskModels);
                }
            }

            @Override
            public void onFailure(Call<TaskModelResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
            }
        });
    }


    @OnClick({2131297463, 2131297464, 2131297469, 2131297466})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.f_task_rltPublish:
                if (App.get().getUser_2() == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                    return;
                } else {
                    if (App.get().getUser_2().getIs_attestation() == 1) {
                        startActivity(new Intent(getActivity(), PubGuideAct.class));
                        return;
                    } else if (App.get().getUser_2().getIs_attestation() == 2) {
                        getAttestationPayStatus(1);
                        return;
                    }
                    else {
                        getAttestationPayStatus(1);
                        return;
                    }
                }
            case R.id.f_task_rltWaitSumbit:
                if (App.get().getUser_2() == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                    return;
                }
                startActivity(new Intent(getActivity(), MyTaskOrderActivity.class).putExtra("tab_id", 1));
                break;
            case R.id.f_task_tvMx:
                if (App.get().getUser_2() == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                    return;
                }
                // Trace: task 2 and admin 5 gives the middle message with 3. Task 5 and admin 5
                // gives the last message. Task 0 and admin 0 sets the first message, but the last
                // check (0 >= 0) replaces it.
                String content = "";
                if (task_count == 0) {
                    content = getString(R.string.task_txt_xjtin);
                }
                if (task_count > 0 && task_count < admin_count) {
                    content = getString(R.string.mine_txt_xjtxhc1) + (admin_count - task_count) + getString(R.string.mine_txt_xjtxhc2);
                }
                if (task_count >= admin_count) {
                    content = getString(R.string.mine_txt_lrwhc);
                }
                popDialog(content);
                break;
        }

    }

    /**
     * Appends mine_txt_qdyjxc to the message. Both buttons dismiss the Dialog the helper put at
     * index 0, and confirm then opens MyTaskOrderActivity without a tab id.
     */
    private void popDialog(String content) {
        List<Dialog> popupWindowList = new ArrayList<>();
        View view = UtilsPopWindow.showDialogViewWindow(mActivity, "", content + getString(R.string.mine_txt_qdyjxc), popupWindowList);
        Button dialog_btnSumbit = view.findViewById(R.id.dialog_btnSumbit);
        Button dialog_btnCancel = view.findViewById(R.id.dialog_btnCancel);
        TextView dialog_tvTitle = view.findViewById(R.id.dialog_tvTitle);
        dialog_tvTitle.setVisibility(View.GONE);
        dialog_btnSumbit.setTextColor(getResources().getColor(R.color.c_ffef1d33));
        dialog_btnSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowList.get(0).dismiss();
                startActivity(new Intent(getActivity(), MyTaskOrderActivity.class));
            }
        });
        dialog_btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowList.get(0).dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancelling the timer keeps FloatTask from animating a destroyed view, and unregistering
        // stops MainActivity from forwarding touches to this fragment.
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
        }
        if (onTouchListener != null) {
            ((MainActivity) getActivity()).unregisterMyOnTouchListener(onTouchListener);
        }
    }

    /**
     * Stays null for guests, because initView returns before creating it.
     */
    MainActivity.MyOnTouchListener onTouchListener;

    /**
     * Reads mFragmentList on every call. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
     * visible page reaches the resumed state.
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
     * Runs on the Timer's background thread, so the animation is posted to the UI thread.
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

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.f_task_layout;
    }

    private void initTab() {
        // Maps the checked button to pages 0 to 3; an unknown id keeps the previous position and
        // re-selects it.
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

}

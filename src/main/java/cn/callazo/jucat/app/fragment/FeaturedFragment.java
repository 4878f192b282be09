/*
 * Builds a scrolling home screen from several sections: a looping top image carousel advanced by a
 * delayed Handler message, a horizontal broadcast strip, a fixed menu grid, a flash-sale list for
 * the current time slot, a carousel of score goods grouped in threes, three task pages in a pager
 * that cannot be swiped, and a paged two-column goods grid. initView runs only when onCreateView
 * first inflates the layout; it wires every section and then fires the network requests. Each
 * request callback refills a list that an adapter already holds and notifies that adapter.
 * Lifecycle and visibility callbacks share the isSleeping flag and cancelHandler to pause and
 * resume the carousel. Pull-to-refresh reissues the first-page requests, and load-more moves page
 * forward based on the size of the last goods response.
 */
package cn.callazo.jucat.app.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.adapter.CategoryRecommendAdapter;
import cn.callazo.jucat.adapter.MiaoshaAdapter;
import cn.callazo.jucat.adapter.NewHomeMenuAdapter;
import cn.callazo.jucat.adapter.TimeAdapter;
import cn.callazo.jucat.adapter.TopLineAdapter;
import cn.callazo.jucat.adapter.UpgradeAdapter;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.activity.CatCoinActCenterActivity;
import cn.callazo.jucat.app.activity.GoodsDetailActivity;
import cn.callazo.jucat.app.activity.Html5Activity;
import cn.callazo.jucat.app.activity.Html_All_Return_purchaseActivity;
import cn.callazo.jucat.app.activity.MainActivity;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.adapter.MyFragmentPagerAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.ActionBean;
import cn.callazo.jucat.app.entity.FeaturedGoodBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.ActionUtil;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.app.view.CustomViewPager;
import cn.callazo.jucat.base.GsonUtil;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.core.JuCatService;
import cn.callazo.jucat.entities.BannerEntity;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.entities.HomeMenu;
import cn.callazo.jucat.entities.Miaosha;
import cn.callazo.jucat.entities.TimeEntity;
import cn.callazo.jucat.entities.task.ETask;
import cn.callazo.jucat.entities.task.Task;
import cn.callazo.jucat.response.BannerResponse;
import cn.callazo.jucat.response.GoodSelectResponse;
import cn.callazo.jucat.response.GoodsResponse;
import cn.callazo.jucat.response.ReportResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.ui.act.BeautyAct;
import cn.callazo.jucat.ui.act.GoodsSelectAct;
import cn.callazo.jucat.ui.act.HighBackMoneyAct;
import cn.callazo.jucat.ui.act.LoginAct;
import cn.callazo.jucat.ui.act.PinkageAct;
import cn.callazo.jucat.ui.act.SubTbAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.ClipBoardUtil;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.PrefsManager;
import cn.callazo.jucat.view.GridSpacingItemDecoration;
import cn.callazo.jucat.view.ListSpacingItemDecoration;
import cn.callazo.jucat.view.MyRecyclerView;
import cn.callazo.jucat.view.ViewPagerScroller;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.youth.banner.Banner;
import com.youth.banner.transformer.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own refresh and load-more listener: initView hands this instance to swipeRefresh for
 * both callbacks, and those callbacks re-run the requests that initView first issues.
 */
public class FeaturedFragment extends BaseFrag implements OnRefreshListener, OnLoadMoreListener {
    /**
     * ButterKnife.bind in onCreateView injects the views below. Because contentView is cached,
     * binding happens once per fragment instance, and these fields are usable only after the first
     * inflate.
     */
    @BindView(R.id.vprRecoImage)
    ViewPager vprRecoImage;
    @BindView(R.id.lltSmallDots)
    LinearLayout lltSmallDots;
    @BindView(R.id.rlvCategoryList)
    MyRecyclerView rlvCategoryList;
    @BindView(R.id.rlvHotGoodsList)
    RecyclerView rlvHotGoodsList;
    @BindView(R.id.rlvTimeTitle)
    RecyclerView rlvTimeTitle;
    @BindView(R.id.rlvRecommendGoodsList)
    MyRecyclerView rlvRecommendGoodsList;
    @BindView(R.id.rlvGuessLikeGoodsList)
    RecyclerView rlvGuessLikeGoodsList;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.rltTopBg)
    RelativeLayout rltTopBg;
    @BindView(R.id.banner2)
    Banner banner2;
    @BindView(R.id.f_featured_rList)
    RecyclerView rList;
    @BindView(R.id.f_featured_hotTaskList)
    RecyclerView hotTaskList;
    @BindView(R.id.f_featured_shopBanner)
    XBanner xBanner;
    /**
     * Hosts the three task pages that initTitleBar_ builds. Swiping is turned off there, so the
     * page changes only through changeTab.
     */
    @BindView(R.id.f_feature_vp)
    CustomViewPager mPager;
    @BindView(R.id.f_feature_rgTrade)
    RadioGroup rgTrade;
    @BindView(R.id.f_feature_rvtDayTask)
    RadioButton fFeatureRvtDayTask;
    @BindView(R.id.f_feature_rvtHotTask)
    RadioButton fFeatureRvtHotTask;
    @BindView(R.id.f_feature_rvtNewPersonTask)
    RadioButton fFeatureRvtNewPersonTask;
    @BindView(R.id.f_feature_layoutTask)
    LinearLayout f_feature_layoutTask;
    @BindView(R.id.f_featured_tvHotTaskAll)
    TextView fFeaturedTvHotTaskAll;


    /**
     * Keeps the inflated hierarchy so that a later onCreateView returns the same views, with their
     * state and bindings, instead of inflating again.
     */
    private View contentView;
    private List<HomeMenu> homeMenuList;
    private NewHomeMenuAdapter newHomeMenuAdapter;
    private List<Goods> categoryRecommendList;
    private CategoryRecommendAdapter hotCategoryRecommendAdapter;
    /**
     * Backs the two-column grid adapter. initGoodsDataToView clears it only when page is 1 and
     * otherwise appends to it.
     */
    private List<Goods> goodsList;
    /**
     * Backs the horizontal flash-sale list. initGuessLikeDataToView replaces its contents in
     * place, so the adapter's reference stays valid.
     */
    private List<Miaosha> guessLikeList;
    private MiaoshaAdapter guessCategoryRecommendAdapter;
    private TimeAdapter timeAdapter;
    private List<TimeEntity> timeEntities;
    private UpgradeAdapter guessLikeAdapter;
    /**
     * Controls how long vprRecoImage takes to animate a page change. The auto-advance sets it to
     * 1500 ms, and a touch sets it to 500 ms so swipes by hand feel quicker.
     */
    private ViewPagerScroller viewPagerScroller;
    /**
     * Item index in the carousel, whose length is virtually unlimited. When it is 0, getBannerData
     * moves it to size * 1000 so the user can also swipe backward. With 4 banners it becomes 4000,
     * and 4000 % 4 = 0, so the first banner still shows.
     */
    private int currentPagerIndex = 0;
    /**
     * Last requested page of the goods grid. Refresh and initView reset it to 1. onLoadMore raises
     * it by one and lowers it again whenever no request is sent.
     */
    private int page = 1;

    /**
     * Holds the most recent goods response from getGoodsData. onLoadMore reads its list size to
     * decide whether another page exists. A null body leaves it null, and load-more then does
     * nothing.
     */
    GoodsResponse categoryResponse;

    /**
     * Dot indicators, one per banner, created by addPoints. selectPointFromPagerIndex indexes this
     * array by banner position, so its length must match vprRecommendData.
     */
    ImageView[] points;
    /**
     * This list instance is shared with MyPagerAdapter. Refreshes must change it in place with
     * clear and addAll rather than assign a new list, or the adapter keeps showing the old data.
     */
    private List<BannerEntity> vprRecommendData;
    private MyPagerAdapter pagerAdapter;

    SupportFragment[] mFragments = new SupportFragment[3];
    CommonAdapter mAdapter, mHotTaskAdapter;

    /**
     * Page indices of the task pager. They are passed to the task fragments' newInstance and match
     * the 0/1/2 index that the radio listener computes.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;

    /**
     * EventBus delivers this on the main thread, so the view calls are allowed. For
     * ON_LOOK_TASK_ALL_DAY_NEW it scrolls to the task block and shows the daily page. It moves the
     * underline drawable by hand and does not check a radio button, so rgTrade's checked state is
     * not changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_LOOK_TASK_ALL_DAY_NEW) {
            int top = f_feature_layoutTask.getTop();
            scrollView.smoothScrollTo(0, top);
            fFeatureRvtDayTask.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.mipmap.ic_jindutiao));
            fFeatureRvtHotTask.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            fFeatureRvtNewPersonTask.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            changeTab(FIRST);
        }
    }

    /**
     * Dispatches on view.getId(). An id with no case falls to default and does nothing. Several
     * branches open a screen directly; the first branch needs a logged-in user.
     */
    @OnClick({2131297326, 2131297312, 2131297329, 2131297322, R.id.low_coupon_ball, R.id.high_backing_money_ball})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.f_featured_imvGo:
                // Guests are sent to LoginAct with request code 100. onActivityResult only
                // forwards to super, so returning from login does not reopen this target
                // automatically.
                if (App.get().getUser_2() == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                } else {
                    ActionBean bean = new ActionBean();
                    // The page URL gets the uid appended as a query parameter, and the bean
                    // carries both the URL and the title to Html_All_Return_purchaseActivity.
                    bean.setH5_url("https://api.shopapp.example/m/activity/return_score?view=android&uid=" + (App.get().getUser_2() != null ? App.get().getUser_2().getUid() : ""));
                    bean.setName(getString(R.string.title_task_qfg));
                    startActivity(new Intent(mActivity, Html_All_Return_purchaseActivity.class).putExtra("bean", bean));
                }
                break;
            case R.id.f_featured_lltHotAll:
                startActivity(new Intent(getActivity(), GoodsSelectAct.class));
                break;
            case R.id.f_featured_tvHotTaskAll://查看全部
                ActionUtil.toJuCatTask(mActivity);
                break;
            case R.id.high_backing_money_ball://高返专区
                startActivity(new Intent(getActivity(), HighBackMoneyAct.class));
                break;
            case R.id.low_coupon_ball:
                startActivity(new Intent(getActivity(), PinkageAct.class));
                break;
            default:
                break;
        }
    }

    /**
     * 切换viewpager页面
     *
     * @param index 索引
     */
    public void changeTab(int index) {
        mPager.requestLayoutByPosition(index);
        mPager.setCurrentItem(index);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            isSleeping = true;
            cancelHandler();
            if (xBanner != null) {
                xBanner.stopAutoPlay();
            }
            System.out.println("界面不可见HiddenChanged");
        } else {
            isSleeping = false;
            if (Lists.isNotEmpty(vprRecommendData)) {
                cancelHandler();
                handler.sendEmptyMessageDelayed(1, 5000);
            }
            if (xBanner != null) {
                xBanner.startAutoPlay();
            }
            System.out.println("界面可见HiddenChanged");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.f_featured_layout, container, false);
            ButterKnife.bind(this, contentView);
            initView();
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The init* calls come first because the request callbacks write into the lists and adapters
     * they create. For example, getBannerData's callback uses vprRecommendData, pagerAdapter and
     * viewPagerScroller from initBanner. initAction also fires the pop-up request at this point.
     */
    public void initView() {
        initBanner();
        initCategory();
        initAction();
        initZyGoods();
        initHotTask();
        initGuessLikeGoods();
        initTime();
        initRecommend();

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);

        getBannerData();
        getReport(5);
        // page is set to 1 before the first-page request so that initGoodsDataToView replaces the
        // grid rather than appending to it.
        page = 1;
        getGoodsData(false, false, true, 1);
        getScoreGoods();
        // Chooses the flash-sale slot that contains the current time. The five slots are 00-10,
        // 10-12, 12-15, 15-20 and 20-24, the same boundaries initTime uses for its scroll
        // position. At 13:30 the third branch matches, so start and end are today's 12:00 and
        // 15:00. If no branch matches, both stay 0.
        long start = 0;
        long end = 0;
        if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("00:00") && AppUtil.getCurrentTime() < AppUtil.getFormatTime("10:00")) {
            start = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " " + "00:00", "yyyy-MM-dd HH:mm");
            end = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " " + "10:00", "yyyy-MM-dd HH:mm");
        } else if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("10:00") && AppUtil.getCurrentTime() < AppUtil.getFormatTime("12:00")) {
            start = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " " + "10:00", "yyyy-MM-dd HH:mm");
            end = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " " + "12:00", "yyyy-MM-dd HH:mm");
        } else if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("12:00") && AppUtil.getCurrentTime() < AppUtil.getFormatTime("15:00")) {
            start = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " " + "12:00", "yyyy-MM-dd HH:mm");
            end = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " " + "15:00", "yyyy-MM-dd HH:mm");
        } else if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("15:00") && AppUtil.getCurrentTime() < AppUtil.getFormatTime("20:00")) {
            start = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " " + "15:00", "yyyy-MM-dd HH:mm");
            end = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " " + "20:00", "yyyy-MM-dd HH:mm");
        } else if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("20:00") && AppUtil.getCurrentTime() < AppUtil.getFormatTime("24:00")) {
            start = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " " + "20:00", "yyyy-MM-dd HH:mm");
            end = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " " + "24:00", "yyyy-MM-dd HH:mm");
        }
        // Both bounds are divided by 1000 before being sent as start_time and end_time.
        getMiaoshaGoodsData(1, start / 1000, end / 1000);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });
    }

    /**
     * Builds the horizontal strip in rList. Each item is cast to FeaturedGoodBean, and its shop
     * price is drawn struck through beside a fixed "0元" label. A null item returns after the
     * strike-through flag is set but before any content is filled in. Tapping an item opens
     * GoodsDetailActivity with that item's goods_id.
     */
    private void initZyGoods() {
        mAdapter = new CommonAdapter(R.layout.item_feature_z_layout, (BaseViewHolder holder, Object item) -> {
            ImageView imvPiccture = holder.getView(R.id.item_feature_z_imvPiccture1);
            TextView tvPrice = holder.getView(R.id.item_feature_z_tvPrice);
            TextView item_feature_z_tvZPrice = holder.getView(R.id.item_feature_z_tvZPrice);
            // OR-ing adds the strike-through flag and keeps the paint's other flags, such as
            // anti-aliasing.
            tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            FeaturedGoodBean bean = (FeaturedGoodBean) item;
            if (bean == null) {
                return;
            }
            imvPiccture.setScaleType(ImageView.ScaleType.FIT_XY);
            UserManager.getInstance().loadGoodsHeadImage(mActivity, imvPiccture, bean.getOriginal_img());
            tvPrice.setText("¥" + bean.getShop_price());
            item_feature_z_tvZPrice.setText("0元");

        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rList.setLayoutManager(manager);
        rList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FeaturedGoodBean bean = (FeaturedGoodBean) adapter.getItem(position);
                startActivity(new Intent(mActivity, GoodsDetailActivity.class).putExtra("goods_id", bean.getGoods_id()));

            }
        });
    }

    /**
     * 初始化任务页
     */
    private void initHotTask() {
        initTitleBar_();
    }

    /**
     * Adds the three task fragments in FIRST, SECOND, THIRD order.
     * setOffscreenPageLimit(list.size()) keeps all three alive, so switching pages never recreates
     * them. With swiping off, only the radio group and the event subscriber move the pager. The
     * listener maps the checked id to 0, 1 or 2 and moves the underline drawable to the chosen
     * button.
     */
    private void initTitleBar_() {
        List<Fragment> list = new ArrayList<>();
        list.add(FeaturedUserTaskDayFragment.newInstance(FIRST));
        list.add(UserTaskHotFragment.newInstance(SECOND));
        list.add(FeaturedUserTaskNewPFragment.newInstance(THIRD));


        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), list);
        mPager.setAdapter(adapter);

        mPager.setOffscreenPageLimit(list.size());
        mPager.setCurrentItem(0);
        mPager.setCanScroll(false);
        rgTrade.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // An id that matches none of the three buttons leaves index at 0, so the daily
                // page is shown.
                int index = 0;
                if (i == fFeatureRvtDayTask.getId()) {
                    fFeatureRvtDayTask.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.mipmap.ic_jindutiao));
                    fFeatureRvtHotTask.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    fFeatureRvtNewPersonTask.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else if (i == fFeatureRvtHotTask.getId()) {
                    index = 1;
                    fFeatureRvtDayTask.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    fFeatureRvtHotTask.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.mipmap.ic_jindutiao));
                    fFeatureRvtNewPersonTask.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else if (i == fFeatureRvtNewPersonTask.getId()) {
                    index = 2;
                    fFeatureRvtDayTask.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    fFeatureRvtHotTask.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    fFeatureRvtNewPersonTask.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.mipmap.ic_jindutiao));

                }
                changeTab(index);
            }
        });

    }


    /**
     * 精选活动
     */
    private void initAction() {
        // Issues only the pop-up request. onRefresh calls it again, so the pop-up can reappear
        // after each refresh when the server returns entries.
        getIndexPopUp();
    }

    /**
     * 热门任务
     *
     * @param currentPage 当前页
     * @param search      搜索关键字
     */
    private void getHotTaskData(int currentPage, String search) {
        Map<String, String> param = new HashMap<>();
        param.put("uid", "" + (App.get().getUser_2() != null ? Integer.parseInt(App.get().getUser_2().getUid()) : 0));
        param.put("page", "1");
        if (!TextUtils.isEmpty(search)) {
            param.put("search", search);
        }
        param.put("is_hot", "1");
        Api.api().getTaskList(param, new SimpleRequestListener<ETask>() {
            @Override
            public void onError(ApiError error) {

            }

            @Override
            public void onSuccess(ETask data) {
                if (data != null) {
                    List<Task> tempList = data.getList();
                    //大于4个的情况下，取4个
                    if (Lists.isNotEmpty(tempList) && tempList.size() > 4) {
                        tempList = tempList.subList(0, 4);
                    }
                    mHotTaskAdapter.setNewData(tempList);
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
        });
    }

    /**
     * 积分商品，每页分成3个一组
     */
    private void getScoreGoods() {
        // Fetches score goods and splits them into rows of three for the carousel. An error leaves
        // the carousel as it is.
        Api.api().getScoreGoods("", new SimpleRequestListener<List<FeaturedGoodBean>>() {
            @Override
            public void onError(ApiError error) {

            }

            @Override
            public void onSuccess(List<FeaturedGoodBean> data) {
                // Stays empty when there is no data. initBannerShop is still called with it, so
                // the carousel is set to zero pages.
                List<List<FeaturedGoodBean>> bigList = Lists.newArrayList();
                if (Lists.isNotEmpty(data)) {
                    int rows = 0;
                    int size = data.size();
                    // Ceiling division: 6 items give 2 rows, and 7 items give 7 / 3 + 1 = 3 rows.
                    if (size % 3 == 0) {
                        rows = size / 3;
                    } else {
                        rows = size / 3 + 1;
                    }
                    String[][] strings = new String[rows][3];
                    for (int i = 0; i < rows; i++) {
                        List<FeaturedGoodBean> list = Lists.newArrayList();
                        if (i == rows - 1) {
                            for (int j = 0; j < (rows * 3 - size); j++) {
                                list.add(new FeaturedGoodBean());
                            }
                        } else {
                            list.add(new FeaturedGoodBean());
                            list.add(new FeaturedGoodBean());
                            list.add(new FeaturedGoodBean());

                        }
                        bigList.add(list);
                    }
                    // This loop sets every row, so the final layout depends only on it. With 7
                    // items, the rows are subList(0,3), subList(3,6) and subList(6,7): 3, 3 and 1
                    // items. Math.min keeps the last bound within size.
                    for (int i = 0; i < rows; i++) {
                        // Each row is a view backed by data, not a copy.
                        bigList.set(i, data.subList(i * 3, Math.min(i * 3 + 3, size)));
                    }
                }
                initBannerShop(bigList);

            }
        });
    }

    /**
     * 每日9元-数据
     */
    private void getNewPersonGoodsData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("sort", "price_asc");
        Api.api().getJiuList(param, new SimpleRequestListener<List<Goods>>() {
            @Override
            public void onSuccess(List<Goods> data) {
                List<List<String>> imgList = Lists.newArrayList();
                if (Lists.isNotEmpty(data)) {
                    List<String> list1 = Lists.newArrayList();
                    List<String> list2 = Lists.newArrayList();
                    List<String> list3 = Lists.newArrayList();
                    List<String> list4 = Lists.newArrayList();
                    if (data.size() == 12) {
                        list1.add(data.get(0).getImg());
                        list1.add(data.get(1).getImg());
                        list1.add(data.get(2).getImg());
                        list2.add(data.get(3).getImg());
                        list2.add(data.get(4).getImg());
                        list2.add(data.get(5).getImg());
                        list3.add(data.get(6).getImg());
                        list3.add(data.get(7).getImg());
                        list3.add(data.get(8).getImg());
                        list4.add(data.get(9).getImg());
                        list4.add(data.get(10).getImg());
                        list4.add(data.get(11).getImg());

                    }
                    imgList.add(list1);
                    imgList.add(list2);
                    imgList.add(list3);
                    imgList.add(list4);
                }
            }
        });
    }

    /**
     * Gives the carousel one page per row of three, using layout_feature_ban. loadBanner fills up
     * to three picture slots per row. Slot one is filled whenever the first item has an image.
     * Slots two and three are filled only for a full row, and slot two alone for a row of two. A
     * one-item row leaves the other two slots untouched.
     */
    private void initBannerShop(List<List<FeaturedGoodBean>> bigList) {
        Log.e("shopList", GsonUtil.toJson(bigList));
        List<Integer> testData = new ArrayList<>();
        testData.add(R.mipmap.ic_home_buy_banner);
        testData.add(R.mipmap.ic_home_nine_banner);
        testData.add(R.mipmap.ic_home_task_banner);
        testData.add(R.mipmap.ic_home_zy_banner);
        testData.add(R.mipmap.banner_6);
        xBanner.setData(R.layout.layout_feature_ban, bigList, null);
        xBanner.setPointsIsVisible(false);
        // Points are hidden, and pages change with the ZoomFade transformer.
        xBanner.setPageTransformer(Transformer.ZoomFade);
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each page model is one row list built by getScoreGoods, so this unchecked cast
                // holds as long as initBannerShop is given those rows.
                List<FeaturedGoodBean> list = (List<FeaturedGoodBean>) model;
                ImageView imvPiccture1 = view.findViewById(R.id.layout_fea_imvPiccture1);
                ImageView imvPiccture2 = view.findViewById(R.id.layout_fea_imvPiccture2);
                ImageView imvPiccture3 = view.findViewById(R.id.layout_fea_imvPiccture3);
                TextView QFG3 = view.findViewById(R.id.layout_fea_tvQFG3);
                TextView QFG2 = view.findViewById(R.id.layout_fea_tvQFG2);
                TextView QFG1 = view.findViewById(R.id.layout_fea_tvQFG1);
                imvPiccture1.setScaleType(ImageView.ScaleType.FIT_XY);
                imvPiccture2.setScaleType(ImageView.ScaleType.FIT_XY);
                imvPiccture3.setScaleType(ImageView.ScaleType.FIT_XY);
                if (Lists.isNotEmpty(list)) {
                    // A slot is filled only when its item has a non-empty original_img. The label
                    // shows "返", then the item's qfg value, then "%". The click handler reads the
                    // row item when clicked and opens GoodsDetailActivity with its goods_id.
                    if (list.get(0) != null && !TextUtils.isEmpty(list.get(0).getOriginal_img())) {
                        UserManager.getInstance().loadGoodsHeadImage(mActivity, imvPiccture1, list.get(0).getOriginal_img());
                        QFG1.setText("返" + list.get(0).getQfg() + "%");
                        imvPiccture1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FeaturedGoodBean bean = list.get(0);
                                startActivity(new Intent(mActivity, GoodsDetailActivity.class).putExtra("goods_id", bean.getGoods_id()));

                            }
                        });

                    }
                    // A full row of three fills slots two and three. Rows from getScoreGoods hold
                    // one to three items, so one of these size checks or neither applies.
                    if (list.size() == 3) {
                        if (list.get(1) != null && !TextUtils.isEmpty(list.get(1).getOriginal_img())) {
                            UserManager.getInstance().loadGoodsHeadImage(mActivity, imvPiccture2, list.get(1).getOriginal_img());
                            QFG2.setText("返" + list.get(1).getQfg() + "%");
                            imvPiccture2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FeaturedGoodBean bean = list.get(1);
                                    startActivity(new Intent(mActivity, GoodsDetailActivity.class).putExtra("goods_id", bean.getGoods_id()));

                                }
                            });

                        }
                        if (list.get(2) != null && !TextUtils.isEmpty(list.get(2).getOriginal_img())) {
                            UserManager.getInstance().loadGoodsHeadImage(mActivity, imvPiccture3, list.get(2).getOriginal_img());
                            QFG3.setText("返" + list.get(2).getQfg() + "%");
                            imvPiccture3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FeaturedGoodBean bean = list.get(2);
                                    startActivity(new Intent(mActivity, GoodsDetailActivity.class).putExtra("goods_id", bean.getGoods_id()));

                                }
                            });
                        }
                    }
                    // A two-item row, which is possible only as the last row, fills slot two and
                    // leaves slot three unchanged.
                    if (list.size() == 2) {
                        if (list.get(1) != null && !TextUtils.isEmpty(list.get(1).getOriginal_img())) {
                            UserManager.getInstance().loadGoodsHeadImage(mActivity, imvPiccture2, list.get(1).getOriginal_img());
                            QFG2.setText("返" + list.get(1).getQfg() + "%");
                            imvPiccture2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FeaturedGoodBean bean = list.get(1);
                                    startActivity(new Intent(mActivity, GoodsDetailActivity.class).putExtra("goods_id", bean.getGoods_id()));

                                }
                            });

                        }
                    }
                }

            }
        });
        xBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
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
     * 请求banner数据
     */
    private void getBannerData() {
        // Loads the top carousel. A null body shows a toast. A non-empty list replaces the banners
        // in place, rebuilds the dots, moves the pager, syncs the background and dots, and
        // schedules the next advance. An empty list changes nothing. A failure is only logged.
        JuCatService service = App.get().getJuCatService();
        Call<BannerResponse> call = service.index_get_request_getBanner();
        call.enqueue(new Callback<BannerResponse>() {
            @Override
            public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
                BannerResponse bannerResponse = response.body();
                if (bannerResponse == null) {
                    App.toast(getActivity(), App.get().getString(R.string.intenet_recived_des_sjhuyc));
                    return;
                }
                if (bannerResponse.banners != null && bannerResponse.banners.size() > 0) {
                    // The current position is read before the data changes, so a refresh keeps its
                    // place. The banner then shown is that position modulo the new count.
                    currentPagerIndex = vprRecoImage.getCurrentItem();
                    // Any queued advance is dropped first, so that only the message sent at the
                    // end of this block is pending.
                    cancelHandler();
                    vprRecommendData.clear();
                    vprRecommendData.addAll(bannerResponse.banners);
                    if (Lists.isNotEmpty(vprRecommendData)) {
                        if (currentPagerIndex == 0) {
                            // For example, 5 banners give 5000, and 5000 % 5 = 0, so the first
                            // banner shows with room to swipe in both directions.
                            currentPagerIndex = vprRecommendData.size() * 1000;
                        }
                        pagerAdapter.notifyDataSetChanged();
                        // The old dots are removed first; otherwise each refresh would add another
                        // set next to the existing ones.
                        lltSmallDots.removeAllViews();
                        addPoints();
                        vprRecoImage.setCurrentItem(currentPagerIndex, true);
                        selectPointFromPagerIndex(currentPagerIndex);
                        // Starts the auto-advance loop: the handler moves one item forward and
                        // reposts itself every 5 seconds.
                        handler.sendEmptyMessageDelayed(1, 5000);
                    }
                }
            }

            @Override
            public void onFailure(Call<BannerResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
            }
        });
    }

    /**
     * 初始化顶部播报
     *
     * @param num 条数
     */
    private void getReport(int num) {
        JuCatService service = App.get().getJuCatService();
        Map<String, String> map = new HashMap<>();
        map.put("num", "" + num);
        map.put("is_ajax", "ajax");
        if (App.get().getUser_2() != null) {
            map.put("uid", App.get().getUser_2().getUid());
        } else {
            map.put("uid", "0");
        }
        Call<ReportResponse> call = service.getrandusermobile(map);
        call.enqueue(new Callback<ReportResponse>() {
            @Override
            public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                ReportResponse reportResponse = response.body();
                if (reportResponse == null) {
                    App.toast(getActivity(), App.get().getString(R.string.intenet_recived_des_sjhuyc));
                    return;
                }
                if (reportResponse.getReportList() != null && reportResponse.getReportList().size() > 0) {
                    banner2.setAdapter(new TopLineAdapter(reportResponse.getReportList())).setOrientation(
                            LinearLayout.HORIZONTAL).addPageTransformer(new ZoomOutPageTransformer()).setOnBannerListener((data, position) -> {
                    });
                }
            }

            @Override
            public void onFailure(Call<ReportResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
            }
        });
    }

    /**
     * Shared pause flag for the carousel loop. onPause, onHiddenChanged(true) and
     * setUserVisibleHint(false) set it; onResume and onHiddenChanged(false) clear it. While it is
     * set, a delivered message neither advances nor reposts, so the loop ends until new code sends
     * message 1.
     */
    private boolean isSleeping = false;
    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs the fragment. Message 1 advances the pager one item with a 1500 ms scroll and
     * reposts itself 5 seconds later. Any other message is ignored.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (!isSleeping) {
                        viewPagerScroller.setScrollDuration(1500);
                        vprRecoImage.setCurrentItem(vprRecoImage.getCurrentItem()
                                + 1, true);
                        this.sendEmptyMessageDelayed(1, 5000);
                    }
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Removes every pending message 1. Callers run this before sending a new one so that only one
     * advance stays queued.
     */
    private void cancelHandler() {
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
    }

    /**
     * 添加圆点
     */
    private void addPoints() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(8, 0, 8, 0);
        points = new ImageView[vprRecommendData.size()];
        for (int i = 0; i < points.length; i++) {
            ImageView imageView = new ImageView(mActivity);
            imageView.setLayoutParams(params);
            points[i] = imageView;
            if (i == 0) {
                points[i].setImageResource(R.mipmap.ic_shouye_lunbob);
            } else {
                points[i].setImageResource(R.mipmap.ic_shouye_lunboa);
            }
            lltSmallDots.addView(points[i]);
        }
    }

    /**
     * 页面切换事件
     */
    private ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // selectPointFromPagerIndex divides by the banner count. With an empty list the modulo
            // throws ArithmeticException, which this catch absorbs, as it does an unparseable
            // colour.
            try {
                selectPointFromPagerIndex(position);
            } catch (Exception e) {
            }
        }
    };

    /**
     * 初始化轮播播图
     */
    private void initBanner() {
        vprRecommendData = new ArrayList<BannerEntity>();
        pagerAdapter = new MyPagerAdapter(vprRecommendData);
        ViewGroup.LayoutParams layoutParams = vprRecoImage.getLayoutParams();
        layoutParams.width = AppUtil.getDisplayWidth(getActivity());
        vprRecoImage.setLayoutParams(layoutParams);
        viewPagerScroller = new ViewPagerScroller(getActivity());
        viewPagerScroller.initViewPagerScroll(vprRecoImage);
        vprRecoImage.setOnPageChangeListener(changeListener);
        vprRecoImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Pressing or dragging drops the queued advance and switches to a 500 ms
                    // scroll, so the carousel does not jump under the user's finger.
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        cancelHandler();
                        viewPagerScroller.setScrollDuration(500);
                        break;
                    // Lifting the finger, or any other action such as cancel, schedules the next
                    // advance 5 seconds later.
                    case MotionEvent.ACTION_UP:
                        handler.sendEmptyMessageDelayed(1, 5000);
                        break;
                    default:
                        handler.sendEmptyMessageDelayed(1, 5000);
                        break;
                }
                return false;
            }
        });
        // The pager is still empty here, so currentPagerIndex reads 0 until getBannerData fills
        // the list.
        vprRecoImage.setAdapter(pagerAdapter);
        currentPagerIndex = vprRecoImage.getCurrentItem();
    }

    /**
     * Reports Integer.MAX_VALUE pages and maps each position to banner position % size. This gives
     * scrolling without end in either direction from the large start index. With 4 banners,
     * position 4001 shows banner 1.
     */
    class MyPagerAdapter extends PagerAdapter {
        private List<BannerEntity> vprRecommendData;

        public MyPagerAdapter(List<BannerEntity> vprRecommendData) {
            this.vprRecommendData = vprRecommendData;
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the page view itself as the key, so matching a view to its
            // key is an identity check.
            return view == obj;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_reco_vpr, null,
                    false);
            container.addView(view);
            ImageView ivwRecoBigImg = (ImageView) view.findViewById(R.id.ivwRecoBigImg);
            try {
                BannerEntity item = vprRecommendData.get(position % vprRecommendData.size());
                UserManager.getInstance().loadImage(getActivity(), ivwRecoBigImg, item.getImg_path(), 20);
                if (position % vprRecommendData.size() == 0) {

                } else if (position % vprRecommendData.size() == 1) {
                } else if (position % vprRecommendData.size() == 2) {
                } else if (position % vprRecommendData.size() == 3) {
                }
                ivwRecoBigImg.setTag(item);
                ivwRecoBigImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dispatches on the banner's description. send_score and spring_festival
                        // need a login and open the link with "?view=android&uid=" appended. jiu
                        // opens PinkageAct, and task switches the host's tab by casting it to
                        // MainActivity. zhanyan opens BeautyAct and course opens SubTbAct. no_jump
                        // does nothing. Any other value opens the link in Html5Activity.
                        String description = vprRecommendData.get(position % vprRecommendData.size()).getDescription();
                        if (TextUtils.equals(description, "send_score")) {
                            if (App.get().getUser_2() == null) {
                                startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                            } else {
                                String url = vprRecommendData.get(position % vprRecommendData.size()).getLink();
                                String uid = App.get().getUser_2().getUid();
                                url += "?view=android&uid=" + uid;
                                ActionBean bean = new ActionBean();
                                bean.setH5_url(url);
                                bean.setName(vprRecommendData.get(position % vprRecommendData.size()).getName());
                                startActivity(new Intent(mActivity, Html5Activity.class).putExtra("bean", bean));
                            }
                        } else if (TextUtils.equals(description, "spring_festival")) {
                            if (App.get().getUser_2() == null) {
                                startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                            } else {
                                String url = vprRecommendData.get(position % vprRecommendData.size()).getLink();
                                String uid = App.get().getUser_2().getUid();
                                url += "?view=android&uid=" + uid;
                                ActionBean bean = new ActionBean();
                                bean.setH5_url(url);
                                bean.setName(vprRecommendData.get(position % vprRecommendData.size()).getName());
                                startActivity(new Intent(mActivity, Html5Activity.class).putExtra("bean", bean));
                            }
                        } else if (TextUtils.equals(description, "jiu")) {

                            startActivity(new Intent(getActivity(), PinkageAct.class));
                        } else if (TextUtils.equals(description, "task")) {
                            ((MainActivity) getActivity()).changeTab(MainActivity.SECOND);
                        } else if (TextUtils.equals(description, "zhanyan")) {
                            startActivity(new Intent(getActivity(), BeautyAct.class));
                        } else if (TextUtils.equals(description, "course")) {
                            startActivity(new Intent(getActivity(), SubTbAct.class));
                        } else if (TextUtils.equals(description, "no_jump")) {

                        } else {
                            // The fallback branch does not need a login and sends uid "0" for
                            // guests.
                            String uid = App.get().getUser_2() != null ? App.get().getUser_2().getUid() : "0";
                            String url = vprRecommendData.get(position % vprRecommendData.size()).getLink() + "?view=android&uid=" + uid;
                            ActionBean bean = new ActionBean();
                            bean.setH5_url(url);
                            bean.setName(vprRecommendData.get(position % vprRecommendData.size()).getName());
                            startActivity(new Intent(mActivity, Html5Activity.class).putExtra("bean", bean));
                        }
                    }
                });
            } catch (Exception e) {
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // The object is the page view returned by instantiateItem, so removing it undoes the
            // addView made there.
            container.removeView((View) object);
        }

    }

    /**
     * 根据下标改变图片 背景
     */
    private void selectPointFromPagerIndex(int currentItem) {
        int realIndex = currentItem % vprRecommendData.size();
        String color = vprRecommendData.get(realIndex).getColor();
        if (realIndex == 0) {
            rltTopBg.setBackgroundColor(Color.parseColor(color));
            EventMamager.getInstance().postStringEvent(10, color);
        } else if (realIndex == 1) {
            rltTopBg.setBackgroundColor(Color.parseColor(color));
            EventMamager.getInstance().postStringEvent(11, color);
        } else if (realIndex == 2) {
            rltTopBg.setBackgroundColor(Color.parseColor(color));
            EventMamager.getInstance().postStringEvent(12, color);
        } else if (realIndex == 3) {
            rltTopBg.setBackgroundColor(Color.parseColor(color));
            EventMamager.getInstance().postStringEvent(13, color);
        } else if (realIndex == 4) {
            rltTopBg.setBackgroundColor(Color.parseColor(color));
            EventMamager.getInstance().postStringEvent(14, color);
        }
        // Exactly one dot shows the selected image. This assumes points was rebuilt by addPoints
        // for the current banner count.
        for (int i = 0, length = points.length; i < length; i++) {
            if (i == realIndex) {
                points[i].setImageResource(R.mipmap.ic_shouye_lunbob);
            } else {
                points[i].setImageResource(R.mipmap.ic_shouye_lunboa);
            }
        }
    }

    /**
     * 初始化商品分类
     */
    private void initCategory() {
        homeMenuList = new ArrayList<>();

        //淘宝
        HomeMenu categoryMenu_tb = new HomeMenu();
        categoryMenu_tb.setName(getString(R.string.feature_gradview_tb));
        categoryMenu_tb.setId(1);
        categoryMenu_tb.setImgId(R.mipmap.ic_taobao);

        //京东
        HomeMenu categoryMenu_jd = new HomeMenu();
        categoryMenu_jd.setName(getString(R.string.feature_gradview_jd));
        categoryMenu_jd.setId(2);
        categoryMenu_jd.setImgId(R.mipmap.ic_jingdong);

        //聚划算
        HomeMenu categoryMenu_jhs = new HomeMenu();
        categoryMenu_jhs.setName(getString(R.string.feature_gradview_jhs));
        categoryMenu_jhs.setId(3);
        categoryMenu_jhs.setImgId(R.mipmap.ic_juhuasuan);

        //蘑菇街
        HomeMenu categoryMenu_mgj = new HomeMenu();
        categoryMenu_mgj.setName(getString(R.string.feature_gradview_mgj));
        categoryMenu_mgj.setId(4);
        categoryMenu_mgj.setImgId(R.mipmap.ic_mogujie);

        //拼多多
        HomeMenu categoryMenu_pdd = new HomeMenu();
        categoryMenu_pdd.setName(getString(R.string.feature_gradview_pdd));
        categoryMenu_pdd.setId(5);
        categoryMenu_pdd.setImgId(R.mipmap.ic_pinduoduo);

        //天猫超市
        HomeMenu categoryMenu_tmcs = new HomeMenu();
        categoryMenu_tmcs.setName(getString(R.string.feature_gradview_tmcs));
        categoryMenu_tmcs.setId(6);
        categoryMenu_tmcs.setImgId(R.mipmap.ic_tmall_supermarket);

        //天猫国际
        HomeMenu categoryMenu_tmgj = new HomeMenu();
        categoryMenu_tmgj.setName(getString(R.string.feature_gradview_tmgj));
        categoryMenu_tmgj.setId(7);
        categoryMenu_tmgj.setImgId(R.mipmap.ic_tmall_international);

        //美团外卖
        HomeMenu categoryMenu_mtwm = new HomeMenu();
        categoryMenu_mtwm.setName(getString(R.string.feature_gradview_mtwm));
        categoryMenu_mtwm.setId(17);
        categoryMenu_mtwm.setImgId(R.mipmap.ic_meituan_take_away);

        //品牌好店
        HomeMenu categoryMenu_pphd = new HomeMenu();
        categoryMenu_pphd.setName(getString(R.string.feature_gradview_pphd));
        categoryMenu_pphd.setId(9);
        categoryMenu_pphd.setImgId(R.mipmap.ic_good_brand_shop);

        //游戏中心
        HomeMenu categoryMenu_yxzx = new HomeMenu();
        categoryMenu_yxzx.setName(getString(R.string.feature_gradview_yxzx));
        categoryMenu_yxzx.setId(11);
        categoryMenu_yxzx.setImgId(R.mipmap.ic_playgame);

        homeMenuList.add(categoryMenu_tb);
        homeMenuList.add(categoryMenu_jd);
        homeMenuList.add(categoryMenu_jhs);
        homeMenuList.add(categoryMenu_mgj);
        homeMenuList.add(categoryMenu_pdd);
        homeMenuList.add(categoryMenu_tmcs);
        homeMenuList.add(categoryMenu_tmgj);
        homeMenuList.add(categoryMenu_mtwm);
        homeMenuList.add(categoryMenu_pphd);
        homeMenuList.add(categoryMenu_yxzx);
        newHomeMenuAdapter = new NewHomeMenuAdapter(getActivity(), homeMenuList);
        rlvCategoryList.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rlvCategoryList.addItemDecoration(new GridSpacingItemDecoration(5, 20, false));
        rlvCategoryList.setAdapter(newHomeMenuAdapter);
    }

    /**
     * 初始化热门商品列表
     */
    private void initHotGoods() {
        categoryRecommendList = new ArrayList<>();
        hotCategoryRecommendAdapter = new CategoryRecommendAdapter(getActivity(), categoryRecommendList);
        rlvHotGoodsList.addItemDecoration(new ListSpacingItemDecoration(20));
        rlvHotGoodsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvHotGoodsList.setAdapter(hotCategoryRecommendAdapter);
    }

    /**
     * 初始化秒杀商品列表
     */
    private void initGuessLikeGoods() {
        guessLikeList = new ArrayList<>();
        guessCategoryRecommendAdapter = new MiaoshaAdapter(guessLikeList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvGuessLikeGoodsList.setLayoutManager(manager);
        rlvGuessLikeGoodsList.setAdapter(guessCategoryRecommendAdapter);
    }

    /**
     * 初始化时间
     */
    private void initTime() {
        timeEntities = new ArrayList<>();
        timeEntities.addAll(TimeEntity.getTimeData());
        timeAdapter = new TimeAdapter(getActivity(), timeEntities);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvTimeTitle.setLayoutManager(manager);
        rlvTimeTitle.setAdapter(timeAdapter);

        //第一块时间段：00:00-10:00
        //第二块时间段：10:00-12:00
        //第三块时间段：12:00-15:00
        //第四块时间段：15:00-20:00
        //第五块时间段：20:00-24:00
        if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("00:00") && AppUtil.getCurrentTime() < AppUtil.getFormatTime("10:00")) {
            rlvTimeTitle.scrollToPosition(0);
        } else if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("10:00") && AppUtil.getCurrentTime() < AppUtil.getFormatTime("12:00")) {
            rlvTimeTitle.scrollToPosition(1);
        } else if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("12:00") && AppUtil.getCurrentTime() < AppUtil.getFormatTime("15:00")) {
            rlvTimeTitle.scrollToPosition(2);
        } else if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("15:00") && AppUtil.getCurrentTime() < AppUtil.getFormatTime("20:00")) {
            rlvTimeTitle.scrollToPosition(3);
        } else if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("20:00") && AppUtil.getCurrentTime() < AppUtil.getFormatTime("24:00")) {
            rlvTimeTitle.scrollToPosition(4);
        }
    }

    /**
     * 初始化推荐商品列表
     */
    private void initRecommend() {
        goodsList = new ArrayList<>();
        guessLikeAdapter = new UpgradeAdapter(getActivity(), goodsList);
        rlvRecommendGoodsList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rlvRecommendGoodsList.addItemDecoration(new GridSpacingItemDecoration(2, 30, true));
        rlvRecommendGoodsList.setAdapter(guessLikeAdapter);

    }

    /**
     * Replaces the contents in place and notifies the adapter. The adapter keeps the same list
     * reference, which is why clear and addAll are used.
     */
    private void initGuessLikeDataToView(List<Miaosha> list) {
        guessLikeList.clear();
        guessLikeList.addAll(list);
        guessCategoryRecommendAdapter.notifyDataSetChanged();
    }

    private void initHotDataToView(List<Goods> categoryRecommendList) {
        this.categoryRecommendList.clear();
        this.categoryRecommendList.addAll(categoryRecommendList);
        hotCategoryRecommendAdapter.notifyDataSetChanged();
    }

    /**
     * Depends on the page field, not on the page that was requested. Refresh sets page to 1, so
     * the response replaces the grid. After onLoadMore raises page to 2, the response is appended.
     */
    private void initGoodsDataToView(List<Goods> list) {
        if (page == 1) {
            goodsList.clear();
        }
        goodsList.addAll(list);
        guessLikeAdapter.notifyDataSetChanged();
    }


    private void getGoodSelectData(int pageNumber) {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("is_ajax", "ajax");
        requestParams.put("p", "" + pageNumber);
        if (App.get().getUser_2() != null) {
            requestParams.put("uid", App.get().getUser_2().getUid());
        } else {
            requestParams.put("uid", "0");
        }

        App.get().getJuCatService().goods_select(requestParams).enqueue(new Callback<GoodSelectResponse>() {
            @Override
            public void onResponse(Call<GoodSelectResponse> call, Response<GoodSelectResponse> response) {
                GoodSelectResponse goodSelectResponse = response.body();
                if (goodSelectResponse == null) {
                    App.toast(getActivity(), App.get().getString(R.string.intenet_recived_des_sjhuyc));
                    return;
                }
                if (goodSelectResponse.getGoods() != null && goodSelectResponse.getGoods().size() > 0) {
                    initHotDataToView(goodSelectResponse.getGoods());
                }
            }

            @Override
            public void onFailure(Call<GoodSelectResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(getActivity(), App.get().getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }

    /**
     * 请求秒杀商品
     */
    private void getMiaoshaGoodsData(int currentPage, long start, long end) {
        Map<String, String> map = new HashMap<>();
        map.put("p", "" + currentPage);
        map.put("start_time", "" + start);
        map.put("end_time", "" + end);
        if (App.get().getUser_2() != null) {
            map.put("uid", App.get().getUser_2().getUid());
        } else {
            map.put("uid", "0");
        }
        Api.api().tb_buying_goods_get_request_index(map, new SimpleRequestListener<List<Miaosha>>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(List<Miaosha> data) {
                // When Lists.isNotEmpty reports no items, an empty list is used and a toast shown,
                // so the list is cleared rather than left showing an earlier slot.
                if (!Lists.isNotEmpty(data)) {
                    data = new ArrayList<>();
                    ToastUtil.makeToast("数据为空！");
                }
                initGuessLikeDataToView(data);
            }
        });
    }

    /**
     * 请求商品数据
     */
    private void getGoodsData(final boolean isHot, boolean isJiu, final boolean isIndex, int currentPage) {
        Map<String, String> map = new HashMap<>();
        if (isHot) {
            map.put("column", "hot");
        }
        if (isJiu) {
            map.put("column", "jiu");
        }
        //取 uid,个人信息 需要判断
        if (App.get().getUser_2() != null) {
            map.put("uid", App.get().getUser_2().getUid());
        }else {
            map.put("uid","0");
        }
        if (isIndex) {
            map.put("column", "index");
            map.put("p", "" + currentPage);
        }
        map.put("cid", "0");
        App.get().getJuCatService().goods_list_get_request_index2(map).enqueue(new Callback<GoodsResponse>() {
            @Override
            public void onResponse(Call<GoodsResponse> call, Response<GoodsResponse> response) {
                // Stored before the checks, so onLoadMore sees even an empty or short page. A null
                // body leaves it null, and load-more then stops early.
                categoryResponse = response.body();
                if (categoryResponse == null) {
                    App.toast(getActivity(), App.get().getString(R.string.intenet_recived_des_sjhuyc));
                    return;
                }
                if (categoryResponse.eGoods != null && categoryResponse.eGoods.getGoodsList() != null && categoryResponse.eGoods.getGoodsList().size() > 0) {
                    // A non-empty list goes to the hot list when isHot is set and otherwise to the
                    // main grid.
                    if (isHot) {
                        initHotDataToView(categoryResponse.eGoods.getGoodsList());
                    } else {
                        initGoodsDataToView(categoryResponse.eGoods.getGoodsList());
                    }
                }
            }

            @Override
            public void onFailure(Call<GoodsResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
            }
        });
    }

    /**
     * Shows a pop-up when the server returns at least one entry; only the first entry's image and
     * alias are used. ON_INDEX_POP is posted before showing. popUpList is passed empty to
     * showIndexPopUpWindow and later read at index 0, so that call must add the dialog it shows.
     */
    private void getIndexPopUp() {
        String uid = App.get().getUser_2() == null ? "0" : App.get().getUser_2().getUid();
        Api.api().getIndexPopUp(uid, new SimpleRequestListener<List<ActionBean>>() {
            @Override
            public void onError(ApiError error) {
            }

            @Override
            public void onSuccess(List<ActionBean> data) {
                if (Lists.isNotEmpty(data)) {
                    List<Dialog> popUpList = new ArrayList<>();
                    EventMamager.getInstance().postEvent(SimpleEventType.ON_INDEX_POP);
                    final View popUpWindowView = UtilsPopWindow.showIndexPopUpWindow(getActivity(), popUpList);
                    final ImageView ivwImg = (ImageView) popUpWindowView.findViewById(R.id.dialog_index_pop_imvBg);
                    ImageView imvClose = (ImageView) popUpWindowView.findViewById(R.id.dialog_imvClose);
                    UserManager.getInstance().loadImage(getActivity(), ivwImg, data.get(0).getImg(), 20);
                    imvClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closing dismisses the dialog and then checks the clipboard, as do
                            // the branches below that dismiss the dialog.
                            popUpList.get(0).dismiss();
                            getClipboardData();
                        }
                    });
                    ivwImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // sign_up opens CatCoinActCenterActivity. send_score and
                            // spring_festival open the entry's H5 URL with the uid appended and
                            // leave the dialog open. Any other alias builds an activity page URL
                            // from the entry's id and uid. Every branch sends guests to LoginAct
                            // first.
                            if (TextUtils.equals(data.get(0).getAlias(), "sign_up")) {
                                if (App.get().getUser_2() == null) {
                                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                                } else {
                                    int is_new_task = App.get().getUser_2().getIs_new_task();
                                    // type is 1 only when is_new_task equals 1 and 0 otherwise; it
                                    // is passed as the "type" extra.
                                    int type = 0;
                                    if (App.get().getUser_2().getIs_new_task() == 1) {
                                        type = 1;
                                    }
                                    startActivity(new Intent(mActivity, CatCoinActCenterActivity.class).putExtra("type", type));
                                    popUpList.get(0).dismiss();
                                    getClipboardData();
                                }
                            } else if (TextUtils.equals(data.get(0).getAlias(), "send_score")) {
                                if (App.get().getUser_2() == null) {
                                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                                } else {
                                    String url = data.get(0).getH5_url();
                                    String uid = App.get().getUser_2().getUid();
                                    url += "?view=android&uid=" + uid;
                                    ActionBean bean = new ActionBean();
                                    bean.setH5_url(url);
                                    bean.setName(data.get(0).getName());
                                    startActivity(new Intent(mActivity, Html5Activity.class).putExtra("bean", bean));
                                }
                            } else if (TextUtils.equals(data.get(0).getAlias(), "spring_festival")) {
                                if (App.get().getUser_2() == null) {
                                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                                } else {
                                    String url = data.get(0).getH5_url();
                                    String uid = App.get().getUser_2().getUid();
                                    url += "?view=android&uid=" + uid;
                                    ActionBean bean = new ActionBean();
                                    bean.setH5_url(url);
                                    bean.setName(data.get(0).getName());
                                    startActivity(new Intent(mActivity, Html5Activity.class).putExtra("bean", bean));
                                }

                            } else {
                                if (App.get().getUser_2() == null) {
                                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                                } else {
                                    ActionBean bean = data.get(0);
                                    bean.setH5_url("https://api.shopapp.example/m/activity/index?id=" + bean.getId() + "&view=android&uid=" + (App.get().getUser_2() != null ? App.get().getUser_2().getUid() : ""));
                                    startActivity(new Intent(mActivity, Html5Activity.class).putExtra("bean", bean));
                                    popUpList.get(0).dismiss();
                                    getClipboardData();
                                }
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * A field rather than a local because the Runnable posted in getClipboardData reads it later.
     */
    String content = "";

    /**
     * Reads the clipboard and returns early if it equals the value cached under "copy". If the
     * text contains the link prefix it checks and a 【…】 pair in that order, only the text between
     * the first 【 and the first 】 is kept; otherwise the whole text is used. For example, a shared
     * link carrying 【Red cup】 yields "Red cup".
     */
    private void getClipboardData() {
        String clipboard = ClipBoardUtil.paste();
        String cachedCopy = PrefsManager.get().getString("copy");
        if (TextUtils.equals(cachedCopy, clipboard)) {
            return;
        }
        // The order check keeps the substring bounds increasing; otherwise substring would throw
        // when 】 comes before 【.
        if (clipboard.contains("https://m.tb.cn") && clipboard.contains("【") && clipboard.contains("】") && clipboard.indexOf("】") > clipboard.indexOf("【")) {
            int index1 = clipboard.indexOf("【");
            int index2 = clipboard.indexOf("】");
            content = clipboard.substring(index1 + 1, index2);
        } else {
            content = clipboard;
        }

        // getActivity returns null once the fragment is detached, which can happen before a dialog
        // click fires.
        if (getActivity() == null) {
            return;
        }
        // Posting to the decor view delays the event until the current UI work ends. Empty text
        // and the literal "null" are not sent as a search code.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(content) && !content.equalsIgnoreCase("null")) {
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_SEARCH_CODE, content));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * banner2's play state follows start and stop: it starts here, stops in onStop and is
     * destroyed in onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (banner2 != null) {
            banner2.start();
        }
    }

    /**
     * Pauses the carousel loop: the flag stops any message already in flight from reposting, and
     * cancelHandler removes the queued one.
     */
    @Override
    public void onPause() {
        super.onPause();
        isSleeping = true;
        cancelHandler();
    }

    @Override
    public void onResume() {
        super.onResume();
        isSleeping = false;
        if (vprRecommendData.size() > 0) {
            cancelHandler();
            handler.sendEmptyMessageDelayed(1, 5000);
        }
        if (xBanner != null) {
            xBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner2 != null) {
            banner2.stop();
        }
        if (xBanner != null) {
            xBanner.stopAutoPlay();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (banner2 != null) {
            banner2.destroy();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // 相当于Fragment的onResume
            System.out.println("界面可见UserVisibleHint");
        } else {
            // 相当于Fragment的onPause
            isSleeping = true;
            cancelHandler();
            System.out.println("界面不可见UserVisibleHint");
        }
    }



    /**
     * Ends the refresh animation at once instead of waiting for responses. No-more-data is cleared
     * and load-more re-enabled because onLoadMore may have turned them off. It reloads the
     * banners, broadcast, first goods page, pop-up and score goods, but not the flash-sale list or
     * the menu.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        getBannerData();
        getReport(5);
        page = 1;
        getGoodsData(false, false, true, 1);
        initAction();
        getScoreGoods();
    }

    /**
     * Raises page tentatively and lowers it again when no request is sent. The check uses the
     * previous response, since the new one has not arrived. Example: page 1 returned 20 items, so
     * page 2 is requested. If page 2 returns 13, the next load-more sees 13 ≠ 20, disables
     * load-more and shows a toast, and page returns to 2.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        page += 1;
        if (categoryResponse == null || categoryResponse.eGoods == null || categoryResponse.eGoods.getGoodsList() == null) {
            page -= 1;
            return;
        }
        // A full page holds 20 items, so any other count is taken as the last page.
        if (categoryResponse.eGoods.getGoodsList().size() == 20) {
            getGoodsData(false, false, true, page);
        } else {
            refreshLayout.setNoMoreData(true);
            refreshLayout.setEnableLoadMore(false);
            App.toast(getActivity(), "没有更多内容了！");
            page -= 1;
        }
    }

}

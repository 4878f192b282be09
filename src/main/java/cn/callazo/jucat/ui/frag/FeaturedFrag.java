/*
 * Builds the featured home tab: a ViewPager carousel that looks endless, with dot indicators, a
 * vertical headline ticker, two XBanners, a fixed category grid, an action grid, a flash-sale
 * strip, a hot-goods list and a paged recommend grid. initView runs once, when the cached root
 * view is first inflated. It creates each list, attaches it to its adapter, then fires network
 * requests whose callbacks clear or extend those same lists and notify the adapters. The fields
 * page and categoryResponse link getGoodsData, onLoadMore and onRefresh for paging. Handler
 * message 1 drives carousel autoplay and is cancelled on touch and pause.
 */
package cn.callazo.jucat.ui.frag;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.GlideApp;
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
import cn.callazo.jucat.app.activity.Html5Activity;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.Action1Bean;
import cn.callazo.jucat.app.entity.ActionBean;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.GsonUtil;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.core.JuCatService;
import cn.callazo.jucat.entities.BannerEntity;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.entities.HomeMenu;
import cn.callazo.jucat.entities.Miaosha;
import cn.callazo.jucat.entities.TimeEntity;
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
import cn.callazo.jucat.ui.act.MainAct;
import cn.callazo.jucat.ui.act.PinkageAct;
import cn.callazo.jucat.ui.act.PlayGameActivity;
import cn.callazo.jucat.ui.act.SubTbAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.ClipBoardUtil;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.PrefsManager;
import cn.callazo.jucat.view.GridSpacingItemDecoration;
import cn.callazo.jucat.view.ListSpacingItemDecoration;
import cn.callazo.jucat.view.MyRecyclerView;
import cn.callazo.jucat.view.ViewPagerScroller;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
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

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for the featured home page; it is also the refresh and load-more listener of its own
 * SmartRefreshLayout, so pull-to-refresh and pull-up paging both land in this class.
 */
public class FeaturedFrag extends BaseFrag implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rlvHotGoodsList)
    RecyclerView rlvHotGoodsList;
    @BindView(R.id.rlvCategoryList)
    MyRecyclerView rlvCategoryList;
    @BindView(R.id.rlvGuessLikeGoodsList)
    RecyclerView rlvGuessLikeGoodsList;
    @BindView(R.id.rlvRecommendGoodsList)
    MyRecyclerView rlvRecommendGoodsList;
    /**
     * Most recent body returned by getGoodsData, stored even when null or empty; onLoadMore reads
     * the size of its goods list to decide whether another page can exist.
     */
    GoodsResponse categoryResponse;
    /**
     * Backing list of the hot-goods adapter; initHotDataToView replaces its contents in place so
     * the adapter keeps pointing at the same instance.
     */
    private List<Goods> categoryRecommendList;
    private CategoryRecommendAdapter hotCategoryRecommendAdapter;
    private List<HomeMenu> homeMenuList;
    private NewHomeMenuAdapter newHomeMenuAdapter;
    /**
     * Backing list of the horizontal flash-sale strip, refilled by getMiaoshaGoodsData through
     * initGuessLikeDataToView.
     */
    private List<Miaosha> guessLikeList;
    private MiaoshaAdapter guessCategoryRecommendAdapter;
    /**
     * Backing list of the two-column recommend grid; page 1 replaces it and later pages append to
     * it.
     */
    private List<Goods> goodsList;
    private UpgradeAdapter guessLikeAdapter;
    @BindView(R.id.ivTask)
    ImageView ivTask;
    @BindView(R.id.ivSchool)
    ImageView ivSchool;
    @BindView(R.id.iv9)
    ImageView iv9;
    @BindView(R.id.ivBackMoney)
    ImageView ivBackMoney;
    /*   轮播图*/
    @BindView(R.id.vprRecoImage)
    ViewPager vprRecoImage;
    @BindView(R.id.lltSmallDots)
    LinearLayout lltSmallDots;
    /**
     * One indicator view per banner entry, rebuilt by addPoints; selectPointFromPagerIndex indexes
     * it with the carousel position modulo the banner count.
     */
    ImageView[] points;
    /**
     * The same list instance is handed to MyPagerAdapter, so clearing and refilling it here and
     * then calling notifyDataSetChanged is what updates the carousel.
     */
    private List<BannerEntity> vprRecommendData;
    private MyPagerAdapter pagerAdapter;
    /**
     * Carousel position to restore after a banner reload; a position of 0 is replaced by a large
     * multiple of the banner count so the user can swipe backwards.
     */
    private int currentPagerIndex = 0;
    /**
     * Controls the ViewPager's scroll animation: 1500 ms for automatic paging, 500 ms once the
     * user touches the pager.
     */
    private ViewPagerScroller viewPagerScroller;

    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    /**
     * One-based page number of the recommend grid, shared by initView, onLoadMore and onRefresh.
     */
    private int page = 1;
    /**
     * Cached root view; keeping it lets onCreateView return the same hierarchy, with its loaded
     * data, when the fragment's view is recreated.
     */
    private View contentView;
    /**
     * Countdown for the running activity window; only one is kept, and getActivityAction cancels
     * the old one before starting another.
     */
    CountDownTimer countDownTimer = null;
    /* 限时秒杀 */
    @BindView(R.id.rlvTimeTitle)
    RecyclerView rlvTimeTitle;
    @BindView(R.id.rltTopBg)
    RelativeLayout rltTopBg;

    private List<TimeEntity> timeEntities;
    private TimeAdapter timeAdapter;
    @BindView(R.id.f_feature_layoutNewPeson)
    RelativeLayout layoutNewPerson;
    @BindView(R.id.lltHotAll)
    LinearLayout lltHotAll;
    /**
     * Autoplay loop for the carousel: message 1 moves one page forward with animation, then posts
     * itself again after 5000 ms. Callers cancel pending messages before posting, so that two
     * loops do not advance the pager twice as often.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Returning here also skips the re-post, so the loop ends until another path
                    // sends message 1 again.
                    if (isSleeping) {
                        return;
                    }
                    // Autoplay uses the slow 1500 ms animation; the touch listener switches to 500
                    // ms, so this restores the slow speed after a manual swipe.
                    viewPagerScroller.setScrollDuration(1500);
                    vprRecoImage.setCurrentItem(vprRecoImage.getCurrentItem() + 1, true);
                    handler.sendEmptyMessageDelayed(1, 5000);
                    break;

                default:
                    break;
            }
        }

        ;
    };
    /**
     * When true, a pending autoplay message is dropped instead of turning the page.
     */
    private boolean isSleeping = false;

    @BindView(R.id.banner2)
    Banner banner2;

    @BindView(R.id.f_featured_actionBanner)
    XBanner xActionBanner;
    @BindView(R.id.f_featured_shopBanner)
    XBanner xBanner;

    @BindView(R.id.f_featured_layoutBg)
    LinearLayout f_featured_layoutBg;

    @BindView(R.id.f_featured_layoutNewAction)
    View f_featured_layoutNewAction;
    @BindView(R.id.f_featured_layoutOldAction)
    View f_featured_layoutOldAction;

    @BindView(R.id.f_featured_acttonList)
    RecyclerView f_featured_acttonList;

    /**
     * Clipboard text picked out by getClipboardData; it is kept in a field because the Runnable
     * posted there reads it later.
     */
    String content = "";

    /**
     * The layout is inflated and bound only once. Later calls detach the cached view from its
     * previous parent, since a View with a parent cannot be added to a new container. Because
     * initView sits inside the null check, recreating the view does not re-issue the network
     * requests.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_featured, container, false);
            ButterKnife.bind(this, contentView);
            initView();
        }

        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;

    }


    /**
     * The init* calls must run before the requests below: each one creates the list and adapter
     * that the asynchronous callbacks later clear, fill and notify. initAction also starts three
     * requests of its own.
     */
    public void initView() {
        initBanner();
        initCategory();
        initAction();
        initHotGoods();
        initTime();
        initGuessLikeGoods();
        initRecommend();
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);

        // Asks the server for five random entries for the vertical headline ticker.
        getReport(5);
        getData();
        getGoodSelectData(1);

        // Picks today's flash-sale window that contains the current time: 00–10, 10–12, 12–15,
        // 15–20 or 20–24. For example, at 13:30 the window is today 12:00 to 15:00. Both bounds
        // are epoch milliseconds and are divided by 1000 below, because the request takes seconds.
        // If no branch matches, both stay 0 and are sent as 0.
        long beginTime = 0;
        long endTime = 0;
        if ((AppUtil.getCurrentTime() >= AppUtil.getFormatTime("00:00")) && (AppUtil.getCurrentTime() < AppUtil.getFormatTime("10:00"))) {
            beginTime = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 00:00", "yyyy-MM-dd HH:mm");
            endTime = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 10:00", "yyyy-MM-dd HH:mm");
        } else if ((AppUtil.getCurrentTime() >= AppUtil.getFormatTime("10:00")) && (AppUtil.getCurrentTime() < AppUtil.getFormatTime("12:00"))) {
            beginTime = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 10:00", "yyyy-MM-dd HH:mm");
            endTime = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 12:00", "yyyy-MM-dd HH:mm");
        } else if ((AppUtil.getCurrentTime() >= AppUtil.getFormatTime("12:00")) && (AppUtil.getCurrentTime() < AppUtil.getFormatTime("15:00"))) {
            beginTime = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 12:00", "yyyy-MM-dd HH:mm");
            endTime = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 15:00", "yyyy-MM-dd HH:mm");
        } else if ((AppUtil.getCurrentTime() >= AppUtil.getFormatTime("15:00")) && (AppUtil.getCurrentTime() < AppUtil.getFormatTime("20:00"))) {
            beginTime = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 15:00", "yyyy-MM-dd HH:mm");
            endTime = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 20:00", "yyyy-MM-dd HH:mm");


        } else if ((AppUtil.getCurrentTime() >= AppUtil.getFormatTime("20:00")) && (AppUtil.getCurrentTime() < AppUtil.getFormatTime("24:00"))) {
            beginTime = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 20:00", "yyyy-MM-dd HH:mm");
            endTime = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 24:00", "yyyy-MM-dd HH:mm");
        }
        getMiaoshaGoodsData(1, beginTime / 1000, endTime / 1000);

        // Resets paging before loading the first recommend page, so that initGoodsDataToView
        // clears rather than appends.
        page = 1;
        getGoodsData(false, false, true, 1);

    }

    /**
     * Two-column grid of activity entries. The adapter is stored in the inherited field mAdapter
     * so that getActivityAction can later replace its data. Each click is routed by matching the
     * bean's alias or, case-insensitively, its name against a localized string resource.
     */
    private void initAction() {
        f_featured_acttonList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        f_featured_acttonList.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
        f_featured_acttonList.setAdapter(mAdapter = new CommonAdapter(R.layout.item_action_layout, (holder, item) -> {
            ActionBean bean = (ActionBean) item;
            ImageView imageView = holder.getView(R.id.item_action_imvBg);
            // Loads the entry's image through UserManager into the cell's background view.
            UserManager.getInstance().loadImage(mActivity, imageView, bean.getImg(), 1);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The four checks are independent ifs, so a bean whose alias matches one
                    // target and whose name matches another opens both.
                    if (TextUtils.equals(bean.getAlias(), "jiu") || bean.getName().equalsIgnoreCase(getString(R.string.feature_action_new_jjzq))) {
                        startActivity(new Intent(getActivity(), PinkageAct.class));
                    }

                    if (TextUtils.equals(bean.getAlias(), "high_commission") || bean.getName().equalsIgnoreCase(getString(R.string.feature_action_new_cjfl))) {

                        startActivity(new Intent(getActivity(), HighBackMoneyAct.class));
                    }

                    // Switches the host to tab 3 and posts the integer 2 on the default EventBus;
                    // the cast requires the host activity to be MainAct.
                    if (TextUtils.equals(bean.getAlias(), "school") || bean.getName().equalsIgnoreCase(getString(R.string.feature_action_new_jmsxy))) {
                        ((MainAct) getActivity()).changeTab(3);
                        EventBus.getDefault().post(2);
                    }

                    if (TextUtils.equals(bean.getAlias(), "task") || bean.getName().equalsIgnoreCase(getString(R.string.feature_action_new_zrwjl))) {
                        ((MainAct) getActivity()).changeTab(1);
                    }
                }
            });
        }));
        // These three requests start here on first load and run again on every pull-to-refresh.
        getActivityAction();
        getIndexPopUp();
        getNewPersonGoodsData();
    }

    private void getNewPersonGoodsData() {
        // Requests the new-user goods sorted by ascending price and regroups their image URLs into
        // four pages of three for the shop XBanner.
        Map<String, String> params = new HashMap<>();
        params.put("sort", "price_asc");
        Api.api().getJiuList(params, new SimpleRequestListener<List<Goods>>() {
            @Override
            public void onSuccess(List<Goods> data) {
                List<List<String>> dataList = Lists.newArrayList();
                if (Lists.isNotEmpty(data)) {
                    List<String> left = Lists.newArrayList();
                    List<String> right_1 = Lists.newArrayList();
                    List<String> right_2 = Lists.newArrayList();
                    List<String> right_3 = Lists.newArrayList();
                    // Grouping happens only for exactly 12 items: 0–2, 3–5, 6–8 and 9–11. Any
                    // other non-empty size still adds four empty pages. These show no images,
                    // because loadBanner needs exactly three URLs per page.
                    if (data.size() == 12) {
                        left.add(data.get(0).getImg());
                        left.add(data.get(1).getImg());
                        left.add(data.get(2).getImg());

                        right_1.add(data.get(3).getImg());
                        right_1.add(data.get(4).getImg());
                        right_1.add(data.get(5).getImg());

                        right_2.add(data.get(6).getImg());
                        right_2.add(data.get(7).getImg());
                        right_2.add(data.get(8).getImg());

                        right_3.add(data.get(9).getImg());
                        right_3.add(data.get(10).getImg());
                        right_3.add(data.get(11).getImg());
                    }
                    dataList.add(left);
                    dataList.add(right_1);
                    dataList.add(right_2);
                    dataList.add(right_3);
                }
                // Called even when the result is empty, in which case the banner gets an empty
                // page list.
                initBannerShop(dataList);
            }
        });
    }


    /**
     * Sets up the shop XBanner with a page layout of three image slots per page. Every page opens
     * the same new-user H5 page regardless of its position, and dots are hidden.
     */
    private void initBannerShop(List<List<String>> actionBeans) {

        List<Integer> banners = new ArrayList<>();
        banners.add(R.mipmap.ic_home_buy_banner);
        banners.add(R.mipmap.ic_home_nine_banner);
        banners.add(R.mipmap.ic_home_task_banner);
        banners.add(R.mipmap.ic_home_zy_banner);
        banners.add(R.mipmap.banner_6);

        // Each element of actionBeans is one page model, a list of up to three image URLs; the
        // third argument passes no tips.
        xBanner.setData(R.layout.layout_feature_ban, actionBeans, null);
        xBanner.setPointsIsVisible(false);
        xBanner.setPageTransformer(Transformer.ZoomFade);
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, final int position) {
                List<String> actionBean = (List<String>) model;
                ImageView piccture1 = view.findViewById(R.id.layout_fea_imvPiccture1);
                ImageView piccture2 = view.findViewById(R.id.layout_fea_imvPiccture2);
                ImageView piccture3 = view.findViewById(R.id.layout_fea_imvPiccture3);
                piccture1.setScaleType(ImageView.ScaleType.FIT_XY);
                piccture2.setScaleType(ImageView.ScaleType.FIT_XY);
                piccture3.setScaleType(ImageView.ScaleType.FIT_XY);
                // Images are loaded only when the page holds exactly three URLs; each URL is
                // trimmed, so stray whitespace from the server does not break the request.
                if (Lists.isNotEmpty(actionBean) && actionBean.size() == 3) {
                    UserManager.getInstance().loadGoodsHeadImage(mActivity, piccture1, actionBean.get(0).trim());
                    UserManager.getInstance().loadGoodsHeadImage(mActivity, piccture2, actionBean.get(1).trim());
                    UserManager.getInstance().loadGoodsHeadImage(mActivity, piccture3, actionBean.get(2).trim());
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActionBean actionBean = new ActionBean();
                        // The H5 URL carries the user's uid, or an empty uid when nobody is logged
                        // in.
                        actionBean.setH5_url("https://api.mall.example/m/activity/newborn_zone?view=android&uid=" + (App.get().getUser_2() != null ? App.get().getUser_2().getUid() : ""));
                        actionBean.setName("新人专区");
                        startActivity(new Intent(mActivity, Html5Activity.class).putExtra("bean", actionBean));
                    }
                });
            }
        });

        xBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
            }
        });
    }


    /**
     * Fills the action XBanner with ActionBean images and ties the background color of
     * f_featured_layoutBg to the visible page. Each bean's color must be a string that
     * Color.parseColor accepts, such as "#RRGGBB".
     */
    private void initBannerAction(List<ActionBean> actionBeans) {

        new ArrayList<>();

        // The list passed here is the same one captured by onPageSelected below, so page index i
        // is looked up in it directly.
        xActionBanner.setData(actionBeans, null);
        xActionBanner.setPointsIsVisible(false);
        xActionBanner.setPageTransformer(Transformer.Default);
        xActionBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, final int position) {
                ActionBean actionBean = (ActionBean) model;
                ImageView imageView = (ImageView) view;
                UserManager.getInstance().loadImage(mActivity, imageView, actionBean.getImg(), 1);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Builds the H5 URL on click from the bean's id and the current uid,
                        // writing it onto the bean itself before the bean is passed to
                        // Html5Activity.
                        actionBean.setH5_url("https://api.mall.example/m/activity/index?id=" + actionBean.getId() + "&view=android&uid=" + (App.get().getUser_2() != null ? App.get().getUser_2().getUid() : ""));
                        startActivity(new Intent(mActivity, Html5Activity.class).putExtra("bean", actionBean));
                    }
                });
            }
        });

        xActionBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                ActionBean bean = actionBeans.get(i);
                f_featured_layoutBg.setBackgroundColor(Color.parseColor(bean.getColor()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        xActionBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
            }
        });

        // The page listener reacts only to page changes, so the first bean's color is applied up
        // front to match the initially shown page.
        if (Lists.isNotEmpty(actionBeans)) {
            ActionBean bean = actionBeans.get(0);
            f_featured_layoutBg.setBackgroundColor(Color.parseColor(bean.getColor()));
        }
    }

    /**
     * 推荐数据
     */
    private void getData() {
        // Loads the carousel banners. On a non-empty result it remembers the current page, stops
        // autoplay, refills the shared list, rebuilds the dots, jumps back and restarts autoplay.
        // A null body shows an error toast; an empty banner list leaves the carousel as it was.
        App.get().getJuCatService().index_get_request_getBanner().enqueue(new Callback<BannerResponse>() {
            @Override
            public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {

                BannerResponse dataResponse = response.body();
                if (dataResponse != null) {
                    if (dataResponse.banners != null && dataResponse.banners.size() > 0) {
                        currentPagerIndex = vprRecoImage.getCurrentItem();
                        // Cancelled before the refill so that the single delayed message posted at
                        // the end is the only one pending.
                        cancelHandler();
                        vprRecommendData.clear();
                        vprRecommendData.addAll(dataResponse.banners);

                        if (vprRecommendData.size() > 0) {
                            // On first load the start position becomes count × 1000, e.g. 5
                            // banners → 5000. Because 5000 % 5 == 0, the first banner and the
                            // first dot are shown, with thousands of pages available to the left.
                            if (currentPagerIndex == 0) {
                                currentPagerIndex = vprRecommendData.size() * 1000;
                            }

                            pagerAdapter.notifyDataSetChanged();
                            // Old dots are removed first; addPoints only appends, so without this
                            // a reload would leave two sets.
                            lltSmallDots.removeAllViews();
                            addPoints();

                            vprRecoImage.setCurrentItem(currentPagerIndex, true);
                            selectPointFromPagerIndex(currentPagerIndex);
                            handler.sendEmptyMessageDelayed(1, 5000);
                        }
                    }
                } else {
                    App.toast(getActivity(), App.get().getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<BannerResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(getActivity(), App.get().getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }

    /**
     * Fetches entries for the vertical headline ticker. Guests are sent uid "0"; num is how many
     * entries to ask for.
     */
    private void getReport(int num) {
        JuCatService service = App.get().getJuCatService();

        Map<String, String> param = new HashMap<>();
        param.put("num", num + "");
        param.put("is_ajax", "ajax");
        if (App.get().getUser_2() != null) {
            param.put("uid", App.get().getUser_2().getUid());
        } else {
            param.put("uid", "0");
        }
        service.getrandusermobile(param).enqueue(new Callback<ReportResponse>() {
            @Override
            public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {

                ReportResponse reportResponse = response.body();
                if (reportResponse != null) {
                    if (reportResponse.getReportList() != null && reportResponse.getReportList().size() > 0) {
                        // The headline ticker scrolls vertically. The adapter is set only when the
                        // list has entries, so an empty response keeps the previous headlines.
                        banner2
                                .setAdapter(new TopLineAdapter(reportResponse.getReportList()))
                                .setOrientation(Banner.VERTICAL)
                                .setPageTransformer(new ZoomOutPageTransformer())
                                .setOnBannerListener((data, position) -> {
                                });
                    }
                } else {
                    App.toast(getActivity(), App.get().getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<ReportResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(getActivity(), App.get().getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }

    private void cancelHandler() {
        // Removes any pending autoplay message; it is called before every re-post so that only one
        // loop runs.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
    }

    /**
     * view pager 下面的小圆点
     */
    private void addPoints() {
        // Creates one indicator per banner, with 8 px side margins, the first one highlighted. The
        // caller must empty lltSmallDots beforehand, since this method only appends.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(8, 0, 8, 0);
        points = new ImageView[vprRecommendData.size()];
        for (int i = 0; i < points.length; i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setLayoutParams(layoutParams);
            points[i] = imageView;
            if (i == 0) {
                points[i].setImageResource(R.mipmap.ic_shouye_lunbob);
            } else {
                points[i].setImageResource(R.mipmap.ic_shouye_lunboa);
            }
            lltSmallDots.addView(points[i]);
        }
    }

    /* view pager 轮播图 */
    private void initBanner() {
        // Carousel setup. The backing list starts empty and is shared with the adapter. The pager
        // is stretched to the full screen width, and ViewPagerScroller takes over its scroll
        // animation.
        vprRecommendData = new ArrayList<>();
        pagerAdapter = new MyPagerAdapter(vprRecommendData);
        ViewGroup.LayoutParams linearParams = vprRecoImage.getLayoutParams();
        linearParams.width = AppUtil.getDisplayWidth(getActivity());// 宽度设为屏幕宽度
        vprRecoImage.setLayoutParams(linearParams);
        viewPagerScroller = new ViewPagerScroller(getActivity());
        viewPagerScroller.initViewPagerScroll(vprRecoImage);
        vprRecoImage.setOnPageChangeListener(changeListener);
        // Pressing or dragging stops autoplay and switches to a 500 ms animation for manual
        // swipes. Lifting the finger, or any other action such as a cancel, schedules autoplay to
        // resume after 5 s. Returning false leaves the event to the ViewPager so that swiping
        // still works.
        vprRecoImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        cancelHandler();
                        viewPagerScroller.setScrollDuration(500);
                        break;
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
        vprRecoImage.setAdapter(pagerAdapter);


        // Right after setAdapter the current item is 0, so this seeds the position that getData
        // turns into count × 1000.
        currentPagerIndex = vprRecoImage.getCurrentItem();
    }

    /* 分类 */
    private void initCategory() {
        // Fixed 15-entry category menu shown in a five-column grid, i.e. three rows. List order,
        // not variable names, decides placement: position 11 holds id 13 and position 12 holds id
        // 12, while every other position holds id position + 1.
        homeMenuList = new ArrayList<>();
        HomeMenu homeMenu1 = new HomeMenu();
        homeMenu1.setName(getString(R.string.feature_gradview_tb));
        homeMenu1.setId(1);

        HomeMenu homeMenu2 = new HomeMenu();
        homeMenu2.setName(getString(R.string.feature_gradview_jd));
        homeMenu2.setId(2);

        HomeMenu homeMenu3 = new HomeMenu();
        homeMenu3.setName(getString(R.string.feature_gradview_jhs));
        homeMenu3.setId(3);

        HomeMenu homeMenu14 = new HomeMenu();
        homeMenu14.setName(getString(R.string.feature_gradview_mgj));
        homeMenu14.setId(4);

        HomeMenu homeMenu4 = new HomeMenu();
        homeMenu4.setName(getString(R.string.feature_gradview_pdd));
        homeMenu4.setId(5);

        HomeMenu homeMenu5 = new HomeMenu();
        homeMenu5.setName(getString(R.string.feature_gradview_tmcs));
        homeMenu5.setId(6);

        HomeMenu homeMenu6 = new HomeMenu();
        homeMenu6.setName(getString(R.string.feature_gradview_tmgj));
        homeMenu6.setId(7);

        HomeMenu homeMenu7 = new HomeMenu();
        homeMenu7.setName(getString(R.string.feature_gradview_jmzy));
        homeMenu7.setId(8);

        HomeMenu homeMenu10 = new HomeMenu();
        homeMenu10.setName(getString(R.string.feature_gradview_pphd));
        homeMenu10.setId(9);

        HomeMenu homeMenu8 = new HomeMenu();
        homeMenu8.setName(getString(R.string.feature_gradview_zy));
        homeMenu8.setId(10);

        HomeMenu homeMenu11 = new HomeMenu();
        homeMenu11.setName(getString(R.string.feature_gradview_yxzx));
        homeMenu11.setId(11);

        HomeMenu homeMenu9 = new HomeMenu();
        homeMenu9.setName(getString(R.string.feature_gradview_rwzx));
        homeMenu9.setId(12);

        HomeMenu homeMenu12 = new HomeMenu();
        homeMenu12.setName(getString(R.string.feature_gradview_yqhy));
        homeMenu12.setId(13);

        HomeMenu homeMenu13 = new HomeMenu();
        homeMenu13.setName(getString(R.string.feature_gradview_qdzq));
        homeMenu13.setId(14);

        HomeMenu homeMenu16 = new HomeMenu();
        homeMenu16.setName(getString(R.string.feature_gradview_gdfl));
        homeMenu16.setId(15);

        homeMenuList.add(homeMenu1);
        homeMenuList.add(homeMenu2);
        homeMenuList.add(homeMenu3);
        homeMenuList.add(homeMenu14);
        homeMenuList.add(homeMenu4);
        homeMenuList.add(homeMenu5);
        homeMenuList.add(homeMenu6);
        homeMenuList.add(homeMenu7);
        homeMenuList.add(homeMenu10);
        homeMenuList.add(homeMenu8);
        homeMenuList.add(homeMenu11);
        homeMenuList.add(homeMenu12);
        homeMenuList.add(homeMenu9);
        homeMenuList.add(homeMenu13);
        homeMenuList.add(homeMenu16);

        newHomeMenuAdapter = new NewHomeMenuAdapter(getActivity(), homeMenuList);
        rlvCategoryList.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rlvCategoryList.addItemDecoration(new GridSpacingItemDecoration(5, 20, false));
        rlvCategoryList.setAdapter(newHomeMenuAdapter);
    }

    /*    热门商品*/

    private void initHotGoods() {
        // Vertical list of hot goods with 20 spacing between rows, filled by getGoodSelectData.
        categoryRecommendList = new ArrayList<>();
        hotCategoryRecommendAdapter = new CategoryRecommendAdapter(getActivity(), categoryRecommendList);
        rlvHotGoodsList.addItemDecoration(new ListSpacingItemDecoration(20));
        rlvHotGoodsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvHotGoodsList.setAdapter(hotCategoryRecommendAdapter);
    }

    /* 猜您喜欢 */
    private void initGuessLikeGoods() {
        // Horizontal strip of flash-sale items; MiaoshaAdapter shares guessLikeList, which
        // getMiaoshaGoodsData refills.
        guessLikeList = new ArrayList<>();

        guessCategoryRecommendAdapter = new MiaoshaAdapter(guessLikeList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvGuessLikeGoodsList.setLayoutManager(linearLayoutManager);
        rlvGuessLikeGoodsList.setAdapter(guessCategoryRecommendAdapter);
    }

    /*  限时抢购 */
    private void initTime() {
        // Tab strip of flash-sale time slots. It scrolls to index 0–4 using the same five
        // boundaries as initView, so the visible tab matches the window whose goods were
        // requested.
        timeEntities = new ArrayList<>();
        timeEntities.addAll(TimeEntity.getTimeData());
        timeAdapter = new TimeAdapter(getActivity(), timeEntities);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvTimeTitle.setLayoutManager(linearLayoutManager);
        rlvTimeTitle.setAdapter(timeAdapter);
        if ((AppUtil.getCurrentTime() >= AppUtil.getFormatTime("00:00")) && (AppUtil.getCurrentTime() < AppUtil.getFormatTime("10:00"))) {
            rlvTimeTitle.scrollToPosition(0);
        } else if ((AppUtil.getCurrentTime() >= AppUtil.getFormatTime("10:00")) && (AppUtil.getCurrentTime() < AppUtil.getFormatTime("12:00"))) {
            rlvTimeTitle.scrollToPosition(1);
        } else if ((AppUtil.getCurrentTime() >= AppUtil.getFormatTime("12:00")) && (AppUtil.getCurrentTime() < AppUtil.getFormatTime("15:00"))) {
            rlvTimeTitle.scrollToPosition(2);
        } else if ((AppUtil.getCurrentTime() >= AppUtil.getFormatTime("15:00")) && (AppUtil.getCurrentTime() < AppUtil.getFormatTime("20:00"))) {
            rlvTimeTitle.scrollToPosition(3);
        } else if ((AppUtil.getCurrentTime() >= AppUtil.getFormatTime("20:00")) && (AppUtil.getCurrentTime() < AppUtil.getFormatTime("24:00"))) {
            rlvTimeTitle.scrollToPosition(4);
        }

    }

    /* 商品推荐 */
    private void initRecommend() {
        // Two-column recommend grid, spacing 30 with outer edges included; UpgradeAdapter shares
        // goodsList, which getGoodsData fills page by page.
        goodsList = new ArrayList<>();
        guessLikeAdapter = new UpgradeAdapter(getActivity(), goodsList);
        rlvRecommendGoodsList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rlvRecommendGoodsList.addItemDecoration(new GridSpacingItemDecoration(2, 30, true));
        rlvRecommendGoodsList.setAdapter(guessLikeAdapter);

    }

    private void initHotDataToView(List<Goods> goodsList) {
        // Replaces the contents in place rather than assigning a new list, because the adapter
        // holds a reference to this instance.
        categoryRecommendList.clear();
        categoryRecommendList.addAll(goodsList);
        hotCategoryRecommendAdapter.notifyDataSetChanged();
    }

    private void initGuessLikeDataToView(List<Miaosha> goodsList) {
        guessLikeList.clear();
        guessLikeList.addAll(goodsList);
        guessCategoryRecommendAdapter.notifyDataSetChanged();
    }

    private void initGoodsDataToView(List<Goods> goodsList) {
        // Page 1 replaces the grid and later pages append; e.g. after a refresh page 1 clears it,
        // then load-more with page 2 adds to the end.
        if (page == 1) {
            this.goodsList.clear();
        }
        this.goodsList.addAll(goodsList);
        guessLikeAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the hot-goods list for page p; guests are sent uid "0". Only a non-empty goods list
     * replaces the shown items.
     */
    private void getGoodSelectData(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("is_ajax", "ajax");
        params.put("p", page + "");
        if (App.get().getUser_2() != null) {
            params.put("uid", App.get().getUser_2().getUid());
        } else {
            params.put("uid", "0");
        }
        App.get().getJuCatService().goods_select(params).enqueue(new Callback<GoodSelectResponse>() {
            @Override
            public void onResponse(Call<GoodSelectResponse> call, Response<GoodSelectResponse> response) {
                GoodSelectResponse dataResponse = response.body();
                if (dataResponse != null) {
                    if (dataResponse.getGoods() != null && dataResponse.getGoods().size() > 0) {
                        initHotDataToView(dataResponse.getGoods());
                    }
                } else {
                    App.toast(getActivity(), App.get().getString(R.string.intenet_recived_des_sjhuyc));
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
     * Builds the goods-list query. Later puts overwrite "column", so with isIndex true it is
     * always "index". For example, (true, true, true) sends column=index, while (true, false,
     * false) sends column=hot with no p. The page number is sent only for the index column, and
     * cid is fixed at 0.
     */
    private void getGoodsData(boolean showHot, boolean isJiu, boolean isIndex, int page) {
        Map<String, String> params = new HashMap<>();
        if (showHot) {
            params.put("column", "hot");
        }
        if (isJiu) {
            params.put("column", "jiu");
        }
        if (App.get().getUser_2() != null) {
            params.put("uid", App.get().getUser_2().getUid());
        } else {
            params.put("uid", "0");
        }

        if (isIndex) {
            params.put("column", "index");
            params.put("p", page + "");
        }

        params.put("cid", "0");

        App.get().getJuCatService().goods_list_get_request_index2(params).enqueue(new Callback<GoodsResponse>() {
            @Override
            public void onResponse(Call<GoodsResponse> call, Response<GoodsResponse> response) {

                // Stored before any check, so a null body also replaces categoryResponse;
                // onLoadMore then sees null and undoes its page increment.
                categoryResponse = response.body();
                if (categoryResponse != null) {
                    if (categoryResponse.eGoods != null &&
                            categoryResponse.eGoods.getGoodsList() != null && categoryResponse.eGoods.getGoodsList().size() > 0) {
                        // showHot sends results to the hot-goods list instead of the paged
                        // recommend grid.
                        if (showHot) {
                            initHotDataToView(categoryResponse.eGoods.getGoodsList());
                        } else {
                            initGoodsDataToView(categoryResponse.eGoods.getGoodsList());
                        }
                    }
                } else {
                    App.toast(getActivity(), App.get().getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<GoodsResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(getActivity(), App.get().getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }

    /**
     * Loads flash-sale goods for the window [start_time, end_time], both given in epoch seconds.
     */
    private void getMiaoshaGoodsData(int page, long start_time, long end_time) {
        Map<String, String> params = new HashMap<>();
        params.put("p", page + "");
        params.put("start_time", start_time + "");
        params.put("end_time", end_time + "");
        if (App.get().getUser_2() != null) {
            params.put("uid", App.get().getUser_2().getUid());
        } else {
            params.put("uid", "0");
        }

        Api.api().tb_buying_goods_get_request_index(params, new SimpleRequestListener<List<Miaosha>>() {
            @Override
            public void onSuccess(List<Miaosha> data) {
                // An empty or null result shows a toast and clears the strip with an empty list,
                // so goods from an earlier window do not linger.
                if (!Lists.isNotEmpty(data)) {
                    data = new ArrayList<>();
                    ToastUtil.makeToast("数据为空！");
                }
                initGuessLikeDataToView(data);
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
     * Loads the current activity and chooses between the new and old action layouts. Guests send
     * an empty uid here, where other requests send "0".
     */
    private void getActivityAction() {

        String uid = "";
        if (App.get().getUser_2() != null) {
            uid = App.get().getUser_2().getUid();
        }
        Api.api().getActivityAction(uid, 1, new SimpleRequestListener<Action1Bean>() {
            @Override
            public void onSuccess(Action1Bean data) {
                // The earlier countdown is cancelled first, so a refresh never leaves two timers
                // that could flip the layouts.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                LogUtils.e("ActionBean_list===>" + GsonUtil.toJson(data));
                if (Lists.isNotEmpty(data.getList())) {
                    f_featured_layoutNewAction.setVisibility(View.VISIBLE);
                    f_featured_layoutOldAction.setVisibility(View.GONE);

                    ActionBean bean = data.getList().get(0);
                    // Server times are seconds. Multiplying by a long literal makes the product a
                    // long, so values past about 2,147,483 seconds cannot overflow int arithmetic
                    // even if the getter returns int.
                    long s_time = bean.getStart_time() * 1000l;
                    long e_time = bean.getEnd_time() * 1000l;
                    long c_time = System.currentTimeMillis();

                    // Visibility follows the first bean's window: before start or after end the
                    // old layout shows. Inside [start, end) the new layout shows and a countdown
                    // flips it back at the end. If now equals the end exactly, the earlier VISIBLE
                    // state stays and no timer starts.
                    if (c_time < s_time) {
                        f_featured_layoutNewAction.setVisibility(View.GONE);
                        f_featured_layoutOldAction.setVisibility(View.VISIBLE);
                    }

                    if (c_time > e_time) {
                        f_featured_layoutNewAction.setVisibility(View.GONE);
                        f_featured_layoutOldAction.setVisibility(View.VISIBLE);
                    }

                    if (c_time < e_time && c_time >= s_time) {
                        f_featured_layoutNewAction.setVisibility(View.VISIBLE);
                        f_featured_layoutOldAction.setVisibility(View.GONE);
                        // Example: start 1000 s, end 2000 s, now 1,500,000 ms → the timer runs
                        // 500,000 ms with 1 s ticks, which are ignored. onFinish then shows the
                        // old layout.
                        countDownTimer = new CountDownTimer(e_time - c_time, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                            }

                            @Override
                            public void onFinish() {
                                f_featured_layoutNewAction.setVisibility(View.GONE);
                                f_featured_layoutOldAction.setVisibility(View.VISIBLE);
                                countDownTimer.cancel();
                            }
                        }.start();
                    }

                    // Runs whenever the list is non-empty, whatever the time window, so the banner
                    // and the action grid are filled even when the old layout is the one shown.
                    initBannerAction(data.getList());
                    mAdapter.setNewData(data.getBanner());
                } else {
                    f_featured_layoutNewAction.setVisibility(View.GONE);
                    f_featured_layoutOldAction.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Shows the index pop-up when the server returns at least one entry; only the first entry is
     * used. Closing it, or tapping through while logged in, dismisses it and then checks the
     * clipboard for a search code.
     */
    private void getIndexPopUp() {
        String uid = "";
        if (App.get().getUser_2() != null) {
            uid = App.get().getUser_2().getUid();
        }
        Api.api().getIndexPopUp(uid, new SimpleRequestListener<List<ActionBean>>() {
            @Override
            public void onSuccess(List<ActionBean> data) {
                if (Lists.isNotEmpty(data)) {
                    List<Dialog> popupWindowList = new ArrayList<>();

                    EventMamager.getInstance().postEvent(SimpleEventType.ON_INDEX_POP);
                    // The returned view is the dialog's content, and the dialog is reached through
                    // popupWindowList.get(0), so the code relies on this call putting the dialog
                    // in that list.
                    View view = UtilsPopWindow.showIndexPopUpWindow(getActivity(), popupWindowList);
                    ImageView imageView = view.findViewById(R.id.dialog_index_pop_imvBg);
                    ImageView imvClose = view.findViewById(R.id.dialog_imvClose);
                    UserManager.getInstance().loadImage(getActivity(), imageView, data.get(0).getImg(), 20);
                    imvClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindowList.get(0).dismiss();
                            getClipboardData();
                        }
                    });

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A "sign_up" entry opens the coin activity center with type 1 when
                            // the user's is_new_task is 1, otherwise type 0. Any other alias opens
                            // the entry's H5 page. Guests go to LoginAct for request code 100, and
                            // the pop-up stays open.
                            if (TextUtils.equals(data.get(0).getAlias(), "sign_up")) {
                                if (App.get().getUser_2() == null) {
                                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                                } else {
                                    int is_new = App.get().getUser_2().getIs_new_task();
                                    int state = 0;
                                    if (is_new == 1) state = 1;
                                    startActivity(new Intent(mActivity, CatCoinActCenterActivity.class)
                                            .putExtra("type", state));
                                    popupWindowList.get(0).dismiss();
                                    getClipboardData();
                                }

                            } else {
                                if (App.get().getUser_2() == null) {
                                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                                } else {
                                    ActionBean bean = data.get(0);
                                    bean.setH5_url("https://api.mall.example/m/activity/index?id=" + bean.getId() + "&view=android&uid=" + (App.get().getUser_2() != null ? App.get().getUser_2().getUid() : ""));
                                    startActivity(new Intent(mActivity, Html5Activity.class).putExtra("bean", bean));
                                    popupWindowList.get(0).dismiss();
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
     * ButterKnife click handler for the seven bound ids. Each case opens an activity or H5 page,
     * or switches MainAct's tab; the cast requires MainAct as host.
     */
    @OnClick({R.id.ivTask, R.id.ivSchool, R.id.iv9, R.id.ivBackMoney, R.id.lltHotAll, R.id.f_feature_layoutNewPeson,R.id.f_feature_layoutNewPesonZx})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.f_feature_layoutNewPeson:
                ActionBean bean = new ActionBean();
                // The course page is started for result with request code 111.
                bean.setH5_url("https://api.mall.example/m/task/course?view=android&uid=" + (App.get().getUser_2() != null ? App.get().getUser_2().getUid() : ""));
                bean.setName(getString(R.string.title_task_jc));
                startActivityForResult(new Intent(mActivity, Html5Activity.class).putExtra("bean", bean), 111);
                break;
            case R.id.f_feature_layoutNewPesonZx:
                ActionBean actionBean = new ActionBean();
                actionBean.setH5_url("https://api.mall.example/m/activity/newborn_zone?view=android&uid=" + (App.get().getUser_2() != null ? App.get().getUser_2().getUid() : ""));
                actionBean.setName("新人专区");
                startActivity(new Intent(mActivity, Html5Activity.class).putExtra("bean", actionBean));
                break;
            case R.id.lltHotAll:
                startActivity(new Intent(getActivity(), GoodsSelectAct.class));
                break;
            case R.id.iv9:
                startActivity(new Intent(getActivity(), PinkageAct.class));
                break;

            case R.id.ivBackMoney:
                startActivity(new Intent(getActivity(), HighBackMoneyAct.class));
                break;

            // Tab 1 is the same target the task action entry uses in initAction.
            case R.id.ivTask:
                ((MainAct) getActivity()).changeTab(1);
                break;

            // Matches the "school" action entry: tab 3 plus the integer event 2 on EventBus.
            case R.id.ivSchool:
                ((MainAct) getActivity()).changeTab(3);

                EventBus.getDefault().post(2);

                break;
        }
    }

    /**
     * Only forwards to the superclass; request codes 100 and 111 receive no handling here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * A full page is 20 items. The indicator is finished at once; page is bumped, and the next
     * page is requested only if the latest response held exactly 20 goods. Example: page 1
     * returned 20 → page 2 is requested. If page 2 returned 7, the next pull sets page back to 2
     * and disables load-more until onRefresh re-enables it.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        page++;
        if (categoryResponse != null && categoryResponse.eGoods != null &&
                categoryResponse.eGoods.getGoodsList() != null) {
            if (categoryResponse.eGoods.getGoodsList().size() == 20) {
                getGoodsData(false, false, true, page);
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
                App.toast(getActivity(), "没有更多内容了！");
                page--;
            }
        } else {
            page--;
        }
    }

    /**
     * Finishes the indicator at once, re-enables load-more and reissues the first-load requests,
     * with paging reset to 1. The flash-sale window and the time tabs set in initView are not
     * recomputed here.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);

        getReport(5);
        getData();
        getGoodSelectData(1);

        page = 1;
        getGoodsData(false, false, true, 1);

        getActivityAction();
        getIndexPopUp();
        getNewPersonGoodsData();
    }

    /**
     * The headline ticker plays only while the fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (null != banner2) {
            banner2.start();
        }
    }

    /**
     * Autoplay restarts only once banners exist. The cancel first keeps a single pending message
     * even if one was already queued. Both XBanners resume here and are stopped in onStop.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (vprRecommendData.size() > 0) {
            cancelHandler();
            handler.sendEmptyMessageDelayed(1, 5000);
        }

        xBanner.startAutoPlay();
        xActionBanner.startAutoPlay();
    }

    /**
     * Stops carousel paging while the fragment is not in the foreground; onResume schedules it
     * again.
     */
    @Override
    public void onPause() {
        super.onPause();
        cancelHandler();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != banner2) {
            banner2.stop();
        }
        xBanner.stopAutoPlay();
        xActionBanner.stopAutoPlay();
    }

    /**
     * Cancelling the countdown keeps its onFinish from changing layout visibility after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != banner2) {
            banner2.destroy();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /* 选中和取消选中小圆点的样式 */
    private void selectPointFromPagerIndex(int index) {
        // Maps a carousel position to a banner index, e.g. 5003 % 5 = 3. Indexes 0–4 set a fixed
        // header background color and post the integer 10 + index on EventBus; higher indexes
        // change neither. With an empty list the modulo throws ArithmeticException, which the page
        // listener catches. The dots must already be built, since points is indexed afterwards.
        int pointIndex = 0;
        pointIndex = index % vprRecommendData.size();

        if (pointIndex == 0) {
            rltTopBg.setBackgroundColor(getResources().getColor(R.color.c_e02f24));
            EventBus.getDefault().post(10);
        } else if (pointIndex == 1) {
            rltTopBg.setBackgroundColor(getResources().getColor(R.color.c_61abad));
            EventBus.getDefault().post(11);
        } else if (pointIndex == 2) {
            rltTopBg.setBackgroundColor(getResources().getColor(R.color.c_9e0adf));
            EventBus.getDefault().post(12);
        } else if (pointIndex == 3) {
            rltTopBg.setBackgroundColor(getResources().getColor(R.color.c_fd778f));
            EventBus.getDefault().post(13);
        } else if (pointIndex == 4) {
            rltTopBg.setBackgroundColor(getResources().getColor(R.color.c_33c0b5));
            EventBus.getDefault().post(14);
        }
        int len = points.length;
        for (int i = 0; i < len; i++) {
            if (i == pointIndex) {
                points[i].setImageResource(R.mipmap.ic_shouye_lunbob);
            } else {
                points[i].setImageResource(R.mipmap.ic_shouye_lunboa);
            }
        }
    }

    /**
     * 滑动监听
     */
    private ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
        // Keeps dots, header color and EventBus posts in step with the page shown; the try/catch
        // swallows the exceptions thrown when pages change before any banner data or dots exist.
        @Override
        public void onPageSelected(final int position) {
            try {
                selectPointFromPagerIndex(position);
            } catch (Exception e) {
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    /**
     * Adapter that reports Integer.MAX_VALUE pages so the carousel seems endless; each position
     * shows entry position % size, e.g. with 5 banners position 5002 shows entry 2. It shares the
     * fragment's list instance rather than copying it.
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
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            // Inflated without a root, then added to the container by hand; isViewFromObject
            // relies on this same view being returned as the page key.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_reco_vpr, null, false);
            container.addView(view);
            ImageView imageView;
            imageView = view.findViewById(R.id.ivwRecoBigImg);
            // With no banners the modulo by zero throws, the catch swallows it, and a blank page
            // view is still returned, so the pager can lay out before data arrives.
            try {
                final BannerEntity recommend = vprRecommendData.get(position % vprRecommendData.size());
                // The image URL is the API host prefixed to the entry's relative image path, shown
                // with 20 px rounded corners and a placeholder while loading or on error.
                GlideApp.with(getActivity())
                        .load("https://api.mall.example" + recommend.getImg_path())
                        .placeholder(R.mipmap.ic_login_logo)
                        .error(R.mipmap.ic_login_logo)
                        .apply(new RequestOptions().transform(new RoundedCorners(20)))
                        .into(imageView);

                UserManager.getInstance().loadImage(getActivity(), imageView, "https://api.mall.example" + recommend.getImg_path(), 20);


                if ((position % vprRecommendData.size()) == 0 || (position % vprRecommendData.size()) == 1 ||
                        (position % vprRecommendData.size()) == 2 || (position % vprRecommendData.size()) == 3) {
                } else if ((position % vprRecommendData.size()) == 4) {
                }

                imageView.setTag(recommend);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Destinations depend only on the position within the banner list, not on
                        // the banner's own data: 0 SubTbAct, 1 BeautyAct, 2 MainAct tab 1, 3
                        // PinkageAct, 4 PlayGameActivity. Later positions do nothing.
                        if ((position % vprRecommendData.size()) == 0) {
                            //淘宝首页
                            startActivity(new Intent(getActivity(), SubTbAct.class));

                        } else if ((position % vprRecommendData.size()) == 1) {
                            //美女
                            startActivity(new Intent(getActivity(), BeautyAct.class));
                        } else if ((position % vprRecommendData.size()) == 2) {
                            //任务
                            ((MainAct) getActivity()).changeTab(1);
                        } else if ((position % vprRecommendData.size()) == 3) {
                            startActivity(new Intent(getActivity(), PinkageAct.class));
                        } else if ((position % vprRecommendData.size()) == 4) {
                            //游戏
                            startActivity(new Intent(getActivity(), PlayGameActivity.class));
                        }

                    }
                });
            } catch (Exception e) {

            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view returned by instantiateItem, since that view is the page
            // key.
            container.removeView((View) object);
        }

    }

    private void getClipboardData() {
        // Compares the clipboard with the text stored under "copy" in prefs; identical text is
        // treated as already handled and ignored. paste() must return non-null here, because
        // contains is called on the result.
        String pasteText = ClipBoardUtil.paste();
        String s = PrefsManager.get().getString("copy");

        if (TextUtils.equals(s, pasteText)) {
            return;
        } else {
            // For a share text containing the short-link host and a 【…】 pair with the closing
            // bracket after the opening one, only the bracketed title is kept. For example, "Buy
            // 【Blue shirt】 …" yields "Blue shirt"; any other text is used whole.
            if (pasteText.contains("https://m.tb.cn") && pasteText.contains("【") && pasteText.contains("】") && pasteText.indexOf("】") > pasteText.indexOf("【")) {
                content = pasteText.substring(pasteText.indexOf("【") + 1, pasteText.indexOf("】"));
            } else {
                content = pasteText;
            }

            // Posted to the decor view, so the event goes out after the current UI work, such as
            // the dismissing dialog, has run. Empty text and the literal "null" are skipped before
            // ON_SEARCH_CODE is posted.
            getActivity().getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(content) && !content.equalsIgnoreCase("null")) {
                        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_SEARCH_CODE, content));
                    }
                }
            });
        }
    }
}

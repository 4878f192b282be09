/*
 * Shows the detail page for one goods item of shop type T, B, C, J or P, and routes its buy,
 * coupon, collect, share and store actions. onCreate reads the Goods extra, and initView chooses
 * which detail requests to start from the shop type. Each detail response fills the banner list,
 * the description image list and the price and earning rows, and keeps its images in dataImgs for
 * the share screen. Two Handlers run timed UI work: handler advances the endless banner (message
 * 1) and steps the buyer popup through robotsList (message 2), while mHandler reloads the whole
 * page when the recommended grid posts a tapped Goods. Responses write shared fields such as
 * goods, dataJson, share_url, shopUrl, pdd_url and isCollect, which the click handlers read later,
 * so each action uses whatever has loaded by the time of the click.
 */
package cn.callazo.jucat.ui.act;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.LoadingDialog;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.GoodsDetailsImgAdapter;
import cn.callazo.jucat.adapter.RelateAdapter;
import cn.callazo.jucat.adapter.RelatedGoodsAdapter;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.Interface.DataCallBack;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.activity.WmWebViewActivity;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.ActionBean;
import cn.callazo.jucat.app.entity.PddUserAuthBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.PddUtill;
import cn.callazo.jucat.app.utill.StringUtils;
import cn.callazo.jucat.app.utill.TaobaoUtil;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.core.AliImgsRetrofitClient;
import cn.callazo.jucat.core.AliRetrofitClient;
import cn.callazo.jucat.core.JDImgsRetrofitClient;
import cn.callazo.jucat.core.RetrofitClient;
import cn.callazo.jucat.entities.DetailBanner;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.entities.GoodsDetail;
import cn.callazo.jucat.entities.GoodsPDDDetail;
import cn.callazo.jucat.entities.JdCodeBean;
import cn.callazo.jucat.entities.Robots;
import cn.callazo.jucat.entities.goods.details.JDGoodsDetailsImgResponse;
import cn.callazo.jucat.entities.goods.details.TBGoodsDetailsResponse;
import cn.callazo.jucat.entities.goods.imgs.Children;
import cn.callazo.jucat.entities.goods.imgs.TBGoodsDetailsImgsResponse;
import cn.callazo.jucat.response.AuthResponse;
import cn.callazo.jucat.response.BaseEntity;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.response.GoodsDetailResponse;
import cn.callazo.jucat.response.GoodsJDDetailResponse;
import cn.callazo.jucat.response.GoodsPDDDetailResponse;
import cn.callazo.jucat.response.UserInfoResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.LoadingUtils;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.PrefsManager;
import cn.callazo.jucat.utils.StatusBarUtil;
import cn.callazo.jucat.view.GridSpacingItemDecoration;
import cn.callazo.jucat.view.ListSpacingItemDecoration;
import cn.callazo.jucat.view.MyRecyclerView;
import cn.callazo.jucat.view.ViewPagerScroller;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jd.kepler.res.ApkResources;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for a single goods item, with clicks for every registered view handled in onClick. Most
 * of its state is set by asynchronous responses, so its fields may be null or out of date until
 * the matching request has finished.
 */
public class GoodsDetailAct extends BaseAct {

    /**
     * The annotated views below are injected by ButterKnife.bind in onCreate, so they are null
     * before that call, and each id must exist in act_goods_detail.
     */
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.btnShare)
    ImageButton btnShare;
    @BindView(R.id.vprRecoImage)
    ViewPager vprRecoImage;
    @BindView(R.id.tvwIndicator)
    TextView tvwIndicator;
    @BindView(R.id.tvwGoodsTitle)
    TextView tvwGoodsTitle;
    @BindView(R.id.tvwCouponPrice)
    TextView tvwCouponPrice;
    @BindView(R.id.tvwCouponAmount)
    TextView tvwCouponAmount;
    @BindView(R.id.tvwOldPrice)
    TextView tvwOldPrice;
    @BindView(R.id.tvwSaleNumber)
    TextView tvwSaleNumber;
    @BindView(R.id.tvwEstEarning)
    TextView tvwEstEarning;
    @BindView(R.id.lltRelatedGoods)
    LinearLayout lltRelatedGoods;
    /**
     * The related-goods row is hidden in initView, and its list is created empty there.
     */
    @BindView(R.id.rlvRelatedList)
    MyRecyclerView rlvRelatedList;
    @BindView(R.id.rgTrade)
    RadioGroup rgTrade;
    @BindView(R.id.lltGoodsDetailImg)
    LinearLayout lltGoodsDetailImg;
    @BindView(R.id.rltDetailInfo)
    RelativeLayout rltDetailInfo;
    @BindView(R.id.ivDetailImgTag)
    ImageView ivDetailImgTag;
    /**
     * The description image list, whose visibility rltDetailInfo toggles in onClick.
     */
    @BindView(R.id.rlvGoodsImgList)
    MyRecyclerView rlvGoodsImgList;
    @BindView(R.id.lltRecommendGoods)
    LinearLayout lltRecommendGoods;
    @BindView(R.id.rlvRecommendGoodsList)
    MyRecyclerView rlvRecommendGoodsList;
    @BindView(R.id.lltBottom)
    LinearLayout lltBottom;
    @BindView(R.id.lltInfo)
    LinearLayout lltInfo;
    @BindView(R.id.lltHome)
    LinearLayout lltHome;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;
    @BindView(R.id.tvwCollect)
    TextView tvwCollect;
    @BindView(R.id.lltCollect)
    LinearLayout lltCollect;
    @BindView(R.id.lltShare)
    LinearLayout lltShare;
    @BindView(R.id.lltBuy)
    LinearLayout lltBuy;
    /**
     * The coupon row, shown or hidden by the coupon price rules in the two fill methods.
     */
    @BindView(R.id.rltGetCoupon)
    RelativeLayout rltGetCoupon;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.rltTop)
    RelativeLayout rltTop;
    @BindView(R.id.rltVideo)
    RelativeLayout rltVideo;
    @BindView(R.id.videoImg)
    ImageView videoImg;
    /**
     * Banner items. Each MyPagerAdapter built in initBanner receives this same list object, so
     * clearing it and calling initBanner again swaps the banner content. Its size is also the
     * divisor that turns an endless page position into a real index.
     */
    private List<DetailBanner> vprRecommendData;
    @BindView(R.id.ivUserAvatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tvwUserNickName)
    TextView tvwUserNickName;
    @BindView(R.id.tvwUserDesc)
    TextView tvwUserDesc;
    /**
     * The buyer popup. Handler message 2 fills it from robotsList, and it is hidden once the list
     * is used up or when a response has no robots.
     */
    @BindView(R.id.lltPopBuyer)
    LinearLayout lltPopBuyer;
    @BindView(R.id.lltStoreInfo)
    LinearLayout lltStoreInfo;
    @BindView(R.id.ivStoreImg)
    ImageView ivStoreImg;
    @BindView(R.id.tvwStoreName)
    TextView tvwStoreName;
    @BindView(R.id.tvwGoodsDesc)
    TextView tvwGoodsDesc;
    @BindView(R.id.tvwGoodsClass)
    TextView tvwGoodsClass;

    @BindView(R.id.tvwDeliveryService)
    TextView tvwDeliveryService;

    @BindView(R.id.rltCheck)
    RelativeLayout rltCheck;
    @BindView(R.id.lltStore)
    LinearLayout lltStore;

    @BindView(R.id.tvwSaleService)
    TextView tvwSaleService;

    @BindView(R.id.tvwDeliveryClass)
    TextView tvwDeliveryClass;

    @BindView(R.id.tvwServiceClass)
    TextView tvwServiceClass;

    @BindView(R.id.tvwMaxEarning)
    TextView tvwMaxEarning;
    @BindView(R.id.lltGetCoupon)
    LinearLayout lltGetCoupon;
    @BindView(R.id.tvwCouponDate)
    TextView tvwCouponDate;
    @BindView(R.id.vLine1)
    View vLine1;

    /**
     * Both fill methods hide rltFounder, and no code here shows it again.
     */
    @BindView(R.id.rltFounder)
    RelativeLayout rltFounder;
    @BindView(R.id.tvwUpgrade)
    TextView tvwUpgrade;
    @BindView(R.id.tvwUpgradeDesc)
    TextView tvwUpgradeDesc;

    @BindView(R.id.tvwShareEarning)
    TextView tvwShareEarning;

    @BindView(R.id.tvwBuyEarning)
    TextView tvwBuyEarning;

    /**
     * The page's root content view, made visible by each detail response, including one that
     * carries no details.
     */
    @BindView(R.id.a_goods_detail_main)
    View view;

    @BindView(R.id.videoImgLogo)
    ImageView videoImgLogo;

    @BindView(R.id.btnPic)
    RadioButton btnPic;

    @BindView(R.id.btnVideo)
    RadioButton btnVideo;

    @BindView(R.id.rltTopBar)
    RelativeLayout rltTopBar;


    /**
     * Created in initBanner, so it is null until the first banner loads. Message 1 is queued only
     * after banner data exists (onResume) or after a touch on the pager, and both of those come
     * after initBanner.
     */
    private ViewPagerScroller viewPagerScroller;
    /**
     * The item on screen. It is set from the intent in onCreate and replaced by mHandler when a
     * recommended item is tapped. Its shop type, which may have been rewritten to "T", selects
     * every platform branch in this class.
     */
    private Goods goods;

    /**
     * Replaced on every initBanner call and never reused.
     */
    private MyPagerAdapter pagerAdapter;
    private RelatedGoodsAdapter relatedGoodsAdapter;
    private RelateAdapter guessLikeAdapter;
    private GoodsDetailsImgAdapter goodsDetailsImgAdapter;

    /**
     * When true, message 1 neither moves the banner nor queues itself again, which stops
     * auto-advance until message 1 is posted anew.
     */
    private boolean isSleeping = false;

    /**
     * Read from the pager right after setAdapter in initBanner.
     */
    private int currentPagerIndex = 0;
    /**
     * Entries for the buyer popup, with countSize as the index of the next one to show. A detail
     * response that carries robots resets both together.
     */
    private List<Robots> robotsList = new ArrayList<>();
    private int countSize = 0;
    /**
     * Gson text of the last detail object, passed to GoodsShareAct. It stays null until a detail
     * response arrives.
     */
    private String dataJson;
    /**
     * Backing list of goodsDetailsImgAdapter. It is always replaced in place, by clear and then
     * add, and followed by notifyDataSetChanged, because the adapter holds this same list object.
     */
    private List<String> imgs;
    /**
     * Coupon link from the detail response, with "https:" put in front when the link does not
     * already start with "https".
     */
    private String couponUrl;
    private boolean isCollect = false;
    /**
     * Share link from the last detail response, passed to GoodsShareAct.
     */
    private String share_url;
    /**
     * Store link, set only by initShowDetailData. It is prefixed with "https:" when it does not
     * start with "http".
     */
    private String shopUrl;
    /**
     * prom_url from a P detail response. buyPdd prefers it over the link it builds itself whenever
     * it is non-empty.
     */
    private String pdd_url;
    /**
     * Declared as an ArrayList because putStringArrayListExtra needs one. The T/B/C, J and P
     * responses each clear and refill it.
     */
    private ArrayList<String> dataImgs;
    private List<Goods> relatedGoodsList;
    private List<Goods> recommendGoodsList;
    /**
     * Loading dialog used while the Kepler open task runs. dialogShow creates it lazily.
     */
    LoadingDialog dialog;

    /**
     * With isW equal to 1, the main screen is opened before the default back handling. Otherwise
     * RESULT_OK is set for the caller. super.onBackPressed runs in both cases. The toolbar back
     * button calls finish() instead, so it skips this method.
     */
    @Override
    public void onBackPressed() {
        if (isW == 1) {
            UserManager.getInstance().toMain(mActivity);
        } else {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    /**
     * Returns true when the activity that resolves for cls is the base activity of one of the
     * first 10 running tasks. If nothing resolves for cls, it returns false at once. The check is
     * ComponentName equality, so both package and class must match.
     */
    public boolean isLaunchedActivity(Context context, Class<?> cls) {
        ComponentName resolveActivity = new Intent(context, cls).resolveActivity(context.getPackageManager());
        if (resolveActivity == null) {
            return false;
        }
        // Asks for at most 10 tasks, so a match in any later task is not found.
        List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) context.getSystemService(ACTIVITY_SERVICE)).getRunningTasks(10);
        for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTasks) {
            if (runningTaskInfo.baseActivity.equals(resolveActivity)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Launch flag read from the "isW" extra, and 0 when the extra is absent. The value 1 makes a
     * back press go through the main screen.
     */
    int isW;

    /**
     * The order of steps matters here. ButterKnife.bind must follow setContentView so the ids
     * resolve, and the goods check must come before initView, which dereferences goods. A missing
     * goods extra or an empty goods id shows a toast and finishes without loading anything.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        setContentView(R.layout.act_goods_detail);
        ButterKnife.bind(this);
        goods = (Goods) getIntent().getSerializableExtra("goods");
        // Defaults to 0, so only an explicit 1 changes the back behaviour.
        isW = getIntent().getIntExtra("isW", 0);
        if (goods == null || TextUtils.isEmpty(goods.getGoods_id())) {
            App.toast(this, "参数错误");
            finish();
            return;
        }
        initView();
    }


    /**
     * Connects the recommended and description lists to their adapters, hides the related row,
     * registers this activity for clicks, shows the loading dialog and starts the detail requests.
     * The dialog is dismissed only by the server detail callbacks, never by getGoodsDetail. The
     * RadioGroup listener has an empty body.
     */
    private void initView() {

        vprRecommendData = new ArrayList<>();
        dataImgs = new ArrayList<>();

        relatedGoodsList = new ArrayList<>();
        relatedGoodsAdapter = new RelatedGoodsAdapter(GoodsDetailAct.this, relatedGoodsList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvRelatedList.setLayoutManager(layoutManager);
        rlvRelatedList.setAdapter(relatedGoodsAdapter);
        lltRelatedGoods.setVisibility(View.GONE);

        recommendGoodsList = new ArrayList<>();
        // mHandler lets the recommended grid post a tapped Goods back to this activity. See
        // mHandler, message 1.
        guessLikeAdapter = new RelateAdapter(GoodsDetailAct.this, recommendGoodsList, mHandler);
        // A two-column grid, with the same column count passed to the spacing decoration.
        rlvRecommendGoodsList.setLayoutManager(new GridLayoutManager(this, 2));
        rlvRecommendGoodsList.addItemDecoration(new GridSpacingItemDecoration(2, 30, true));
        rlvRecommendGoodsList.setAdapter(guessLikeAdapter);

        imgs = new ArrayList<>();
        // The adapter receives imgs itself, so later in-place edits of imgs followed by a notify
        // are enough to refresh the list.
        goodsDetailsImgAdapter = new GoodsDetailsImgAdapter(GoodsDetailAct.this, imgs);
        rlvGoodsImgList.setLayoutManager(new LinearLayoutManager(this));
        rlvGoodsImgList.addItemDecoration(new ListSpacingItemDecoration(10));
        rlvGoodsImgList.setAdapter(goodsDetailsImgAdapter);
        // All these views share onClick. A view that has no case in the switch does nothing when
        // tapped.
        btnBack.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        rltDetailInfo.setOnClickListener(this);
        lltGetCoupon.setOnClickListener(this);
        lltStore.setOnClickListener(this);
        lltHome.setOnClickListener(this);
        lltCollect.setOnClickListener(this);
        lltShare.setOnClickListener(this);
        lltBuy.setOnClickListener(this);
        tvwUpgrade.setOnClickListener(this);
        rgTrade.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            }
        });

        // Shown before any request starts. Each server detail callback, on either success or
        // failure, dismisses it.
        LoadingUtils.getInstance().dialogShow(this, "加载中...");

        // The shop type decides which requests run. T, B and C start the server detail request and
        // also getGoodsDetail for seller and description images. J and P each start one server
        // detail request. Any other value is written back to goods as "T" and then handled as T.
        // The comparison ignores case, so "b" matches "B".
        if (goods.getShop_type().equalsIgnoreCase("T") || goods.getShop_type().equalsIgnoreCase("B") || goods.getShop_type().equalsIgnoreCase("C")) {
            getGoodsDetailData(goods.getGoods_id());
            getGoodsDetail(goods.getGoods_id());
        } else if (goods.getShop_type().equalsIgnoreCase("J")) {
            getGoodsJDDetailData(goods.getGoods_id());
        } else if (goods.getShop_type().equalsIgnoreCase("P")) {
            getPddGoodsDetailData(goods.getGoods_id(), goods.getGoods_sign());
        } else {
            goods.setShop_type("T");
            getGoodsDetailData(goods.getGoods_id());
            getGoodsDetail(goods.getGoods_id());
        }
    }


    /**
     * Rebuilds the banner from vprRecommendData after a detail response that has images. The pager
     * is stretched to the display width, its scroll animation speed is set through
     * viewPagerScroller, and the indicator starts at "1/N". This method does not queue message 1,
     * so auto-advance starts at the next onResume that finds banner data, or when a touch on the
     * pager ends.
     */
    private void initBanner() {

        pagerAdapter = new MyPagerAdapter(vprRecommendData);
        ViewGroup.LayoutParams layoutParams = vprRecoImage.getLayoutParams();
        layoutParams.width = AppUtil.getDisplayWidth(this);
        vprRecoImage.setLayoutParams(layoutParams);
        // A new scroller is made for each rebuild and attached to the pager, and handler message 1
        // and the touch listener change its duration.
        viewPagerScroller = new ViewPagerScroller(this);
        viewPagerScroller.initViewPagerScroll(vprRecoImage);
        vprRecoImage.setOnPageChangeListener(changeListener);
        // Down and move events cancel auto-advance and set a 500 ms scroll for the user's swipe.
        // Any other action, such as up or cancel, queues message 1 after 5000 ms without
        // cancelling first. The listener returns false in every case, so the ViewPager still
        // handles the gesture itself.
        vprRecoImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_DOWN:
                        cancelHandler();
                        viewPagerScroller.setScrollDuration(500);
                        break;
                    default:
                        handler.sendEmptyMessageDelayed(1, 5000);
                        return false;
                }
                return false;
            }
        });
        vprRecoImage.setAdapter(pagerAdapter);
        currentPagerIndex = vprRecoImage.getCurrentItem();
        // Starts at 1 of N because a new adapter begins at item 0.
        tvwIndicator.setText("1/" + vprRecommendData.size());
    }


    /**
     * Whenever banner data exists, banner auto-advance restarts 5000 ms later, after a cancel so
     * that one message 1 is queued. onPause removes it again. A logged-in user is refreshed from
     * the server on every resume, so the relation and special ids that lltBuy and lltGetCoupon
     * check hold the server's current values once that response lands.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (vprRecommendData.size() > 0) {
            cancelHandler();
            handler.sendEmptyMessageDelayed(1, 5000);
        }
        if (null != App.get().getUser_2())
            requestUserInfo(App.get().getUser_2().getUid());
    }

    /**
     * Copies the returned fields onto the user object from App.get().getUser_2(), stores the token
     * in prefs under "user", and then saves the user through setSaveUser. A body without userInfo
     * shows its msg as a toast, or a default string when msg is empty. A null body or a failure
     * shows the default string.
     */
    private void requestUserInfo(String uid) {
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("uid", uid);
        App.get().getJuCatService().user_get_request_index(mMap).enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(@NonNull Call<UserInfoResponse> call, @NonNull final Response<UserInfoResponse> response) {
                UserInfoResponse body = response.body();
                if (body != null) {
                    if (body.userInfo != null) {
                        // The user object is changed in place, so every other holder of
                        // App.get().getUser_2() sees the new values at once.
                        App.get().getUser_2().setRelation_id(body.userInfo.getRelation_id());
                        App.get().getUser_2().setSpecial_id(body.userInfo.getSpecial_id());
                        PrefsManager.get().save("user", body.userInfo.getToken());
                        App.get().getUser_2().setScore(body.userInfo.getScore());
                        App.get().getUser_2().setToken(body.userInfo.getToken());
                        App.get().getUser_2().setLogin_time(body.userInfo.getLogin_time());
                        App.get().getUser_2().setAvatar(body.userInfo.getAvatar());
                        App.get().getUser_2().setNickname(body.userInfo.getUsername());
                        App.get().getUser_2().setAgent_type(body.userInfo.getAgent_type());
                        App.get().getUser_2().setAgent(body.userInfo.getAgent());
                        App.get().getUser_2().setLevel_lcon(body.userInfo.getLevel_lcon());
                        App.get().getUser_2().setIs_new_task(body.userInfo.getIs_new_task());
                        App.get().getUser_2().setWechatPay(body.userInfo.getWechatPay());
                        App.get().getUser_2().setWx(body.userInfo.getWx());
                        App.get().getUser_2().setIs_attestation(body.userInfo.getIs_attestation());
                        App.get().getUser_2().setIs_task(body.userInfo.getIs_task());
                        App.get().getUser_2().setIncome(body.userInfo.getIncome());
                        App.get().getUser_2().setMoney(body.userInfo.getMoney());
                        setSaveUser(App.get().getUser_2());
                    } else {
                        App.toast(mActivity, TextUtils.isEmpty(body.msg) ? getString(R.string.intenet_recived_des_hqxisb) : body.msg);
                    }
                } else {
                    App.toast(mActivity, getString(R.string.intenet_recived_des_hqxisb));
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserInfoResponse> call, @NonNull Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, getString(R.string.intenet_recived_des_hqxisb));
            }

        });

    }

    /**
     * Only the banner timer stops here. A queued message 2 still steps the buyer popup while the
     * activity is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        cancelHandler();
    }


    /**
     * Removes message 1 only, and leaves message 2 for the buyer popup queued. The null check
     * covers calls made after onDestroy has cleared handler.
     */
    private void cancelHandler() {
        if (handler != null && handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
    }

    /**
     * Maps the endless page position onto the indicator text. For 3 images at position 7, 7 % 3 +
     * 1 = 2, which gives "2/3". An empty list would divide by zero, and the catch then leaves the
     * indicator as it was.
     */
    private ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            try {
                tvwIndicator.setText(position % vprRecommendData.size() + 1 + "/" + vprRecommendData.size());
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }
    };


    /**
     * Two timed loops share this Handler and are told apart by what. Removing one message type
     * leaves the other running.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (!isSleeping) {
                        // Each automatic step uses a 1500 ms animation, slower than the 500 ms the
                        // touch listener sets for user swipes.
                        viewPagerScroller.setScrollDuration(1500);
                        // The next item always exists, because the adapter reports
                        // Integer.MAX_VALUE pages.
                        vprRecoImage.setCurrentItem(vprRecoImage.getCurrentItem() + 1, true);
                        // Queues itself again, so one message 1 keeps the banner moving every 5000
                        // ms until it is removed or isSleeping is true.
                        sendEmptyMessageDelayed(1, 5000);
                    }
                    break;
                case 2:
                    // With 3 robots, entries 0, 1 and 2 appear 5, 10 and 15 seconds after the
                    // response. The fourth message, at 20 seconds, finds countSize equal to 3,
                    // hides the popup and does not queue again.
                    if (countSize < robotsList.size()) {
                        lltPopBuyer.setVisibility(View.VISIBLE);
                        Robots mRobots = robotsList.get(countSize);
                        // Loads the avatar with a circular crop. The text line below appends a
                        // fixed suffix to the robot's time value.
                        GlideApp.with(mActivity).load(mRobots.getImage()).circleCrop().into(ivUserAvatar);
                        tvwUserNickName.setText(mRobots.getName());
                        tvwUserDesc.setText(mRobots.getTime() + "秒前购买了该商品");
                        sendEmptyMessageDelayed(2, 5000);
                        countSize++;
                    } else {
                        lltPopBuyer.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
        }

    };

    /**
     * Fills the page from a GoodsDetail, the type used for both T/B/C and J responses. The branch
     * follows the shop type of goods, not anything in the response. The banner and dataImgs are
     * replaced only when the response has images, so a response without images keeps the previous
     * banner. After the platform branch, the price rows, earnings, buyer popup, footprint and
     * collected state are set in the same way for both.
     */
    private void initGoodsDetailDataToView(GoodsDetail goodsDetailsResponse) {
        view.setVisibility(View.VISIBLE);
        share_url = goodsDetailsResponse.getShare_url();
        // Serialized before any view work, so the share screen gets the whole detail object as it
        // arrived.
        dataJson = new Gson().toJson(goodsDetailsResponse);
        if (goods.getShop_type().equalsIgnoreCase("T") || goods.getShop_type().equalsIgnoreCase("B") || goods.getShop_type().equalsIgnoreCase("C")) {
            if (goodsDetailsResponse != null && goodsDetailsResponse.getImages() != null && goodsDetailsResponse.getImages().size() > 0) {
                vprRecommendData.clear();
                for (String url : goodsDetailsResponse.getImages()) {
                    DetailBanner recommendData = new DetailBanner();
                    recommendData.setUrl(url);
                    recommendData.setViewType(1);
                    vprRecommendData.add(recommendData);
                }
                // dataImgs is cleared and refilled. It feeds both the share screen and, for
                // T/B/C and P, the description image list shown after this call.
                dataImgs.clear();
                dataImgs.addAll(goodsDetailsResponse.getImages());
                initBanner();
            }

            SpannableString spannableString = new SpannableString("x" + goodsDetailsResponse.getTitle());
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_sub_tb);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            // The platform icon span covers a prepended "x", so the whole title stays visible.
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvwGoodsTitle.setText(spannableString);
            if (!TextUtils.isEmpty(goodsDetailsResponse.getCoupon_url())) {
                if (goodsDetailsResponse.getCoupon_url().startsWith("https")) {
                    couponUrl = goodsDetailsResponse.getCoupon_url();
                } else {
                    couponUrl = "https:" + goodsDetailsResponse.getCoupon_url();
                }
            }
            // T, B and C show the coupon row only when there is a coupon id and a non-zero price.
            // Both "0" and "0.00" parse to 0 and hide the row. Start and end times are in seconds
            // and are multiplied by 1000 to give the milliseconds the formatter expects, so
            // 1600000000 becomes 1600000000000.
            if (TextUtils.isEmpty(goodsDetailsResponse.getCoupon_id()) || TextUtils.isEmpty(goodsDetailsResponse.getCoupon_price()) || Float.parseFloat(goodsDetailsResponse.getCoupon_price()) == 0) {
                rltGetCoupon.setVisibility(View.GONE);
            } else {
                rltGetCoupon.setVisibility(View.VISIBLE);
                tvwCouponAmount.setText(goodsDetailsResponse.getCoupon_price() + "元优惠券");
                tvwCouponDate.setText("使用时间：" + AppUtil.formatDateToString((Long.parseLong(goodsDetailsResponse.getStart_time()) * 1000), "yyyy-MM-dd") + "-" + AppUtil.formatDateToString((Long.parseLong(goodsDetailsResponse.getEnd_time()) * 1000), "yyyy-MM-dd"));
            }

        } else if (goods.getShop_type().equalsIgnoreCase("J")) {
            // A single image forms the banner for J goods, and it replaces dataImgs.
            if (goodsDetailsResponse != null && goodsDetailsResponse.getImg() != null) {
                vprRecommendData.clear();
                DetailBanner recommendData = new DetailBanner();
                recommendData.setUrl(goodsDetailsResponse.getImg());
                recommendData.setViewType(1);
                vprRecommendData.add(recommendData);
                dataImgs.clear();
                dataImgs.add(goodsDetailsResponse.getImg());
                initBanner();
            }

            // The icon span covers a prepended "x", so the whole title stays visible.
            SpannableString spannableString = new SpannableString("x" + goodsDetailsResponse.getTitle());
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_sub_jd);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvwGoodsTitle.setText(spannableString);
            // For J, the coupon link comes from the coupon list value, with the same "https:"
            // prefix rule.
            if (!TextUtils.isEmpty(goodsDetailsResponse.getCouponList())) {
                if (goodsDetailsResponse.getCouponList().startsWith("https")) {
                    couponUrl = goodsDetailsResponse.getCouponList();
                } else {
                    couponUrl = "https:" + goodsDetailsResponse.getCouponList();
                }
            }
            // J needs only a non-zero coupon price and has no coupon id check.
            if (TextUtils.isEmpty(goodsDetailsResponse.getCoupon_price()) || Float.parseFloat(goodsDetailsResponse.getCoupon_price()) == 0) {
                rltGetCoupon.setVisibility(View.GONE);
            } else {
                rltGetCoupon.setVisibility(View.VISIBLE);
                tvwCouponAmount.setText(goodsDetailsResponse.getCoupon_price() + "元优惠券");
                tvwCouponDate.setText("使用时间：" + AppUtil.formatDateToString((Long.parseLong(goodsDetailsResponse.getStart_time()) * 1000), "yyyy-MM-dd") + "-" + AppUtil.formatDateToString((Long.parseLong(goodsDetailsResponse.getEnd_time()) * 1000), "yyyy-MM-dd"));
            }
        }

        // Both prices are shown as the response sends them, with no number formatting.
        tvwCouponPrice.setText("￥" + goodsDetailsResponse.getDiscount_price());
        tvwOldPrice.setText("￥" + goodsDetailsResponse.getPrice());
        // Strike-through is added to the paint flags already set.
        tvwOldPrice.getPaint().setFlags(tvwOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvwSaleNumber.setText("已售" + goodsDetailsResponse.getVolume());
        // The estimated earning row is shown only when StringUtils.isPositive accepts the
        // score.
        if (StringUtils.isPositive(goodsDetailsResponse.getScore())) {
            tvwEstEarning.setVisibility(View.VISIBLE);
            tvwEstEarning.setText(String.format(getResources().getString(R.string.good_fmb), goodsDetailsResponse.getScore()));
        } else {
            tvwEstEarning.setVisibility(View.GONE);
        }

        // When up_earn is empty, a fixed text takes its place.
        if (!TextUtils.isEmpty(goodsDetailsResponse.getUp_earn())) {
            tvwMaxEarning.setText("￥" + goodsDetailsResponse.getUp_earn());
        } else {
            tvwMaxEarning.setText("赚---元");
        }
        rltFounder.setVisibility(View.GONE);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        // The share earning is earn with two decimals. For earn "2.3", the text is "￥2.30". A
        // value of zero prints "￥0.00" directly.
        if (Float.parseFloat(goodsDetailsResponse.getEarn()) == 0.0) {
            tvwShareEarning.setText("￥0.00");
        } else {
            tvwShareEarning.setText("￥" + decimalFormat.format(Float.parseFloat(goodsDetailsResponse.getEarn())));
        }

        // The buy earning adds the coupon price to earn, using parseCouponPrice so that an empty
        // price counts as 0. For earn "2.3" and coupon price "5", the sum 7.3 prints as "￥7.30".
        if (Float.parseFloat(goodsDetailsResponse.getEarn()) + parseCouponPrice(goodsDetailsResponse.getCoupon_price()) == 0.0) {
            tvwBuyEarning.setText("￥0.00");
        } else {
            tvwBuyEarning.setText("￥" + decimalFormat.format(Float.parseFloat(goodsDetailsResponse.getEarn()) + parseCouponPrice(goodsDetailsResponse.getCoupon_price())));
        }

        if (goodsDetailsResponse != null && goodsDetailsResponse.getRobots() != null && goodsDetailsResponse.getRobots().size() > 0) {
            // Robots replace robotsList. Resetting countSize to 0 and dropping any pending
            // message 2 restarts the popup from the first entry of the new list.
            robotsList.clear();
            robotsList.addAll(goodsDetailsResponse.getRobots());
            countSize = 0;
            if (handler != null) {
                handler.removeMessages(2);
                handler.sendEmptyMessageDelayed(2, 5000);
            }
        } else {
            // Without robots the popup is hidden, but a message 2 from an earlier response can
            // still be queued.
            lltPopBuyer.setVisibility(View.INVISIBLE);
        }

        // Footprint and collected state are requested only for a logged-in user. B and C record
        // their footprint as type "T", while T, J and P send their own shop type. Without a user,
        // isCollect is set to false, and lltCollect sends the user to login first.
        if (App.get().getUser_2() != null) {
            if (!goods.getShop_type().equalsIgnoreCase("B") && !goods.getShop_type().equalsIgnoreCase("C"))
                footprint(goods.getGoods_id(), goods.getShop_type());
            else
                footprint(goods.getGoods_id(), "T");
            isCollect(goods.getGoods_id());
        } else {
            isCollect = false;
        }

    }

    /**
     * Fills the page from a P response. Unlike the GoodsDetail overload, it also stores prom_url
     * in pdd_url for buyPdd, takes the banner from the gallery list, and sets the coupon row
     * outside the shop-type branch, where it needs only a non-zero price.
     */
    private void initGoodsDetailDataToView(GoodsPDDDetail goodsDetailsResponse) {
        view.setVisibility(View.VISIBLE);
        share_url = goodsDetailsResponse.getShare_url();
        pdd_url = goodsDetailsResponse.getProm_url();
        dataJson = new Gson().toJson(goodsDetailsResponse);
        // Only P fills the banner and title here. For any other shop type the page keeps its
        // previous banner and title.
        if (goods.getShop_type().equalsIgnoreCase("P")) {
            if (goodsDetailsResponse != null && goodsDetailsResponse.getGoods_gallery_urls() != null && goodsDetailsResponse.getGoods_gallery_urls().size() > 0) {
                vprRecommendData.clear();
                for (String url : goodsDetailsResponse.getGoods_gallery_urls()) {
                    DetailBanner recommendData = new DetailBanner();
                    recommendData.setUrl(url);
                    recommendData.setViewType(1);
                    vprRecommendData.add(recommendData);
                }
                dataImgs.clear();
                dataImgs.addAll(goodsDetailsResponse.getGoods_gallery_urls());
                initBanner();
            }

            SpannableString spannableString = new SpannableString("x" + goodsDetailsResponse.getTitle());
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_sub_pdd);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvwGoodsTitle.setText(spannableString);
            if (!TextUtils.isEmpty(goodsDetailsResponse.getCoupon_url())) {
                if (goodsDetailsResponse.getCoupon_url().startsWith("https")) {
                    couponUrl = goodsDetailsResponse.getCoupon_url();
                } else {
                    couponUrl = "https:" + goodsDetailsResponse.getCoupon_url();
                }
            }
        }

        tvwCouponPrice.setText("￥" + goodsDetailsResponse.getDiscount_price());
        tvwOldPrice.setText("￥" + goodsDetailsResponse.getPrice());
        tvwOldPrice.getPaint().setFlags(tvwOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvwSaleNumber.setText("已售" + goodsDetailsResponse.getVolume());
        if (StringUtils.isPositive(goodsDetailsResponse.getScore())) {
            tvwEstEarning.setVisibility(View.VISIBLE);
            tvwEstEarning.setText(String.format(getResources().getString(R.string.good_fmb), goodsDetailsResponse.getScore()));
        } else {
            tvwEstEarning.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(goodsDetailsResponse.getUp_earn())) {
            tvwMaxEarning.setText("￥" + goodsDetailsResponse.getUp_earn());
        } else {
            tvwMaxEarning.setText("赚---元");
        }
        rltFounder.setVisibility(View.GONE);
        // The same coupon row rules as J apply: a non-zero price shows the row, and the times in
        // seconds are multiplied by 1000.
        if (TextUtils.isEmpty(goodsDetailsResponse.getCoupon_price()) || Float.parseFloat(goodsDetailsResponse.getCoupon_price()) == 0) {
            rltGetCoupon.setVisibility(View.GONE);
        } else {
            rltGetCoupon.setVisibility(View.VISIBLE);
            tvwCouponAmount.setText(goodsDetailsResponse.getCoupon_price() + "元优惠券");
            tvwCouponDate.setText("使用时间：" + AppUtil.formatDateToString((Long.parseLong(goodsDetailsResponse.getStart_time()) * 1000), "yyyy-MM-dd") + "-" + AppUtil.formatDateToString((Long.parseLong(goodsDetailsResponse.getEnd_time()) * 1000), "yyyy-MM-dd"));
        }

        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        if (Float.parseFloat(goodsDetailsResponse.getEarn()) == 0.0) {
            tvwShareEarning.setText("￥0.00");
        } else {
            tvwShareEarning.setText("￥" + decimalFormat.format(Float.parseFloat(goodsDetailsResponse.getEarn())));
        }

        // The buy earning is earn plus the coupon price, formatted to two decimals in the same way
        // as the GoodsDetail overload.
        if (Float.parseFloat(goodsDetailsResponse.getEarn()) + parseCouponPrice(goodsDetailsResponse.getCoupon_price()) == 0.0) {
            tvwBuyEarning.setText("￥0.00");
        } else {
            tvwBuyEarning.setText("￥" + decimalFormat.format(Float.parseFloat(goodsDetailsResponse.getEarn()) + parseCouponPrice(goodsDetailsResponse.getCoupon_price())));
        }

        // handler is null after onDestroy, so it is checked before queuing. Robots replace
        // robotsList and any pending message 2 is dropped, as for T/B/C and J.
        if (goodsDetailsResponse != null && goodsDetailsResponse.getRobots() != null && goodsDetailsResponse.getRobots().size() > 0) {
            robotsList.clear();
            robotsList.addAll(goodsDetailsResponse.getRobots());
            countSize = 0;
            if (handler != null) {
                handler.removeMessages(2);
                handler.sendEmptyMessageDelayed(2, 5000);
            }
        } else {
            lltPopBuyer.setVisibility(View.INVISIBLE);
        }

        if (App.get().getUser_2() != null) {
            if (!goods.getShop_type().equalsIgnoreCase("B") && !goods.getShop_type().equalsIgnoreCase("C"))
                footprint(goods.getGoods_id(), goods.getShop_type());
            else
                footprint(goods.getGoods_id(), "T");
            isCollect(goods.getGoods_id());
        } else {
            isCollect = false;
        }
    }


    /**
     * Replaces the recommended grid's items in place, because guessLikeAdapter holds this same
     * list object. Callers skip this for a null or empty list, so the previous items stay then.
     */
    private void initRecommendGoodsDataToView(List<Goods> goodsDetailsResponse) {
        recommendGoodsList.clear();
        recommendGoodsList.addAll(goodsDetailsResponse);
        guessLikeAdapter.notifyDataSetChanged();
    }

    /**
     * An empty coupon price counts as 0.
     */
    private float parseCouponPrice(String couponPrice) {
        // Any other text that is not a number still makes Float.parseFloat throw
        // NumberFormatException.
        return TextUtils.isEmpty(couponPrice) ? 0f : Float.parseFloat(couponPrice);
    }


    /**
     * Server detail request for T, B and C goods. uid is sent only for a logged-in user, and id is
     * always sent. A body with details fills the page, the recommended grid and the description
     * list, and then hides the store block. A null body or a failure shows a toast.
     */
    private void getGoodsDetailData(String goods_id) {
        HashMap<String, String> mMap = new HashMap<>();
        if (App.get().getUser_2() != null && null != App.get().getUser_2())
            mMap.put("uid", App.get().getUser_2().getUid() + "");
        mMap.put("id", goods_id);
        App.get().getJuCatService().goods_details_get_request_index(mMap).enqueue(new Callback<GoodsDetailResponse>() {
            @Override
            public void onResponse(@NonNull Call<GoodsDetailResponse> call, @NonNull final Response<GoodsDetailResponse> response) {
                // Dismissed first, so the dialog closes whatever the response holds.
                LoadingUtils.getInstance().dialogDismiss();
                GoodsDetailResponse body = response.body();
                if (body != null) {
                    view.setVisibility(View.VISIBLE);
                    // A body without details leaves the page as it was, apart from the visible
                    // root view.
                    if (null != body.geteGoodDetail() && null != body.geteGoodDetail().getDetails()) {
                        initGoodsDetailDataToView(body.geteGoodDetail().getDetails());
                        if (body.geteGoodDetail().getLikeGoods() != null && body.geteGoodDetail().getLikeGoods().size() > 0)
                            initRecommendGoodsDataToView(body.geteGoodDetail().getLikeGoods());
                        // For T, B and C this fills the description list with the gallery images.
                        // The description-image request from getGoodsDetail also clears and
                        // refills imgs, so the list shows whichever of the two responses is
                        // handled last.
                        initShowDetailImgsData(dataImgs);
                        // The store block is hidden here, while initShowDetailData may still fill
                        // its views from the parallel request.
                        lltStoreInfo.setVisibility(View.GONE);
                    }
                } else {
                    App.toast(mActivity, getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(@NonNull Call<GoodsDetailResponse> call, @NonNull Throwable t) {
                LoadingUtils.getInstance().dialogDismiss();
                LogUtils.e(t.getMessage());
                App.toast(mActivity, getString(R.string.intenet_recived_des_sjhusb));
            }

        });

    }

    /**
     * 获取拼多多商品详情
     */
    private void getPddGoodsDetailData(String goods_id, String goods_sign) {
        HashMap<String, String> mMap = new HashMap<>();
        if (App.get().getUser_2() != null && null != App.get().getUser_2())
            mMap.put("uid", App.get().getUser_2().getUid() + "");
        mMap.put("id", goods_id);
        mMap.put("goods_sign", goods_sign);
        App.get().getJuCatService().pdd_goods_details_get_request_index(mMap).enqueue(new Callback<GoodsPDDDetailResponse>() {
            @Override
            public void onResponse(@NonNull Call<GoodsPDDDetailResponse> call, @NonNull final Response<GoodsPDDDetailResponse> response) {
                LoadingUtils.getInstance().dialogDismiss();
                GoodsPDDDetailResponse body = response.body();
                if (body != null) {
                    if (null != body.geteGoodPDDDetail() && null != body.geteGoodPDDDetail().getGoods()) {
                        initGoodsDetailDataToView(body.geteGoodPDDDetail().getGoods());
                        if (body.geteGoodPDDDetail().getLike() != null && body.geteGoodPDDDetail().getLike().size() > 0)
                            initRecommendGoodsDataToView(body.geteGoodPDDDetail().getLike());
                        initShowDetailImgsData(dataImgs);
                        lltStoreInfo.setVisibility(View.GONE);
                    }
                } else {
                    App.toast(mActivity, getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(@NonNull Call<GoodsPDDDetailResponse> call, @NonNull Throwable t) {
                LoadingUtils.getInstance().dialogDismiss();
                LogUtils.e(t.getMessage());
                App.toast(mActivity, getString(R.string.intenet_recived_des_sjhusb));
            }

        });
    }

    /**
     * Server detail request for J goods. Unlike the other two, it asks getGoodsDesc for
     * description images whenever the body is non-null, even when that body has no goods details.
     */
    private void getGoodsJDDetailData(String goods_id) {
        HashMap<String, String> mMap = new HashMap<>();
        if (App.get().getUser_2() != null && null != App.get().getUser_2())
            mMap.put("uid", App.get().getUser_2().getUid() + "");
        mMap.put("id", goods_id);
        App.get().getJuCatService().jing_dong_goods_details_get_request_index(mMap).enqueue(new Callback<GoodsJDDetailResponse>() {
            @Override
            public void onResponse(@NonNull Call<GoodsJDDetailResponse> call, @NonNull final Response<GoodsJDDetailResponse> response) {
                LoadingUtils.getInstance().dialogDismiss();
                GoodsJDDetailResponse body = response.body();
                if (body != null) {
                    if (null != body.geteGoodJDDetail() && null != body.geteGoodJDDetail().getGoods()) {
                        initGoodsDetailDataToView(body.geteGoodJDDetail().getGoods());
                        if (body.geteGoodJDDetail().getLike() != null && body.geteGoodJDDetail().getLike().size() > 0)
                            initRecommendGoodsDataToView(body.geteGoodJDDetail().getLike());
                    }
                    getGoodsDesc(goods_id);
                    lltStoreInfo.setVisibility(View.GONE);
                } else {
                    App.toast(mActivity, getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(@NonNull Call<GoodsJDDetailResponse> call, @NonNull Throwable t) {
                LoadingUtils.getInstance().dialogDismiss();
                LogUtils.e(t.getMessage());
                App.toast(mActivity, getString(R.string.intenet_recived_des_sjhusb));
            }

        });
    }


    /**
     * Fills the store block from the seller part of the T/B/C lookup and starts the
     * description-image request. It returns early when data or seller is missing. The three rating
     * rows are filled only when exactly three evaluates arrive, with index 0 going to the goods
     * row, index 1 to the service row and index 2 to the delivery row, and each score trimmed.
     */
    private void initShowDetailData(TBGoodsDetailsResponse tbGoodsDetailsResponse) {
        if (tbGoodsDetailsResponse.getData() == null || tbGoodsDetailsResponse.getData().getSeller() == null)
            return;

        if (tbGoodsDetailsResponse.getData().getSeller().getShopIcon().startsWith("http")) {
            GlideApp.with(this).load(tbGoodsDetailsResponse.getData().getSeller().getShopIcon()).placeholder(R.mipmap.ic_login_logo).error(R.mipmap.ic_login_logo).apply(new RequestOptions().transform(new RoundedCorners(10))).into(ivStoreImg);
        } else {
            GlideApp.with(this).load("https:" + tbGoodsDetailsResponse.getData().getSeller().getShopIcon()).placeholder(R.mipmap.ic_login_logo).error(R.mipmap.ic_login_logo).apply(new RequestOptions().transform(new RoundedCorners(10))).into(ivStoreImg);
        }
        tvwStoreName.setText(tbGoodsDetailsResponse.getData().getSeller().getShopName());
        if (null != tbGoodsDetailsResponse.getData().getSeller().getEvaluates() && tbGoodsDetailsResponse.getData().getSeller().getEvaluates().size() == 3) {
            tvwGoodsDesc.setText(tbGoodsDetailsResponse.getData().getSeller().getEvaluates().get(0).getTitle() + "：" + tbGoodsDetailsResponse.getData().getSeller().getEvaluates().get(0).getScore().trim());
            tvwGoodsClass.setText(tbGoodsDetailsResponse.getData().getSeller().getEvaluates().get(0).getLevelText());
            tvwSaleService.setText(tbGoodsDetailsResponse.getData().getSeller().getEvaluates().get(1).getTitle() + "：" + tbGoodsDetailsResponse.getData().getSeller().getEvaluates().get(1).getScore().trim());
            tvwServiceClass.setText(tbGoodsDetailsResponse.getData().getSeller().getEvaluates().get(1).getLevelText());
            tvwDeliveryService.setText(tbGoodsDetailsResponse.getData().getSeller().getEvaluates().get(2).getTitle() + "：" + tbGoodsDetailsResponse.getData().getSeller().getEvaluates().get(2).getScore().trim());
            tvwDeliveryClass.setText(tbGoodsDetailsResponse.getData().getSeller().getEvaluates().get(2).getLevelText());
        }

        // The store link is kept only when it is non-empty, so an earlier value stays when the
        // response has none.
        if (!TextUtils.isEmpty(tbGoodsDetailsResponse.getData().getSeller().getTaoShopUrl())) {
            if (tbGoodsDetailsResponse.getData().getSeller().getTaoShopUrl().startsWith("http")) {
                shopUrl = tbGoodsDetailsResponse.getData().getSeller().getTaoShopUrl();
            } else {
                shopUrl = "https:" + tbGoodsDetailsResponse.getData().getSeller().getTaoShopUrl();
            }
        }

        // Without a description URL the whole image section is hidden. With one, its query part is
        // sent to getGoodsDetailImgs.
        if (tbGoodsDetailsResponse.getData().getItem() != null && !TextUtils.isEmpty(tbGoodsDetailsResponse.getData().getItem().getModuleDescUrl())) {
            String descUrl = tbGoodsDetailsResponse.getData().getItem().getModuleDescUrl();
            if (descUrl.startsWith("http")) {
                getGoodsDetailImgs(descUrl);
            } else {
                getGoodsDetailImgs("https:" + descUrl);
            }
        } else {
            lltGoodsDetailImg.setVisibility(View.GONE);
        }

    }

    /**
     * Splits a query string on "&" and then on "=", with no URL decoding, and keeps only parts
     * with exactly one key and one value. For "a=1&b=&c=2=3&d=4" it returns {a=1, d=4}: "b="
     * splits into one part and "c=2=3" into three, so both are dropped. A later duplicate key
     * overwrites an earlier one.
     */
    public HashMap<String, Object> getUrlParams(String url) {

        HashMap<String, Object> mUrlParams = new HashMap<>();

        // Empty or null input gives an empty map rather than null.
        if (TextUtils.isEmpty(url)) {
            return mUrlParams;
        }

        String[] params = url.split("&");

        for (int i = 0; i < params.length; i++) {
            String[] p = params[i].split("=");

            if (p.length == 2) {
                mUrlParams.put(p[0], p[1]);
            }
        }

        return mUrlParams;
    }

    /**
     * 获取淘宝详情
     */
    private void getGoodsDetail(String goodsId) {

        if (TextUtils.isEmpty(goodsId)) {
            return;
        }

        // goodsId is placed inside hand-built JSON text without escaping, so it must not contain
        // quotes or backslashes. For "123", exParams is {\"id\":\"123\"}, escaped to nest as a string.
        String exParams = "{\\\"id\\\":\\\"" + goodsId + "\\\"}";
        // For goods id "123" the outer JSON reads
        // {"exParams":"{\"id\":\"123\"}","itemNumId":"123"}, so the id appears twice.
        String params = "{\"exParams\":\"" + exParams + "\",\"itemNumId\":\"" + goodsId + "\"}";
        AliRetrofitClient.getService(this).getTbGoodsDetail(params)
                .enqueue(new Callback<TBGoodsDetailsResponse>() {
                    @Override
                    public void onResponse(Call<TBGoodsDetailsResponse> call, Response<TBGoodsDetailsResponse> response) {
                        TBGoodsDetailsResponse detailsResponse = response.body();
                        // The root view is made visible here as well, so whichever response comes
                        // first reveals the page.
                        if (detailsResponse != null) {
                            view.setVisibility(View.VISIBLE);
                            initShowDetailData(detailsResponse);
                        } else {
                            LogUtils.e("数据获取失败tbGoodsDetailsResponse==null");
                        }
                    }

                    @Override
                    public void onFailure(Call<TBGoodsDetailsResponse> call, Throwable t) {
                        LogUtils.e(t.getMessage());
                    }
                });

    }

    /**
     * Rebuilds imgs from the child entries whose key matches "detail_container_style7", ignoring
     * case, and whose picture URL is non-empty, keeping their order. The section is made visible
     * even when nothing matches, which leaves an empty list.
     */
    private void initShowDetailImgsData(TBGoodsDetailsImgsResponse tbGoodsDetailsImgsResponse) {

        lltGoodsDetailImg.setVisibility(View.VISIBLE);
        imgs.clear();
        if (tbGoodsDetailsImgsResponse.getData() != null
                && tbGoodsDetailsImgsResponse.getData().getChildren() != null
                && tbGoodsDetailsImgsResponse.getData().getChildren().size() > 0) {
            for (Children children : tbGoodsDetailsImgsResponse.getData().getChildren()) {
                if (children.getKey().equalsIgnoreCase("detail_container_style7") && !TextUtils.isEmpty(children.getParams().getPicUrl())) {
                    imgs.add(children.getParams().getPicUrl());
                }
            }
        }
        goodsDetailsImgAdapter.notifyDataSetChanged();
    }

    /**
     * Copies list into imgs as it is. The section is shown even when list is empty.
     */
    private void initShowDetailImgsData(List<String> list) {

        lltGoodsDetailImg.setVisibility(View.VISIBLE);
        imgs.clear();
        imgs.addAll(list);
        goodsDetailsImgAdapter.notifyDataSetChanged();
    }

    private ArrayList<String> getNewData(String html) {
        Document doc = Jsoup.parse(html);
        //文档中获取所有懒加载图片
        Elements imgElements = doc.select("img[data-lazyload]");
        ArrayList<String> arrayList = new ArrayList<String>();
        for (Element img : imgElements) {
            String href = img.attr("data-lazyload");
            if (!TextUtils.isEmpty(href) && href.startsWith("//")) {
                href = "https:" + href;
            }
            arrayList.add(href);
        }
        return arrayList;
    }

    /**
     * The same as the list overload of initShowDetailImgsData: it shows the section even when the
     * list is empty.
     */
    private void initShowJDDetailImgsData(List<String> list) {

        lltGoodsDetailImg.setVisibility(View.VISIBLE);
        imgs.clear();
        imgs.addAll(list);
        goodsDetailsImgAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the query's key-value pairs to the AliImgsRetrofitClient image service. If there is no
     * "?" at all, indexOf returns -1 and the whole string is parsed. A response body goes to
     * initShowDetailImgsData, while a null body or a failure is only logged and leaves the section
     * as it was.
     */
    private void getGoodsDetailImgs(String desc_url) {

        // Only the part after the first "?" is parsed, so the keys hold no scheme, host or path.
        String query = desc_url.substring(desc_url.indexOf("?") + 1);
        AliImgsRetrofitClient.getService(this).getTbGoodsDetailImgs(getUrlParams(query))
                .enqueue(new Callback<TBGoodsDetailsImgsResponse>() {
                    @Override
                    public void onResponse(Call<TBGoodsDetailsImgsResponse> call, Response<TBGoodsDetailsImgsResponse> response) {
                        TBGoodsDetailsImgsResponse detailsImgsResponse = response.body();
                        if (detailsImgsResponse != null) {
                            initShowDetailImgsData(detailsImgsResponse);
                        } else {
                            LogUtils.e("数据获取失败tbGoodsDetailsImgsResponse==null");
                        }
                    }

                    @Override
                    public void onFailure(Call<TBGoodsDetailsImgsResponse> call, Throwable t) {
                        LogUtils.e(t.getMessage());
                    }
                });

    }

    /**
     * Loads J description images through Api. Each returned string is parsed as a JSON object and
     * its "url" field kept, so {"url":"x.jpg"} adds "x.jpg" and a missing field adds null. An
     * empty result hides the section, and an API error is only logged.
     */
    public void getGoodsDesc(String goodsId) {
        Api.api().getGoodsDesc("app", goodsId, new SimpleRequestListener<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                Log.e("Catcoin", data.toString());
                if (Lists.isNotEmpty(data)) {
                    List<String> imgUrls = Lists.newArrayList();
                    for (String s : data) {
                        JSONObject jsonObject = JSONObject.parseObject(s);
                        imgUrls.add(jsonObject.getString("url"));
                    }
                    initShowJDDetailImgsData(imgUrls);
                } else {
                    lltGoodsDetailImg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiError e) {
                Log.e("onApiError", e.errorCode + "==m/jd/goodsDesc==" + e.errorMsg);
            }
        });
    }

    /**
     * Handles the query the same way as getGoodsDetailImgs, but the response carries HTML, which
     * getNewData turns into image URLs for the description list.
     */
    private void getGoodsJDDetailImgs(String desc_url) {
        String query = desc_url.substring(desc_url.indexOf("?") + 1);
        JDImgsRetrofitClient.getService(this).getJDGoodsDetailImgs(getUrlParams(query))
                .enqueue(new Callback<JDGoodsDetailsImgResponse>() {
                    @Override
                    public void onResponse(Call<JDGoodsDetailsImgResponse> call, Response<JDGoodsDetailsImgResponse> response) {
                        JDGoodsDetailsImgResponse detailsImgsResponse = response.body();
                        if (detailsImgsResponse != null) {
                            ArrayList<String> newData = getNewData(detailsImgsResponse.getContent());
                            initShowJDDetailImgsData(newData);
                        } else {
                            LogUtils.e("数据获取失败tbGoodsDetailsImgsResponse==null");
                        }
                    }

                    @Override
                    public void onFailure(Call<JDGoodsDetailsImgResponse> call, Throwable t) {
                        LogUtils.e(t.getMessage());
                    }
                });

    }

    /**
     * 淘宝商品收藏
     */
    private void collectTB(String goodsId) {
        HashMap<String, String> params = new HashMap<>();
        if (App.get().getUser_2() != null && null != App.get().getUser_2())
            params.put("uid", App.get().getUser_2().getUid() + "");
        params.put("goodsId", goodsId);
        App.get().getJuCatService().favorite_get_request_addGoods(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                BaseResponse body = response.body();
                if (body != null) {
                    if (body.code == Contant.SUCCESS) {
                        isCollect = true;
                        ivCollect.setImageResource(R.mipmap.ic_detail_collect_s);
                    } else {
                        isCollect = false;
                        ivCollect.setImageResource(R.mipmap.ic_detail_collect);
                    }
                } else {
                    isCollect = false;
                    App.toast(mActivity, "收藏失败");
                    ivCollect.setImageResource(R.mipmap.ic_detail_collect);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                LogUtils.e(t.getMessage());
                isCollect = false;
                ivCollect.setImageResource(R.mipmap.ic_detail_collect);
                App.toast(mActivity, "收藏失败");
            }

        });
    }


    /**
     * Server check of the collected state, where a SUCCESS code means collected. Any other code, a
     * null body or a failure shows the item as not collected. The method has the same name as the
     * field: a call with parentheses reaches the method, and the bare name is the field.
     */
    private void isCollect(String goodsId) {

        HashMap<String, String> params = new HashMap<>();
        if (App.get().getUser_2() != null && null != App.get().getUser_2())
            params.put("uid", App.get().getUser_2().getUid() + "");
        params.put("goodsId", goodsId);
        App.get().getJuCatService().favorite_get_request_index(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                BaseResponse body = response.body();
                if (body != null) {
                    if (body.code == Contant.SUCCESS) {
                        ivCollect.setImageResource(R.mipmap.ic_detail_collect_s);
                        isCollect = true;

                    } else {
                        ivCollect.setImageResource(R.mipmap.ic_detail_collect);
                        isCollect = false;
                    }
                } else {
                    LogUtils.e("未收藏");
                    ivCollect.setImageResource(R.mipmap.ic_detail_collect);
                    isCollect = false;
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                LogUtils.e(t.getMessage());
                LogUtils.e("未收藏");
                ivCollect.setImageResource(R.mipmap.ic_detail_collect);
                isCollect = false;
            }

        });

    }


    /**
     * 取消收藏
     */
    private void removeCollect(String goodsId) {
        HashMap<String, String> params = new HashMap<>();
        if (App.get().getUser_2() != null && null != App.get().getUser_2())
            params.put("uid", App.get().getUser_2().getUid() + "");
        params.put("goodsId", goodsId);
        App.get().getJuCatService().favorite_get_request_removeGoods(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                BaseResponse body = response.body();
                if (body != null) {
                    if (body.code == Contant.SUCCESS) {
                        LogUtils.e("取消收藏成功");
                        isCollect = false;
                        ivCollect.setImageResource(R.mipmap.ic_detail_collect);
                    } else {
                        isCollect = true;
                        ivCollect.setImageResource(R.mipmap.ic_detail_collect_s);
                    }
                } else {
                    LogUtils.e("取消收藏失败");
                    isCollect = true;
                    ivCollect.setImageResource(R.mipmap.ic_detail_collect_s);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                LogUtils.e(t.getMessage());
                LogUtils.e("取消收藏失败");
                isCollect = true;
                ivCollect.setImageResource(R.mipmap.ic_detail_collect_s);
            }

        });
    }

    /**
     * Records a view of the item with its type. The result is only logged, so a failure has no
     * effect on the page.
     */
    private void footprint(String goodsId, String type) {
        HashMap<String, String> params = new HashMap<>();
        if (App.get().getUser_2() != null && null != App.get().getUser_2())
            params.put("uid", App.get().getUser_2().getUid() + "");
        params.put("goodsId", goodsId);
        params.put("type", type);
        App.get().getJuCatService().footprints_get_request_insert(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                BaseResponse body = response.body();
                if (body != null) {
                    if (body.code == Contant.SUCCESS) {
                        LogUtils.e("添加足迹成功");
                    } else {
                        LogUtils.e("添加足迹失败");
                    }
                } else {
                    LogUtils.e("添加足迹失败");
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                LogUtils.e(t.getMessage());
                LogUtils.e("添加足迹失败");
            }

        });
    }

    /**
     * Fetches a channel URL for the user and passes it to authTb only on a SUCCESS code. Every
     * other outcome is only logged.
     */
    private void auth() {
        HashMap<String, String> params = new HashMap<>();
        if (App.get().getUser_2() != null && null != App.get().getUser_2())
            params.put("uid", App.get().getUser_2().getUid() + "");
        App.get().getJuCatService().channel_get_request_index(params).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(@NonNull Call<AuthResponse> call, @NonNull Response<AuthResponse> response) {
                AuthResponse body = response.body();
                if (body != null) {
                    if (body.code == Contant.SUCCESS) {
                        authTb(body.url);
                    } else {
                        LogUtils.e("请求失败");
                    }
                } else {
                    LogUtils.e("请求失败");
                }
            }

            @Override
            public void onFailure(@NonNull Call<AuthResponse> call, @NonNull Throwable t) {
                LogUtils.e(t.getMessage());
                LogUtils.e("请求异常");
            }

        });
    }

    /**
     * Asks the server for the user's P authorization state. State 0 opens the authorization dialog
     * with the returned URL, and state 1 goes straight to buyPdd with the given id and coupon.
     * Other states and non-success codes do nothing, and a null body shows a toast.
     */
    private void getPddUserAuthApp(final String goods_id, final String coupon) {
        HashMap<String, String> params = new HashMap<>();
        if (App.get().getUser_2() != null && null != App.get().getUser_2())
            params.put("uid", App.get().getUser_2().getUid() + "");
        RetrofitClient.getService_(this).getPddUserAuthApp(params.get("uid")).enqueue(new DataCallBack<PddUserAuthBean>() {
            @Override
            public void onResponse(Call<BaseEntity<PddUserAuthBean>> call, Response<BaseEntity<PddUserAuthBean>> response) {
                BaseEntity body = response.body();
                if (body != null) {
                    if (body.code == Contant.SUCCESS) {
                        PddUserAuthBean authBean = (PddUserAuthBean) body.data;
                        if (authBean.getState() == 0) {
                            initAtuhWindow(0, authBean.getUrl());
                        }

                        if (authBean.getState() == 1) {
                            buyPdd(goods_id, coupon);
                        }
                    }
                } else {
                    App.toast(mActivity, getString(R.string.intenet_recived_des_hqxisb));
                }

            }

            @Override
            public void onFailure(Call<BaseEntity<PddUserAuthBean>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                LogUtils.e("请求失败");
            }

        });

    }

    /**
     * Fetches a coupon URL for the item and, on a SUCCESS code, opens it through getCouponCode. A
     * non-success code does nothing visible, and a null body shows a toast.
     */
    private void getTbCouponApp(final String goods_id) {
        HashMap<String, String> params = new HashMap<>();
        if (App.get().getUser_2() != null && null != App.get().getUser_2())
            params.put("uid", App.get().getUser_2().getUid() + "");
        params.put("goods_id", goods_id);
        RetrofitClient.getService_(this).get_goods_coupon(params.get("uid"), params.get("goods_id")).enqueue(new DataCallBack<String>() {
            @Override
            public void onResponse(Call<BaseEntity<String>> call, Response<BaseEntity<String>> response) {
                BaseEntity<String> body = response.body();
                if (body != null) {
                    if (body.code == Contant.SUCCESS) {
                        String url = body.data;
                        getCouponCode(url);
                    }
                } else {
                    App.toast(mActivity, getString(R.string.intenet_recived_des_hqxisb));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<String>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                LogUtils.e("请求失败");
            }

        });

    }

    /**
     * Gets an open link for J goods and passes it to buyJd. Non-success codes and failures are
     * only logged.
     */
    private void getCouponApp(final String goods_id) {
        HashMap<String, String> params = new HashMap<>();
        if (App.get().getUser_2() != null && null != App.get().getUser_2())
            params.put("uid", App.get().getUser_2().getUid() + "");
        params.put("goods_id", goods_id);
        App.get().getJuCatService().getCouponApp(params.get("uid"), params.get("goods_id")).enqueue(new Callback<BaseEntity<JdCodeBean>>() {
            @Override
            public void onResponse(Call<BaseEntity<JdCodeBean>> call, Response<BaseEntity<JdCodeBean>> response) {
                BaseEntity<JdCodeBean> body = response.body();
                if (body != null) {
                    if (body.code == Contant.SUCCESS) {
                        JdCodeBean codeBean = body.getData();
                        buyJd(codeBean.getUrl());
                    } else {
                        LogUtils.e("请求失败");
                    }
                } else {
                    LogUtils.e("请求失败");
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<JdCodeBean>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                LogUtils.e("请求失败");
            }

        });

    }


    /**
     * Opens url through AlibcTrade.openByUrl. Only failure code -1 reaches the user, as a toast of
     * msg, and every outcome is logged through AlibcLogger.
     */
    private void getCouponCode(String url) {
        LogUtils.e(url);
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        // OpenType.Auto lets the SDK choose between the native client and a web page.
        alibcShowParams.setOpenType(OpenType.Auto);
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setBackUrl("");
        // AlibcNativeFailModeJumpH5 makes a failed native open fall back to the web page.
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        alibcTaokeParams.setPid("YOUR_TAOKE_PID");
        alibcTaokeParams.setSubPid("YOUR_TAOKE_PID");
        alibcTaokeParams.setAdzoneid("YOUR_ADZONE_ID");
        Map<String, String> trackParam = new HashMap<>();
        trackParam.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
        trackParam.put("isv_code", "appisvcode");
        alibcTaokeParams.setExtraParams(trackParam);

        Map<String, String> exParams = new HashMap<>();

        AlibcTrade.openByUrl(mActivity, "", url, null, new WebViewClient(), new WebChromeClient(), alibcShowParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                AlibcLogger.i("MainActivity", "request success");
            }

            @Override
            public void onFailure(int code, String msg) {
                AlibcLogger.e("MainActivity", "code=" + code + ", msg=" + msg);
                if (code == -1) {
                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * 京东购买
     */
    private void buyJd(String url) {
        // The task from KeplerApiManager is kept in mKelperTask so that cancelling the loading
        // dialog can cancel it. mOpenAppAction receives the outcome.
        mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(getApplicationContext(), url, mKeplerAttachParameter, mOpenAppAction);
    }

    /**
     * The open task that is running, if any. mOpenAppAction clears it for every status other than
     * 1.
     */
    KelperTask mKelperTask;
    /**
     * Created on the thread that constructs the activity, so work posted to it runs there.
     * mOpenAppAction uses it before touching dialogs or starting activities.
     */
    Handler mh = new Handler();

    KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();

    //唤起京东的结果回调
    OpenAppAction mOpenAppAction = new OpenAppAction() {
        @Override
        public void onStatus(final int status, final String url) {
            // All work is posted to mh. Status 1 shows the loading dialog, and every other status
            // clears mKelperTask and dismisses it. After that, status 3 opens url in
            // BaseWebViewAct, while 4, 2, 0 and -1100 only show a toast, with 4 and -1100
            // including the url. Any other status stops after the dismissal.
            mh.post(new Runnable() {

                @Override
                public void run() {
                    if (status == 1) {
                        dialogShow();

                    } else {
                        mKelperTask = null;
                        dialogDiss();

                    }
                    if (status == 3) {
                        Toast.makeText(getApplicationContext(), "您未安装京东app，已为你收到能够打开链接", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(mActivity, BaseWebViewAct.class).putExtra("url", url));
                    } else if (status == 4) {
                        Toast.makeText(getApplicationContext(), "url不在白名单，你可以手动打开以下链接地址：" + url + " ,code=" + status, Toast.LENGTH_SHORT).show();
                    } else if (status == 2) {
                        Toast.makeText(getApplicationContext(), "呼起协议异常 ,code=" + status, Toast.LENGTH_SHORT).show();
                    } else if (status == 0) {
                        Toast.makeText(getApplicationContext(), "呼京东成功 ,code=" + status, Toast.LENGTH_SHORT).show();
                    } else if (status == -1100) {
                        Toast.makeText(getApplicationContext(), ApkResources.getSingleton().getString("kepler_check_net") + " ,code=" + status + " ,url=" + url, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

    };

    /**
     * Only shows the outcome of a share as a toast. onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mActivity, "成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mActivity, "失 败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mActivity, "取消了", Toast.LENGTH_LONG).show();
        }
    };


    /**
     * Shows the authorization dialog built by UtilsPopWindow and words it by type: 0 for P, which
     * uses auth_url, and 1 for T/B/C, which ignores auth_url. The button runs toGoPdd(auth_url)
     * for type 0 and TaobaoUtil.authTb for type 1. Any other type leaves the title and button text
     * as inflated, and the button does nothing.
     */
    private void initAtuhWindow(final int type, final String auth_url) {
        ArrayList<Dialog> mLisDialog = new ArrayList<>();
        View inflate = UtilsPopWindow.showPddAtuhPopUpWindow(mActivity, mLisDialog);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.dialog_atuh_tvTitle);
        TextView tvCont = (TextView) inflate.findViewById(R.id.dialog_atuh_tvCont);
        TextView tvBtn = (TextView) inflate.findViewById(R.id.dialog_atuh_tvBtn);
        tvCont.setText(mActivity.getText(R.string.dialog_atuh_yptgz));
        if (type == 0) {
            tvTitle.setText(mActivity.getText(R.string.dialog_atuh_sqpddsq));
            tvBtn.setText(mActivity.getText(R.string.dialog_atuh_qwpddsq));
        } else if (type == 1) {
            tvTitle.setText(mActivity.getText(R.string.dialog_atuh_qqtbsq));
            tvBtn.setText(mActivity.getText(R.string.dialog_atuh_qwtbsq));
        }
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    toGoPdd(auth_url);
                } else if (type == 1) {
                    TaobaoUtil.authTb(mActivity);
                }
            }
        });
    }

    /**
     * Creates the LoadingDialog once and reuses it. The cancel listener is attached only at
     * creation, and it marks any running mKelperTask as cancelled when the user cancels the
     * dialog.
     */
    private void dialogShow() {
        if (dialog == null) {
            dialog = new LoadingDialog(this);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (mKelperTask != null) {
                        mKelperTask.setCancel(true);
                    }
                }
            });
        }
        dialog.show();
    }

    /**
     * Does nothing before the first dialogShow, since the dialog does not exist yet.
     */
    private void dialogDiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Returns true when the package manager has info for pkgName. An unknown name throws
     * NameNotFoundException, which is printed and gives false.
     */
    public static boolean isPkgInstalled(Context context, String pkgName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Builds a link from goods_id and the user's P pid, with a fixed t parameter added when coupon
     * is non-empty. pdd_url from the detail response wins whenever it is non-empty. This reads
     * App.get().getUser_2() directly, so it needs a logged-in user.
     */
    private void buyPdd(String goods_id, String coupon) {
        String url = "";
        if (!TextUtils.isEmpty(coupon)) {
            url = "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?" + "goods_id=" + goods_id + "&pid=" + App.get().getUser_2().getPdd_pid() + "&t=JDj7m0HqSXQbTTWKnb0jjHkWGN3zVjAa9Hs5ZUD0O0s=";
        } else {
            url = "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?" + "goods_id=" + goods_id + "&pid=" + App.get().getUser_2().getPdd_pid();
        }
        toGoPdd(!TextUtils.isEmpty(pdd_url) ? pdd_url : url);
    }


    /**
     * 拼多多
     */
    public void toGoPdd(String url) {
        //判断拼多多是否安装
        if (checkHasInstalledApp(this, "com.xunmeng.pinduoduo")) {
            // Even with the app installed, url opens inside WmWebViewActivity, passed as the H5
            // URL of an ActionBean together with a "type" extra whose value is "type".
            ActionBean actionBean = new ActionBean();
            actionBean.setH5_url(url);
            actionBean.setName("商品详情");
            startActivity(new Intent(mActivity, WmWebViewActivity.class).putExtra("type", "type").putExtra("bean", actionBean));
        } else {
            // Otherwise the store page for the PDD app is opened, through the store client if it
            // is present, or else through a browser web page.
            if (isAvilible(this, "com.tencent.android.qqdownloader")) {
                // The store page for the PDD package opens through the store client.
                launchAppDetail(mActivity.getApplicationContext(), "com.xunmeng.pinduoduo", "com.tencent.android.qqdownloader");
            } else {
                // With no store client present, a web page for the package opens through
                // ACTION_VIEW, in whatever app handles it.
                Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.xunmeng.pinduoduo");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

        }
    }

    public static void launchAppDetail(Context ctx, String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists every installed package and checks whether packageName is among them. Unlike
     * checkHasInstalledApp, which looks up one name, this walks the whole list. A null list gives
     * false.
     */
    public static boolean isAvilible(Context context, String packageName){
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入pName list中
        if(packageInfos != null){
            for(int i = 0; i < packageInfos.size(); i++){
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * Looks up one package. NameNotFoundException and any RuntimeException from the lookup both
     * count as not installed. GET_GIDS only changes what the returned info holds, and that info is
     * thrown away.
     */
    public static boolean checkHasInstalledApp(Context context, String pkgName) {
        PackageManager pkgManager = context.getPackageManager();
        try {
            pkgManager.getPackageInfo(pkgName, PackageManager.GET_GIDS);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }

    /**
     * Opens the item's detail page through AlibcTrade.openByBizCode with the "detail" biz code and
     * the native open type. Success logs the pay result, and failure code -1 shows a toast.
     */
    private void buyGoods(String goods_id) {
        final AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.Native);
        showParams.setClientType("taobao");
        showParams.setBackUrl("");
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        alibcTaokeParams.setPid("YOUR_TAOKE_PID");
        alibcTaokeParams.setSubPid("YOUR_TAOKE_PID");
        alibcTaokeParams.setAdzoneid("YOUR_ADZONE_ID");
        Map<String, String> trackParam = new HashMap<>();
        trackParam.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
        trackParam.put("isv_code", "appisvcode");
        alibcTaokeParams.setExtraParams(trackParam);

        Map<String, String> exParams = new HashMap<>();

        AlibcDetailPage detailPage = new AlibcDetailPage(goods_id);
        AlibcTrade.openByBizCode(mActivity, detailPage, null, new WebViewClient(), new WebChromeClient(), "detail", showParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                LogUtils.e(alibcTradeResult.payResult);
                AlibcLogger.i("MainActivity", "open detail page success");
            }

            @Override
            public void onFailure(int code, String msg) {
                AlibcLogger.e("MainActivity", "code=" + code + ", msg=" + msg);
                if (code == -1) {
                    Toast.makeText(mActivity, "唤端失败，失败模式为none", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the buyer-popup messages and then sets handler to null, which cancelHandler and
        // the popup scheduling in the fill methods check before use. Message 1 has normally been
        // removed already by onPause.
        if (handler != null) {
            handler.removeMessages(2);
            handler = null;
        }
        // Releases the UMShareAPI resources held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Opens a centered share board for four targets, with the app name as text and the app logo as
     * a scaled image, and shareListener shows the outcome. No goods data is shared here; lltShare
     * opens GoodsShareAct for that.
     */
    private void share() {
        UMImage logo = new UMImage(mActivity, R.mipmap.ic_login_logo);
        UMImage thumb = new UMImage(mActivity, R.mipmap.ic_login_logo);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;
        logo.setThumb(thumb);
        logo.compressStyle = UMImage.CompressStyle.SCALE;
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setCancelButtonVisibility(true);  //取消按钮可见

        new ShareAction(this)
                .withText(getString(R.string.app_name))  //分享文字
                .withMedia(logo)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(shareListener)
                .open(config);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first, so that share results from the board reach shareListener before the
        // login result is checked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Request code 100 is used by the login launched from collect. A successful return
        // toggles the collected state using isCollect as it stands.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (!isCollect) {
                collectTB(goods.getGoods_id());
            } else {
                removeCollect(goods.getGoods_id());
            }
        }
    }

    /**
     * One click handler for every view registered in initView. Actions that need a user send a
     * logged-out user to LoginAct first: collect, coupon and upgrade with a result request, and
     * buy, share and store without one.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                // Calling finish() directly skips onBackPressed, so the isW routing and RESULT_OK
                // do not apply to this button.
                finish();
                break;
            case R.id.btnShare:
                share();
                break;
            case R.id.rltDetailInfo:
                // Toggles the description list and swaps the arrow icon to match its new
                // visibility.
                if (rlvGoodsImgList.getVisibility() == View.VISIBLE) {
                    rlvGoodsImgList.setVisibility(View.GONE);
                    ivDetailImgTag.setImageResource(R.mipmap.ic_detial_r);
                } else {
                    rlvGoodsImgList.setVisibility(View.VISIBLE);
                    ivDetailImgTag.setImageResource(R.mipmap.ic_detial_d);
                }
                break;
            case R.id.lltCollect:
                // Without a user, login is started with request code 100, and onActivityResult
                // finishes the toggle after a successful return.
                if (App.get().getUser_2() == null) {
                    startActivityForResult(new Intent(mActivity, LoginAct.class), 100);
                } else {
                    if (!isCollect) {
                        collectTB(goods.getGoods_id());
                    } else {
                        removeCollect(goods.getGoods_id());
                    }
                }
                break;
            case R.id.lltBuy:
                // A T/B/C purchase needs both relation_id and special_id on the user, and if
                // either is empty the type 1 authorization dialog appears instead. J goes through
                // getCouponApp, and P goes through PddUtill with the item's coupon id.
                if (App.get().getUser_2() == null) {
                    startActivity(new Intent(mActivity, LoginAct.class).putExtra("flag", "1"));
                } else {
                    if (!goods.getShop_type().equalsIgnoreCase("T") && !goods.getShop_type().equalsIgnoreCase("B") && !goods.getShop_type().equalsIgnoreCase("C")) {
                        if (goods.getShop_type().equalsIgnoreCase("J")) {
                            getCouponApp(goods.getGoods_id());
                        } else if (goods.getShop_type().equalsIgnoreCase("P")) {
                            PddUtill.newInstance(mActivity).getPddUserAuthApp(goods.getGoods_id(), goods.getCoupon_id());
                        }
                    } else {
                        if (TextUtils.isEmpty(App.get().getUser_2().getRelation_id()) || TextUtils.isEmpty(App.get().getUser_2().getSpecial_id())) {
                            initAtuhWindow(1, "");
                        } else {
                            TaobaoUtil.buyGoods(goods.getGoods_id(), mActivity);
                        }
                    }
                }
                break;
            case R.id.lltGetCoupon:
                if (App.get().getUser_2() == null) {
                    startActivityForResult(new Intent(mActivity, LoginAct.class), 101);
                } else {
                    // For J this requests the same link as buying does. P is handled by the
                    // separate check below, because this first block acts only for J among the
                    // types other than T, B and C.
                    if (!goods.getShop_type().equalsIgnoreCase("T") && !goods.getShop_type().equalsIgnoreCase("B") && !goods.getShop_type().equalsIgnoreCase("C")) {
                        if (goods.getShop_type().equalsIgnoreCase("J")) {
                            getCouponApp(goods.getGoods_id());
                        }

                    } else {
                        if (TextUtils.isEmpty(App.get().getUser_2().getRelation_id()) || TextUtils.isEmpty(App.get().getUser_2().getSpecial_id())) {
                            initAtuhWindow(1, "");
                        } else {
                            getTbCouponApp(goods.getGoods_id());
                        }
                    }
                    if (goods.getShop_type().equalsIgnoreCase("P")) {
                        PddUtill.newInstance(mActivity).getPddUserAuthApp(goods.getGoods_id(), goods.getCoupon_id());
                    }
                }
                break;
            case R.id.lltHome:
                UserManager.getInstance().toMain(mActivity);
                finish();
                break;
            case R.id.lltShare:
                // T, B and C map to type 1, J to 2 and P to 3. dataJson and share_url are null
                // when no detail has loaded yet.
                int type = 0;
                if (App.get().getUser_2() == null) {
                    startActivity(new Intent(mActivity, LoginAct.class).putExtra("flag", "1"));
                } else {
                    if (goods.getShop_type().equalsIgnoreCase("T") || goods
                            .getShop_type().equalsIgnoreCase("B") || goods
                            .getShop_type().equalsIgnoreCase("C")) {
                        type = 1;
                    } else if (goods.getShop_type().equalsIgnoreCase("J")) {
                        type = 2;
                    } else if (goods.getShop_type().equalsIgnoreCase("P")) {
                        type = 3;
                    }
                    startActivity(new Intent(mActivity, GoodsShareAct.class).putExtra("type", type)
                            .putExtra("dataJson", dataJson).putExtra("share_url", share_url)
                            .putStringArrayListExtra("dataImgs", dataImgs));
                }
                break;
            case R.id.lltStore:
                if (App.get().getUser_2() == null) {
                    startActivity(new Intent(mActivity, LoginAct.class));
                } else {
                    // shopUrl is set only by initShowDetailData, so it holds whatever the last
                    // T/B/C lookup gave, or null.
                    startActivity(new Intent(mActivity, BaseWebViewAct.class).putExtra("url", shopUrl));
                }
                break;
            case R.id.tvwUpgrade:
                if (App.get().getUser_2() == null) {
                    // Login from upgrade uses request code 101, so a successful login leaves the
                    // collected state alone.
                    startActivityForResult(new Intent(mActivity, LoginAct.class), 101);
                } else {
                    UserManager.getInstance().toMain(mActivity);
                    // Posts the integer 21 on the default EventBus before finishing.
                    EventBus.getDefault().post(21);
                    finish();
                }
                break;
        }
    }

    /**
     * Receives message 1 from the recommended grid with the tapped Goods in obj, and reloads this
     * page in place. It scrolls to the top, shows the loading dialog, replaces goods and runs the
     * same shop-type dispatch as initView. Any other what value is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Scrolls to the top first, so the reloaded page is shown from its banner.
                    scroll_view.scrollTo(0, 0);
                    LoadingUtils.getInstance().dialogShow(mActivity, "加载中...");
                    Goods mGoods = (Goods) msg.obj;
                    goods = mGoods;
                    // Here an empty shop type is treated as "T", the same as an unknown one. The
                    // goods field is replaced, so later shop-type checks, collect, buy and
                    // share use the reloaded goods.
                    if (!TextUtils.isEmpty(mGoods.getShop_type())) {
                        if (mGoods.getShop_type().equalsIgnoreCase("T")
                                || mGoods.getShop_type().equalsIgnoreCase("B")
                                || mGoods.getShop_type().equalsIgnoreCase("C")) {
                            getGoodsDetailData(mGoods.getGoods_id());
                            getGoodsDetail(mGoods.getGoods_id());
                        } else if (mGoods.getShop_type().equalsIgnoreCase("J")) {
                            getGoodsJDDetailData(mGoods.getGoods_id());
                        } else if (mGoods.getShop_type().equalsIgnoreCase("P")) {
                            getPddGoodsDetailData(mGoods.getGoods_id(), mGoods.getGoods_sign());
                        } else {
                            mGoods.setShop_type("T");
                            getGoodsDetailData(mGoods.getGoods_id());
                            getGoodsDetail(mGoods.getGoods_id());
                        }
                    } else {
                        mGoods.setShop_type("T");
                        getGoodsDetailData(mGoods.getGoods_id());
                        getGoodsDetail(mGoods.getGoods_id());
                    }

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Endless banner adapter. getCount reports Integer.MAX_VALUE and each position maps onto the
     * list by remainder, so with 3 images, positions 0, 3 and 6 all show the first one. Paging
     * starts at item 0, so only forward swipes wrap around.
     */
    class MyPagerAdapter extends PagerAdapter {

        private List<DetailBanner> vprRecommendData;

        /**
         * Keeps a reference to the list it is given, so later edits to that list show up on the
         * next instantiateItem.
         */
        public MyPagerAdapter(List<DetailBanner> vprRecommendData) {
            this.vprRecommendData = vprRecommendData;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and added by hand. destroyItem removes the same view, and
            // isViewFromObject compares identity, because the view itself is the page key.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_reco_vpr, null);
            container.addView(view);
            ImageView ivwRecoBigImg = (ImageView) view.findViewById(R.id.ivwRecoBigImg);
            try {
                // An empty list makes the remainder divide by zero, and the catch then leaves a
                // blank page.
                DetailBanner data = vprRecommendData.get(position % vprRecommendData.size());
                GlideApp.with(mActivity).load(data.getUrl()).into(ivwRecoBigImg);
                // The banner item is stored as the view tag. The click listener has an empty body.
                ivwRecoBigImg.setTag(data);
                ivwRecoBigImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } catch (Exception e) {
            }

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

}

/*
 * Shows one product, fetched by the "goods_id" intent extra. It fills a banner, prices, stock and
 * sale state, a points-deduction line, recommended goods and content images, and shows a
 * cart-count badge for a logged-in user. The buy, add-to-cart and spec buttons set the type field
 * and then open GoodsGuigeDialog. The resulting spec choice arrives in onSimpleEventSubscribe as a
 * CartGoodBean, and type decides whether it goes to order confirmation, to the cart, or only to
 * the labels. Sharing builds a picture from the detail data and from a bitmap that a background
 * thread downloads after the details load.
 */
package cn.callazo.jucat.app.activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.EntityMannager;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.adapter.TuijianAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.dialog.GoodsGuigeDialog;
import cn.callazo.jucat.app.entity.CartGoodBean;
import cn.callazo.jucat.app.entity.CartGoodNumBean;
import cn.callazo.jucat.app.entity.GoodsDetailbean;
import cn.callazo.jucat.app.entity.SpecGoodsPriceBean;
import cn.callazo.jucat.app.entity.UserScoreBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.ShareUtill;
import cn.callazo.jucat.app.utill.StringUtils;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.app.view.ShareGoodsView;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.ContactUsAct;
import cn.callazo.jucat.ui.act.LoginAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.BitmapUtils;
import cn.callazo.jucat.view.MyRecyclerView;
import cn.callazo.jucat.view.ShareContentDialog;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stx.xhb.xbanner.XBanner;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import crossoverone.statuslib.StatusUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailActivity extends BaseActivity {
    @BindView(R.id.a_detauil_banner)
    XBanner aDetauilBanner;
    @BindView(R.id.a_good_detail_ivDetailImgTag)
    ImageView aGoodDetailIvDetailImgTag;
    @BindView(R.id.a_good_detail_rlvGoodsImgList)
    MyRecyclerView aGoodDetailRlvGoodsImgList;
    @BindView(R.id.a_good_detail_layoutAddCart)
    LinearLayout aGoodDetailLayoutAddCart;
    @BindView(R.id.a_good_detail_tvwXgNum)
    TextView a_good_detail_tvwXgNum;
    @BindView(R.id.a_good_detail_layoutHome)
    LinearLayout aGoodDetailLayoutHome;
    @BindView(R.id.a_good_detail_layoutFw)
    LinearLayout aGoodDetailLayoutFw;
    @BindView(R.id.a_good_detail_layoutCusSercvice)
    LinearLayout aGoodDetailLayoutCusSercvice;
    @BindView(R.id.a_good_detail_rlvRelatedList)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_card_tvcNu)
    TextView tvCNu;
    @BindView(R.id.a_good_detail_tvwLabel)
    TextView tvLabel;
    @BindView(R.id.a_good_detail_tvwGoodsTitle)
    TextView aGoodDetailTvwGoodsTitle;
    @BindView(R.id.a_good_detail_tvFlBfb)
    TextView aGoodDetailTvFlBfb;
    @BindView(R.id.a_good_detail_tvwCouponPrice)
    TextView aGoodDetailTvwCouponPrice;
    @BindView(R.id.a_good_detail_tvwUpgrade)
    TextView aGoodDetailTvwUpgrade;
    @BindView(R.id.a_good_detail_tvwUpgradeDesc)
    TextView aGoodDetailTvwUpgradeDesc;
    @BindView(R.id.a_good_detail_tvGuiGsl)
    TextView aGoodDetailTvGuiGsl;
    @BindView(R.id.a_good_detail_tvwShareEarning)
    TextView aGoodDetailTvwShareEarning;
    @BindView(R.id.a_good_detail_tvwMaxEarning)
    TextView aGoodDetailTvwMaxEarning;
    @BindView(R.id.a_good_detail_tvwSaleNumber)
    TextView aGoodDetailTvwSaleNumber;
    @BindView(R.id.a_good_detail_tvwBuyEarning)
    TextView aGoodDetailTvwBuyEarning;
    @BindView(R.id.layoutDetail)
    RelativeLayout layoutDetail;
    @BindView(R.id.a_good_detail_ibtBack)
    ImageButton aGoodDetailIbtBack;
    @BindView(R.id.a_good_detail_ibtShare)
    ImageButton aGoodDetailIbtShare;
    @BindView(R.id.a_good_detail_layouttZs)
    LinearLayout layouttZs;

    @BindView(R.id.a_good_detail_tvDlpi)
    TextView aGoodDetailTvDlpi;
    @BindView(R.id.a_good_detail_scroll_view)
    NestedScrollView aGoodDetailScrollView;
    @BindView(R.id.a_good_detail_lltGoodsDetailImg)
    LinearLayout aGoodDetailLltGoodsDetailImg;
    @BindView(R.id.a_good_detail_layouBuy)
    LinearLayout aGoodDetailLayouBuy;
    @BindView(R.id.a_good_detail_lltBottom)
    LinearLayout aGoodDetailLltBottom;
    @BindView(R.id.a_good_detail_layouttShare)
    LinearLayout aGoodDetailLayouttShare;
    @BindView(R.id.a_good_detail_layoutRelatedGoods)
    LinearLayout aGoodDetailLayoutTuijian;
    @BindView(R.id.a_good_detail_tvRemark)
    TextView a_good_detail_tvRemark;
    @BindView(R.id.a_good_detail_tvXj)
    TextView tvXj;
    @BindView(R.id.rltFounder)
    RelativeLayout rltFounder;
    /**
     * Both lists are replaced with the spec lists from the detail response in getGoodData.
     */
    private List<GoodsDetailbean.FilterSpecBean> filter_spec = Lists.newArrayList();
    private List<SpecGoodsPriceBean> spec_goods_price = Lists.newArrayList();
    CommonAdapter commonAdapter;
    /**
     * Stays null until the detail request succeeds. The share buttons check it, but the spec
     * dialog is handed whatever it holds at that moment.
     */
    GoodsDetailbean goodsDetailbean;
    ShareContentDialog shareContentDialog;
    /**
     * Tells onSimpleEventSubscribe what to do with the next spec choice: 1 opens order
     * confirmation, 0 adds to the cart, and -1 only updates the labels. onViewClicked sets it just
     * before it shows the spec dialog.
     */
    int type = -1;
    /**
     * The last spec the user chose. Once it is set, the buy button goes straight to order
     * confirmation without reopening the dialog.
     */
    CartGoodBean cartGoodBean;
    /**
     * Starts as the shop price from the details and is overwritten by the price of each chosen
     * spec. createShareImage puts this value on the share picture.
     */
    String price = "0";
    int goods_id;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent simpleEvent) {
        if (simpleEvent.type == SimpleEventType.ON_CHOOSE_GUIGE) {
            cartGoodBean = (CartGoodBean) simpleEvent.objectEvent;
            String goods_guige = cartGoodBean.getSpec_key_name();
            // Builds the label from the spec name and the quantity. With an empty spec name and 2
            // items it reads "数量：2"; with spec "红色 L" it reads "红色 L 数量：2".
            if (TextUtils.isEmpty(goods_guige)) {
                goods_guige = "数量：" + cartGoodBean.getGoods_num();
            } else {
                goods_guige += " " + "数量：" + cartGoodBean.getGoods_num();
            }
            aGoodDetailTvGuiGsl.setText(goods_guige);
            String price = "<font color=\"#000000\">￥" + cartGoodBean.getGoods_price() + "</font>";
            aGoodDetailTvwCouponPrice.setText(Html.fromHtml(price));
            this.price = cartGoodBean.getGoods_price();
            aGoodDetailTvwShareEarning.setText("赚" + cartGoodBean.getCommission());
            aGoodDetailTvwBuyEarning.setText("省" + cartGoodBean.getCommission());
            // The buy path wraps the single chosen item in a list and passes its total price as a
            // double, together with type 1.
            if (type == 1) {
                // list is a field reused on every order launch, so it is cleared first to ensure
                // that only this item is sent.
                list.clear();
                list.add(cartGoodBean);
                BigDecimal decimal = cartGoodBean.getTotalPrice();
                startActivity(new Intent(mActivity, ConfirmOrderActivity.class)
                        .putExtra("type", 1)
                        .putExtra("totalPrice", decimal.doubleValue())
                        .putExtra("list", (Serializable) list));
            }
            // The add path sends the quantity from getShowNum rather than getGoods_num. It reads
            // the user without a null check, but the add buttons only set type 0 after confirming
            // a login.
            if (type == 0) {
                getCartAddCart(cartGoodBean.getGoods_id(), App.get().getUser_2().getUid(), cartGoodBean.getItem_id() + "", cartGoodBean.getShowNum().intValue());

            }
        } else if (simpleEvent.type == SimpleEventType.ON_GO_MAIN) {
            finish();
        } else if (simpleEvent.type == SimpleEventType.ON_ORDER_CREAT_NUM) {
            finish();
        } else if (simpleEvent.type == SimpleEventType.ON_RESET_CARD_NUM) {
            // Refreshes the badge after a cart change, including the one posted by getCartAddCart.
            getCartCount();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // When the screen was opened with isW set to 1, back goes to the main screen through
        // UserManager instead of popping this activity.
        int isW = getIntent().getIntExtra("isW", 0);
        if (isW == 1) {
            UserManager.getInstance().toMain(mActivity);
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 判断要跳转的页面是否已经启动, 只判断是否启动, 不判断是否是在栈顶
     */
    public boolean isLaunchedActivity(Context context, Class<?> cls) {
        // If no activity resolves for cls, the answer is false without querying running tasks.
        ComponentName component = new Intent(context, cls).resolveActivity(context.getPackageManager());
        if (component != null) {
            android.app.ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the base activity of each task is compared, so an activity sitting higher in a
            // task's stack does not count as launched. Since Android 5.0, getRunningTasks returns
            // only the caller's own tasks.
            List<android.app.ActivityManager.RunningTaskInfo> appTaskList = activityManager.getRunningTasks(10);//获取最近开启的10个activity的信息
            Iterator<ActivityManager.RunningTaskInfo> iterator = appTaskList.iterator();
            boolean launched = false;
            while (true) {
                if (!iterator.hasNext()) {
                    launched = false;
                    break;
                }
                ActivityManager.RunningTaskInfo appTask = iterator.next();

                if (appTask.baseActivity.equals(component)) {
                    launched = true;
                    break;
                }
            }
            return launched;
        } else {
            return false;
        }
    }

    /**
     * initView must run before getGoodData because the request callback fills the adapters created
     * there. The cart count is requested only for a logged-in user, since getCartCount
     * dereferences the user without checking.
     */
    @Override
    public void init() {
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.c_00000000), Color.parseColor("#33000000"));
        StatusUtil.setSystemStatus(this, true, false);
        initView();
        // A missing extra yields id 0, and the detail request is still sent with it.
        goods_id = getIntent().getIntExtra("goods_id", 0);
        getGoodData(goods_id);
        if (App.get().getUser_2() != null)
            getCartCount();
    }

    /**
     * Sets up the horizontal recommended-goods list and the vertical list of content images.
     * Nested scrolling is turned off on the recommended list so it scrolls inside the page's
     * NestedScrollView rather than grabbing vertical drags.
     */
    private void initView() {
        shareContentDialog = new ShareContentDialog(this);
        mAdapter = new TuijianAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        // Tapping a recommendation starts a new instance of this same activity for that goods id,
        // stacking it on top of the current one.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailbean.RecommendGoodsBean data = (GoodsDetailbean.RecommendGoodsBean) adapter.getItem(position);
                startActivity(new Intent(mActivity, GoodsDetailActivity.class)
                        .putExtra("goods_id", data.getGoods_id()));
            }
        });

        // Each content image address is trimmed, and "https:" is prefixed unless it already starts
        // with "http". An address that begins with two slashes therefore gains only the scheme.
        commonAdapter = new CommonAdapter<String>(R.layout.item_goods_detail_img, (vh, item) -> {
            ImageView ivImg = vh.getView(R.id.ivImg);
            item = item.trim();
            if (!item.startsWith("http")) {
                item = "https:" + item;
            }
            UserManager.getInstance().loadImage(mActivity, ivImg, item, 1);

        });
        aGoodDetailRlvGoodsImgList.setLayoutManager(new LinearLayoutManager(this));
        aGoodDetailRlvGoodsImgList.setAdapter(commonAdapter);

    }

    /**
     * Fills every detail view from one response. It reads several string prices with new
     * BigDecimal, so a non-numeric price throws NumberFormatException and leaves the remaining
     * views unfilled.
     */
    private void initData(GoodsDetailbean goodsDetailbean) {

        // An item off sale shows the off-sale notice in tvXj and hides layouttZs.
        if (goodsDetailbean.getIs_on_sale() == 0) {
            tvXj.setVisibility(View.VISIBLE);
            tvXj.setText(getResources().getString(R.string.goods_detail_spyxj));
            layouttZs.setVisibility(View.GONE);
        } else {
            tvXj.setVisibility(View.GONE);
            layouttZs.setVisibility(View.VISIBLE);
        }
        // The stock check runs after the on-sale check and sets the same two
        // views. Its result is therefore what the screen shows; the off-sale text only stays
        // when stock is above zero.
        if (goodsDetailbean.getStore_count() <= 0) {
            tvXj.setVisibility(View.VISIBLE);
            tvXj.setText(getResources().getString(R.string.goods_detail_spyqg));
            layouttZs.setVisibility(View.GONE);
        } else if (goodsDetailbean.getIs_on_sale() != 0) {
            tvXj.setVisibility(View.GONE);
            layouttZs.setVisibility(View.VISIBLE);
        }
        String pic = goodsDetailbean.getGoods_image();
        if (!pic.startsWith("http")) {
            pic = "https://" + pic;
        }
        // Starts the download. It runs on a background thread and writes the bitmap field
        // later, so this call does not wait for it.
        returnBitMap(pic);

        layoutDetail.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(goodsDetailbean.getGoods_remark())) {
            a_good_detail_tvRemark.setVisibility(View.GONE);
        } else {
            a_good_detail_tvRemark.setVisibility(View.VISIBLE);
            a_good_detail_tvRemark.setText(Html.fromHtml(goodsDetailbean.getGoods_remark()));
        }
        // The price is wrapped in a black font tag and parsed as HTML. The same format is reused
        // when a spec is chosen, so both paths look alike.
        String price = "<font color=\"#000000\">￥" + goodsDetailbean.getShop_price() + "</font>";
        aGoodDetailTvwCouponPrice.setText(Html.fromHtml(price));
        // The purchase-limit line appears only for a positive limit, and the number is formatted
        // into the good_xgsl string.
        if (goodsDetailbean.getXg() > 0) {
            a_good_detail_tvwXgNum.setVisibility(View.VISIBLE);
            a_good_detail_tvwXgNum.setText(String.format(getString(R.string.good_xgsl), goodsDetailbean.getXg() + ""));
        } else {
            a_good_detail_tvwXgNum.setVisibility(View.GONE);
        }
        // Resets the shared price to the shop price. The share picture uses it until a spec is
        // picked.
        this.price = goodsDetailbean.getShop_price();
        if (TextUtils.isEmpty(goodsDetailbean.getQfg())) {
            aGoodDetailTvFlBfb.setVisibility(View.GONE);
        } else {
            aGoodDetailTvFlBfb.setVisibility(View.VISIBLE);
            aGoodDetailTvFlBfb.setText("【返" + goodsDetailbean.getQfg() + "%" + "】");
        }

        aGoodDetailTvFlBfb.setVisibility(View.GONE);

        // The sales label mixes two colours by parsing HTML font tags: grey for the word and red
        // for the count.
        String sold = "<font color=\"#939393\">销量</font><font color=\"#EF1D33\">" + goodsDetailbean.getSales_sum() + "</font>";
        aGoodDetailTvwSaleNumber.setText(Html.fromHtml(sold));
        // Both price strings must parse as numbers here, otherwise initData stops with
        // NumberFormatException.
        BigDecimal decimal = new BigDecimal(goodsDetailbean.getMarket_price())
                .subtract(new BigDecimal(goodsDetailbean.getShop_price()));
        // Stays "0" when the response has no grade or deduction is switched off, which hides the
        // deduction label further down.
        String dlpi = "0";
        GoodsDetailbean.GoodsGradeBean goodsGrade = goodsDetailbean.getGrade();
        if (goodsGrade != null) {
            // Deduction in cash equals score / 100 times the shop price, then times a proportion.
            // The proportion defaults to 10, or comes from the first cached UserScoreBean when
            // that list is not empty.
            if (goodsGrade.getMy().getIs_deduction() == 1) {
                String scoreStr = goodsGrade.getMy().getScore();
                BigDecimal scoreB1 = new BigDecimal(scoreStr);
                BigDecimal priceB = new BigDecimal(100);
                // Dividing by 100 always gives a terminating decimal, so divide without a scale
                // cannot throw here.
                BigDecimal scoreB = scoreB1.divide(priceB);

                BigDecimal priceDiscountBigDecimal = scoreB.multiply(new BigDecimal(goodsDetailbean.getShop_price()));  //获取到了商品可抵价格

                BigDecimal score1Discount = priceDiscountBigDecimal.multiply(new BigDecimal(10000));
                // The value passes through a double, so binary rounding can creep in. The
                // two-decimal format below hides it. Example: score 20 and price 99.00 give 0.2 ×
                // 99.00 = 19.8; with the default proportion of 10 the result is 198, shown as
                // "198.00".
                BigDecimal score2Discount = new BigDecimal(score1Discount.doubleValue() / 10000.0);
                //-----------------上面是积分抵现金----------------
                List<UserScoreBean> beans = EntityMannager.getScore();
                //拿到比例
                BigDecimal g = score2Discount.multiply(new BigDecimal("10"));
                if (Lists.isNotEmpty(beans)) {
                    g = score2Discount.multiply(new BigDecimal(beans.get(0).getProportion()));
                }
                DecimalFormat df1 = new DecimalFormat("0.00");
                dlpi = df1.format(g);
            }

        }

        // The label is shown only when StringUtils.isGreater reports dlpi above "0". The text is
        // set in both cases.
        if (StringUtils.isGreater(dlpi, "0")) {
            aGoodDetailTvDlpi.setVisibility(View.VISIBLE);
        } else {
            aGoodDetailTvDlpi.setVisibility(View.GONE);

        }
        aGoodDetailTvDlpi.setText(String.format(getString(R.string.shape_des_tv_mbdi_num), dlpi));


        rltFounder.setVisibility(View.GONE);
        Spanned name;
        // The leading space is a placeholder at index 0 that an ImageSpan can replace. When the
        // label matches neither resource string, no icon is added and the space stays as plain
        // text.
        SpannableString spannableString = new SpannableString(" " + goodsDetailbean.getGoods_name());
        Drawable drawable;
        // The label is compared against localized resource strings, so a response label that does
        // not match the current string resources never gets an icon.
        if (TextUtils.equals(goodsDetailbean.getLabel(), getResources().getString(R.string.rank_txt_rang_qfg))) {
            drawable = getResources().getDrawable(R.drawable.ic_quanfangou);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());   //设置图片大小
            spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);   //设置这个图默认的位置和大小
        } else if (TextUtils.equals(goodsDetailbean.getLabel(), getResources().getString(R.string.tab_self_support))) {
            drawable = getResources().getDrawable(R.drawable.ic_ziying);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());   //设置图片大小
            spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);   //设置这个图默认的位置和大小
        }
        // The separate label view is always hidden because the label appears as an icon inside the
        // title.
        tvLabel.setVisibility(View.GONE);
        name = spannableString;
        aGoodDetailTvwGoodsTitle.setText(name);

        aGoodDetailTvwShareEarning.setText("赚" + goodsDetailbean.getCommission());
        aGoodDetailTvwBuyEarning.setText("省" + goodsDetailbean.getCommission());
    }

    /**
     * A null or empty image list leaves the banner with no pages. The URLs are passed as-is,
     * without the "http" prefixing used elsewhere.
     */
    private void initBanner(List<GoodsDetailbean.GoodsImagesBean> goodsImagesBeans) {
        List<String> list = new ArrayList<>();
        if (Lists.isNotEmpty(goodsImagesBeans)) {
            for (GoodsDetailbean.GoodsImagesBean b : goodsImagesBeans) {
                list.add(b.getImage_url());
            }
        }
        aDetauilBanner.setData(list, null);
        aDetauilBanner.setPointsIsVisible(true);
        // Every page loads its URL through UserManager. The model object is cast to String, which
        // holds because setData received only strings.
        aDetauilBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view;
                String url = (String) model;
                UserManager.getInstance().loadImage(mActivity, imageView, url, 2);
            }
        });
        aDetauilBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
            }
        });
    }

    /**
     * Shared by the buy button and the spec event when launching order confirmation; each launch
     * clears it first.
     */
    List<CartGoodBean> list = Lists.newArrayList();
    /**
     * Written by the download thread in returnBitMap and read on the main thread in
     * createShareImage. volatile makes the new reference visible across those threads.
     */
    volatile Bitmap bitmap;

    /**
     * Shows the loading dialog while the request runs. On success it posts two events: one
     * refreshes the cart list, and the other reaches onSimpleEventSubscribe, which updates the
     * badge.
     */
    private void getCartAddCart(int goods_id, String user_id, String item_id, int num) {
        Api.api().getCartAddCart(goods_id, user_id, item_id, num, new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.makeToast("加入购物车成功！");
                EventMamager.getInstance().postEvent(SimpleEventType.ON_RESET_CARD_LIST);
                EventMamager.getInstance().postEvent(SimpleEventType.ON_RESET_CARD_NUM);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(mActivity, false);
            }
        });
    }

    private void getGoodData(int goodId) {
        String user_id;
        // A visitor who is not logged in is sent as user id "0", so details still load without an
        // account.
        if (App.get().getUser_2() != null) {
            user_id = App.get().getUser_2().getUid();
        } else {
            user_id = "0";
        }
        Api.api().getGoodsDetails(user_id, goodId, new SimpleRequestListener<GoodsDetailbean>() {
            @Override
            public void onSuccess(GoodsDetailbean data) {

                // A null body hides the whole detail layout. Otherwise the banner is filled first,
                // then initData runs, then the spec lists, recommendations and content images are
                // set.
                if (data != null) {
                    layoutDetail.setVisibility(View.VISIBLE);
                    goodsDetailbean = data;
                    List<GoodsDetailbean.GoodsImagesBean> goodsImagesBeans = data.getGoods_images();
                    initBanner(goodsImagesBeans);
                    initData(data);

                    LogUtils.e("spaec", data.getSpec_goods_price());
                    spec_goods_price = data.getSpec_goods_price();
                    filter_spec = data.getFilter_spec();

                    // The recommendations section is hidden when the list is empty, but the
                    // adapter still receives the list either way.
                    if (Lists.isNotEmpty(data.getRecommend_goods())) {
                        aGoodDetailLayoutTuijian.setVisibility(View.VISIBLE);
                    } else {
                        aGoodDetailLayoutTuijian.setVisibility(View.GONE);
                    }
                    mAdapter.setNewData(data.getRecommend_goods());
                    // The content images section appears only when goods content is present. Its
                    // image list comes from AppUtil.getPictureUrl.
                    if (!TextUtils.isEmpty(data.getGoods_content())) {
                        aGoodDetailLltGoodsDetailImg.setVisibility(View.VISIBLE);
                        commonAdapter.setNewData(AppUtil.getPictureUrl(data.getGoods_content()));
                    } else {
                        aGoodDetailLltGoodsDetailImg.setVisibility(View.GONE);
                    }
                } else {
                    layoutDetail.setVisibility(View.GONE);
                }


            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(mActivity, false);
            }
        });
    }

    private void getCartCount() {
        // Requires a logged-in user, since getUid is called without a check. The badge shows the
        // count only when it is above zero, and a null body or a zero count hides it.
        Api.api().getCartCount(App.get().getUser_2().getUid(), new SimpleRequestListener<CartGoodNumBean>() {
            @Override
            public void onSuccess(CartGoodNumBean data) {
                if (data != null) {
                    if (data.getCount() > 0) {
                        tvCNu.setText("" + data.getCount());
                        tvCNu.setVisibility(View.VISIBLE);
                    } else {
                        tvCNu.setVisibility(View.GONE);
                    }
                } else {
                    tvCNu.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(mActivity, false);
            }

            @Override
            public void onError(ApiError e) {
                super.onError(e);
            }
        });
    }

    /**
     * Banner autoplay runs only while the screen is resumed and stops in onStop.
     */
    @Override
    public void onResume() {
        super.onResume();
        aDetauilBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        aDetauilBanner.stopAutoPlay();
    }

    /**
     * Opens a share board centered on screen with circular icons and a cancel button. It shares
     * the app name and the login logo across four platforms and reports the outcome through
     * shareListener.
     */
    private void share() {
        UMImage image = new UMImage(this, R.mipmap.ic_login_logo);
        UMImage thumb = new UMImage(this, R.mipmap.ic_login_logo);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;
        image.setThumb(thumb);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setCancelButtonVisibility(true);
        new ShareAction(this).withText(getString(R.string.app_name)).withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(shareListener).open(config);
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }


    @Override
    public int layoutId() {
        return R.layout.a_goods_detail_layout;
    }

    @Override
    public boolean supportActionbar() {
        return false;
    }

    @OnClick({R.id.a_good_detail_ibtBack, R.id.a_good_detail_ibtShare, R.id.a_good_detail_rltPublish,
            R.id.a_good_detail_tvGuiGsl, R.id.a_good_detail_LayoutDetailImgTag, R.id.a_good_detail_layouBuy,
            R.id.a_good_detail_layoutAdd,
            R.id.a_good_detail_layoutAddCart, R.id.a_good_detail_tvwUpgrade,
            R.id.a_good_detail_layoutHome, R.id.a_good_detail_layoutFw, R.id.a_good_detail_layoutCusSercvice,
            R.id.a_good_detail_layouttShare})
    public void onViewClicked(View view) {
        // The login-required actions open LoginAct with request code 100 and return early, before
        // the dialog or the next screen opens.
        switch (view.getId()) {
            case R.id.a_good_detail_ibtBack:
                finish();
                break;
            case R.id.a_good_detail_ibtShare:
                // The share button checks for null, so tapping it before the details arrive does
                // nothing.
                if (goodsDetailbean != null) {
                    // Off-sale goods cannot be shared; a toast appears with the off-sale text
                    // instead.
                    if (goodsDetailbean.getIs_on_sale() == 0) {
                        ToastUtil.makeToast(getString(R.string.goods_detail_spyxj));
                        return;
                    }
                } else {
                    return;
                }
                popShareDialog();

                break;
            // This second share entry point applies the same loaded and on-sale checks as the
            // top-bar share button.
            case R.id.a_good_detail_layouttShare:
                if (goodsDetailbean == null) {
                    return;
                }
                if (goodsDetailbean.getIs_on_sale() == 0) {
                    ToastUtil.makeToast(getString(R.string.goods_detail_spyxj));
                    return;
                }
                popShareDialog();
                break;
            // Goes to the main screen, posts the integer 21 on the default EventBus, and closes
            // this screen.
            case R.id.a_good_detail_tvwUpgrade:
                UserManager.getInstance().toMain(mActivity);
                EventBus.getDefault().post(21);
                finish();
                break;
            case R.id.a_good_detail_tvGuiGsl:
                // Setting type to -1 means the choice from this dialog updates only the spec,
                // price and earning labels.
                type = -1;
                GoodsGuigeDialog.newInstance(goodsDetailbean).show(getSupportFragmentManager(), "规格");
                break;
            case R.id.a_good_detail_layouBuy:
                if (App.get().getUser_2() == null) {
                    startActivityForResult(new Intent(mActivity, LoginAct.class), 100);
                    return;
                }
                // A spec chosen earlier is reused for the order. Otherwise type 1 makes the next
                // choice open order confirmation directly.
                if (cartGoodBean != null) {
                    list.clear();
                    list.add(cartGoodBean);
                    BigDecimal decimal = cartGoodBean.getTotalPrice();
                    startActivity(new Intent(mActivity, ConfirmOrderActivity.class)
                            .putExtra("type", 1)
                            .putExtra("totalPrice", decimal.doubleValue())
                            .putExtra("list", (Serializable) list));
                } else {
                    type = 1;
                    GoodsGuigeDialog.newInstance(goodsDetailbean).show(getSupportFragmentManager(), "规格");
                }
                break;

            // Folds or unfolds the content images and switches the arrow icon to match.
            case R.id.a_good_detail_LayoutDetailImgTag:
                if (aGoodDetailRlvGoodsImgList.getVisibility() == View.VISIBLE) {
                    aGoodDetailRlvGoodsImgList.setVisibility(View.GONE);
                    aGoodDetailIvDetailImgTag.setImageResource(R.mipmap.ic_detial_r);
                } else {
                    aGoodDetailRlvGoodsImgList.setVisibility(View.VISIBLE);
                    aGoodDetailIvDetailImgTag.setImageResource(R.mipmap.ic_detial_d);
                }
                break;
            case R.id.a_good_detail_layoutAddCart:
            case R.id.a_good_detail_layoutAdd:
                // The off-sale check is skipped while the details are not loaded yet, so the
                // dialog can then open with a null detail object.
                if (goodsDetailbean != null) {
                    if (goodsDetailbean.getIs_on_sale() == 0) {
                        ToastUtil.makeToast(getString(R.string.goods_detail_spyxj));
                        return;
                    }
                }

                if (App.get().getUser_2() == null) {
                    startActivityForResult(new Intent(mActivity, LoginAct.class), 100);
                    return;
                }
                type = 0;
                GoodsGuigeDialog.newInstance(goodsDetailbean).show(getSupportFragmentManager(), "规格");
                break;
            case R.id.a_good_detail_layoutHome:
                EventMamager.getInstance().postEvent(SimpleEventType.ON_GO_MAIN);
                break;
            case R.id.a_good_detail_layoutFw:
                // The service dialog gets empty text and a new, empty dialog list on each tap.
                ArrayList<Dialog> dialogs = new ArrayList<>();
                UtilsPopWindow.showFwDialogWindow(mActivity, "", dialogs);
                break;
            case R.id.a_good_detail_layoutCusSercvice:
                startActivity(new Intent(mActivity, ContactUsAct.class));
                break;
            case R.id.a_good_detail_rltPublish:
                if (App.get().getUser_2() == null) {
                    startActivityForResult(new Intent(mActivity, LoginAct.class), 100);
                    return;
                }
                startActivity(new Intent(mActivity, MyCartActivity.class));
                break;
            default:
        }
    }

    /**
     * Requires login before anything else. The dialog window is then anchored to the bottom at
     * full width with no decor padding, and its choice listener is attached before it is shown.
     */
    private void popShareDialog() {
        if (App.get().getUser_2() == null) {
            startActivityForResult(new Intent(mActivity, LoginAct.class), 100);
            return;
        }
        Window window = shareContentDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes(); // 获取对话框当前的参数值
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        shareContentDialog.setIsCancelable(false).setVisibilitySave().setChooseListener(new ShareContentDialog.ChooseListener() {
            @Override
            public void onChoose(int position, int shareType) {
                // Only WHICH_FUN choices act. shareType 5 only builds the picture
                // (createShareImage also saves it) and shows a toast on success. Every other type
                // hands the picture to ShareUtill for that platform.
                if (position == ShareContentDialog.ChooseListener.WHICH_FUN) {
                    if (shareType != 5) {
                        Bitmap bitmap_ = createShareImage();
                        UMImage image = new UMImage(mActivity, bitmap_);//本地文件
                        UMImage thumb = new UMImage(mActivity, bitmap_);
                        thumb.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                        image.setThumb(thumb);
                        image.compressStyle = UMImage.CompressStyle.SCALE;//压缩格式设置
                        ShareUtill.newInstance(getApplication()).getShapeTypeIMG(shareType, image, mActivity);

                    }
                    if (shareType == 5) {

                        Bitmap bitmap_ = createShareImage();
                        if (bitmap_ != null) {
                            ToastUtil.makeToast("保存成功");
                        }

                    }
                }
            }
        }).show();
    }

    /**
     * 加载URL图片转成bitmap
     */
    public Bitmap returnBitMap(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                    try {
                        conn.setDoInput(true);
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        // Writes the field directly. createShareImage reads it and passes null to
                        // ShareGoodsView when the download has not finished or has failed.
                        // getFitSampleBitmap closes the stream.
                        bitmap = BitmapUtils.getFitSampleBitmap(is);
                    } finally {
                        conn.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }).start();
        // Returns before the thread has done any work, so the value is whatever the field held
        // before this call, usually null on first load.
        return bitmap;
    }

    /**
     * Reports each share outcome with a long toast. The error toast includes the throwable's
     * message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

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
     * 生成分享图片
     */
    public Bitmap createShareImage() {
        ShareGoodsView shareGoodsView = new ShareGoodsView(this, bitmap == null ? null : bitmap, goodsDetailbean.getGoods_image(),
               goodsDetailbean.getGoods_name(), price, aGoodDetailTvDlpi.getText().toString(), goodsDetailbean.getGoods_id() + "");
        Bitmap bitmap_ = shareGoodsView.createImage();
        BitmapUtils.saveBitmap_(bitmap_, getApplicationContext());

        return bitmap_;

    }
}

/*
 * Builds the proprietary mall screen: a collapsing header with a top ad banner, a goods carousel
 * whose card colour follows the shown item, a cart badge, and a tab strip of category pages.
 * initView starts four network requests (goods, banner, cart count, categories), and each success
 * callback fills its own part of the screen. initTitleBar rebuilds the fragment list and the pager
 * adapter from the category reply, then restyles every tab by hand. App bar scrolling toggles the
 * compact toolbar and search bar. Posted SimpleEvents can refresh the cart badge or close the
 * screen.
 */
package cn.callazo.jucat.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.EntityMannager;
import cn.callazo.jucat.app.UtilsManager;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.CartGoodNumBean;
import cn.callazo.jucat.app.entity.CategoryBean;
import cn.callazo.jucat.app.entity.GoodgetInputBean;
import cn.callazo.jucat.app.entity.GoodsBean;
import cn.callazo.jucat.app.entity.TopBannerBean;
import cn.callazo.jucat.app.entity.UserScoreBean;
import cn.callazo.jucat.app.fragment.BaseFragment;
import cn.callazo.jucat.app.fragment.ProprietaryFragment;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.view.NotConflictViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens to its own AppBarLayout so onOffsetChanged can swap between the expanded header and the
 * compact toolbar.
 */
public class ProprietaryMallActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.tlbToolBar)
    Toolbar tlbToolBar;
    @BindView(R.id.rltToolSearch)
    RelativeLayout rltToolSearch;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.a_pro_tvAll)
    TextView aProTvAll;
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.rltSearch)
    RelativeLayout rltSearch;
    @BindView(R.id.tvSearchTool)
    TextView tvSearchTool;
    @BindView(R.id.rltSearchTool)
    RelativeLayout rltSearchTool;
    @BindView(R.id.vFilter)
    ImageButton vFilter;
    @BindView(R.id.btnBackTool)
    ImageButton btnBackTool;
    @BindView(R.id.rltPublish)
    View rltPublish;
    @BindView(R.id.a_proprietary_banner)
    XBanner xBanner;
    @BindView(R.id.a_pro_cvShop)
    CardView cardView;
    @BindView(R.id.a_pro_hhyx_imvPiccture)
    ImageView aProHhyxImvPiccture;
    @BindView(R.id.a_pro_hhyx_tvName)
    TextView aProHhyxTvName;
    @BindView(R.id.a_pro_hhyx_tvDes)
    TextView aProHhyxTvDes;
    @BindView(R.id.a_pro_hhyx_tvPrice)
    TextView aProHhyxTvPrice;
    @BindView(R.id.a_pro_hhyx_tvGoDetail)
    TextView aProHhyxTvGoDetail;
    /**
     * Pages for the category pager. initTitleBar replaces it with a new list each time categories
     * arrive, so any adapter built earlier keeps the old list.
     */
    List<BaseFragment> mFragmentList;
    @BindView(R.id.a_proprietary_vp)
    NotConflictViewPager mPager;
    @BindView(R.id.Indicator)
    MagicIndicator indicator;
    @BindView(R.id.layoutShop)
    LinearLayout layoutShop;
    @BindView(R.id.rltIndicator)
    RelativeLayout rltIndicator;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinator_layout;
    @BindView(R.id.layout_card_layout)
    RelativeLayout layoutCardLayout;
    @BindView(R.id.a_proprietary_linearLayout)
    LinearLayout aProprietaryLinearLayout;
    @BindView(R.id.layout_card_tvcNu)
    TextView layout_card_tvcNu;
    @BindView(R.id.a_proprietary_shopBanner)
    XBanner xBannerShop;
    /**
     * Cart badge text, looked up by id in init rather than through ButterKnife; it uses the same
     * id as layout_card_tvcNu.
     */
    TextView tvCNu;

    /**
     * Runs on the main thread, so both branches can touch views or finish the activity directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_RESET_CARD_NUM) {
            // Another screen changed the cart, so the count is fetched again and the badge
            // redrawn.
            getCartCount();
        } else if (event.type == SimpleEventType.ON_LEAVE_PAY) {
            finish();
        }
    }

    @Override
    public void init() {
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.c_ffef1d33));
        StatusUtil.setSystemStatus(this, false, false);
        tvCNu = findViewById(R.id.layout_card_tvcNu);
        initView();
        // Fetches the user's score only when EntityMannager has no cached score, so reopening this
        // screen does not request it again.
        if (!Lists.isNotEmpty(EntityMannager.getScore())) {
            getUserScore();
        }
    }

    /**
     * Fills the top ad banner from the server list. Each item's ad_code is loaded as the page
     * image, and a click opens goods details with the item's ad_link as goods_id.
     */
    private void initBanner(List<TopBannerBean> models) {
        List<Integer> imgs = new ArrayList<>();
        imgs.add(R.mipmap.ic_home_buy_banner);
        imgs.add(R.mipmap.ic_home_nine_banner);
        imgs.add(R.mipmap.ic_home_task_banner);
        imgs.add(R.mipmap.ic_home_zy_banner);
        imgs.add(R.mipmap.banner_6);
        //设置轮播的动画效果,内部使用的是ViewPager,所以可以设置ViewPager的页面切换动画效果,具体有哪些效果,可到ViewPager的api中寻找
        xBanner.setData(models, null);
        xBanner.setPointsIsVisible(true);
        xBanner.setPageTransformer(Transformer.Rotate);
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // XBanner builds plain ImageView pages when setData is given no layout, so the
                // cast holds for this banner.
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                TopBannerBean topBanner = (TopBannerBean) model;
                UserManager.getInstance().loadImage(mActivity, imageView, topBanner.getAd_code(), 20);
            }
        });
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                TopBannerBean topBanner = (TopBannerBean) model;
                if (topBanner != null) {
                    startActivity(new Intent(mActivity, GoodsDetailActivity.class).putExtra("goods_id", topBanner.getAd_link()));
                }
            }
        });
    }

    /**
     * Fills the goods carousel. Each page is inflated from layout_shop_g and bound to one
     * GoodsBean. Selecting a page recolours the surrounding card with that item's color string.
     */
    private void initBannerShop(List<GoodsBean> goodsList) {
        List<Integer> imgs = new ArrayList<>();
        imgs.add(R.mipmap.ic_home_buy_banner);
        imgs.add(R.mipmap.ic_home_nine_banner);
        imgs.add(R.mipmap.ic_home_task_banner);
        imgs.add(R.mipmap.ic_home_zy_banner);
        imgs.add(R.mipmap.banner_6);
        //设置轮播的动画效果,内部使用的是ViewPager,所以可以设置ViewPager的页面切换动画效果,具体有哪些效果,可到ViewPager的api中寻找
        xBannerShop.setData(R.layout.layout_shop_g, goodsList, null);
        xBannerShop.setPointsIsVisible(false);
        xBannerShop.setPageTransformer(Transformer.ZoomFade);
        xBannerShop.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                GoodsBean goods = (GoodsBean) model;
                // Views are looked up inside each page, not through the activity bindings, because
                // every carousel page has its own copy of these ids.
                ImageView a_pro_hhyx_imvPiccture = view.findViewById(R.id.a_pro_hhyx_imvPiccture);
                TextView a_pro_hhyx_tvName = view.findViewById(R.id.a_pro_hhyx_tvName);
                TextView a_pro_hhyx_tvDes = view.findViewById(R.id.a_pro_hhyx_tvDes);
                TextView a_pro_hhyx_tvPrice = view.findViewById(R.id.a_pro_hhyx_tvPrice);
                TextView a_pro_hhyx_tvGoDetail = view.findViewById(R.id.a_pro_hhyx_tvGoDetail);
                // Name and description both show goods_name on a single line, cut with an ellipsis
                // at the end, so long names do not change the card's height.
                a_pro_hhyx_tvName.setSingleLine(true);
                a_pro_hhyx_tvName.setEllipsize(TextUtils.TruncateAt.END);
                a_pro_hhyx_tvDes.setSingleLine(true);
                a_pro_hhyx_tvDes.setEllipsize(TextUtils.TruncateAt.END);
                UserManager.getInstance().loadImage(mActivity, a_pro_hhyx_imvPiccture, goods.getGoods_image(), 5);
                a_pro_hhyx_tvName.setText(goods.getGoods_name());
                a_pro_hhyx_tvDes.setText(goods.getGoods_name());
                // The empty-string prefix turns the numeric price into text; a price of 59.9 shows
                // as "59.9" with no currency symbol.
                a_pro_hhyx_tvPrice.setText("" + goods.getShop_price());
                a_pro_hhyx_tvGoDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // goods is captured per page, so each detail link opens the goods shown on
                        // that page.
                        startActivity(new Intent(mActivity, GoodsDetailActivity.class).putExtra("goods_id", goods.getGoods_id()));
                    }
                });
            }
        });
        xBannerShop.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // position indexes goodsList directly, so the colour always comes from the item on
                // the newly selected page.
                GoodsBean goods = goodsList.get(position);
                if (cardView != null) {
                    // parseColor throws IllegalArgumentException for a string it cannot read, so a
                    // malformed color from the server fails here.
                    cardView.setCardBackgroundColor(Color.parseColor(goods.getColor()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // An empty item listener, so tapping a carousel page does nothing; navigation happens only
        // through each page's detail link.
        xBannerShop.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
            }
        });
        // The initial card colour comes from the first goods item, when there is one. Each item's
        // color must be a string Color.parseColor accepts, such as
        // "#RRGGBB".
        if (!goodsList.isEmpty()) {
            cardView.setCardBackgroundColor(Color.parseColor(goodsList.get(0).getColor()));
        }
    }

    /**
     * The back arrow on the compact toolbar takes the normal back path, and the header's btnBack
     * finishes the activity in onViewClicked.
     */
    private void initView() {
        tlbToolBar.setNavigationOnClickListener(v -> onBackPressed());
        mFragmentList = new ArrayList<>();
        appBarLayout.addOnOffsetChangedListener(this);
        // First goods query: recommend "1", empty search, page 1. Its result feeds the carousel.
        GoodgetInputBean goodgetInputBean = new GoodgetInputBean();
        goodgetInputBean.setRecommend("1");
        goodgetInputBean.setSearch("");
        goodgetInputBean.setPage(1);
        getGoodData(goodgetInputBean);
        getBanner();
        getCartCount();
        // Requests category page 1 with recommend 0. Its reply builds the tabs and pager.
        getCategoryList(1, 0);
    }

    /**
     * Both states use the same 15sp size, so switching tabs never changes the strip's layout. Only
     * weight, colour and the bottom indicator drawable differ.
     */
    private void updateTabView(TabLayout.Tab tab, boolean isSelect) {
        // Requires a custom view with a tv_tab TextView, which initTitleBar sets on every tab
        // before the selection listener can run.
        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
        if (isSelect) {
            textView.setSelected(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UtilsManager.getInstance().resources.getDimensionPixelSize(R.dimen.dimen_15sp));
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setTextColor(getResources().getColor(R.color.c_1a1a1a));
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_choose_the);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
        } else {
            textView.setSelected(false);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UtilsManager.getInstance().resources.getDimensionPixelSize(R.dimen.dimen_15sp));
            textView.setTypeface(Typeface.DEFAULT);
            textView.setTextColor(getResources().getColor(R.color.c_666666));
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    private void getBanner() {
        Api.api().getBanner(new SimpleRequestListener<List<TopBannerBean>>() {
            @Override
            public void onSuccess(List<TopBannerBean> data) {
                initBanner(data);
            }
        });
    }

    /**
     * Shows a blocking loading dialog while the count loads. The goods and category requests also
     * dismiss the dialog when they finish, but only this request shows it.
     */
    private void getCartCount() {
        Api.api().getCartCount(App.get().getUser_2().getUid(), new SimpleRequestListener<CartGoodNumBean>() {
            @Override
            public void onSuccess(CartGoodNumBean data) {
                // A null reply or a count of zero hides the badge. A count of 3 shows "3".
                if (data != null && data.getCount() > 0) {
                    tvCNu.setText("" + data.getCount());
                    tvCNu.setVisibility(View.VISIBLE);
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
        });
    }

    private void getUserScore() {
        Api.api().getUserScore(App.get().getUser_2().getUid(), new SimpleRequestListener<UserScoreBean>() {
            @Override
            public void onSuccess(UserScoreBean data) {
                EntityMannager.saveScore(data);
            }
        });
    }

    /**
     * The success path prepends a fixed first category to data before building tabs, so the list
     * the API hands back is changed in place.
     */
    private void getCategoryList(int page, int recommend) {
        Api.api().getCategoryList(page, recommend, new SimpleRequestListener<List<CategoryBean>>() {
            @Override
            public void onSuccess(List<CategoryBean> data) {
                initTitleBar(data);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }
        });
    }

    private void getGoodData(GoodgetInputBean bean) {
        Api.api().getGoodsList(bean, new SimpleRequestListener<List<GoodsBean>>() {
            @Override
            public void onSuccess(List<GoodsBean> data) {
                initBannerShop(data);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Goods item for the header detail link. It stays null until initHhyx runs, and while it is
     * null that link does nothing.
     */
    GoodsBean bean;

    /**
     * Stores the item first so the a_pro_hhyx_tvGoDetail click opens the same goods whose picture,
     * name and price are shown here.
     */
    private void initHhyx(GoodsBean bean) {
        this.bean = bean;
        UserManager.getInstance().loadImage(mActivity, aProHhyxImvPiccture, bean.getGoods_image(), 5);
        aProHhyxTvName.setText(bean.getGoods_name());
        aProHhyxTvDes.setText(bean.getGoods_name());
        aProHhyxTvPrice.setText("" + bean.getShop_price());
    }

    /**
     * Builds one ProprietaryFragment per category. The first page is a fixed category with id -1,
     * and every other page passes its category id as a string in a GoodgetInputBean.
     */
    private void initTitleBar(List<CategoryBean> data) {
        mFragmentList.clear();
        mFragmentList = Lists.newArrayList();
        List<String> mTitles = Lists.newArrayList();
        CategoryBean categoryBean = new CategoryBean();
        categoryBean.setCategory_id(-1);
        categoryBean.setName("精选");
        // After this insert, data, mTitles and mFragmentList all have the same length and order,
        // so tab i, title i and fragment i match in the loop below.
        data.add(0, categoryBean);
        for (CategoryBean model : data) {
            GoodgetInputBean goodgetInputBean = new GoodgetInputBean();
            goodgetInputBean.setCategory_id("" + model.getCategory_id());
            mFragmentList.add(ProprietaryFragment.newInstance(goodgetInputBean));
            mTitles.add(model.getName());
        }
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Each call creates a new adapter, so a later category reply replaces every page instead
        // of adding to the old ones.
        mPager.setAdapter(new MyAdapter(getSupportFragmentManager(), mTitles, mFragmentList));
        tabLayout.setupWithViewPager(mPager, true);
        // With the limit equal to the page count, no category page is destroyed while swiping
        // between tabs.
        mPager.setOffscreenPageLimit(mTitles.size());
        // This listener is added after setupWithViewPager has already selected the first tab, so
        // it never sees that first selection; the i == 0 branch below styles it by hand.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mPager.setCurrentItem(tab.getPosition());
                updateTabView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Tabs come from the adapter titles, and one is made per entry of data (which includes the
        // prepended category). Each tab's default title is replaced by the tablayout_item view, so
        // the text is set again from data.
        for (int i = 0; i < data.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tablayout_item);
            ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // Same styling as updateTabView(tab, true) for the tab that starts selected.
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tv_tab).setSelected(true);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.mipmap.ic_choose_the));
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setTextSize(TypedValue.COMPLEX_UNIT_PX, UtilsManager.getInstance().resources.getDimensionPixelSize(R.dimen.dimen_15sp));
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setTypeface(Typeface.DEFAULT_BOLD);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setTextColor(getResources().getColor(R.color.c_1a1a1a));
            }
            ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setText(data.get(i).getName());
        }
    }

    /**
     * verticalOffset is 0 when fully expanded and grows more negative as the header collapses.
     * With a scroll range of 400 the threshold is 200, so an offset of -150 keeps the compact
     * toolbar hidden and -300 shows it. Integer division rounds an odd range down, so 401 also
     * gives 200.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (Math.abs(verticalOffset) <= appBarLayout.getTotalScrollRange() / 2) {
            rltToolSearch.setVisibility(View.GONE);
            tlbToolBar.setVisibility(View.GONE);
            // While the header is mostly expanded, the tab strip uses the page's grey so it blends
            // with the content. Once the compact toolbar shows, it turns white.
            tabLayout.setBackgroundColor(getResources().getColor(R.color.c_f5f5f5));
        } else {
            rltToolSearch.setVisibility(View.VISIBLE);
            tlbToolBar.setVisibility(View.VISIBLE);
            tabLayout.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public boolean supportActionbar() {
        return false;
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.a_proprietary_layout;
    }

    /**
     * One handler for all header clicks. The search box in the expanded header and the one in the
     * compact toolbar both open SearchActivity.
     */
    @OnClick({R.id.a_pro_tvAll, R.id.rltSearch, R.id.rltSearchTool, R.id.btnBack, R.id.layout_card_layout, R.id.a_pro_hhyx_tvGoDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.rltSearch:
            case R.id.rltSearchTool:
                startActivity(new Intent(mActivity, SearchActivity.class));
                break;
            case R.id.a_pro_tvAll:
                ToastUtil.makeToast("全部");
                break;
            case R.id.layout_card_layout:
                startActivity(new Intent(mActivity, MyCartActivity.class));
                break;
            case R.id.a_pro_hhyx_tvGoDetail:
                // Guarded because bean is set only by initHhyx; before that, tapping the detail
                // link does nothing.
                if (bean != null) {
                    startActivity(new Intent(mActivity, GoodsDetailActivity.class).putExtra("goods_id", bean.getGoods_id()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        xBanner.startAutoPlay();
        xBannerShop.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止轮播
        xBanner.stopAutoPlay();
        xBannerShop.stopAutoPlay();
    }

    /**
     * ViewPager适配器
     */
    class MyAdapter extends FragmentPagerAdapter {
        List<String> mTitles;
        List<BaseFragment> mFragmentList;

        /**
         * Leaves both lists null, so only the three-argument constructor gives an adapter that
         * getItem, getCount and getPageTitle can read.
         */
        public MyAdapter(FragmentManager fm) {
            // With this behaviour, only the visible fragment is resumed; offscreen pages kept by
            // setOffscreenPageLimit stay started but not resumed.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        public MyAdapter(FragmentManager fm, List<String> titles, List<BaseFragment> fragments) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            mTitles = titles;
            mFragmentList = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the already-built instance instead of a new one, so each page keeps the
            // GoodgetInputBean it was created with.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }
}

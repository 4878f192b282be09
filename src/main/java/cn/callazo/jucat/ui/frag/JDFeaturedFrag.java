/*
 * Shows a featured-goods screen made of three parts, each fed by its own Retrofit request: an
 * endlessly looping image banner, a horizontal hot-goods strip and a paged vertical recommendation
 * list. initView builds the views and adapters first and then fires the requests. Their callbacks
 * copy results into the lists the adapters already hold and notify them. The banner auto-advances
 * through a Handler loop on message 1; touch and pause cancel it, and touch release, resume and
 * each banner load restart it. Pull-to-refresh reloads everything from page 1, and load-more asks
 * for the next page only when the previous response was full.
 */
package cn.callazo.jucat.ui.frag;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.CategoryRecommendAdapter;
import cn.callazo.jucat.adapter.GuessLikeAdapter;
import cn.callazo.jucat.entities.BannerEntity;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.response.BannerResponse;
import cn.callazo.jucat.response.GoodsJDResponse;
import cn.callazo.jucat.response.GoodsResponse;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.view.ListSpacingItemDecoration;
import cn.callazo.jucat.view.MyRecyclerView;
import cn.callazo.jucat.view.ViewPagerScroller;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own refresh and load-more listener; initView wires swipeRefresh to it.
 */
public class JDFeaturedFrag extends BaseFrag implements OnRefreshListener, OnLoadMoreListener {

    @BindView(2131299525)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.lltHotAll)
    LinearLayout lltHotAll;
    @BindView(R.id.rlvHotGoodsList)
    MyRecyclerView rlvHotGoodsList;
    @BindView(2131299397)
    MyRecyclerView rlvRecommendGoodsList;
    @BindView(R.id.vprRecoImage)
    ViewPager vprRecoImage;
    @BindView(R.id.lltSmallDots)
    LinearLayout lltSmallDots;
    /**
     * Pager position read before each banner reload, so the slide currently shown survives a
     * refresh.
     */
    private int currentPagerIndex = 0;
    /**
     * Shared by reference with pagerAdapter, so getData must clear and refill this same list
     * rather than replace it.
     */
    private List<BannerEntity> vprRecommendData;
    /**
     * Inflated once and reused across view recreations; see onCreateView.
     */
    private View contentView;
    private MyPagerAdapter pagerAdapter;
    private ViewPagerScroller viewPagerScroller;
    /**
     * 1-based page of the recommendation list; initGoodsDataToView reads this field to decide
     * whether to replace the list or append to it.
     */
    private int page = 1;

    /**
     * One dot per banner, rebuilt by addPoints; stays null until the first non-empty banner
     * response.
     */
    ImageView[] points;
    private CategoryRecommendAdapter hotCategoryRecommendAdapter;
    private GuessLikeAdapter guessLikeAdapter;
    /**
     * Owned jointly with hotCategoryRecommendAdapter; it is refilled in place, never reassigned
     * after initHotGoods.
     */
    private List<Goods> categoryRecommendList;

    /**
     * Owned jointly with guessLikeAdapter; it is refilled in place, never reassigned after
     * initRecommend.
     */
    private List<Goods> goodsList;

    /**
     * Each message 1 moves the banner one page forward and schedules the next in 5000 ms, so one
     * pending message keeps one loop running; getData and onResume cancel before posting so loops
     * do not stack.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (!isSleeping) {
                    // Auto-advance animates slowly at 1500 ms per page, while a finger drag (the
                    // touch listener in initBanner) switches to 500 ms.
                    viewPagerScroller.setScrollDuration(1500);
                    // Because the adapter reports Integer.MAX_VALUE pages, there is in practice
                    // always a next page to move to.
                    vprRecoImage.setCurrentItem(
                            vprRecoImage.getCurrentItem() + 1,
                            true);
                    sendEmptyMessageDelayed(1, 5000);
                }
            }
        }
    };
    private boolean isSleeping = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate and bind only the first time; later calls return the same view, with its loaded
        // data and adapters intact.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_jd_featured, container, false);
            ButterKnife.bind(this, contentView);
            initView();
        }
        // A reused view may still be attached to the container of an earlier creation, and adding
        // a view that already has a parent throws IllegalStateException, so it is detached first.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    public void initView() {
        initBanner();
        initHotGoods();
        initRecommend();
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);
        // The requests run in parallel once the adapters exist. page is reset before the list
        // request because initGoodsDataToView clears the list only on page 1.
        getData();
        getGoodsData(true);
        page = 1;
        getJDGoodsData("", page, "default", 0, "", "", "");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play restarts only once banners exist; before the first load the loop would have
        // nothing to advance through.
        if (vprRecommendData.size() > 0) {
            cancelHandler();
            handler.sendEmptyMessageDelayed(1, 5000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-play while the fragment is not in the foreground.
        cancelHandler();
    }

    private void getData() {
        App.get().getJuCatService().index_get_request_getBanner().enqueue(new retrofit2.Callback<BannerResponse>() {
            @Override
            public void onResponse(Call<BannerResponse> call, final Response<BannerResponse> response) {
                final BannerResponse bannerResponse = response.body();
                if (bannerResponse != null) {
                    // A missing or empty banner list leaves the previous banners, dots and loop
                    // untouched.
                    if (bannerResponse.banners == null || bannerResponse.banners.size() <= 0) {
                        return;
                    }
                    currentPagerIndex = vprRecoImage.getCurrentItem();
                    // This stops the running loop so that the post below does not start a
                    // second one.
                    cancelHandler();
                    vprRecommendData.clear();
                    vprRecommendData.addAll(bannerResponse.banners);
                    if (vprRecommendData.size() > 0) {
                        // Starting at size × 1000 puts the first banner far from position 0 so the
                        // user can swipe backwards. For example, 4 banners give 4000, and 4000 % 4
                        // = 0 selects the first image and dot.
                        if (currentPagerIndex == 0) {
                            currentPagerIndex = vprRecommendData.size() * 1000;
                        }
                        pagerAdapter.notifyDataSetChanged();
                        // The dots are rebuilt because the banner count may have changed, and
                        // selectPointFromPagerIndex then highlights the right one.
                        lltSmallDots.removeAllViews();
                        addPoints();
                        vprRecoImage.setCurrentItem(currentPagerIndex, true);
                        selectPointFromPagerIndex(currentPagerIndex);
                        // Restarts the loop that cancelHandler stopped above.
                        handler.sendEmptyMessageDelayed(1, 5000);
                    }
                } else {
                    App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<BannerResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }

    private void cancelHandler() {
        // Drops the pending auto-advance, which ends the loop because only handleMessage schedules
        // the next step.
        if (handler.hasMessages(1)) handler.removeMessages(1);
    }

    private void addPoints() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margins are raw pixels, not dp.
        params.setMargins(8, 0, 8, 0);
        // Sized to the banner count, so dot i matches pager position p whenever p % size == i.
        points = new ImageView[vprRecommendData.size()];
        for (int i = 0; i < points.length; i++) {
            ImageView mImageView = new ImageView(getActivity());
            mImageView.setLayoutParams(params);
            points[i] = mImageView;
            // The first dot is highlighted here; selectPointFromPagerIndex corrects it to the real
            // position right after.
            if (i == 0) {
                points[i].setImageResource(R.mipmap.ic_shouye_lunbob);
            } else {
                points[i].setImageResource(R.mipmap.ic_shouye_lunboa);
            }
            lltSmallDots.addView(points[i]);
        }
    }

    private void initBanner() {
        vprRecommendData = new ArrayList<>();
        pagerAdapter = new MyPagerAdapter(vprRecommendData);
        ViewGroup.LayoutParams layoutParams = vprRecoImage.getLayoutParams();
        // Stretches the pager to the full display width.
        layoutParams.width = AppUtil.getDisplayWidth(getActivity());
        vprRecoImage.setLayoutParams(layoutParams);

        viewPagerScroller = new ViewPagerScroller(getActivity());
        viewPagerScroller.initViewPagerScroll(vprRecoImage);
        vprRecoImage.setOnPageChangeListener(changeListener);
        vprRecoImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Pressing or dragging pauses auto-play and shortens the page animation. Release,
                // and any other action such as cancel, schedules the next auto-advance in 5000 ms.
                // Returning false still lets the pager handle the gesture.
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
        // With a freshly set adapter this is position 0, which getData later replaces with size ×
        // 1000.
        currentPagerIndex = vprRecoImage.getCurrentItem();
    }

    private ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
        // 页面切换时更新指示点
        @Override
        public void onPageSelected(int position) {
            // This swallows failures from selectPointFromPagerIndex before banners load, when
            // points is still null or a zero banner count makes the modulo throw.
            try {
                selectPointFromPagerIndex(position);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    private void initHotGoods() {
        categoryRecommendList = new ArrayList<>();
        hotCategoryRecommendAdapter = new CategoryRecommendAdapter(getActivity(), categoryRecommendList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvHotGoodsList.setLayoutManager(linearLayoutManager);
        rlvHotGoodsList.setAdapter(hotCategoryRecommendAdapter);
    }

    private void initRecommend() {
        goodsList = new ArrayList<>();
        guessLikeAdapter = new GuessLikeAdapter(getActivity(), goodsList);
        rlvRecommendGoodsList.addItemDecoration(new ListSpacingItemDecoration(20));
        rlvRecommendGoodsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvRecommendGoodsList.setAdapter(guessLikeAdapter);
    }

    private void initHotDataToView(List<Goods> goodsList) {
        // The hot strip is replaced wholesale on each response; it is never paged.
        categoryRecommendList.clear();
        categoryRecommendList.addAll(goodsList);
        hotCategoryRecommendAdapter.notifyDataSetChanged();
    }

    private void initGoodsDataToView(List<Goods> goodsList) {
        // Page 1 replaces the list and later pages append. Because refresh resets page to 1, stale
        // pages are dropped.
        if (page == 1) {
            this.goodsList.clear();
        }
        this.goodsList.addAll(goodsList);
        guessLikeAdapter.notifyDataSetChanged();
    }

    private void getGoodsData(boolean isHot) {
        final HashMap<String, String> map = new HashMap<>();
        // The hot filter is sent only when isHot; a missing user is sent as uid "0".
        if (isHot) {
            map.put("column", "hot");
        }
        if (App.get().getUser_2() != null) {
            map.put("uid", App.get().getUser_2().getUid());
        }else {
            map.put("uid", "0");
        }
        map.put("cid", "0");
        App.get().getJuCatService().goods_list_get_request_index2(map).enqueue(new retrofit2.Callback<GoodsResponse>() {
            @Override
            public void onResponse(Call<GoodsResponse> call, final Response<GoodsResponse> response) {
                final GoodsResponse goodsResponse = response.body();
                if (goodsResponse != null) {
                    if (goodsResponse.eGoods != null && goodsResponse.eGoods.getGoodsList() != null
                            && goodsResponse.eGoods.getGoodsList().size() > 0) {
                        initHotDataToView(goodsResponse.eGoods.getGoodsList());
                    }
                } else {
                    App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<GoodsResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }
    /**
     * Holds the last list response so that onLoadMore can judge whether another page may exist.
     */
    GoodsJDResponse goodsJDResponse;
    /**
     * Optional filters are added only when non-empty, so the empty strings the callers pass send
     * no filter. The page parameter shadows the field, while initGoodsDataToView reads the field.
     */
    private void getJDGoodsData(String keyWord, int page, String order, int coupon,
                                String priceLowerLimit, String priceUpperLimit, String commissionRateLowerLimit) {
        HashMap<String, String> map = new HashMap<>();
        if (App.get().getUser_2() != null) {
            // Unlike getGoodsData, this omits uid entirely when there is no user.
            map.put("uid", "" + App.get().getUser_2().getUid());
        }
        map.put("page", "" + page);
        map.put("sort", order);
        map.put("coupon", "" + coupon);
        if (!TextUtils.isEmpty(priceLowerLimit))
            map.put("minprice", priceLowerLimit);
        if (!TextUtils.isEmpty(priceUpperLimit))
            map.put("maxprice", priceUpperLimit);
        if (!TextUtils.isEmpty(commissionRateLowerLimit))
            map.put("mincommissionpirce", commissionRateLowerLimit);
        if (!TextUtils.isEmpty(keyWord))
            map.put("keywords", keyWord);

        App.get().getJuCatService().jing_dong_goods_get_request_index(map).enqueue(new retrofit2.Callback<GoodsJDResponse>() {
            @Override
            public void onResponse(Call<GoodsJDResponse> call, final Response<GoodsJDResponse> response) {
                goodsJDResponse = response.body();
                if (goodsJDResponse != null) {
                    // An empty page leaves the list unchanged.
                    if (goodsJDResponse.getGoodsList() != null && goodsJDResponse.getGoodsList().size() > 0) {
                        initGoodsDataToView(goodsJDResponse.getGoodsList());
                    }
                } else {
                    App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<GoodsJDResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The spinner stops at once; new items arrive later through the request callback.
        refreshLayout.finishLoadMore();
        // page is advanced before the check and rolled back whenever no request is sent, so it
        // equals the last page requested.
        page += 1;
        if (goodsJDResponse != null && goodsJDResponse.getGoodsList() != null) {
            // A full page of 20 implies more may follow. For example, 20 items on page 2 fetch
            // page 3, while 13 items turn load-more off and restore page to 2.
            if (goodsJDResponse.getGoodsList().size() == 20) {
                getJDGoodsData("", page, "default", 0, "", "", "");
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
                App.toast(getActivity(), "没有更多内容了！");
                page -= 1;
            }
        } else {
            page -= 1;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Re-enables the load-more that onLoadMore may have turned off, then reloads all three
        // sections.
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        getData();
        getGoodsData(true);
        page = 1;
        getJDGoodsData("", page, "default", 0, "", "", "");
    }

    /**
     * Maps an unbounded range of pager positions onto the shared banner list by modulo, inflating
     * a fresh page view per position.
     */
    class MyPagerAdapter extends PagerAdapter {
        private List<BannerEntity> vprRecommendData;

        public MyPagerAdapter(List<BannerEntity> vprRecommendData) {
            this.vprRecommendData = vprRecommendData;
        }

        // 页数近乎无限，实现循环轮播
        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.item_reco_vpr, null, false);
            container.addView(view);
            ImageView ivwRecoBigImg = view.findViewById(R.id.ivwRecoBigImg);
            // With an empty list the modulo throws ArithmeticException; the catch leaves a blank
            // page view in place.
            try {
                final BannerEntity recoImgInfo = vprRecommendData.get(position % vprRecommendData.size());
                // The stored image path is relative and is appended to a fixed base address.
                GlideApp.with(getActivity()).load("https://api.banner-host.example" + recoImgInfo.getImg_path())
                        .into(ivwRecoBigImg);

                // The tagged entity lets click handling find the banner behind the image.
                ivwRecoBigImg.setTag(recoImgInfo);
                ivwRecoBigImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } catch (Exception ignored) {
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Each position inflates its own view, so the view is simply removed with no
            // recycling.
            container.removeView((View) object);
        }
    }

    /**
     * 选中显示
     */
    private void selectPointFromPagerIndex(int currentPageIndex) {
        // 当前显示的图片索引
        int currentShowImgIndex = currentPageIndex % vprRecommendData.size();
        // Exactly one dot is highlighted. For example, position 4001 with 4 banners gives index 1,
        // the second dot.
        for (int i = 0, j = points.length; i < j; i++) {
            if (i == currentShowImgIndex) {
                points[i].setImageResource(R.mipmap.ic_shouye_lunbob);
            } else {
                points[i].setImageResource(R.mipmap.ic_shouye_lunboa);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}

/*
 * Builds a featured-goods screen with three parts: an auto-advancing image carousel with one dot
 * per image, a horizontal hot-goods list and a paged vertical goods list. initView runs once per
 * cached view; it wires adapters to lists owned by the fragment, then starts three asynchronous
 * requests whose callbacks refill those lists and notify the adapters. A Handler message with what
 * 1 moves the carousel one page every 5 seconds, and touches, pause and resume cancel or
 * reschedule it. Pull-to-refresh repeats all three requests from page 1. Load-more asks for the
 * next page only while the last response held exactly 20 goods.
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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own refresh and load-more listener; both are registered on swipeRefresh in
 * initView.
 */
public class PDDFeaturedFrag extends BaseFrag implements OnRefreshListener, OnLoadMoreListener {

    /**
     * 基本view
     */
    private View contentView;
    /**
     * 轮播
     */
    @BindView(R.id.vprRecoImage)
    ViewPager vprRecoImage;
    /**
     * The adapter and the fragment share one list instance, so changing vprRecommendData and then
     * calling notifyDataSetChanged updates the carousel.
     */
    private MyPagerAdapter pagerAdapter;
    private List<BannerEntity> vprRecommendData;

    /**
     * 小点点
     */
    @BindView(R.id.lltSmallDots)
    LinearLayout lltSmallDots;
    /**
     * Holds one dot per banner and is rebuilt by addPoints each time banners load. Its length must
     * match the size of vprRecommendData when selectPointFromPagerIndex runs.
     */
    ImageView[] points;
    /**
     * 下拉刷新控件
     */
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.lltHotAll)
    LinearLayout lltHotAll;
    /**
     * 热门分类列表
     */
    @BindView(R.id.rlvHotGoodsList)
    MyRecyclerView rlvHotGoodsList;
    private List<Goods> categoryRecommendList;
    private CategoryRecommendAdapter hotCategoryRecommendAdapter;

    /**
     * 商品列表
     */
    @BindView(R.id.rlvRecommendGoodsList)
    MyRecyclerView rlvRecommendGoodsList;
    private List<Goods> goodsList;
    private GuessLikeAdapter guessLikeAdapter;
    /**
     * Last body received from the paged goods request; onLoadMore reads its list size to decide
     * whether another page exists.
     */
    GoodsJDResponse goodsJDResponse;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept when the view is recreated, so binding and initView, with
        // their first requests, run only on the first call.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_pdd_featured, container, false);
            ButterKnife.bind(this, contentView);
            initView();
        }
        // A cached view may still be attached to the container of an earlier call; it is detached
        // so it can be returned and added again.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    /**
     * 初始化界面
     */
    public void initView() {
        initBanner();
        initHotGoods();
        initRecommend();

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);
        // The three requests run in parallel, and each callback fills only its own list.
        getData();
        getGoodsData(true);
        // page is set before the request because initGoodsDataToView reads the field when the
        // response arrives; at 1 it clears the list instead of appending.
        page = 1;
        getPDDGoodsData("",page, "default", 0, "", "", "");
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Restarts the carousel timer only once banners have loaded. Cancelling first keeps at
        // most one pending message, so pages do not advance twice per interval.
        if (vprRecommendData.size() > 0) {
            cancelHandler();
            handler.sendEmptyMessageDelayed(1, 5000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops automatic paging while the fragment is not in the foreground.
        cancelHandler();
    }

    /**
     * Sets how long one page-change animation lasts: 1500 ms for timed steps, 500 ms once the user
     * touches the carousel.
     */
    private ViewPagerScroller viewPagerScroller;

    /**
     * 请求数据
     */
    private void getData() {
        App.get().getJuCatService().index_get_request_getBanner().enqueue(new Callback<BannerResponse>() {
            @Override
            public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
                BannerResponse bannerResponse = response.body();
                if (bannerResponse != null) {
                    if (bannerResponse.banners != null && bannerResponse.banners.size() > 0) {//获得数据
                        // Keeps the page the user is on, so a reload does not jump back to the
                        // start.
                        currentPagerIndex = vprRecoImage.getCurrentItem();
                        cancelHandler();
                        vprRecommendData.clear();
                        vprRecommendData.addAll(bannerResponse.banners);
                        if (vprRecommendData.size() > 0) {
                            if (currentPagerIndex == 0) {
                                // On the first load the start page is moved far from 0 so the user
                                // can also swipe backwards. With 5 banners it becomes 5000, and
                                // 5000 % 5 = 0 shows the first banner with the first dot lit.
                                currentPagerIndex = vprRecommendData.size() * 1000;
                            }
                            pagerAdapter.notifyDataSetChanged();
                            //重新加小点
                            lltSmallDots.removeAllViews();
                            addPoints();
                            vprRecoImage.setCurrentItem(currentPagerIndex, true);
                            selectPointFromPagerIndex(currentPagerIndex);
                            // The timer was cancelled above, so this schedules the only pending
                            // step.
                            handler.sendEmptyMessageDelayed(1, 5000);
                        }
                    }

                } else {
                    // A response without a body shows this message; a transport failure, below,
                    // shows a different one.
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

    /**
     * Page index in the unbounded carousel; the banner and dot for a page are found by taking this
     * index modulo the banner count.
     */
    private int currentPagerIndex = 0;

    /**
     * 关闭viewpager定时切换
     */
    private void cancelHandler() {
        // This handler uses only messages with what 1, so removing them drops every pending
        // carousel step.
        if (handler.hasMessages(1)) {//关闭定时
            handler.removeMessages(1);
        }
    }

    /**
     * 动态添加点点
     */
    private void addPoints() {
        LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels: 8 on each side of every dot.
        vlp.setMargins(8, 0, 8, 0);
        points = new ImageView[vprRecommendData.size()];
        for (int i = 0; i < points.length; i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setLayoutParams(vlp);
            points[i] = imageView;
            if (i == 0) {
                // The first dot starts out selected; selectPointFromPagerIndex then sets the right
                // dot for the current page.
                points[i].setImageResource(R.mipmap.ic_shouye_lunbob); //把第一个点设成选中
            } else {
                points[i].setImageResource(R.mipmap.ic_shouye_lunboa);
            }
            lltSmallDots.addView(points[i]);
        }
    }

    /**
     * 初始化轮播
     */
    private void initBanner() {

        vprRecommendData = new ArrayList<>();
        pagerAdapter = new MyPagerAdapter(vprRecommendData);
        ViewGroup.LayoutParams vlp = vprRecoImage.getLayoutParams();
        // 手动 设置ViewPager大小
        vlp.width = AppUtil.getDisplayWidth(getActivity());
        vprRecoImage.setLayoutParams(vlp);
        // 控制轮播切换速度
        viewPagerScroller = new ViewPagerScroller(getActivity());
        viewPagerScroller.initViewPagerScroll(vprRecoImage);
        // The dots follow the selected page through changeListener.
        vprRecoImage.setOnPageChangeListener(changeListener);
        vprRecoImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every branch returns false, so the ViewPager still receives and handles the
                // swipe itself.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // While a finger is down or moving, timed steps stop and manual swipes
                        // animate in 500 ms.
                        cancelHandler();
                        viewPagerScroller.setScrollDuration(500);
                        return false;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Automatic paging resumes 5 seconds after the finger lifts or the gesture
                        // is cancelled.
                        handler.sendEmptyMessageDelayed(1, 5000);
                        return false;
                }
                handler.sendEmptyMessageDelayed(1, 5000);
                return false;
            }
        });
        vprRecoImage.setAdapter(pagerAdapter);
        // Before any banners arrive this is 0, which getData treats as the first load.
        currentPagerIndex = vprRecoImage.getCurrentItem();
    }


    /**
     * 初始化热门分类
     */
    private void initHotGoods() {
        categoryRecommendList = new ArrayList<>();
        hotCategoryRecommendAdapter = new CategoryRecommendAdapter(getActivity(), categoryRecommendList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Horizontal orientation makes the hot goods scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvHotGoodsList.setLayoutManager(linearLayoutManager);
        rlvHotGoodsList.setAdapter(hotCategoryRecommendAdapter);
    }

    /**
     * 初始化商品列表
     */
    private void initRecommend() {
        goodsList = new ArrayList<>();
        guessLikeAdapter = new GuessLikeAdapter(getActivity(), goodsList);
        // Adds spacing of 20 between rows of the goods list.
        rlvRecommendGoodsList.addItemDecoration(new ListSpacingItemDecoration(20));
        rlvRecommendGoodsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvRecommendGoodsList.setAdapter(guessLikeAdapter);

    }

    /**
     * 设置数据到适配器
     */
    private void initHotDataToView(List<Goods> goodsList) {
        // The hot list is replaced whole on each load, never appended to.
        categoryRecommendList.clear();
        categoryRecommendList.addAll(goodsList);
        hotCategoryRecommendAdapter.notifyDataSetChanged();
    }

    /**
     * 设置数据到适配器
     */
    private void initGoodsDataToView(List<Goods> goodsList) {
        // Page 1 replaces the list and later pages append to it. For example, with page 2 and 20
        // new goods, the list grows from 20 to 40 items.
        if (page == 1) {
            this.goodsList.clear();
        }
        this.goodsList.addAll(goodsList);
        guessLikeAdapter.notifyDataSetChanged();
    }

    /**
     * 获取商品数据
     */
    private void getGoodsData(boolean isHot) {
        HashMap<String, String> params = new HashMap<>();
        // The hot column is requested only when isHot is true; every call in this fragment passes
        // true.
        if (isHot) {
            params.put("column", "hot");
        }
        // Guests are sent uid "0" here, while getPDDGoodsData leaves uid out for them.
        if (App.get().getUser_2() != null) {
            params.put("uid", App.get().getUser_2().getUid());
        } else {
            params.put("uid", "0");
        }
        params.put("cid", "0");
        App.get().getJuCatService().goods_list_get_request_index2(params).enqueue(new Callback<GoodsResponse>() {
            @Override
            public void onResponse(Call<GoodsResponse> call, Response<GoodsResponse> response) {
                GoodsResponse goodsResponse = response.body();
                if (goodsResponse != null) {
                    // An empty or missing list leaves the current hot goods on screen.
                    if (goodsResponse.eGoods != null && goodsResponse.eGoods.getGoodsList() != null && goodsResponse.eGoods.getGoodsList().size() > 0) {//获得数据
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


    private int page = 1;

    /**
     * 调用拼多多商品列表
     *
     * @param page
     * @param sort
     * @param includeCoupon
     */
    private void getPDDGoodsData(String keyword, final int page, String sort, int includeCoupon, String lowPrice, String highPrice, String lowCommission) {
        // Builds the query for one page of goods. cid is fixed at 0, and sort and coupon are
        // always sent. The price, commission and keyword filters are sent only when not empty, so
        // an empty string means no filter. This fragment always asks with sort "default", coupon 0
        // and no filters.
        HashMap<String, String> params = new HashMap<>();
        // uid is added only when a user is logged in.
        if (App.get().getUser_2() != null) {
            params.put("uid", "" + App.get().getUser_2().getUid());
        }
        params.put("cid", "0");
        params.put("page", "" + page);
        params.put("sort", sort);
        params.put("coupon", "" + includeCoupon);
        //低价
        if (!TextUtils.isEmpty(lowPrice)) {
            params.put("minprice", lowPrice);

        }
        //高价
        if (!TextUtils.isEmpty(highPrice)) {
            params.put("maxprice", highPrice);

        }
        //最低佣金
        if (!TextUtils.isEmpty(lowCommission)) {
            params.put("mincommissionpirce", lowCommission);

        }


        //搜索关键字
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keywords", keyword);
        }

        App.get().getJuCatService().pdd_goods_get_request_index(params).enqueue(new Callback<GoodsJDResponse>() {
            @Override
            public void onResponse(Call<GoodsJDResponse> call, Response<GoodsJDResponse> response) {
                //取出数据
                goodsJDResponse = response.body();
                // The body is stored in the field even when its list is empty, so onLoadMore sees
                // the size of the newest page.
                if (goodsJDResponse != null) {//获取成功
                    // An empty page changes nothing on screen.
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
                // A failed page rolls the counter back so the same page is asked for next time,
                // unless a refresh has moved it since. For example, if page 3 fails while page is
                // still 3, page becomes 2; if a refresh has reset it to 1, it stays 1.
                if (page > 1 && PDDFeaturedFrag.this.page == page) {
                    PDDFeaturedFrag.this.page = page - 1;
                }
                App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhusb));
            }
        });

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The load-more spinner closes at once; the list updates later, when the response arrives.
        refreshLayout.finishLoadMore();
        page++;
        // With no stored response or list, the increment is undone and nothing is requested.
        if (goodsJDResponse == null || goodsJDResponse.getGoodsList() == null) {//获取失败
            page--;
        } else if (goodsJDResponse.getGoodsList().size() != 20) {//没有更多了
            refreshLayout.setNoMoreData(true);
            refreshLayout.setEnableLoadMore(false);
            App.toast(getActivity(), "没有更多内容了！");
            page--;
        } else {
            getPDDGoodsData("",page, "default", 0, "", "", "");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // The spinner closes at once, and the no-more state is reset so load-more works again
        // after a refresh.
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);

        getData();
        getGoodsData(true);
        page = 1;
        // page is reset before this request so that its response replaces the goods list.
        getPDDGoodsData("",page, "default", 0, "", "", "");
    }

    /**
     * Timed steps run only while this is false.
     */
    private boolean isSleeping = false;

    /**
     * Each step both advances the carousel and posts the next step, so a single message keeps the
     * loop going until it is removed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && !isSleeping) {
                //viewpager的轮播切换速度
                viewPagerScroller.setScrollDuration(1500);
                // Moves one page to the right; since getCount is Integer.MAX_VALUE, the index just
                // keeps growing.
                vprRecoImage.setCurrentItem(vprRecoImage.getCurrentItem() + 1, true);
                sendEmptyMessageDelayed(1, 5000);
            }
        }
    };

    class MyPagerAdapter extends PagerAdapter {//viewpager适配器
        /**
         * The same list instance as the fragment's field, passed in by initBanner.
         */
        private List<BannerEntity> vprRecommendData;

        public MyPagerAdapter(List<BannerEntity> vprRecommendData) {
            this.vprRecommendData = vprRecommendData;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent; addView on the next line attaches it.
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_reco_vpr, null, false);  //通过LayoutInflater.from 获取Context然后传入第二个参数null而不是container
            container.addView(itemView);
            ImageView ivBigImage = itemView.findViewById(R.id.ivwRecoBigImg);
            try {
                // The position maps to a banner by modulo, so with 3 banners, position 3001 shows
                // banner 1. With no banners loaded the modulo throws, and the catch leaves the
                // page without an image.
                BannerEntity banner = vprRecommendData.get(position % vprRecommendData.size());
                GlideApp.with(getActivity()).load("https://api.shop.example" + banner.getImg_path()).into(ivBigImage);
                //大图点击事件
                ivBigImage.setTag(banner);
                ivBigImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } catch (Exception e) {

            }
            return itemView;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned once the pager drops that page.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {//无限轮播
            // A very large count lets the carousel keep moving forward as if it had no end.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself, so an identity check matches a page to
            // its key.
            return arg0 == arg1;
        }
    }

    /**
     * 选出当前选中点
     *
     * @param pagerIndex
     */
    private void selectPointFromPagerIndex(int pagerIndex) {
        // Maps the pager index to a dot; with 4 banners, index 4002 lights dot 2.
        int curPosition = pagerIndex % vprRecommendData.size();
        for (int i = 0; i < points.length; i++) {
            if (i == curPosition) {
                points[i].setImageResource(R.mipmap.ic_shouye_lunbob); //把当前点设成选中
            } else {
                points[i].setImageResource(R.mipmap.ic_shouye_lunboa);
            }
        }
    }

    private ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            try {//防止异常
                // Runs on every page change to move the highlight. The catch covers calls made
                // before any dots or banners exist.
                selectPointFromPagerIndex(arg0);
            } catch (Exception e) {

            }

        }
    };

}

/*
 * Lists the goods of one category in a paged, pull-to-refresh list, with sort tabs and a slide-out
 * filter drawer. initView wires the views and asks for page 1. onClick changes the shared query
 * state (sort, coupon, minPrice, maxPrice, pddFormParam), resets page to 1 and calls
 * getPDDGoodsData, which sends that state as request parameters. Its callback keeps the last reply
 * in goodsJDResponse and fills categoryGoodsList, the list the adapter shows. onLoadMore uses the
 * size of that reply to decide whether to ask for the next page, and onRefresh reloads page 1 with
 * the current state.
 */
package cn.callazo.jucat.ui.frag;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.GuessLikeAdapter;
import cn.callazo.jucat.entities.Category;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.response.GoodsJDResponse;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.view.ListSpacingItemDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PDDCategoryFrag extends BaseFrag implements
        OnRefreshListener, OnLoadMoreListener {

    private View contentView;
    /**
     * 1-based number of the last page requested; initGoodsDataToView and the request callback both
     * read it.
     */
    private int page;

    @BindView(R.id.lltAll)
    LinearLayout lltAll;
    @BindView(R.id.tvwAll)
    TextView tvwAll;
    @BindView(R.id.lltSaleNum)
    LinearLayout lltSaleNum;
    @BindView(R.id.tvwSaleNum)
    TextView tvwSaleNum;
    @BindView(R.id.ivSaleNum)
    ImageView ivSaleNum;
    @BindView(R.id.lltPrice)
    LinearLayout lltPrice;
    @BindView(R.id.tvwPrice)
    TextView tvwPrice;
    @BindView(R.id.ivPrice)
    ImageView ivPrice;
    @BindView(R.id.lltCoupon)
    LinearLayout lltCoupon;
    @BindView(R.id.tvwCoupon)
    TextView tvwCoupon;
    @BindView(R.id.ivCoupon)
    ImageView ivCoupon;
    @BindView(R.id.lltFilter1)
    LinearLayout lltFilter1;
    /**
     * Sort key sent to the server: either default or one side of the pairs volume/minVolume,
     * price/minPrice and quan/minQuan that the tabs toggle between.
     */
    private String sort = "default";
    GuessLikeAdapter guessLikeAdapter;


    @BindView(R.id.rlvCategoryList)
    RecyclerView rlvCategoryList;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.main_drawer_layout)
    DrawerLayout main_drawer_layout;
    @BindView(R.id.main_right_drawer_layout)
    RelativeLayout main_right_drawer_layout;
    @BindView(R.id.main)
    RelativeLayout main;
    @BindView(R.id.lltClose)
    LinearLayout lltClose;
    @BindView(R.id.btnCoupon)
    Button btnCoupon;
    @BindView(R.id.etPriceLow)
    EditText etPriceLow;
    @BindView(R.id.etPriceHigh)
    EditText etPriceHigh;
    @BindView(R.id.etCoupon)
    EditText etCoupon;
    @BindView(R.id.btnReset)
    Button btnReset;
    @BindView(R.id.btnFilter)
    Button btnFilter;

    /**
     * Filter values that only btnFilter sets; an empty string keeps the matching parameter out of
     * the request.
     */
    private String minPrice = "";
    private String maxPrice = "";
    private String pddFormParam = "";
    /**
     * 1 while the coupon button is on and 0 while it is off; it is sent with every request.
     */
    private int coupon = 0;

    private Category category;
    private List<Goods> categoryGoodsList;
    /**
     * Category id sent as cid; set by the constructor and read again from the arguments in
     * initView.
     */
    private int cid = 0;

    public PDDCategoryFrag() {

    }

    /**
     * cid is stored in the arguments as well, and initView reads it from there, so the value still
     * reaches the request when the fragment is recreated through the no-argument constructor.
     */
    public PDDCategoryFrag(int cid) {
        this.cid = cid;
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //保留类tabid对应的fragment
        if (null == contentView) {
            // The layout is inflated and bound only once per instance; later calls reuse the view,
            // keeping its rows, the sort state and the drawer inputs.
            contentView = inflater.inflate(R.layout.frag_pdd_category, container, false);
            //获取布局xml对象
            ButterKnife.bind(this, contentView);
            //当前fragment初始化
            initView();
        }
        //为了保证contentView 只有一个父容器
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // Android throws when adding a view that still has a parent, so the cached view is
        // detached from its old container first.
        if (null != parent) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    private void initView() {
        if (getArguments() != null) {
            // The argument value replaces the field, which is still 0 after the no-argument
            // constructor.
            cid = getArguments().getInt("cid", 0);
        }
        categoryGoodsList = new ArrayList<>();
        // The adapter shares categoryGoodsList, so changing that list and calling
        // notifyDataSetChanged is how rows are updated.
        guessLikeAdapter = new GuessLikeAdapter(getActivity(), categoryGoodsList);

        rlvCategoryList.addItemDecoration(new ListSpacingItemDecoration(20));
        rlvCategoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvCategoryList.setAdapter(guessLikeAdapter);

        // Every tab, drawer button and filter button sends its clicks to onClick below.
        lltAll.setOnClickListener(this);
        lltSaleNum.setOnClickListener(this);
        lltPrice.setOnClickListener(this);
        lltCoupon.setOnClickListener(this);
        lltFilter1.setOnClickListener(this);
        btnCoupon.setOnClickListener(this);
        lltClose.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnFilter.setOnClickListener(this);

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);

        main_drawer_layout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // The first request uses the default sort, the coupon filter off and the empty filter
        // strings.
        page = 1;
        sort = "default";
        coupon = 0;
        getPDDGoodsData(cid, "", 1, sort, coupon, minPrice, maxPrice, pddFormParam);
    }

    /**
     * 控制右边滑出界面
     */
    public void openRightLayout() {

        // This toggles the drawer, so the filter tab and the close button both use it, and
        // btnFilter calls it to shut the drawer after applying the filters.
        if (main_drawer_layout.isDrawerOpen(main_right_drawer_layout)) {
            main_drawer_layout.closeDrawer(main_right_drawer_layout);
        } else {
            main_drawer_layout.openDrawer(main_right_drawer_layout);
        }
    }


    /**
     * Last reply for any page; it becomes null after an empty body. onLoadMore reads it.
     */
    GoodsJDResponse goodsJDResponse;

    private void initGoodsDataToView(List<Goods> list) {
        // Page 1 replaces the rows and later pages append to them. For example, 20 goods shown
        // plus a full page 2 gives 40.
        if (page == 1) {
            categoryGoodsList.clear();
        }
        categoryGoodsList.addAll(list);
        guessLikeAdapter.notifyDataSetChanged();
    }

    private void getPDDGoodsData(int cid, String keywords, int page, String sort, int coupon,
                                 String minPrice, String maxPrice, String pddFormParam) {
        // A page-1 request, which every new sort or filter makes, turns load-more back on after
        // onLoadMore turned it off at a short page.
        if (page == 1) {
            swipeRefresh.setNoMoreData(false);
            swipeRefresh.setEnableLoadMore(true);
        }

        Map<String, String> messagePar = new HashMap<>();
        // uid is added only when a user is present; the other parameters are always sent.
        if (App.get().getUser_2() != null) {
            messagePar.put("uid", "" + App.get().getUser_2().getUid());
        }
        messagePar.put("cid", "" + cid);
        messagePar.put("page", "" + page);
        messagePar.put("sort", sort);
        messagePar.put("coupon", "" + coupon);
        // Empty filters are left out. For example, minPrice "10" with an empty maxPrice sends
        // minprice alone.
        if (!TextUtils.isEmpty(minPrice)) {
            messagePar.put("minprice", minPrice);
        }
        if (!TextUtils.isEmpty(maxPrice)) {
            messagePar.put("maxprice", maxPrice);
        }
        if (!TextUtils.isEmpty(pddFormParam)) {
            messagePar.put("pddFormParam", pddFormParam);
        }
        // Every call in this class passes an empty keyword, so keywords is not sent from here.
        if (!TextUtils.isEmpty(keywords)) {
            messagePar.put("keywords", keywords);
        }

        App.get().getJuCatService().pdd_goods_get_request_index(messagePar).enqueue(new Callback<GoodsJDResponse>() {
            @Override
            public void onResponse(Call<GoodsJDResponse> call, Response<GoodsJDResponse> res) {

                // The reply is stored even when its list is empty, so the next onLoadMore stops
                // paging.
                goodsJDResponse = res.body();
                if (goodsJDResponse != null) {
                    // An empty result on a later page leaves the shown list unchanged; an empty
                    // page 1, as after a new sort or filter, clears it.
                    if (goodsJDResponse.getGoodsList() != null && goodsJDResponse.getGoodsList().size() > 0) {
                        initGoodsDataToView(goodsJDResponse.getGoodsList());
                    } else if (page == 1) {
                        initGoodsDataToView(new ArrayList<Goods>());
                    }
                } else {
                    // On a null body a toast is shown and the rows stay; goodsJDResponse is now
                    // null, so load-more requests nothing.
                    App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<GoodsJDResponse> call, Throwable t) {

                LogUtils.e(t.getMessage());
                // The page is rolled back only while the field still holds this request's page, so
                // a reset to 1 by a newer sort or refresh is not undone. For example, a failed
                // page 3 goes back to 2.
                if (page > 1 && PDDCategoryFrag.this.page == page) {
                    PDDCategoryFrag.this.page = page - 1;
                }
                App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Each sort tab colours its own label with bg_banner, greys the other three labels and
        // resets the other tabs' arrows to the plain icon.
        switch (v.getId()) {
            case R.id.lltAll:
                tvwAll.setTextColor(getResources().getColor(R.color.bg_banner));
                tvwSaleNum.setTextColor(getResources().getColor(R.color.font_666666));
                tvwPrice.setTextColor(getResources().getColor(R.color.font_666666));
                tvwCoupon.setTextColor(getResources().getColor(R.color.font_666666));
                ivPrice.setImageResource(R.mipmap.ic_category_filter);
                ivSaleNum.setImageResource(R.mipmap.ic_category_filter);
                ivCoupon.setImageResource(R.mipmap.ic_category_filter);
                // All sets only the sort back to default; the coupon toggle and the price filters
                // stay in effect.
                sort = "default";
                page = 1;
                getPDDGoodsData(cid, "", 1, "default", coupon, minPrice, maxPrice, pddFormParam);
                break;
            case R.id.lltSaleNum:
                tvwAll.setTextColor(getResources().getColor(R.color.font_666666));
                tvwSaleNum.setTextColor(getResources().getColor(R.color.bg_banner));
                tvwPrice.setTextColor(getResources().getColor(R.color.font_666666));
                tvwCoupon.setTextColor(getResources().getColor(R.color.font_666666));
                ivPrice.setImageResource(R.mipmap.ic_category_filter);
                ivCoupon.setImageResource(R.mipmap.ic_category_filter);

                // The first tap gives volume with the down arrow, the second gives minVolume with
                // the up arrow, and the third returns to volume. Coming from any other tab also
                // starts at volume.
                if (sort.equalsIgnoreCase("volume")) {
                    sort = "minVolume";
                    ivSaleNum.setImageResource(R.mipmap.ic_category_filter_up);
                } else {
                    sort = "volume";
                    ivSaleNum.setImageResource(R.mipmap.ic_category_filter_down);
                }

                page = 1;
                getPDDGoodsData(cid, "", 1, sort, coupon, minPrice, maxPrice, pddFormParam);
                break;
            case R.id.lltPrice:
                tvwAll.setTextColor(getResources().getColor(R.color.font_666666));
                tvwSaleNum.setTextColor(getResources().getColor(R.color.font_666666));
                tvwPrice.setTextColor(getResources().getColor(R.color.bg_banner));
                tvwCoupon.setTextColor(getResources().getColor(R.color.font_666666));
                ivSaleNum.setImageResource(R.mipmap.ic_category_filter);
                ivCoupon.setImageResource(R.mipmap.ic_category_filter);

                // This is the same two-state toggle as sales: price, then minPrice, then price
                // again.
                if (sort.equalsIgnoreCase("price")) {
                    sort = "minPrice";
                    ivPrice.setImageResource(R.mipmap.ic_category_filter_up);
                } else {
                    sort = "price";
                    ivPrice.setImageResource(R.mipmap.ic_category_filter_down);
                }

                page = 1;
                getPDDGoodsData(cid, "", 1, sort, coupon, minPrice, maxPrice, pddFormParam);
                break;
            case R.id.lltCoupon:
                tvwAll.setTextColor(getResources().getColor(R.color.font_666666));
                tvwSaleNum.setTextColor(getResources().getColor(R.color.font_666666));
                tvwPrice.setTextColor(getResources().getColor(R.color.font_666666));
                tvwCoupon.setTextColor(getResources().getColor(R.color.bg_banner));
                ivPrice.setImageResource(R.mipmap.ic_category_filter);
                ivSaleNum.setImageResource(R.mipmap.ic_category_filter);

                // quan and minQuan alternate in the same way, starting from quan.
                if (sort.equalsIgnoreCase("quan")) {
                    sort = "minQuan";
                    ivCoupon.setImageResource(R.mipmap.ic_category_filter_up);
                } else {
                    sort = "quan";
                    ivCoupon.setImageResource(R.mipmap.ic_category_filter_down);
                }

                page = 1;
                getPDDGoodsData(cid, "", 1, sort, coupon, minPrice, maxPrice, pddFormParam);
                break;
            case R.id.lltFilter1:
                openRightLayout();
                break;
            case R.id.btnCoupon:
                // The coupon toggle flips between 0 and 1 and restyles the button, then reloads
                // page 1 with the current sort and filters.
                if (coupon == 0) {
                    coupon = 1;
                    btnCoupon.setBackgroundResource(R.drawable.coupon_has_pressed_shape);
                    btnCoupon.setTextColor(Color.WHITE);
                } else {
                    coupon = 0;
                    btnCoupon.setBackgroundResource(R.drawable.coupon_has_normal_shape);
                    btnCoupon.setTextColor(getResources().getColor(R.color.bg_banner));
                }
                page = 1;
                getPDDGoodsData(cid, "", 1, sort, coupon, minPrice, maxPrice, pddFormParam);
                break;
            case R.id.lltClose:
                openRightLayout();
                break;
            case R.id.btnReset:
                // Reset clears only the input boxes; minPrice, maxPrice and pddFormParam keep
                // their values until btnFilter copies the boxes again.
                etPriceLow.setText("");
                etPriceHigh.setText("");
                etCoupon.setText("");
                break;
            case R.id.btnFilter:
                // The values are trimmed, so a box holding only spaces becomes empty and drops its
                // filter from the request.
                minPrice = etPriceLow.getText().toString().trim();
                maxPrice = etPriceHigh.getText().toString().trim();
                pddFormParam = etCoupon.getText().toString().trim();

                // openRightLayout toggles the drawer, so here it closes the drawer if it is open,
                // and then page 1 reloads with the new filters.
                openRightLayout();
                page = 1;
                getPDDGoodsData(cid, "", 1, sort, coupon, minPrice, maxPrice, pddFormParam);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // The load-more indicator closes before the next request is made; the callback fills the
        // list later.
        refreshLayout.finishLoadMore();
        page++;
        if (goodsJDResponse != null && goodsJDResponse.getGoodsList() != null) {
            // Only a full page of 20 suggests more data. Anything shorter ends paging until the
            // next refresh or page-1 request and rolls page back.
            if (goodsJDResponse.getGoodsList().size() == 20) {
                getPDDGoodsData(cid, "", page, sort, coupon, minPrice, maxPrice, pddFormParam);
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
                App.toast(getActivity(), "没有更多内容了！");
                page--;
            }
        } else {
            // With no usable last reply, nothing is requested and the increment is undone.
            page--;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The current sort, coupon and filters are kept; only the page goes back to 1, and the
        // indicator closes at once.
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        getPDDGoodsData(cid, "", 1, sort, coupon, minPrice, maxPrice, pddFormParam);
    }
}

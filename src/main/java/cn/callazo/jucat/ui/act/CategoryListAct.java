/*
 * Lists the goods of one category with sort tabs, a price-range filter in a right-hand drawer,
 * pull-to-refresh and paging. Every query goes through getGoodsData with a page, a sort key and
 * optional lower and upper prices. The click handlers and onRefresh set the page, sort and price
 * fields first and then request page 1, while onLoadMore requests the next page. A response is
 * applied only if isCurrentQuery confirms it still matches those fields when it arrives, so a
 * slower earlier request cannot overwrite a newer one. categoryGoodsList holds the accumulated
 * list, while goodsList holds only the last page received and drives the end-of-data check.
 */
package cn.callazo.jucat.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.PlatformAdapter;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.entities.Category;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.response.BaseEntity;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.StatusBarUtil;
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

public class CategoryListAct extends BaseAct implements OnRefreshListener, OnLoadMoreListener{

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

    @BindView(R.id.lltFilter1)
    LinearLayout lltFilter1;

    @BindView(R.id.rlvCategoryList)
    RecyclerView rlvCategoryList;

    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;

    @BindView(R.id.lltClose)
    LinearLayout lltClose;

    @BindView(R.id.etPriceLow)
    EditText etPriceLow;

    @BindView(R.id.etPriceHigh)
    EditText etPriceHigh;

    @BindView(R.id.btnReset)
    Button btnReset;

    @BindView(R.id.btnFilter)
    Button btnFilter;

    @BindView(R.id.main_drawer_layout)
    DrawerLayout main_drawer_layout;

    @BindView(R.id.main)
    RelativeLayout main;

    @BindView(R.id.main_right_drawer_layout)
    RelativeLayout main_right_drawer_layout;

    @BindView(R.id.btnBack)
    ImageButton btnBack;

    @BindView(R.id.tvwTitle)
    TextView tvwTitle;

    @BindView(R.id.btnAction)
    ImageButton btnAction;

    /**
     * Holds the most recent accepted response's page of goods and is replaced on each one.
     * onLoadMore reads its size, not the size of the accumulated list.
     */
    List<Goods> goodsList = Lists.newArrayList();

    PlatformAdapter guessLikeAdapter;

    private Category category;
    private int page;
    /**
     * The adapter's backing list; page 1 replaces it and later pages append to it.
     */
    private List<Goods> categoryGoodsList;
    /*
    default全部  volume销量  price 价格
    minVolume按照销量升序 minPrice 按照价格升序
     */
    private String sort = "default";
    /**
     * The applied price bounds, as trimmed text; an empty string sends no bound. They change only
     * when btnFilter is pressed.
     */
    private String minPrice = "";
    private String maxPrice = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.HideSystemStatusBar(this);

        setContentView(R.layout.act_category_list);
        ButterKnife.bind(this);
        category = (Category) getIntent().getSerializableExtra("category");
        if (category == null) {
            App.toast(this, "参数错误");
            finish();
            return;
        }
        initView();
    }

    private void initView() {

        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_high_back);
        btnBack.setOnClickListener(this);

        tvwTitle.setText(category.getName());

        // The search button is set up but kept invisible, so it still takes its space in the title
        // bar.
        btnAction.setVisibility(View.INVISIBLE);
        btnAction.setImageResource(R.mipmap.ic_find_coupon_search);
        btnAction.setOnClickListener(this);

        categoryGoodsList = new ArrayList<>();
        guessLikeAdapter = new PlatformAdapter(this, categoryGoodsList);
        rlvCategoryList.addItemDecoration(new ListSpacingItemDecoration(20));
        rlvCategoryList.setLayoutManager(new LinearLayoutManager(this));
        rlvCategoryList.setAdapter(guessLikeAdapter);

        lltAll.setOnClickListener(this);
        lltSaleNum.setOnClickListener(this);
        lltPrice.setOnClickListener(this);
        lltFilter1.setOnClickListener(this);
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


        page = 1;
        sort = "default";
        getGoodsData(1, sort, minPrice, maxPrice);
    }

    /**
     * Toggles the right-hand filter drawer. The filter tab and the drawer's close row call it, and
     * btnFilter calls it to close the drawer after applying the prices.
     */
    public void openRightLayout() {
        if (main_drawer_layout.isDrawerOpen(main_right_drawer_layout)) {
            main_drawer_layout.closeDrawer(main_right_drawer_layout);
        } else {
            main_drawer_layout.openDrawer(main_right_drawer_layout);
        }
    }

    /**
     * True when a request's parameters still equal the current page, sort and price fields.
     * Example: page 1 is requested with sort "default", then the sales tab sets sort to "volume";
     * when the first response arrives its sort differs, so it is dropped.
     */
    private boolean isCurrentQuery(int reqPage, String reqSort, String reqMin, String reqMax) {
        return reqPage == page && reqSort.equals(sort) && reqMin.equals(minPrice) && reqMax.equals(maxPrice);
    }

    private void initGoodsDataToView(List<Goods> mList) {
        // Page 1 replaces the list and later pages append.
        if (page==1) {
            categoryGoodsList.clear();
        }
        categoryGoodsList.addAll(mList);
        guessLikeAdapter.notifyDataSetChanged();
    }

    /**
     * The sort, minPrice and maxPrice parameters shadow the fields of the same name. The callback
     * below therefore captures the values this request was sent with, and isCurrentQuery compares
     * them with the fields as they are when the response arrives.
     */
    private void getGoodsData(int tempPage, String sort, String minPrice, String maxPrice) {
        Map<String, String> map = new HashMap<>();
        // A new first page resets the no-more-data footer, so paging works again after a sort or
        // filter change.
        if (tempPage == 1) {
            swipeRefresh.setNoMoreData(false);
            swipeRefresh.setEnableLoadMore(true);
        }

        map.put("id", category.getId() + "");
        map.put("is_ajax", "ajax");

        map.put("page", tempPage + "");
        map.put("sort", sort);
        // Each price bound is sent only when non-empty, and the two are independent, so a lower
        // bound alone is allowed.
        if (!TextUtils.isEmpty(minPrice)) {
            map.put("discount_price_start", minPrice);
        }
        if (App.get().getUser_2() != null) {
            map.put("uid", App.get().getUser_2().getUid());
        } else {
            map.put("uid", "0");
        }
        if (!TextUtils.isEmpty(maxPrice)) {
            map.put("discount_price_end", maxPrice);
        }
        App.get().getJuCatService().goods_list_get_request_Clist(map).enqueue(new Callback<BaseEntity<List<Goods>>>() {
            @Override
            public void onResponse(Call<BaseEntity<List<Goods>>> call, Response<BaseEntity<List<Goods>>> response) {
                BaseEntity<List<Goods>> body = response.body();
                // Stale answers, for a page, sort or price range that is no longer current, are
                // ignored before anything else, including the error toast for a null body.
                if (!isCurrentQuery(tempPage, sort, minPrice, maxPrice)) {
                    return;
                }
                if (body != null) {
                    goodsList = body.data;
                    // An empty or null later page changes nothing shown. An empty page 1 still
                    // clears the list, so old results do not stay under a new sort or filter.
                    if (Lists.isNotEmpty(goodsList) || page == 1) {
                        initGoodsDataToView(goodsList != null ? goodsList : new ArrayList<Goods>());
                    }
                } else {
                    App.toast(mActivity, getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<List<Goods>>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // Only a load-more page that is still current is rolled back, letting the next
                // pull retry it. Page 1 failures and stale requests leave page alone.
                if (tempPage > 1 && isCurrentQuery(tempPage, sort, minPrice, maxPrice)) {
                    page--;
                }
                App.toast(mActivity, getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;

            case R.id.btnAction:
                startActivity(new Intent(this, SearchAct.class));
                break;
            case R.id.lltAll:

                tvwAll.setTextColor(getResources().getColor(R.color.bg_banner));
                tvwSaleNum.setTextColor(getResources().getColor(R.color.font_666666));
                tvwPrice.setTextColor(getResources().getColor(R.color.font_666666));
                ivPrice.setImageResource(R.mipmap.ic_category_filter);
                ivSaleNum.setImageResource(R.mipmap.ic_category_filter);
                page = 1;
                sort = "default";
                getGoodsData(1, sort, minPrice, maxPrice);
                break;
            case R.id.lltSaleNum:

                tvwAll.setTextColor(getResources().getColor(R.color.font_666666));
                tvwSaleNum.setTextColor(getResources().getColor(R.color.bg_banner));
                tvwPrice.setTextColor(getResources().getColor(R.color.font_666666));
                ivPrice.setImageResource(R.mipmap.ic_category_filter);
                // Tapping sales toggles between "volume" (down arrow) and "minVolume" (up arrow),
                // and coming from any other sort always starts at "volume". Example: from "price"
                // a tap gives "volume", another gives "minVolume", and another gives "volume".
                if (sort.equalsIgnoreCase("volume")) {
                    sort = "minVolume";
                    ivSaleNum.setImageResource(R.mipmap.ic_category_filter_up);
                } else {
                    sort = "volume";
                    ivSaleNum.setImageResource(R.mipmap.ic_category_filter_down);
                }

                page = 1;
                getGoodsData(1, sort, minPrice, maxPrice);
                break;
            case R.id.lltPrice:

                tvwAll.setTextColor(getResources().getColor(R.color.font_666666));
                tvwSaleNum.setTextColor(getResources().getColor(R.color.font_666666));
                tvwPrice.setTextColor(getResources().getColor(R.color.bg_banner));
                ivSaleNum.setImageResource(R.mipmap.ic_category_filter);
                // The same toggle for price: "price" with a down arrow, then "minPrice" with an up
                // arrow.
                if (sort.equalsIgnoreCase("price")) {
                    sort = "minPrice";
                    ivPrice.setImageResource(R.mipmap.ic_category_filter_up);
                } else {
                    sort = "price";
                    ivPrice.setImageResource(R.mipmap.ic_category_filter_down);
                }

                page = 1;
                getGoodsData(1, sort, minPrice, maxPrice);
                break;
            case R.id.lltFilter1:
                openRightLayout();
                break;
            case R.id.lltClose:
                openRightLayout();
                break;
            case R.id.btnReset:
                // Only clears the input boxes; the applied price fields and the current results
                // stay until btnFilter is pressed.
                etPriceLow.setText("");
                etPriceHigh.setText("");
                break;
            case R.id.btnFilter:
                // Takes the bounds as typed text without checking them, then closes the drawer and
                // fetches page 1 with the current sort.
                minPrice = etPriceLow.getText().toString().trim();
                maxPrice = etPriceHigh.getText().toString().trim();
                openRightLayout();

                page = 1;
                getGoodsData(1, sort, minPrice, maxPrice);

                break;
            default:
                break;
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        // Page is advanced before the check and is undone whenever no request goes out.
        page++;
        if (Lists.isNotEmpty(goodsList)) {
            // Exactly 20 items in the last page received counts as a full page, so the next one is
            // requested. Fewer ends paging and disables load-more until getGoodsData fetches page
            // 1 again. Example: page 2 held 20 items, so page 3 is requested; had it held 7, page
            // would return to 2.
            if (goodsList.size() == 20) {
                getGoodsData(page, sort, minPrice, maxPrice);
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
                App.toast(this, "没有更多内容了！");
                page--;
            }
        } else {
            // Otherwise nothing is requested and the increment is undone.
            page--;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The indicator closes right away; the list updates when the response arrives.
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        // Keeps the current sort and price filter and only restarts from page 1.
        page = 1;
        getGoodsData(1, sort, minPrice, maxPrice);
    }
}

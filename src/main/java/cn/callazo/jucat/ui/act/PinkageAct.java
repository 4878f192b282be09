/*
 * Shows a paged, sortable list of goods with a right-hand drawer that holds price fields. Sort
 * tabs, pull-to-refresh and load-more each set the page and sort fields and then call
 * getGoodsData, which sends them to jiu_index. Its callback drops any reply whose page or sort no
 * longer match those fields, so only the latest request changes the list. initGoodsDataToView
 * replaces the list on page 1 and appends on later pages. onLoadMore uses the size of the last
 * accepted reply to decide whether to ask for another page.
 */
package cn.callazo.jucat.ui.act;

import android.content.Intent;
import android.os.Bundle;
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
import cn.callazo.jucat.adapter.HighBackAdapter;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.response.NinePackageResponse;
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

/**
 * The views register this activity as their click listener, so BaseAct must supply the
 * View.OnClickListener role that onClick overrides.
 */
public class PinkageAct extends BaseAct implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.btnBack)
    ImageButton btnBack;

    @BindView(R.id.main_drawer_layout)
    DrawerLayout main_drawer_layout;
    @BindView(R.id.main)
    RelativeLayout main;

    @BindView(R.id.main_right_drawer_layout)
    RelativeLayout main_right_drawer_layout;
    @BindView(R.id.lltAll)
    LinearLayout lltAll;
    @BindView(R.id.tvwAll)
    TextView tvwAll;
    @BindView(R.id.lltJiangli)
    LinearLayout lltJiangli;
    @BindView(R.id.tvwJiangli)
    TextView tvwJiangli;
    @BindView(R.id.lltSaleNum)
    LinearLayout lltSaleNum;
    @BindView(R.id.tvwSaleNum)
    TextView tvwSaleNum;
    @BindView(R.id.lltPrice)
    LinearLayout lltPrice;
    @BindView(R.id.tvwPrice)
    TextView tvwPrice;
    @BindView(R.id.ivPrice)
    ImageView ivPrice;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.rlvCategoryList)
    RecyclerView rlvCategoryList;
    /**
     * Wraps categoryGoodsList itself, which is changed in place and then reported with
     * notifyDataSetChanged, so that list instance must never be replaced.
     */
    HighBackAdapter guessLikeAdapter;
    private List<Goods> categoryGoodsList;
    /**
     * Last reply that passed the staleness check; onLoadMore reads its goods count to judge
     * whether a further page may exist.
     */
    NinePackageResponse categoryResponse;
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
    /**
     * Page last requested, starting at 1. onLoadMore raises it before asking and lowers it again
     * when no request is sent or the request fails.
     */
    private int page;
    /**
     * Sort key sent to the server; onClick sets it to default, quan, sale, price or minPrice.
     */
    private String sort = "default";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Because getGoodsData's callback compares its arguments with the page and sort fields,
        // every path that sends a request sets those fields first.
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(PinkageAct.this);
        setContentView(R.layout.act_pinkage);
        // Must follow setContentView so the ids resolve, and must precede initView, which uses
        // every bound field.
        ButterKnife.bind(this);
        initView();


    }

    @Override
    public void onBackPressed() {
        // Hands RESULT_OK back to the activity that started this one before it closes.
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

    /**
     * Builds the adapter on an empty list, attaches click, refresh and load-more listeners, and
     * sends the first request for page 1 with the default sort.
     */
    private void initView() {
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_back_w);
        btnBack.setOnClickListener(this);
        categoryGoodsList = new ArrayList<>();
        guessLikeAdapter = new HighBackAdapter(PinkageAct.this, categoryGoodsList, 1);
        rlvCategoryList.addItemDecoration(new ListSpacingItemDecoration(20));
        rlvCategoryList.setLayoutManager(new LinearLayoutManager(PinkageAct.this));
        rlvCategoryList.setAdapter(guessLikeAdapter);
        lltAll.setOnClickListener(this);
        lltJiangli.setOnClickListener(this);
        lltSaleNum.setOnClickListener(this);
        lltPrice.setOnClickListener(this);
        lltClose.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnFilter.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);
        // The listener has empty bodies, so opening or closing the drawer triggers no request and
        // changes no field.
        main_drawer_layout.addDrawerListener(new DrawerLayout.DrawerListener() {


            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        page = 1;
        sort = "default";
        getGoodsData(1, "default");

    }

    /**
     * Toggles the right drawer: it closes it when it is open and opens it otherwise.
     */
    public void openRightLayout() {
        if (main_drawer_layout.isDrawerOpen(main_right_drawer_layout)) {
            main_drawer_layout.closeDrawer(main_right_drawer_layout);
        } else {
            main_drawer_layout.openDrawer(main_right_drawer_layout);

        }
    }

    /**
     * Page 1 clears the list first. Later pages append. An empty or null later page never reaches
     * here; an empty or null page 1 arrives as an empty list, so the list is cleared.
     */
    private void initGoodsDataToView(List<Goods> goodsList) {
        if (page == 1) {
            categoryGoodsList.clear();
        }
        // addAll reuses the list the adapter holds, so rows from earlier pages stay in place and
        // new ones follow them.
        categoryGoodsList.addAll(goodsList);
        guessLikeAdapter.notifyDataSetChanged();
    }

    /**
     * The page parameter shadows the field. Callers must set the field to the same value first, or
     * the response will be discarded.
     */
    private void getGoodsData(final int page, final String sort) {
        // A fresh first page turns load-more back on, because onLoadMore may have switched it off
        // after a short page.
        if (page == 1) {
            swipeRefresh.setNoMoreData(false);
            swipeRefresh.setEnableLoadMore(true);
        }
        Map<String, String> params = new HashMap<>();
        params.put("is_ajax", "ajax");
        params.put("p", page + "");
        params.put("sort", sort);
        // Sends the signed-in user's uid when a user is stored, and "0" otherwise.
        if (App.get().getUser_2() != null) {
            params.put("uid", App.get().getUser_2().getUid());
        } else {
            params.put("uid", "0");
        }
        // The call runs asynchronously, so by the time it returns the user may have changed the
        // sort, refreshed or pulled for more.
        App.get().getJuCatService().jiu_index(params).enqueue(new Callback<NinePackageResponse>() {
            @Override
            public void onResponse(Call<NinePackageResponse> call, Response<NinePackageResponse> response) {
                // Drops stale replies. For example, if the user taps the sale tab and then the
                // price tab before the sale reply arrives, the sale reply fails this check, and
                // neither the list nor categoryResponse changes.
                if (page != PinkageAct.this.page || !sort.equals(PinkageAct.this.sort)) {
                    return;
                }
                categoryResponse = response.body();
                if (categoryResponse != null) {
                    if (categoryResponse.getGoods() != null && categoryResponse.getGoods().size() > 0) {
                        initGoodsDataToView(categoryResponse.getGoods());
                    } else if (page == 1) {
                        // An empty first page still has to clear the rows from the previous sort,
                        // so an empty list goes through the page-1 clearing path.
                        initGoodsDataToView(new ArrayList<Goods>());
                    }
                } else {
                    // A null body, which Retrofit gives for a non-success HTTP status, only shows
                    // the error toast and leaves categoryResponse null.
                    App.toast(mActivity, getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<NinePackageResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // Undoes the page that onLoadMore advanced so the next pull tries the same page
                // again. This happens only above page 1 and only while no newer request has
                // changed the fields; for example, a current page 3 that fails sets page back to
                // 2.
                if (page > 1 && page == PinkageAct.this.page && sort.equals(PinkageAct.this.sort)) {
                    PinkageAct.this.page--;
                }
                App.toast(mActivity, getString(R.string.intenet_recived_des_sjhuyc));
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
    public void onClick(View v) {
        // Each sort tab colours its own label with the highlight colour, greys the other three,
        // resets page to 1 and requests page 1 with its key, and that reply then replaces the
        // list.
        switch (v.getId()) {
            case R.id.btnAction:
                startActivity(new Intent(PinkageAct.this, SearchAct.class));
                break;
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnReset:
                // Clears only the two price fields; it sends no request and leaves the list as it
                // is.
                etPriceLow.setText("");
                etPriceHigh.setText("");

                break;
            case R.id.lltAll:
                tvwAll.setTextColor(getResources().getColor(R.color.bg_banner));
                tvwJiangli.setTextColor(getResources().getColor(R.color.font_666666));
                tvwSaleNum.setTextColor(getResources().getColor(R.color.font_666666));
                tvwPrice.setTextColor(getResources().getColor(R.color.font_666666));
                // Every tab except price puts the neutral icon back on the price arrow.
                ivPrice.setImageResource(R.mipmap.ic_category_filter);
                page = 1;
                sort = "default";
                getGoodsData(1, sort);
                break;
            case R.id.lltJiangli:
                tvwAll.setTextColor(getResources().getColor(R.color.font_666666));
                tvwJiangli.setTextColor(getResources().getColor(R.color.bg_banner));
                tvwSaleNum.setTextColor(getResources().getColor(R.color.font_666666));
                tvwPrice.setTextColor(getResources().getColor(R.color.font_666666));
                ivPrice.setImageResource(R.mipmap.ic_category_filter);
                sort = "quan";
                page = 1;
                getGoodsData(1, sort);
                break;
            case R.id.lltPrice:
                tvwAll.setTextColor(getResources().getColor(R.color.font_666666));
                tvwJiangli.setTextColor(getResources().getColor(R.color.font_666666));
                tvwSaleNum.setTextColor(getResources().getColor(R.color.font_666666));
                tvwPrice.setTextColor(getResources().getColor(R.color.bg_banner));
                // The first tap on price, or any tap while another sort is active, gives price
                // with the down arrow. A tap while price is active gives minPrice with the up
                // arrow, and the next tap returns to price.
                if (sort.equalsIgnoreCase("price")) {
                    sort = "minPrice";
                    ivPrice.setImageResource(R.mipmap.ic_category_filter_up);
                } else {
                    sort = "price";
                    ivPrice.setImageResource(R.mipmap.ic_category_filter_down);
                }
                page = 1;
                getGoodsData(1, sort);
                break;
            case R.id.lltSaleNum:
                tvwAll.setTextColor(getResources().getColor(R.color.font_666666));
                tvwJiangli.setTextColor(getResources().getColor(R.color.font_666666));
                tvwSaleNum.setTextColor(getResources().getColor(R.color.bg_banner));
                tvwPrice.setTextColor(getResources().getColor(R.color.font_666666));
                ivPrice.setImageResource(R.mipmap.ic_category_filter);
                sort = "sale";
                page = 1;
                getGoodsData(1, sort);
                break;
            case R.id.lltClose:
                main_drawer_layout.closeDrawer(main_right_drawer_layout);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        this.page++;
        if (categoryResponse != null && categoryResponse.getGoods() != null) {
            // A full page of 20 means more may follow. For example, if page 3 returned 20 items,
            // page 4 is requested. If page 4 then returned 7, the next pull stays on page 4 and
            // load-more is switched off until a refresh or a sort change.
            if (categoryResponse.getGoods().size() == 20) {
                //需判断上一页数据是否为pagesize
                getGoodsData(page, sort);
            } else {
                // These stay off until getGoodsData or onRefresh starts a new page 1.
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
                App.toast(this, "没有更多内容了！");
                this.page--;
            }
        } else {
            // With no accepted reply there is no size to check, so the advance is undone and
            // nothing is requested.
            this.page--;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The spinner closes at once rather than when the reply arrives, and the current sort is
        // kept while the list restarts at page 1.
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);//恢复上拉状态
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        getGoodsData(page, sort);

    }
}

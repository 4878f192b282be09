/*
 * Shows a paged list of high-commission goods for one of three platforms, with sort tabs,
 * pull-to-refresh and load-more. Each tab click, platform change, refresh or load-more updates the
 * shared page, sort and platform fields, then calls getGoodsData, which sends them to the
 * high_commission service. The callback drops any response whose request arguments no longer match
 * those fields; otherwise it writes the goods into the list the adapter displays. Page 1 replaces
 * the list and later pages append. onLoadMore uses the size of the last accepted response to
 * decide whether another page may exist.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.HighBackAdapter;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.response.HighBackResponse;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HighBackMoneyAct extends BaseAct implements OnRefreshListener, OnLoadMoreListener {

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
    @BindView(R.id.rgTrade)
    RadioGroup rgTrade;
    @BindView(R.id.btnTaoBao)
    RadioButton btnTaoBao;
    @BindView(R.id.btnJD)
    RadioButton btnJD;
    @BindView(R.id.btnPDD)
    RadioButton btnPDD;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.rlvCategoryList)
    RecyclerView rlvCategoryList;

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

    HighBackAdapter guessLikeAdapter;

    /**
     * This is the list instance handed to the adapter in initView. initGoodsDataToView changes it
     * in place, so the adapter sees updates without being replaced.
     */
    private List<Goods> categoryGoodsList;

    /**
     * Last response accepted by getGoodsData, which may be a null body. onLoadMore reads its goods
     * count to decide whether to request the next page.
     */
    HighBackResponse categoryResponse;

    /**
     * 1-based number of the page currently in force. Every tab, platform or refresh change sets it
     * to 1; onLoadMore moves it up or back, and onFailure moves it back.
     */
    private int page;
    /**
     * Platform code sent as "platform": "tb", "jd" or "pdd", chosen by the radio group.
     */
    private String platform = "tb";
    /**
     * Sort code sent as "sort": "default", "quan", "sale", "price" or "minPrice", set by the tab
     * clicks in onClick.
     */
    private String sort = "default";
    private String minPrice = "";
    private String maxPrice = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is hidden before the content view is set. ButterKnife.bind needs the
        // inflated layout, and initView needs the bound fields, so these steps must stay in this
        // order.
        StatusBarUtil.HideSystemStatusBar(this);
        setContentView(R.layout.act_high_back_money);
        ButterKnife.bind(this);
        initView();
    }

    public void onBackPressed() {
        // Reports RESULT_OK to the calling screen before closing.
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

    private void initView() {
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_back_w);
        // Clicks from the back button, the tabs, the drawer close button and the reset button all
        // go to onClick below.
        btnBack.setOnClickListener(this);


        categoryGoodsList = new ArrayList<>();
        guessLikeAdapter = new HighBackAdapter(this, categoryGoodsList, 0);
        rlvCategoryList.addItemDecoration(new ListSpacingItemDecoration(20));
        rlvCategoryList.setLayoutManager(new LinearLayoutManager(this));
        rlvCategoryList.setAdapter(guessLikeAdapter);

        lltAll.setOnClickListener(this);
        lltJiangli.setOnClickListener(this);
        lltSaleNum.setOnClickListener(this);
        lltPrice.setOnClickListener(this);
        lltClose.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnFilter.setOnClickListener(this);

        // Both refresh and load-more gestures are handled by this activity's onRefresh and
        // onLoadMore.
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);

        rgTrade.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Maps the checked radio id to a platform code; an id matching none keeps the
                // current platform. As with the "all" tab, it then resets the tab highlighting,
                // returns to page 1 with the default sort and reloads.
                if (i == R.id.btnTaoBao) {
                    platform = "tb";
                } else if (i == R.id.btnJD) {
                    platform = "jd";
                } else if (i == R.id.btnPDD) {
                    platform = "pdd";
                }
                tvwAll.setTextColor(getResources().getColor(R.color.bg_banner));
                tvwJiangli.setTextColor(getResources().getColor(R.color.font_666666));
                tvwSaleNum.setTextColor(getResources().getColor(R.color.font_666666));
                tvwPrice.setTextColor(getResources().getColor(R.color.font_666666));
                ivPrice.setImageResource(R.mipmap.ic_category_filter);
                page = 1;
                sort = "default";
                getGoodsData(page,sort,platform);
            }
        });
        main_drawer_layout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View view, float v) {
            }

            @Override
            public void onDrawerOpened(View view) {
            }

            @Override
            public void onDrawerClosed(View view) {
            }

            @Override
            public void onDrawerStateChanged(int i) {
            }
        });
        // The fields are set to match the first request, so its response passes the stale-response
        // check in getGoodsData.
        page = 1;
        sort = "default";
        platform = "tb";

        getGoodsData(1, "default", "tb");
    }

    /**
     * Toggles the right-hand filter drawer, closing it when open and opening it otherwise.
     */
    public void openRightLayout() {
        if (main_drawer_layout.isDrawerOpen(main_right_drawer_layout)) {
            main_drawer_layout.closeDrawer(main_right_drawer_layout);
        } else {
            main_drawer_layout.openDrawer(main_right_drawer_layout);
        }
    }

    private void initGoodsDataToView(List<Goods> goodsList) {
        // Page 1 replaces the list and later pages append, so a first page with no goods empties
        // the display.
        if (page == 1) {
            categoryGoodsList.clear();
        }
        categoryGoodsList.addAll(goodsList);
        guessLikeAdapter.notifyDataSetChanged();
    }

    private void getGoodsData(final int page, final String sort, final String platform) {
        // A fresh first page clears any earlier "no more data" state, so load-more works again for
        // the new query.
        if (page == 1) {
            swipeRefresh.setNoMoreData(false);
            swipeRefresh.setEnableLoadMore(true);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("p", page + "");
        params.put("sort", sort);
        params.put("platform", platform);
        params.put("is_ajax", "ajax");
        // Logged-out users are sent with uid "0".
        if (App.get().getUser_2() != null) {
            params.put("uid", App.get().getUser_2().getUid());
        } else {
            params.put("uid", "0");
        }
        App.get().getJuCatService().high_commission(params).enqueue(new Callback<HighBackResponse>() {
            @Override
            public void onResponse(Call<HighBackResponse> call, Response<HighBackResponse> response) {
                // Drops a response whose page, sort or platform differs from the current fields,
                // so a slow reply cannot overwrite a newer query. Example: page 2 of "default" is
                // pending when the user taps the price tab (page 1, sort "price"). When page 2
                // arrives, 2 != 1, so it is ignored.
                if (page != HighBackMoneyAct.this.page || !sort.equals(HighBackMoneyAct.this.sort) || !platform.equals(HighBackMoneyAct.this.platform)) {
                    return;
                }
                categoryResponse = response.body();
                if (categoryResponse != null) {
                    // Null or empty goods lists on later pages are skipped, and an empty first
                    // page clears the shown list. Only a null body shows the error toast.
                    if (categoryResponse.getGoodsList() != null && categoryResponse.getGoodsList().size() > 0) {
                        initGoodsDataToView(categoryResponse.getGoodsList());
                    } else if (page == 1) {
                        initGoodsDataToView(new ArrayList<Goods>());
                    }
                } else {
                    App.toast(mActivity, getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<HighBackResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // Only a later page that is still current is rolled back, so the next load-more
                // asks for the same page again. For example, page 3 fails, page goes back to 2,
                // and the next onLoadMore requests 3. The toast shows for every failure, stale or
                // not.
                if (page > 1 && page == HighBackMoneyAct.this.page && sort.equals(HighBackMoneyAct.this.sort)
                        && platform.equals(HighBackMoneyAct.this.platform)) {
                    HighBackMoneyAct.this.page--;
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
        // Each sort tab highlights its own label, resets the price arrow where needed, sets page 1
        // and reloads with the current platform.
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnAction:
                startActivity(new Intent(HighBackMoneyAct.this, SearchAct.class));
                break;
            case R.id.lltAll:
                tvwAll.setTextColor(getResources().getColor(R.color.bg_banner));
                tvwJiangli.setTextColor(getResources().getColor(R.color.font_666666));
                tvwSaleNum.setTextColor(getResources().getColor(R.color.font_666666));
                tvwPrice.setTextColor(getResources().getColor(R.color.font_666666));
                ivPrice.setImageResource(R.mipmap.ic_category_filter);
                page = 1;
                sort = "default";
                getGoodsData(page,sort,platform);
                break;
            case R.id.lltJiangli:
                tvwAll.setTextColor(getResources().getColor(R.color.font_666666));
                tvwJiangli.setTextColor(getResources().getColor(R.color.bg_banner));
                tvwSaleNum.setTextColor(getResources().getColor(R.color.font_666666));
                tvwPrice.setTextColor(getResources().getColor(R.color.font_666666));
                ivPrice.setImageResource(R.mipmap.ic_category_filter);
                sort = "quan";
                page = 1;
                getGoodsData(page,sort,platform);
                break;
            case R.id.lltSaleNum:
                tvwAll.setTextColor(getResources().getColor(R.color.font_666666));
                tvwJiangli.setTextColor(getResources().getColor(R.color.font_666666));
                tvwSaleNum.setTextColor(getResources().getColor(R.color.bg_banner));
                tvwPrice.setTextColor(getResources().getColor(R.color.font_666666));
                ivPrice.setImageResource(R.mipmap.ic_category_filter);
                sort = "sale";
                page = 1;
                getGoodsData(page,"sale",platform);
                break;
            case R.id.lltPrice:
                tvwAll.setTextColor(getResources().getColor(R.color.font_666666));
                tvwJiangli.setTextColor(getResources().getColor(R.color.font_666666));
                tvwSaleNum.setTextColor(getResources().getColor(R.color.font_666666));
                tvwPrice.setTextColor(getResources().getColor(R.color.bg_banner));

                // The price tab alternates between "price" (down arrow) and "minPrice" (up arrow).
                // From any other sort the first tap gives "price", the next "minPrice", and the
                // next "price" again.
                if (sort.equalsIgnoreCase("price")) {
                    sort = "minPrice";
                    ivPrice.setImageResource(R.mipmap.ic_category_filter_up);
                } else {
                    sort = "price";
                    ivPrice.setImageResource(R.mipmap.ic_category_filter_down);
                }
                page = 1;
                getGoodsData(page,sort,platform);
                break;

            // Clears the price inputs only; no reload happens here.
            case R.id.btnReset:
                etPriceLow.setText("");
                etPriceHigh.setText("");
                break;
            case R.id.lltClose:
                main_drawer_layout.closeDrawer(main_right_drawer_layout);
                break;
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refresh) {
        // The load-more indicator closes at once rather than after the request finishes.
        refresh.finishLoadMore();
        page = page + 1;

        if (categoryResponse != null && categoryResponse.getGoodsList() != null) {
            // Exactly 20 goods on the last accepted page is taken to mean more may follow; any
            // other count stops load-more and restores page. Example: page 2 held 13 goods, so
            // page goes 2→3→2 and no request is made. With no accepted response, or a null goods
            // list, page is also restored without a request.
            if (categoryResponse.getGoodsList().size() == 20) {
                getGoodsData(page, sort, platform);
            } else {
                refresh.setNoMoreData(true);
                refresh.setEnableLoadMore(false);
                App.toast(this, "没有更多内容了！");
                page = page - 1;
            }
        } else {
            page = page - 1;
        }


    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh indicator closes immediately. Load-more is then re-enabled and page 1 is
        // fetched with the current sort and platform.
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        getGoodsData(1, sort, platform);
    }
}

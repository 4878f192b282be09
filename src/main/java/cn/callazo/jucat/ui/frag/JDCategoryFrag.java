/*
 * Shows a paged, sortable and filterable list of goods for one category keyword, fetched from the
 * app's goods service through Retrofit. Every control in onClick, pull-to-refresh and the first
 * view creation reset page to 1 and call getJDGoodsData with the current sort, coupon flag and
 * price bounds. The request callback replaces the list on page 1 and appends to it on later pages.
 * onLoadMore advances page only when the last response held a full page of 20 items, and a failed
 * request steps page back. The price bounds live in a side drawer that openRightLayout toggles.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JDCategoryFrag extends BaseFrag implements OnRefreshListener, OnLoadMoreListener {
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
    @BindView(R.id.btnCoupon)
    Button btnCoupon;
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
    @BindView(R.id.main_drawer_layout)
    DrawerLayout main_drawer_layout;
    @BindView(R.id.main)
    RelativeLayout main;
    @BindView(R.id.main_right_drawer_layout)
    RelativeLayout main_right_drawer_layout;
    /**
     * Category keyword, sent as the keywords parameter and omitted when empty.
     */
    private String cname = "";
    /**
     * Cycles through default, volume/minVolume and price/minPrice as the sort headers are tapped.
     */
    private String sort = "default";
    /**
     * Kept as typed text and copied from the inputs only when Filter is pressed; empty means no
     * bound is sent.
     */
    private String minPrice = "";
    private String maxPrice = "";
    /**
     * 1 asks only for goods with a coupon, 0 for all; btnCoupon toggles it.
     */
    private int coupon = 0;

    /**
     * Inflated once and reused across view recreations, so bindings and listeners are set up only
     * on the first onCreateView.
     */
    private View contentView;

    private List<Goods> categoryGoodsList;

    GuessLikeAdapter guessLikeAdapter;
    /**
     * Body of the most recent successful response of any page; onLoadMore checks its list size to
     * decide whether another page exists.
     */
    GoodsJDResponse       goodsJDResponse;
    private Category category;

    /**
     * The last requested page, starting at 1. The failure callback compares it with the page it
     * asked for, so a reset to 1 while a request is in flight is not undone.
     */
    private int page;

    public JDCategoryFrag() {
    }

    /**
     * The keyword also goes into the arguments, so a fragment recreated through the no-argument
     * constructor gets it back in initView.
     */
    public JDCategoryFrag(String cname) {
        this.cname = cname;
        Bundle args = new Bundle();
        args.putString("cname", cname);
        setArguments(args);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_jd_category, container, false);
            ButterKnife.bind(this, contentView);
            initView();
        }
        // The cached view may still be attached to its previous container, and adding a view that
        // already has a parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }

        return contentView;
    }

    private void initView() {
        if (getArguments() != null) {
            // Arguments take precedence over the constructor value; with no saved keyword the
            // empty default means no keywords parameter.
            cname = getArguments().getString("cname", "");
        }
        categoryGoodsList = new ArrayList<>();

        guessLikeAdapter = new GuessLikeAdapter(getActivity(), categoryGoodsList);
        rlvCategoryList.addItemDecoration(new ListSpacingItemDecoration(20));
        rlvCategoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvCategoryList.setAdapter(guessLikeAdapter);
        // All of these clicks are routed to onClick below, which switches on the view id.
        lltAll.setOnClickListener(this);
        lltSaleNum.setOnClickListener(this);
        lltPrice.setOnClickListener(this);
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
        page = 1;

        sort = "default";
        coupon = 0;

        // The first load uses the default sort without the coupon filter, matching the fields
        // reset just above.
        getJDGoodsData(cname, 1, "default", 0, minPrice, maxPrice,"");
    }

    public void openRightLayout() {
        if (main_drawer_layout.isDrawerOpen(main_right_drawer_layout)) {
            main_drawer_layout.closeDrawer(main_right_drawer_layout);
        } else {
            main_drawer_layout.openDrawer(main_right_drawer_layout);
        }
    }

    /**
     * This reads the page field, not the page that was requested. An empty page 1 is passed in
     * as an empty list, so it clears the items on screen; an empty later page leaves them.
     */
    private void initGoodsDataToView(List<Goods> goods) {
        if (page == 1) {
            categoryGoodsList.clear();
        }
        categoryGoodsList.addAll(goods);
        guessLikeAdapter.notifyDataSetChanged();
    }

    /**
     * The page parameter shadows the field. Only page 1 re-enables load-more, which onLoadMore
     * turns off after a short page.
     */
    private void getJDGoodsData(String keywords, int page, String sort, int coupon, String minPrice, String maxPrice, String minCommission) {
        if (page == 1) {
            swipeRefresh.setNoMoreData(false);
            swipeRefresh.setEnableLoadMore(true);
        }
        HashMap<String, String> req = new HashMap<>();
        if (App.get().getUser_2() != null) {
            // uid is added only when a user is present, so requests without a user omit it.
            req.put("uid", App.get().getUser_2().getUid() + "");
        }
        req.put("page", page + "");
        req.put("sort", sort);
        req.put("coupon", coupon + "");
        // Optional bounds and the keyword are left out of the map when empty rather than sent as
        // empty strings.
        if (!TextUtils.isEmpty(minPrice)) {
            req.put("minprice", minPrice);
        }
        if (!TextUtils.isEmpty(maxPrice)) {
            req.put("maxprice", maxPrice);
        }
        if (!TextUtils.isEmpty(minCommission)) {
            req.put("mincommissionpirce", minCommission);
        }
        if (!TextUtils.isEmpty(keywords)) {
            req.put("keywords", keywords);
        }


        Call<GoodsJDResponse> call = App.get().getJuCatService().jing_dong_goods_get_request_index(req);

        call.enqueue(new Callback<GoodsJDResponse>() {

            @Override
            public void onResponse(Call<GoodsJDResponse> call, Response<GoodsJDResponse> response) {

                // Retrofit gives a null body for unsuccessful HTTP codes, which falls to the error
                // toast below. The body is kept even when its list is empty, so the next
                // onLoadMore sees fewer than 20 items and stops.
                goodsJDResponse = response.body();
                if (goodsJDResponse != null) {

                    if (goodsJDResponse.getGoodsList() != null && goodsJDResponse.getGoodsList().size() > 0) {

                        initGoodsDataToView(goodsJDResponse.getGoodsList());

                    } else if (page == 1) {
                        // An empty first page still clears the old items; an empty later page
                        // changes nothing on screen.
                        initGoodsDataToView(new ArrayList<Goods>());
                    }
                } else {
                    App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhuyc));

                }
            }

            @Override
            public void onFailure(Call<GoodsJDResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // Steps the field back only if it still holds the page that failed. Example: field
                // 3, page 3 fails, field becomes 2, so the next load-more retries 3; if a refresh
                // set the field to 1 meanwhile, it stays 1.
                if (page > 1 && JDCategoryFrag.this.page == page) {
                    JDCategoryFrag.this.page = page - 1;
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
        switch (v.getId()) {
            case R.id.btnCoupon:
                // Toggles between 0 and 1, restyles the button to match, then reloads from page 1
                // with the new flag.
                if (coupon == 0) {
                    coupon = 1;
                    btnCoupon.setBackgroundResource(R.drawable.coupon_has_pressed_shape);
                    btnCoupon.setTextColor(Color.WHITE);
                } else {
                    coupon = 0;
                    btnCoupon.setBackgroundResource(R.drawable.coupon_has_normal_shape);
                    btnCoupon.setTextColor(getResources().getColor(R.color.bg_banner));
                }
                page=1;
                getJDGoodsData(cname, 1, sort, coupon, minPrice, maxPrice,"");
                break;

            case R.id.btnFilter:
                // Trimmed text is taken as is, with no numeric check; an empty box removes that
                // bound.
                minPrice = etPriceLow.getText().toString().trim();
                maxPrice = etPriceHigh.getText().toString().trim();
                // openRightLayout toggles, so this closes the drawer only if it is open and opens
                // it otherwise.
                openRightLayout();
                page=1;
                getJDGoodsData(cname, 1, sort, coupon, minPrice, maxPrice,"");
                break;

            case R.id.btnReset:
                // Only the inputs are cleared; minPrice and maxPrice keep their last values until
                // Filter is pressed again.
                etPriceLow.setText("");
                etPriceHigh.setText("");
                break;

            case R.id.lltAll:
                tvwAll.setTextColor(getResources().getColor(R.color.bg_banner));
                tvwSaleNum.setTextColor(getResources().getColor(R.color.font_666666));
                tvwPrice.setTextColor(getResources().getColor(R.color.font_666666));
                ivPrice.setImageResource(R.mipmap.ic_category_filter);
                ivSaleNum.setImageResource(R.mipmap.ic_category_filter);
                // The default sort resets both arrow icons and highlights only the All header.
                sort = "default";
                page = 1;
                getJDGoodsData(cname, 1, "default", coupon, minPrice, maxPrice,"");
                break;
            case R.id.lltSaleNum:
                tvwAll.setTextColor(getResources().getColor(R.color.font_666666));
                tvwSaleNum.setTextColor(getResources().getColor(R.color.bg_banner));
                tvwPrice.setTextColor(getResources().getColor(R.color.font_666666));
                ivPrice.setImageResource(R.mipmap.ic_category_filter);
                // A second tap flips direction: volume becomes minVolume with the up icon. Any
                // other sort, including minVolume, gives volume with the down icon, so taps run
                // volume, minVolume, volume.
                if (sort.equalsIgnoreCase("volume")) {
                    sort = "minVolume";
                    ivSaleNum.setImageResource(R.mipmap.ic_category_filter_up);
                } else {
                    sort = "volume";
                    ivSaleNum.setImageResource(R.mipmap.ic_category_filter_down);
                }
                page = 1;
                getJDGoodsData(cname, 1, sort, coupon, minPrice, maxPrice,"");
                break;
            case R.id.lltPrice:
                tvwAll.setTextColor(getResources().getColor(R.color.font_666666));
                tvwSaleNum.setTextColor(getResources().getColor(R.color.font_666666));
                tvwPrice.setTextColor(getResources().getColor(R.color.bg_banner));
                ivSaleNum.setImageResource(R.mipmap.ic_category_filter);
                // Same two-state cycle as sales: price, then minPrice, then price again, with the
                // sales icon reset.
                if (sort.equalsIgnoreCase("price")) {
                    sort = "minPrice";
                    ivPrice.setImageResource(R.mipmap.ic_category_filter_up);
                } else {
                    sort = "price";
                    ivPrice.setImageResource(R.mipmap.ic_category_filter_down);
                }
                page = 1;
                getJDGoodsData(cname, 1, sort, coupon, minPrice, maxPrice,"");
                break;
            case R.id.lltFilter1:
                openRightLayout();
                break;
            case R.id.lltClose:
                openRightLayout();
                break;

            default:
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // The loading indicator is closed at once, and any request runs without it.
        refreshLayout.finishLoadMore();

        // Incremented before the check and undone on each path that sends no request, so page ends
        // at the last page actually requested.
        page++;

        if (goodsJDResponse != null && goodsJDResponse.getGoodsList() != null) {
            // A full page of 20 is taken to mean more may follow. Example: page 1 returned 20
            // items, so page becomes 2 and is requested; had it returned 13, page drops back to 1
            // and load-more stays off until a page-1 request turns it on.
            if (goodsJDResponse.getGoodsList().size() == 20) {

                getJDGoodsData(cname, page, sort, coupon, minPrice, maxPrice,"");
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);

                App.toast(getActivity(), "没有更多内容了！");
                page--;


            }
        } else {
            // No successful response yet, so there is nothing to page from.
            page--;
        }

    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Closes the refresh indicator at once and clears the no-more state, so load-more works
        // again after the list reached its end.
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        getJDGoodsData(cname, 1, sort, coupon, minPrice, maxPrice,"");
    }
}

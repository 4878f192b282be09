/*
 * Shows the "hot" goods list in a two-column grid with pull-to-refresh and paged loading. The
 * field page tracks the current page starting at 1. getGoodsData requests one page, and
 * initGoodsDataToView replaces the list on page 1 or appends otherwise. onLoadMore asks for the
 * next page only when the last response held exactly 20 items and treats fewer as the end. When
 * opened with the int extra "type" equal to 1, it also marks the current user with IsLookFl 1,
 * saves the user, and posts ON_FEATURE_TAB.
 */
package cn.callazo.jucat.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.adapter.UpgradeAdapter;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.response.GoodsResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.StatusBarUtil;
import cn.callazo.jucat.view.GridSpacingItemDecoration;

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

public class SubTbAct extends BaseAct implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.rltSearch)
    RelativeLayout rltSearch;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.rlv_recommend_goods_list)
    RecyclerView rlvRecommendGoodsList;

    /**
     * Backing list shared with the adapter; it is mutated in place, so the adapter sees each
     * change after notifyDataSetChanged.
     */
    private List<Goods> categoryGoodsList;
    /**
     * Latest response body; onLoadMore checks its item count to decide whether another page
     * exists.
     */
    GoodsResponse categoryResponse;
    /**
     * Incremented before a load-more request and rolled back when that request fails or is not
     * sent.
     */
    private int page;
    UpgradeAdapter guessLikeAdapter;
    private String sort = "default";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        setContentView(R.layout.act_sub_tb);
        ButterKnife.bind(this);
        initView();
        // Records that the user has viewed this screen and notifies listeners through the event
        // manager.
        if (getIntent().getIntExtra("type", 0) == 1) {
            App.get().getUser_2().setIsLookFl(1);
            UserManager.getInstance().saveLoginUser(App.get().getUser_2());
            EventMamager.getInstance().postEvent(SimpleEventType.ON_FEATURE_TAB);
        }
    }

    private void initView() {

        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(this);
        rltSearch.setOnClickListener(this);

        categoryGoodsList = new ArrayList<>();
        guessLikeAdapter = new UpgradeAdapter(this, categoryGoodsList);
        rlvRecommendGoodsList.setLayoutManager(new GridLayoutManager(this, 2));
        // A spacing of 30 between the two columns; the true flag passes the edge-spacing option to
        // the decoration.
        rlvRecommendGoodsList.addItemDecoration(new GridSpacingItemDecoration(2, 30, true));
        rlvRecommendGoodsList.setAdapter(guessLikeAdapter);

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);

        page = 1;
        sort = "default";
        getGoodsData(1, "default");

    }

    /**
     * Uses the field page rather than the requested page. Because onLoadMore increments the field
     * before requesting, the field matches the page being shown.
     */
    private void initGoodsDataToView(List<Goods> list) {
        if (page == 1) {
            categoryGoodsList.clear();
        }
        categoryGoodsList.addAll(list);
        guessLikeAdapter.notifyDataSetChanged();
    }

    /**
     * The page parameter shadows the field. A non-null body with no goods changes nothing and
     * shows no message, while a null body shows an error toast.
     */
    private void getGoodsData(int page, String sort) {
        HashMap<String, String> params = new HashMap<>();
        params.put("column", "hot");
        params.put("cid", "0");
        params.put("page", page + "");
        params.put("sort", sort);
        // Without a logged-in user, uid "0" is sent.
        if (App.get().getUser_2() != null) {
            params.put("uid", App.get().getUser_2().getUid());
        } else {
            params.put("uid", "0");
        }
        App.get().getJuCatService().goods_list_get_request_index2(params).enqueue(new Callback<GoodsResponse>() {
            @Override
            public void onResponse(Call<GoodsResponse> call, Response<GoodsResponse> response) {
                categoryResponse = response.body();
                if (categoryResponse != null) {
                    if (categoryResponse.eGoods != null && categoryResponse.eGoods.getGoodsList() != null && categoryResponse.eGoods.getGoodsList().size() > 0) {
                        initGoodsDataToView(categoryResponse.eGoods.getGoodsList());
                    }
                } else {
                    App.toast(mActivity, getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<GoodsResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // Rolls back only if the field still holds the failed page. A refresh that reset
                // page to 1 meanwhile is kept; a failed load of page 3 sets page back to 2.
                if (page > 1 && SubTbAct.this.page == page) {
                    SubTbAct.this.page = page - 1;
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


    /**
     * Back closes the screen, and the search bar opens SearchAct.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.rltSearch:
                startActivity(new Intent(SubTbAct.this, SearchAct.class));
                break;
        }

    }

    /**
     * The load-more spinner is closed at once, not when data arrives. For example, if the last
     * response had 12 items, no request is sent, load-more is disabled, and page returns to its
     * previous value.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        refreshlayout.finishLoadMore();
        page++;
        if (categoryResponse != null && categoryResponse.eGoods != null && categoryResponse.eGoods.getGoodsList() != null) {
            if (categoryResponse.eGoods.getGoodsList().size() == 20) {
                getGoodsData(page, sort);
            } else {
                refreshlayout.setNoMoreData(true);
                refreshlayout.setEnableLoadMore(false);
                App.toast(SubTbAct.this, "没有更多内容了！");
                page--;
            }
        } else {
            page--;
        }


    }

    /**
     * Resets the no-more state and re-enables load-more, so paging works again after the end was
     * reached, then reloads page 1.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        getGoodsData(page, sort);
    }


}

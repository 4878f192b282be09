/*
 * Shows a paged vertical list of liked-goods suggestions for the current user, with
 * pull-to-refresh and load-more. An empty-state view replaces the list when the first page yields
 * nothing. Views are bound and the first page is requested only when the cached root view is first
 * inflated. page tracks the page shown: refresh resets it to 1, load-more increments it, and
 * failures and the end-of-data check roll it back. goodsResponse keeps the last body, and its item
 * count decides whether load-more requests another page.
 */
package cn.callazo.jucat.ui.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.PlatformAdapter;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.response.GoodsResponse;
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

public class GuessLikeFrag extends BaseFrag implements OnRefreshListener, OnLoadMoreListener {
    private List<Goods> goodsList;
    private PlatformAdapter guessLikeAdapter;
    @BindView(R.id.guessLikeList)
    RecyclerView guessLikeList;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    /**
     * 1-based number of the page last requested and kept. initGoodsDataToView reads it to choose
     * between replacing and appending.
     */
    private int page;
    @BindView(R.id.rltNoGuessLike)
    RelativeLayout rltNoGuessLike;
    /**
     * Last response body, which is null after a response without one. onLoadMore reads it to
     * decide whether a further page can exist.
     */
    GoodsResponse goodsResponse;
    private View contentView;
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, binding and the first request happen only once; later calls reuse the cached
        // view.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_guess_like, container, false);
            ButterKnife.bind(this, contentView);
            initView();
        }
        // The reused view is detached from its previous parent before being returned, since a view
        // can have only one parent.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }
    
    
    @Override
    public void onClick(View view) { }
    
    
    
    
    public void initView() {
        goodsList = new ArrayList<>();
        guessLikeAdapter = new PlatformAdapter(getActivity(), goodsList);
        guessLikeList.setLayoutManager(new LinearLayoutManager(getActivity()));//这里用线性显示 类似于listview
        guessLikeList.addItemDecoration(new ListSpacingItemDecoration(20));
        guessLikeList.setAdapter(guessLikeAdapter);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);
        page = 1;
        getGoodsData(page);
    }
    
    private void initGoodsDataToView(List<Goods> goods) {
        // Reads the field page: page 1 replaces the list and later pages append to it, so two full
        // pages of 20 leave 40 items.
        if (page == 1) {
            this.goodsList.clear();
        }
        this.goodsList.addAll(goods);
        guessLikeAdapter.notifyDataSetChanged();
    }
    
    private void getGoodsData(int page) {
        Map<String, String> conditionMap = new HashMap();
        // With no user, the request is still sent, with uid set to "0".
        if (App.get().getUser_2() != null) {
            conditionMap.put("uid", App.get().getUser_2().getUid());
        } else {
            conditionMap.put("uid", "0");
        }
        conditionMap.put("page", page + "");
        
        App.get().getJuCatService().goods_details_get_request_get_goods_like(conditionMap).enqueue(new Callback<GoodsResponse>() {
            @Override
            public void onResponse(Call<GoodsResponse> call, Response<GoodsResponse> response) {
                goodsResponse = response.body();
                if (goodsResponse != null) {//服务器返回内容
                    // Any level of the body may be null, and only a non-empty goods list is shown.
                    // Showing data also puts the list back in place of the empty-state view.
                    if (goodsResponse.eGoods != null && goodsResponse.eGoods.getGoodsList() != null && goodsResponse.eGoods.getGoodsList().size() > 0) {
                        initGoodsDataToView(goodsResponse.eGoods.getGoodsList());
                        rltNoGuessLike.setVisibility(View.GONE);
                        guessLikeList.setVisibility(View.VISIBLE);
                    } else if (page == 1) {
                        // An empty, missing or failed response on the first page swaps the list for
                        // the empty-state view; on a later page the loaded items stay shown.
                        rltNoGuessLike.setVisibility(View.VISIBLE);
                        guessLikeList.setVisibility(View.GONE);
                    }
                } else if (page == 1) {
                    rltNoGuessLike.setVisibility(View.VISIBLE);
                    guessLikeList.setVisibility(View.GONE);
                }
            }
            
            @Override
            public void onFailure(Call<GoodsResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // A failed first page shows the empty-state view. A failed later page rolls page
                // back so the next load-more retries it, unless a refresh or a newer request has
                // already changed page.
                if (page == 1) {
                    rltNoGuessLike.setVisibility(View.VISIBLE);
                    guessLikeList.setVisibility(View.GONE);
                } else if (GuessLikeFrag.this.page == page) {
                    GuessLikeFrag.this.page = page - 1;
                }
            }
        });
    }
    
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The load-more indicator stops before any request is made. page is raised here, and every
        // path that sends no request lowers it again.
        refreshLayout.finishLoadMore();
        page++;
        if (goodsResponse != null && goodsResponse.eGoods != null && goodsResponse.eGoods.getGoodsList() != null) {
            // Exactly 20 items is taken to mean another page may exist. A shorter page turns
            // load-more off, shows a no-more-content toast and restores page. Example: page 3 held
            // 12 items, so page goes to 4 and then back to 3.
            if (goodsResponse.eGoods.getGoodsList().size() == 20) {
                getGoodsData(page);
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
                App.toast(getActivity(), "没有更多内容了！");
                page--;
            }
        } else {
            page--;
        }
    }
    
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Stops the spinner immediately, clears the no-more-data state and enables load-more again
        // before requesting page 1, which replaces the list when it arrives.
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        getGoodsData(page);
    }
}

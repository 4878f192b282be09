/*
 * Shows a four-column, paged grid of stores for one category id, cid, with pull-to-refresh and
 * load-more. The category id is passed through the fragment arguments, and initView reads it back
 * before the first request. page holds the page the list currently shows. Refresh resets it to 1
 * and load-more increments it, while the failure path and the end-of-data check roll it back.
 * goodStoreResponse keeps the last response body, and its item count decides whether another page
 * may exist.
 */
package cn.callazo.jucat.ui.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.GoodStoreAdapter;
import cn.callazo.jucat.entities.GoodStore;
import cn.callazo.jucat.response.GoodStoreResponse;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.view.GridSpacingItemDecoration;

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

public class GoodStoreFrag extends BaseFrag implements OnRefreshListener, OnLoadMoreListener {
    private List<GoodStore> goodStoreList;
    private GoodStoreAdapter goodStoreAdapter;
    @BindView(R.id.goodStoreList)
    RecyclerView rvGoodStoreList;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    /**
     * 1-based number of the last page requested and kept. initGoodsDataToView reads it to choose
     * between replacing and appending.
     */
    private int page;
    private int cid = 0;
    /**
     * Last response body, which is null after a response without one. onLoadMore reads its item
     * count to decide whether a further page can exist.
     */
    GoodStoreResponse goodStoreResponse;
    private View contentView;
    
    /**
     * Stores cid both in the field and in the arguments Bundle, so the value survives the system
     * recreating the fragment through the empty constructor.
     */
    public GoodStoreFrag(int id) {
        super();
        this.cid = id;
        Bundle args = new Bundle();
        args.putInt("cid", id);
        setArguments(args);
    }
    
    /**
     * Here cid stays 0. The system also uses this constructor when it recreates the fragment; such
     * an instance reads back the cid that the id constructor kept in the arguments.
     */
    public GoodStoreFrag() {
    }
    
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and the first page are built only once; later calls reuse the cached view.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_good_store, container, false);
            ButterKnife.bind(this, contentView);
            initView();
        }
        // A reused view must be detached from its old parent before being returned, since a view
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
        // The argument value replaces the field value. With no arguments, cid keeps its field
        // value.
        if (getArguments() != null) {
            cid = getArguments().getInt("cid", 0);
        }
        goodStoreList = new ArrayList<>();
        goodStoreAdapter = new GoodStoreAdapter(getActivity(), goodStoreList);
        rvGoodStoreList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvGoodStoreList.addItemDecoration(new GridSpacingItemDecoration(4, 3, false));
        rvGoodStoreList.setAdapter(goodStoreAdapter);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);
        page = 1;
        getGoodStoreData(page);
    }
    
    private void initGoodsDataToView(List<GoodStore> goodStores) {
        // Reads the field page, not the page that was requested. On page 1 the list is replaced;
        // on later pages new items are appended. Example: if page 1 brings 20 stores and page 2
        // brings 7, the list holds 27.
        if (page == 1) {
            this.goodStoreList.clear();
        }
        this.goodStoreList.addAll(goodStores);
        goodStoreAdapter.notifyDataSetChanged();
    }
    
    //获取好店
    private void getGoodStoreData(int page) {
        Map<String, String> conditionMap = new HashMap();
        // Both values are sent as strings, so the default cid goes out as "0".
        conditionMap.put("cid", cid + "");
        conditionMap.put("page", page + "");
    
        App.get().getJuCatService().brand_topic_index(conditionMap).enqueue(new Callback<GoodStoreResponse>() {
            @Override
            public void onResponse(Call<GoodStoreResponse> call, Response<GoodStoreResponse> response) {
                goodStoreResponse = response.body();
                // A body that is present but has an empty or missing list changes nothing. Only a
                // missing body, such as one from a non-success HTTP code, shows a toast.
                if (goodStoreResponse != null) {//服务器返回内容
                    if (goodStoreResponse.goodStores != null && goodStoreResponse.goodStores.size() > 0) {
                        initGoodsDataToView(goodStoreResponse.goodStores);
                    }
                } else {
                    App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhuyc));
                }
            }
        
            @Override
            public void onFailure(Call<GoodStoreResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // Rolls back a failed load-more so the next load-more retries the same page. The
                // comparison with the field skips the rollback if a refresh or a newer request has
                // already changed page.
                if (page > 1 && GoodStoreFrag.this.page == page) {
                    GoodStoreFrag.this.page = page - 1;
                }
                App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }
    
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The spinner stops immediately rather than when the data arrives. No-more-data is cleared
        // and load-more is enabled again, since a refresh may reveal new pages.
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        getGoodStoreData(page);
    }
    
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        // page is raised first, and every path below that sends no request lowers it again.
        page++;
        if (goodStoreResponse != null && goodStoreResponse.goodStores != null) {
            // A full page of 20 items is taken to mean more may follow. Example: page 2 is shown
            // with 20 items, so page 3 is requested. Had page 2 held 7 items, load-more would be
            // disabled, a toast would say there is no more content, and page would return to 2.
            if (goodStoreResponse.goodStores.size() == 20) {
                getGoodStoreData(page);
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
                App.toast(getActivity(), "没有更多内容了！");
                page--;
            }
        } else {
            // There is no usable earlier response, so nothing is requested and page is restored.
            page--;
        }
    }
}

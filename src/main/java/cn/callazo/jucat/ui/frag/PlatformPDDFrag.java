/*
 * Shows a pull-to-refresh, paged goods list from pdd_goods_get_request_index for the int "cid"
 * argument, with replies parsed as GoodsJDResponse. initView asks for page 1, and the callback
 * keeps the reply in goodsJDResponse and passes its goods to initGoodsDataToView. Load-more and
 * refresh move the shared page field. Sort, coupon, prices and pddFormParam go with each request;
 * apart from initView resetting sort and coupon, nothing here changes them.
 */
package cn.callazo.jucat.ui.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class PlatformPDDFrag extends BaseFrag implements OnRefreshListener, OnLoadMoreListener {

    private View contentView;

    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.rlvGoodsList)
    RecyclerView rlvGoodsList;

    private List<Goods> goodsList;
    private PlatformAdapter guessLikeAdapter;
    private int page;

    private String sort = "default";
    private String minPrice = "";
    private String maxPrice = "";
    private int coupon = 0;
    /**
     * Stays "", so the pddFormParam key is never added to the request.
     */
    private String pddFormParam = "";

    GoodsJDResponse goodsJDResponse;
    /**
     * Read from the arguments with getInt, so a missing key gives 0. It is sent as is, without the
     * +1 that PlatformFrag adds.
     */
    int cid;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // Inflating, binding and initView run only on the first call, so a reused view keeps its
        // goods and is not decorated or requested twice.
        if (null == contentView) {
            contentView = inflater.inflate(R.layout.frag_plateform_pdd, container, false);
            ButterKnife.bind(this, contentView);
            Bundle bundle = getArguments();
            cid = bundle.getInt("cid");
            initView();
        }
        // Detaches a reused view from its former parent, because adding a view that still has a
        // parent throws.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }


    private void initView() {
        goodsList = new ArrayList<>();
        guessLikeAdapter = new PlatformAdapter(getActivity(), goodsList);
        rlvGoodsList.addItemDecoration(new ListSpacingItemDecoration(20));
        rlvGoodsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvGoodsList.setAdapter(guessLikeAdapter);

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);
        page = 1;
        sort = "default";
        coupon = 0;
        getPDDGoodsData(cid, "",page, sort, coupon, minPrice, maxPrice, pddFormParam);
    }

    /**
     * Page 1 replaces the rows, and later pages append to them, judged by the page field.
     */
    private void initGoodsDataToView(List<Goods> list) {
        if (page == 1) {
            goodsList.clear();
        }
        goodsList.addAll(list);
        guessLikeAdapter.notifyDataSetChanged();
    }

    /**
     * Always sends cid, page, sort and coupon, and sends uid only for a logged-in user; the rest
     * go out only when non-empty. Every call here passes "" as keywords, so no keywords key is
     * sent. The page parameter hides the field.
     */
    private void getPDDGoodsData(int cid,String keywords, int page, String sort, int coupon, String minPrice, String maxPrice, String pddFormParam) {
        HashMap params = new HashMap<>();
        if (App.get().getUser_2() != null) {
            params.put("uid", App.get().getUser_2().getUid() + "");
        }
        params.put("cid", cid + "");
        params.put("page", page + "");
        params.put("sort", sort);
        params.put("coupon", coupon + "");
        if (!TextUtils.isEmpty(minPrice)) {
            params.put("minprice", minPrice);
        }
        if (!TextUtils.isEmpty(maxPrice)) {
            params.put("maxprice", maxPrice);
        }
        if(!TextUtils.isEmpty(pddFormParam)){
            params.put("pddFormParam", pddFormParam);
        }
        if(!TextUtils.isEmpty(keywords)) {
            params.put("keywords", keywords);
        }
        App.get().getJuCatService().pdd_goods_get_request_index(params).enqueue(new Callback<GoodsJDResponse>() {
            @Override
            public void onResponse(Call<GoodsJDResponse> call, Response<GoodsJDResponse> response) {
                goodsJDResponse = response.body();
                if (goodsJDResponse != null) {
                    // An empty or missing list leaves the screen as it is, but goodsJDResponse is
                    // still replaced, so the next load-more stops.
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
                // For example, page 2 fails while it is still current, so page returns to 1 and
                // the next load-more asks for 2 again. Page 1 itself is never rolled back.
                if (page > 1 && PlatformPDDFrag.this.page == page) {
                    PlatformPDDFrag.this.page = page - 1;
                }
                App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        page = page + 1;
        // The last reply decides: 20 goods means the next page is requested, fewer disables
        // load-more, and no reply just undoes the increment.
        if (goodsJDResponse != null && goodsJDResponse.getGoodsList() != null) {
            // a full page of 20 means there may be more
            if (goodsJDResponse.getGoodsList().size() == 20) {
                getPDDGoodsData(cid,"",
                        page, sort, coupon, minPrice, maxPrice, pddFormParam);
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
                App.toast(getActivity(), "没有更多内容了！");
                page = page - 1;
            }
        } else {
            page = page - 1;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets the no-more state that onLoadMore may have set, then reloads page 1.
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        getPDDGoodsData(cid,"",
                page, sort, coupon, minPrice, maxPrice, pddFormParam);
    }

}

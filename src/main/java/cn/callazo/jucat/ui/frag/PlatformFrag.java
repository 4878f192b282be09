/*
 * Shows a pull-to-refresh, paged list of goods for the category given by the int "cid" argument.
 * initView sets up the adapter and listeners and asks for page 1. getData's callback keeps the
 * reply in categoryResponse and passes its goods to initGoodsDataToView. The listeners and
 * callbacks share the page field: load-more advances it only after a full page of 20, refresh
 * resets it to 1, and failures roll it back.
 */
package cn.callazo.jucat.ui.frag;

import android.os.Bundle;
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
import cn.callazo.jucat.response.CategoryResponse;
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

public class PlatformFrag extends BaseFrag implements OnRefreshListener, OnLoadMoreListener {

    private View contentView;

    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.rlvGoodsList)
    RecyclerView rlvGoodsList;

    private List<Goods> goodsList;
    private PlatformAdapter guessLikeAdapter;
    private int page;

    int cid;
    CategoryResponse categoryResponse;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // Inflating, binding and initView run only on the first call, so a reused view keeps its
        // goods and gets no second item decoration or page-1 request.
        if (null == contentView) {
            contentView = inflater.inflate(R.layout.frag_plateform, container, false);
            ButterKnife.bind(this, contentView);
            Bundle bundle = getArguments();
            cid = bundle.getInt("cid");
            initView();
        }
        // A reused view may still sit in its old container, and adding a view that already has a
        // parent throws, so it is detached first.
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
        getData(page);
    }

    /**
     * Reads the page field rather than the page that was requested: page 1 replaces the shown
     * rows, and any later page appends its rows after them.
     */
    private void initGoodsDataToView(List<Goods> list) {
        if (page == 1) {
            goodsList.clear();
        }
        goodsList.addAll(list);
        guessLikeAdapter.notifyDataSetChanged();
    }

    /**
     * cid + 1 + "" adds the numbers before joining the string, so index 2 is sent as "3", not
     * "21". The page parameter hides the field, and the failure callback compares the two.
     */
    private void getData(int page) {
        HashMap params = new HashMap<>();
        if (App.get().getUser_2() != null) {
            params.put("uid", App.get().getUser_2().getUid());
        } else {
            params.put("uid", "0");
        }
        // the server counts categories from 1
        params.put("cid", cid + 1 + "");
        params.put("page", page + "");
        App.get().getJuCatService().index_home_cate_request_index(params).enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                categoryResponse = response.body();
                if (categoryResponse != null) {
                    // A missing or empty list leaves the screen unchanged, even on page 1.
                    // categoryResponse is still replaced, so the next onLoadMore sees fewer than
                    // 20 goods and stops.
                    if (categoryResponse.eCategory != null && categoryResponse.eCategory.getGoodsList() != null
                            && categoryResponse.eCategory.getGoodsList().size() > 0) {
                        initGoodsDataToView(categoryResponse.eCategory.getGoodsList());
                    }
                } else {
                    App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // Rolls back only a later page that is still the current one. For example,
                // load-more moved page to 3 and the call failed, so page returns to 2 and the next
                // load-more asks for 3 again.
                if (page > 1 && page == PlatformFrag.this.page) {
                    PlatformFrag.this.page--;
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
        // With no usable last reply there is nothing to judge by, so the increment is undone and
        // no request is sent.
        if (categoryResponse != null && categoryResponse.eCategory != null && categoryResponse.eCategory.getGoodsList() != null) {
            // a full page of 20 means there may be more
            if (categoryResponse.eCategory.getGoodsList().size() == 20) {
                getData(page);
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

    /**
     * Clears the no-more state and re-enables the load-more that onLoadMore may have turned off,
     * then asks for page 1 again.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        getData(page);
    }

}

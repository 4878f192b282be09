/*
 * Shows a two-column, paged grid of goods fetched with Api.getGoodsList, using the
 * GoodgetInputBean passed to newInstance as the query. The first onResume, a pull-down refresh or
 * refreshDataNetWork sets pageSize to 1 and reloads, while the adapter's load-more callback asks
 * for whatever page pageSize holds. initNetWork fills fixed fields on the shared bean, then
 * getData's callbacks replace or append adapter rows, advance pageSize and drive the refresh
 * spinner and load-more footer.
 */
package cn.callazo.jucat.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.adapter.ProprietaryGoodsAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.entity.GoodgetInputBean;
import cn.callazo.jucat.app.entity.GoodsBean;
import cn.callazo.jucat.view.GridSpacingItemDecoration;
import cn.callazo.jucat.widget.RecyclerViewAtViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专属商品
 */

public class ProprietaryFragment extends BaseFragment {

    /**
     * Both view fields are assigned by ProprietaryFragment_ViewBinding from the layout named by
     * layoutId, so they are only usable between binding and unbind.
     */
    @BindView(R.id.f_proprietary_sf)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.list)
    RecyclerViewAtViewPager2 recyclerView;
    /**
     * Page number the next request asks for. Example: page 1 loads and it becomes 2; a load-more
     * returning items makes it 3; an empty page then leaves it at 3.
     */
    int pageSize = 1;
    GoodgetInputBean bean;
    private boolean isShow = false;


    /**
     * Stores the query under the "data" key that onAttach reads back, so both keys must match.
     */
    public static ProprietaryFragment newInstance(GoodgetInputBean bean) {

        Bundle args = new Bundle();
        args.putSerializable("data", bean);

        ProprietaryFragment fragment = new ProprietaryFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int layoutId() {
        return R.layout.f_proprietary_layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // initNetWork later edits this same object in place on every request.
        bean = (GoodgetInputBean) getArguments().getSerializable("data");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_COMPANY_CHOOSE) {

        } else if (event.type == SimpleEventType.ON_RESET_LOGIN) {

        }
    }


    @Override
    public boolean autoBindEvent() {
        return true;
    }

    @Override
    public void initLazyView() {
        mAdapter = new ProprietaryGoodsAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 30, true));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes getData replace the list rather than append to it.
                pageSize = 1;
                initNetWork(pageSize);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initNetWork(pageSize);
            }
        }, recyclerView);

    }

    @Override
    public void onResume() {
        super.onResume();

        // isShow limits the automatic load to the first resume; later resumes keep the current
        // list.
        if (!isShow) {
            pageSize = 1;
            initNetWork(pageSize);
            isShow = true;
        }
    }

    private void initNetWork(int pageSize) {
        if (bean == null) {
            return;
        }
        // Overwrites search, page, hot and recommend with fixed values on each call, and sends a
        // category id of "-1" as an empty string.
        bean.setSearch("");
        bean.setPage(pageSize);
        bean.setHot("2");
        bean.setRecommend("1");
        if (TextUtils.equals(bean.getCategory_id(), "-1")) {
            bean.setCategory_id("");
        }
        getData(bean);
    }


    private void getData(GoodgetInputBean bean) {
        Api.api().getGoodsList(bean, new SimpleRequestListener<List<GoodsBean>>() {
            @Override
            public void onSuccess(List<GoodsBean> response) {
                // Page 1 replaces the rows; a later page is appended, then either completes
                // load-more and advances pageSize or, if empty, ends load-more and leaves pageSize
                // unchanged.
                if (pageSize == 1) {
                    mAdapter.setNewData(response);
                    pageSize++;
                } else {
                    mAdapter.addData(response);
                    if (response.size() > 0) {
                        mAdapter.loadMoreComplete();
                        pageSize++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // The spinner is switched on through post, so the change is queued on the view's
                // UI thread.
                swipeRefresh.post(() -> {
                    swipeRefresh.setRefreshing(true);
                });
            }


            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
                swipeRefresh.post(() -> {
                    swipeRefresh.setRefreshing(false);
                });
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
                // pageSize above 1 means page 1 already loaded, so this failure belongs to a
                // load-more and the footer is told so.
                if (pageSize > 1) {
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    //从第一页重新加载
    public void refreshDataNetWork() {
        pageSize = 1;
        initNetWork(pageSize);
    }

}

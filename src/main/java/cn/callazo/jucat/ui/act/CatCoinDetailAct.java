/*
 * Shows the user's paged currency log from log_currency_list in a RecyclerView, with
 * pull-to-refresh and load-more. The page field holds the next page to fetch. Refresh and the
 * first load reset it to 1; a page-1 reply always advances it, and later pages advance it only
 * when they return items. A reply whose requested page no longer matches the field is dropped. A
 * page-1 reply replaces the list, while later pages append items, end load-more or mark it failed.
 */
package cn.callazo.jucat.ui.act;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.CatCoinAdapter;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.entities.CatCoinDetail;
import cn.callazo.jucat.response.CatCoinListResponse;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.view.ListSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CatCoinDetailAct extends BaseActivity {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rlvDataLst)
    RecyclerView rlvDataLst;
    @BindView(R.id.lltContent)
    LinearLayout lltContent;
    @BindView(R.id.rltNoContent)
    RelativeLayout rltNoContent;
    @BindView(R.id.ivNoContent)
    ImageView ivNoContent;


    //接口数据
    CatCoinListResponse catCoinResponse;
    //显示数据集合
    private List<CatCoinDetail> catCoinDetailList;

    /**
     * Starts out holding catCoinDetailList; setNewData in the page-1 reply replaces its data with
     * the response list.
     */
    CatCoinAdapter mAdapter;


    //请求页数
    int page = 1;

    String score;


    @Override
    public int layoutId() {
        return R.layout.act_cat_coin_detail;
    }

    @Override
    public void init() {
        initView();
    }

    private void initView() {
        catCoinDetailList = new ArrayList<>();
        //列表初始化
        mAdapter = new CatCoinAdapter(CatCoinDetailAct.this, catCoinDetailList);
        rlvDataLst.addItemDecoration(new ListSpacingItemDecoration(1));
        rlvDataLst.setLayoutManager(new LinearLayoutManager(this));
        rlvDataLst.setAdapter(mAdapter);

        //空布局
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.layout_empty_no_task,
                null, false);
        // The adapter shows this layout whenever its data is empty, for example when the first
        // page returns no items.
        mAdapter.setEmptyView(emptyView);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to 1 before requesting, so the reply takes the replace branch and any
                // in-flight later-page reply is dropped as stale.
                page = 1;
                requestData(page);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Passes the current page, which the previous successful reply has already
                // advanced past the last loaded page.
                requestData(page);
            }
        }, rlvDataLst);
        //第一次初始化数据
        page = 1;
        requestData(page);

    }


    private void initGoodsDataToView(List<CatCoinDetail> data) {

        if (page == 1) {
            catCoinDetailList.clear();
        }
        catCoinDetailList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The page parameter shadows the field. The callback compares this captured request page with
     * the field to spot stale replies.
     */
    private void requestData(int page) {


        HashMap<String, String> map = new HashMap<>();
        // getUser_2() must be non-null here; its uid, token and login time go with every page
        // request.
        map.put("uid", "" + App.get().getUser_2().getUid());
        map.put("type", "1");
        map.put("page", page + "");
        map.put("token", App.get().getUser_2().getToken());
        map.put("loginTime", "" + App.get().getUser_2().getLogin_time());
        App.get().getJuCatService().log_currency_list(map).enqueue(new Callback<CatCoinListResponse>() {
            @Override
            public void onResponse(Call<CatCoinListResponse> call, Response<CatCoinListResponse> response) {

                // For example, a load-more for page 3 is in flight when the user refreshes and
                // page becomes 1. The page-3 reply then arrives, 3 does not equal 1, and it is
                // dropped rather than appended to the fresh list.
                if (page != CatCoinDetailAct.this.page) {
                    return;
                }
                // The null check covers a reply that arrives after the binding's unbind has
                // cleared the view fields.
                if (swipeRefresh != null) {
                    swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
                }
                CatCoinListResponse catCoinResponse = response.body();
                if (catCoinResponse != null) {
                    List<CatCoinDetail> data;
                    data = catCoinResponse.getCatCoinDetails();
                    // Page 1 replaces the data and moves to page 2, even when the list is empty. A
                    // later page with items is appended, load-more is marked complete and the page
                    // advances; an empty later page calls loadMoreEnd, which stops further
                    // load-more requests.
                    if (CatCoinDetailAct.this.page == 1) {
                        mAdapter.setNewData(data);
                        CatCoinDetailAct.this.page++;
                    } else {
                        if (Lists.isNotEmpty(data)) {
                            mAdapter.addData(data);
                            mAdapter.loadMoreComplete();
                            CatCoinDetailAct.this.page++;
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }
                    Lists.isNotEmpty(catCoinResponse.getCatCoinDetails());
                } else if (page != 1) {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFailure(Call<CatCoinListResponse> call, Throwable t) {
                if (swipeRefresh != null) {
                    swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
                }
                LogUtils.e(t.getMessage());
                // Load-more is marked failed only for a later page that is still current. A failed
                // first page, or a stale page, only stops the spinner.
                if (page != 1 && page == CatCoinDetailAct.this.page) {
                    mAdapter.loadMoreFail();
                }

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

}

/*
 * Shows the logged-in user's balance records as a paged list with pull-to-refresh and load-more.
 * initView binds each record to a row, wires both gestures to get_money_list and requests page 1.
 * The page field carries the next page number between those calls and moves on only when a page is
 * applied. The listener's callbacks manage the loading dialog, the refresh spinner and the
 * adapter's load-more state.
 */
package cn.callazo.jucat.app.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.CatCoinAdapter;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.entity.BlanceDetailBean;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.entities.CatCoinDetail;
import cn.callazo.jucat.response.CatCoinListResponse;
import cn.callazo.jucat.view.ListSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class BlanceDetailActvity extends BaseActivity {
    @BindView(R.id.a_balnce_detail_rlvDataLst)
    RecyclerView rlvDataLst;
    @BindView(R.id.a_balnce_detail_swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    private List<CatCoinDetail> catCoinDetailList;
    /**
     * Next page for load-more: set to pageNo + 1 after a page is applied and back to 1 on refresh.
     */
    int page =1;
    String score;
    CatCoinAdapter catCoinAdapter;
    CatCoinListResponse catCoinResponse;
    CommonAdapter mAdapter;
    @Override
    public int layoutId() {
        return R.layout.a_blance_detail_layout;
    }

    @Override
    public void init() {
        initView();
    }
    private void initView() {
        mAdapter = new CommonAdapter<BlanceDetailBean>(R.layout.item_list_cat_coin, (helper, bean) -> {
            TextView tvwName = helper.getView(R.id.tvwName);
            TextView tvwTime = helper.getView(R.id.tvwTime);
            TextView tvwCurrentAmount = helper.getView(R.id.tvwCurrentAmount);
            TextView tvwAmount = helper.getView(R.id.tvwAmount);
            tvwName.setText(bean.getType());
            tvwTime.setText(bean.getCreate_time());
            // Only the single amount column is used in this list.
            tvwAmount.setVisibility(View.GONE);
            String sign = "";
            // key 1 marks income and any other value is shown as outgoing. Example: key 1 with
            // money 20 displays as +20, and key 2 as -20.
            if (bean.getKey() == 1){
                sign = "+";
            }else{
                sign = "-";
            }
            tvwCurrentAmount.setText(sign+bean.getMoney());
        });
        rlvDataLst.addItemDecoration(new ListSpacingItemDecoration(1));
        rlvDataLst.setLayoutManager(new LinearLayoutManager(this));
        rlvDataLst.setAdapter(mAdapter);
        // Shown by the adapter when page 1 comes back empty.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_empty_no_task, null);
        mAdapter.setEmptyView(view);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page =1;
                get_money_list(page);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                get_money_list(page);
            }
        }, rlvDataLst);
        // The first load starts here, after both listeners are in place.
        page=1;
        get_money_list(1);
    }
    private void initGoodsDataToView(List<CatCoinDetail> dataLst) {
        // Page 1 clears the list first, so a refresh replaces the shown records instead of adding
        // to them.
        if (page == 1) {
            catCoinDetailList.clear();
        }
        catCoinDetailList.addAll(dataLst);
        catCoinAdapter.notifyDataSetChanged();
    }
    /**
     * 获取货币记录
     */
    private void get_money_list(int pageNo) {
        // The request sends the requested page and an empty second argument.
        Api.api().get_money_list(""+App.get().getUser_2().getUid(),"",pageNo,new SimpleRequestListener<List<BlanceDetailBean>>(){
            @Override
            public void onSuccess(List<BlanceDetailBean> blanceDetailBeanList) {

                // Page 1 replaces the data even when it is empty, then sets page to 2.
                if (pageNo == 1) {
                    mAdapter.setNewData(blanceDetailBeanList);
                    page = pageNo + 1;
                } else {
                    // Later pages: only a non-empty result is appended and advances page; an empty
                    // one ends load-more and leaves page as it is.
                    if (Lists.isNotEmpty(blanceDetailBeanList)) {
                        mAdapter.addData(blanceDetailBeanList);
                        mAdapter.loadMoreComplete();
                        page = pageNo + 1;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }


            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(mActivity,false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
                // Stops the spinner through the view's message queue once the request is finished.
                swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
                // Only load-more failures put the adapter into its retry state; page is unchanged,
                // so the retry asks for the same page.
                if (pageNo != 1) {
                    mAdapter.loadMoreFail();
                }
            }
        });

    };
}

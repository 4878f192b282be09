/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more. Each
 * page is fetched from the pay-log endpoint with type "extract" and the app-wide user's
 * credentials. The page field holds the next page to request: a refresh resets it to 1 and each
 * non-empty result advances it. A loading dialog is shown when a request starts, and the dialog
 * and the refresh spinner are cleared when it finishes.
 */
package cn.callazo.jucat.ui.act;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.WithDrawAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.entities.WithDraw;
import cn.callazo.jucat.response.WithDrawListResponse;
import cn.callazo.jucat.view.ListSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WithdrawRecordAct extends BaseActivity {

    private List<WithDraw> withDrawList;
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
    WithDrawListResponse withDrawListResponse;
    WithDrawAdapter mAdapter;

    /**
     * After page 1 loads this becomes 2, so the next load-more asks for page 2.
     */
    int page = 1;

    String type = "";


    @Override
    public int layoutId() {
        return R.layout.act_withdraw_record;
    }

    @Override
    public void init() {
        initView();
    }

    private void initView() {
        withDrawList = new ArrayList();
        mAdapter = new WithDrawAdapter(this, withDrawList);
        rlvDataLst.addItemDecoration(new ListSpacingItemDecoration(24));
        rlvDataLst.setLayoutManager(new LinearLayoutManager(this));
        rlvDataLst.setAdapter(mAdapter);
        // Inflated with no parent and shown by the adapter in place of rows when it has none.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_empty_no_task, null);
        mAdapter.setEmptyView(view);

        swipeRefresh.setOnRefreshListener(() -> {
            // A refresh always restarts from the first page, and the success path then replaces
            // the rows.
            page = 1;
            getData(page);

        });
        // Requests the current value of page, which the last success has already moved past the
        // loaded page.
        mAdapter.setOnLoadMoreListener(() -> {
            // 加载更多
            getData(page);

        }, rlvDataLst);

        page = 1;
        getData(page);
    }

    private void initGoodsDataToView(List<WithDraw> list) {
        if (page == 1) {
            withDrawList.clear();
        }
        withDrawList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取数据加请求网络
     */
    private void getData(int pageNo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", App.get().getUser_2().getUid() + "");
        params.put("token", App.get().getUser_2().getToken());
        params.put("loginTime", App.get().getUser_2().getLogin_time() + "");
        params.put("page", pageNo + "");
        params.put("type", "extract");

        Api.api().pay_log_get_request_index(params, new SimpleRequestListener<List<WithDraw>>() {
            @Override
            public void onSuccess(List<WithDraw> withdrawResults) {
                // The requested number is restored before the increment. A load-more for page 2
                // sets page to 2 and then to 3.
                page = pageNo;
                if (page == 1) {
                    // The first page replaces all rows instead of appending, which also clears
                    // rows left from earlier loads.
                    mAdapter.setNewData(withdrawResults);
                    page++;
                } else {
                    if (Lists.isNotEmpty(withdrawResults)) {
                        mAdapter.addData(withdrawResults);
                        mAdapter.loadMoreComplete();
                        page++;
                    } else {
                        // An empty later page marks the end of the list and leaves page unchanged.
                        mAdapter.loadMoreEnd();
                    }
                }

            }

            @Override
            public void onError(ApiError apiError) {
                super.onError(apiError);
                // Only load-more failures are reported to the adapter; a failed first page just
                // keeps whatever rows are there.
                if (pageNo > 1) {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
                // Posting the change defers it to the view's message queue, and the null check
                // covers the activity's views being unbound by then.
                if (swipeRefresh != null) {
                    swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(mActivity, false);
            }
        });
    }
}

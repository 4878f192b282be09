/*
 * Shows the current user's task log as a paged list with pull-to-refresh and load-more. init
 * builds the adapter and listeners, then fetches page 1. Every fetch goes through
 * getTask_package_see_log, which reads the shared nextPage and advances it after any first page or
 * any non-empty later page. A pull-to-refresh resets nextPage to 1 and bumps requestGeneration.
 * Each request's success and error handlers drop results whose captured generation no longer
 * matches, so a late load-more reply cannot append to the refreshed list.
 */
package cn.callazo.jucat.app.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.TaskpPageLogBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.DateUtils;
import cn.callazo.jucat.app.utill.StringUtils;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.view.ListSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class TaskDbjLogActivity extends BaseActivity{
    /**
     * Assigned by TaskDbjLogActivity_ViewBinding from the layout and set back to null by its
     * unbind.
     */
    @BindView(R.id.s_task_log_pList)
    RecyclerView mRecyclerView;
    @BindView(R.id.s_task_log_swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Holds the number of the next page to request; starts at 1 and advances
     * only after a page arrives.
     */
    int nextPage = 1;
    /**
     * Bumped on every pull-to-refresh; a request copies the value when sent and its handlers skip
     * the list if it has moved on, e.g. a page-3 reply landing after a refresh is ignored rather
     * than appended after page 1.
     */
    int requestGeneration;

    @Override
    public void init() {
        initView();
        // First load runs with nextPage 1, so its result replaces the adapter's list.
        getTask_package_see_log();
    }

    public void initView() {
        // Row binder; the six views are fetched before the null check, and a null bean returns
        // before any text is set, so the row keeps whatever the recycled holder last showed.
        mAdapter = new CommonAdapter<TaskpPageLogBean>(R.layout.item_task_log_layout, (holder, bean) -> {
            TextView tvTime = holder.getView(R.id.item_task_log_tvTime);
            TextView tvMbNum = holder.getView(R.id.item_task_log_tvMbNum);
            TextView tvMoney = holder.getView(R.id.item_task_log_tvMOney);
            TextView tvHyNum = holder.getView(R.id.item_task_log_tvHyNum);
            TextView tvState = holder.getView(R.id.item_task_log_tvState);
            TextView tvMbPayNum=holder.getView(R.id.item_task_log_tvMbPayNum);
            if (bean == null) return;
            // receive_time is scaled by 1000 to milliseconds; the long literal makes the product a
            // long, so 1700000000 becomes 1700000000000 without the wrap that int math would give.
            tvTime.setText(DateUtils.getTimeStringLog(bean.getReceive_time()*1000L));
            tvMbNum.setText("+"+ StringUtils.getStringFromBigDecimal(bean.getReward_score()));
            tvMoney.setText("+"+StringUtils.getStringFromBigDecimal(bean.getReward_money())+"元");
            tvHyNum.setText("+"+StringUtils.getStringFromBigDecimal(bean.getReward_active()));
            tvMbPayNum.setText("+"+StringUtils.getStringFromBigDecimal(bean.getNeed_socre()));
            // Money is hidden when the text is empty or parses to zero, e.g. "0.00" gives 0.0f and
            // hides it while "2.5" keeps it; non-numeric text makes parseFloat throw
            // NumberFormatException.
            if (TextUtils.isEmpty(bean.getReward_money())) {
                tvMoney.setVisibility(View.GONE);
            } else {
                tvMoney.setVisibility(View.VISIBLE);
                if (Float.parseFloat(bean.getReward_money())==0){
                    tvMoney.setVisibility(View.GONE);
                }
            }
            // is_complete picks the state label and the color of the state, coin, money and active
            // texts: 0 and 1 each have their own color, while 2, 3 and 4 share c_666666. Any other
            // code leaves the label and colors as the recycled row had them, and tvMbPayNum is
            // never recolored.
            if (bean.getIs_complete() == 0) {
                tvState.setText(getResources().getString(R.string.mrfl_rwbj_rwjl_jxz));
                tvState.setTextColor(getResources().getColor(R.color.c_ff0da914));
                tvMbNum.setTextColor(getResources().getColor(R.color.c_ff0da914));
                tvMoney.setTextColor(getResources().getColor(R.color.c_ff0da914));
                tvHyNum.setTextColor(getResources().getColor(R.color.c_ff0da914));
            } else if (bean.getIs_complete() == 1) {
                tvState.setText(getResources().getString(R.string.mrfl_rwbj_rwjl_ywc));
                tvState.setTextColor(getResources().getColor(R.color.c_ffef1d33));
                tvMbNum.setTextColor(getResources().getColor(R.color.c_ffef1d33));
                tvMoney.setTextColor(getResources().getColor(R.color.c_ffef1d33));
                tvHyNum.setTextColor(getResources().getColor(R.color.c_ffef1d33));
            }   else if (bean.getIs_complete() == 2) {
                tvState.setText(getResources().getString(R.string.mrfl_rwbj_rwjl_wwc));
                tvState.setTextColor(getResources().getColor(R.color.c_666666));
                tvMbNum.setTextColor(getResources().getColor(R.color.c_666666));
                tvMoney.setTextColor(getResources().getColor(R.color.c_666666));
                tvHyNum.setTextColor(getResources().getColor(R.color.c_666666));
            }   else if (bean.getIs_complete() == 3) {
                tvState.setText(getResources().getString(R.string.mrfl_rwbj_rwjl_ygq));
                tvState.setTextColor(getResources().getColor(R.color.c_666666));
                tvMbNum.setTextColor(getResources().getColor(R.color.c_666666));
                tvMoney.setTextColor(getResources().getColor(R.color.c_666666));
                tvHyNum.setTextColor(getResources().getColor(R.color.c_666666));
            }   else if (bean.getIs_complete() == 4) {
                tvState.setText(getResources().getString(R.string.mrfl_rwbj_rwjl_yfq));
                tvState.setTextColor(getResources().getColor(R.color.c_666666));
                tvMbNum.setTextColor(getResources().getColor(R.color.c_666666));
                tvMoney.setTextColor(getResources().getColor(R.color.c_666666));
                tvHyNum.setTextColor(getResources().getColor(R.color.c_666666));
            }

        });
        mRecyclerView.setLayoutManager((new LinearLayoutManager(mActivity)));
        mRecyclerView.addItemDecoration(new ListSpacingItemDecoration(20));
        mRecyclerView.setAdapter(mAdapter);
        // Inflated with no parent, so layout_* attributes on the empty view's root are not
        // applied; the adapter shows it while its list is empty, including after an empty first
        // page.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_empty_no_task, null, false);
        mAdapter.setEmptyView(view);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the reply replace the list instead of appending to it, and
                // the generation bump disowns requests still in flight.
                nextPage = 1;
                requestGeneration++;
                getTask_package_see_log();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the page held in nextPage, which the last success already advanced.
                getTask_package_see_log();

            }
        }, mRecyclerView);

    }

    public void getTask_package_see_log() {
        // Captured so the callbacks can tell whether a refresh happened after this request was
        // sent.
        final int generation = requestGeneration;
        // nextPage is read at call time and sent as the page number along with the current user's
        // uid.
        Api.api().getTask_package_see_log(App.get().getUser_2().getUid(), nextPage, new SimpleRequestListener<List<TaskpPageLogBean>>() {
            @Override
            public void onSuccess(List<TaskpPageLogBean> data) {
                if (generation != requestGeneration) return;
                // Worked flow: a refresh sets nextPage to 1, its reply replaces the list (an empty
                // one shows the empty view) and nextPage becomes 2. A load-more returning 10 rows
                // appends them and makes it 3. An empty page 3 calls loadMoreEnd and leaves
                // nextPage at 3.
                if (nextPage == 1) {
                    mAdapter.setNewData(data);
                    nextPage++;
                } else {
                    if (data.size() > 0) {
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        nextPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }


            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
                // Only a failed later page marks load-more as failed; nextPage is not advanced, so
                // a retry asks for the same page, and a failed first page leaves the list as it
                // was.
                if (generation == requestGeneration && nextPage > 1) {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                // Clears both the dialog and the refresh spinner; the spinner change is posted to
                // the view's message queue and runs on the UI thread.
                dismissLoadingDialog();
                swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
            }

            @Override
            public void onStart() {
                showLoadingDialog(mActivity, true);
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.a_task_d_bjh_log_layout;
    }
}

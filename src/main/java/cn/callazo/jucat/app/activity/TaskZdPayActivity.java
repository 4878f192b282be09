/*
 * Lets the user pay to keep a task on top. It shows the task's head image, title and description
 * from the launching intent, a fixed four-day period ending four days from now, and a paged list
 * of earlier payments. Pull-to-refresh and load-more both call task_order_money_list, which reads
 * and advances the shared nextPage counter. The pay button validates the entered fee and hands it,
 * with the task's id and number, to PayType4_ZdActivity. When a payment-success event arrives on
 * the main thread, this screen closes.
 */
package cn.callazo.jucat.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.TaskZdBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.DateUtils;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.view.ListSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskZdPayActivity extends BaseActivity {


    @BindView(R.id.a_task_zd_swflaupu)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.a_task_zd_list)
    RecyclerView mRecyclerView;

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    /**
     * Runs on the main thread, so finishing the activity from here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_PAYMENT_FAIL
                || event.type == SimpleEventType.ON_PAYMENT_CANCEL) {

        }
        // Once the top-placement payment succeeds, this screen has no further use and closes.
        if (event.type == SimpleEventType.ON_PAY_TASK_ZJ_SUCCESSS) {
            finish();
        }
    }

    @Override
    public int layoutId() {

        return R.layout.a_task_zd_layout;
    }

    @BindView(R.id.a_task_zd_ivHead)
    ImageView aTaskZdIvHead;
    @BindView(R.id.a_task_zd_tvTaskTitle)
    TextView aTaskZdTvTaskTitle;
    @BindView(R.id.a_task_zd_tvwTaskID)
    TextView aTaskZdTvwTaskID;
    @BindView(R.id.a_task_zd_etWithdraw)
    EditText aTaskZdEtWithdraw;
    @BindView(R.id.a_task_zd_tvTime)
    TextView aTaskZdTvTime;
    @BindView(R.id.a_task_zd_tvwDayNum)
    TextView aTaskZdTvwDayNum;
    @BindView(R.id.a_task_zd_btnZd)
    TextView aTaskZdBtnZd;
    @BindView(R.id.a_task_zd_layout)
    LinearLayout layout;

    String taskId;
    String taskNo;
    double totalMoney;

    @Override
    public void init() {
        taskId = getIntent().getStringExtra("taskId");
        taskNo = getIntent().getStringExtra("task_no");

        // Falls back to 0 when the extra is absent.
        totalMoney = getIntent().getDoubleExtra("totalPrice", 0);

        UserManager.getInstance().loadHeadImage(mActivity, aTaskZdIvHead, getIntent().getStringExtra("head"));
        aTaskZdTvTaskTitle.setText(getIntent().getStringExtra("name"));
        aTaskZdTvwTaskID.setText(getIntent().getStringExtra("des"));
        initView();
    }

    /**
     * Page to ask for next, starting at 1. A refresh resets it, and a successful response moves it
     * on.
     */
    int nextPage = 1;

    @SuppressLint("SetTextI18n")
    public void initView() {


        // 345600000 ms is 4 × 86,400,000 ms, which is four days and matches the "4" shown as the
        // day count below.
        String time = DateUtils.getTimeString(System.currentTimeMillis() + 345600000L);
        aTaskZdTvTime.setText(time);

        aTaskZdTvwDayNum.setText("4");

        // Each row of mAdapter shows the payment time, that time plus seven days, and the amount
        // with a plus sign.
        mAdapter = new CommonAdapter<TaskZdBean>(R.layout.item_task_zd_log_layout, (helper, item) -> {
            TextView tvTime2 = helper.getView(R.id.item_task_zd_log_tvTime2);
            TextView tvTime1 = helper.getView(R.id.item_task_zd_log_tvTime1);
            TextView tvMoney = helper.getView(R.id.item_task_zd_log_tvMoney);

            // A null row leaves the views as they were.
            if (item == null) {
                return;
            }
            // pay_time is in seconds. Multiplying by 1000L gives milliseconds in long arithmetic:
            // for example, 1,700,000,000 s becomes 1,700,000,000,000 ms, far above the int range.
            tvTime1.setText(DateUtils.getTimeString_(item.getPay_time() * 1000L));
            // 604800000 ms is 7 × 86,400,000 ms, so the second time is exactly one week after
            // payment.
            tvTime2.setText(DateUtils.getTimeString_(item.getPay_time() * 1000L + 604800000L));
            tvMoney.setText("+" + item.getMoney());

        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.addItemDecoration(new ListSpacingItemDecoration(20));
        mRecyclerView.setAdapter(mAdapter);

        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.layout_empty_no_task, null, false);
        mAdapter.setEmptyView(emptyView);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes onSuccess replace the list instead of appending to it.
                nextPage = 1;
                task_order_money_list();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                task_order_money_list();
            }
        }, mRecyclerView);

        task_order_money_list();
    }

    public void task_order_money_list() {
        // Sends "0" as the uid when no user is stored.
        Api.api().task_order_money_list(App.get().getUser_2() != null ? App.get().getUser_2().getUid() : "0", nextPage, new SimpleRequestListener<List<TaskZdBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<TaskZdBean> list) {
                // The first page replaces the data and advances the page even when it is empty.
                // The bottom layout is shown only when at least one record arrived.
                if (nextPage == 1) {

                    mAdapter.setNewData(list);
                    nextPage++;

                    if (Lists.isNotEmpty(list)) {
                        layout.setVisibility(View.VISIBLE);
                    } else {
                        layout.setVisibility(View.GONE);
                    }
                } else {
                    // A non-empty later page is appended and the page moves on. An empty one ends
                    // load-more, so the adapter stops asking.
                    if (list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        nextPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
            }

            // A failed later page marks load-more as failed, and onFinish still stops the refresh
            // spinner.
            @Override
            public void onError(ApiError e) {
                // A failed first page does nothing here.
                if (nextPage > 1) {
                    super.onError(e);
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
                // Posting the change runs it through the view's message queue rather than inside
                // the callback.
                swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
            }
        });
    }


    @OnClick(R.id.a_task_zd_btnZd)
    public void onViewClicked() {

        // Checks run in this order: empty, then not a number, then zero. For example, "0.00"
        // parses to 0.0 and is stopped by the zero check, while "abc" is stopped by the parse.
        if (TextUtils.isEmpty(aTaskZdEtWithdraw.getText())) {
            ToastUtil.makeToast("置顶费用不能为空");
            return;
        }
        double ztCost;
        try {
            ztCost = Double.parseDouble(aTaskZdEtWithdraw.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtil.makeToast("请输入正确的置顶费用");
            return;
        }

        if (ztCost == 0) {
            ToastUtil.makeToast("置顶费用不能为0");
            return;
        }

        // The fee is parsed again from the same text, so the "totalPrice" extra equals ztCost.
        startActivity(new Intent(mActivity, PayType4_ZdActivity.class)
                .putExtra("taskId", taskId)
                .putExtra("task_no", taskNo)
                .putExtra("totalPrice", Double.parseDouble(aTaskZdEtWithdraw.getText().toString())));
    }
}

/*
 * Shows the daily task list, one random task card and an exchange of coins for active value. Each
 * resume calls loadData, which reloads the list and, through rand_task, the card. The card's data
 * is kept in randBean so that the start button can open that task. A tap on the exchange row calls
 * the helper's setDialogType, and the typed password comes back through the helper's listener to
 * exchange_active. A successful exchange reloads the page, and errors go back to the helper.
 */
package cn.callazo.jucat.app.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.adapter.TaskDayAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.TaskDayBean;
import cn.callazo.jucat.app.entity.TaskRandBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.helper.PayPwdhelper;
import cn.callazo.jucat.app.utill.ActionUtil;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.store.UserManager;

import java.util.List;

/**
 * Daily welfare: the daily tasks (TaskDayAdapter does their clicks), a random task that can be
 * swapped ("换一换") or opened, and exchanging cat coins for active value with the trade password
 * (the server decides; "-1" means not enough coins).
 */
public class TaskDailyWelfareActivity extends BaseActivity {
    @BindView(R.id.f_daily_swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.a_daily_tvFsNUm)
    TextView tvXlDhFNum;
    @BindView(R.id.a_daily_imvGif)
    ImageView imvGif;
    @BindView(R.id.a_daily_tvTitle1)
    TextView aDailyTvTitle1;
    @BindView(R.id.a_daily_recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.a_daily_imvG)
    ImageView imvG;
    @BindView(R.id.a_daily_layoutTask)
    LinearLayout layoutTask;
    @BindView(R.id.a_daily_tvTitle2)
    TextView aDailyTvTitle2;
    @BindView(R.id.a_daily_tvOtherTask)
    TextView aDailyTvOtherTask;
    @BindView(R.id.a_daily_task_imvHead)
    ImageView aDailyTaskImvHead;
    @BindView(R.id.a_daily_task_tvTitle)
    TextView aDailyTaskTvTitle;
    @BindView(R.id.a_daily_task_tvDes)
    TextView aDailyTaskTvDes;
    @BindView(R.id.a_daily_task_layoutMoney)
    LinearLayout a_daily_task_layoutMoney;
    @BindView(R.id.a_daily_task_tvwMoney)
    TextView aDailyTaskTvMoney;
    @BindView(R.id.a_daily_task_tvwCoin)
    TextView aDailyTaskTvNUm;
    @BindView(R.id.a_daily_task_tvState)
    TextView aDailyTaskTvState;
    @BindView(R.id.a_daily_task_tvHyh)
    TextView aDailyTaskTvHyh;

    /**
     * Latest random task from the server; it stays null until the first successful rand_task, and
     * the start button does nothing while it is null.
     */
    TaskRandBean randBean;
    /**
     * Created in init; it both receives the dialog requests and hands the typed password back to
     * exchange_active.
     */
    PayPwdhelper pwdHelper;

    @Override
    public int layoutId() {
        return R.layout.a_daily_welfare_layout;
    }

    @Override
    public void init() {
        setTitle("每日福利");
        mAdapter = new TaskDayAdapter(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
        // Pull-to-refresh reuses loadData, so a refresh also swaps the random task card.
        swipeRefresh.setOnRefreshListener(this::loadData);
        pwdHelper = PayPwdhelper.newInstance(mActivity);
        // The helper passes the password text to exchange_active through this listener.
        pwdHelper.setOnTextChangeListener(this::exchange_active);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in init refetches the list and the card each time the screen
        // comes back to the front.
        loadData();
    }

    private void loadData() {
        Api.api().get_daily_tasks(App.get().getUser_2().getUid(), 1, new SimpleRequestListener<List<TaskDayBean>>() {
            @Override
            public void onSuccess(List<TaskDayBean> data) {
                mAdapter.setNewData(data);
            }

            @Override
            public void onFinish() {
                // Posting to the view runs setRefreshing from the UI thread's queue.
                swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
            }
        });
        // Runs alongside the list request, not after it, so the two responses may arrive in either
        // order.
        rand_task();
    }

    private void rand_task() {
        Api.api().getTask_package_rand_task(App.get().getUser_2().getUid(), new SimpleRequestListener<TaskRandBean>() {
            @Override
            public void onSuccess(TaskRandBean data) {
                // A null answer keeps the previous card and randBean as they were.
                if (data == null) return;
                randBean = data;
                if (!TextUtils.isEmpty(data.getBanner())) {
                    UserManager.getInstance().loadImage(mActivity, imvGif, data.getBanner(), 0);
                }
                tvXlDhFNum.setText(data.getMax_buy());
                UserManager.getInstance().loadHeadImage(mActivity, aDailyTaskImvHead, data.getImg());
                aDailyTaskTvTitle.setText(data.getTask_title());
                aDailyTaskTvDes.setText(data.getTask_name());
                // Hides the money row when reward_money is empty or parses to zero: "0.00" gives
                // 0.0 and hides it, "1.5" shows it. Text that is not a number makes
                // Float.parseFloat throw NumberFormatException.
                boolean noMoney = TextUtils.isEmpty(data.getReward_money()) || Float.parseFloat(data.getReward_money()) == 0;
                a_daily_task_layoutMoney.setVisibility(noMoney ? View.GONE : View.VISIBLE);
                aDailyTaskTvMoney.setText(data.getReward_money());
                aDailyTaskTvNUm.setText(data.getReward_perchase());
            }
        });
    }

    private void exchange_active(String payPass) {
        Api.api().getTask_package_exchange_active(1, App.get().getUser_2().getUid(), payPass, new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.makeToast("兑换成功");
                loadData();
            }

            @Override
            public void onError(ApiError error) {
                // Error code "-1" gets its own helper dialog (arguments 0 and 1); every other
                // error is passed to setHttpErrorType.
                if (TextUtils.equals(error.errorCode, "-1")) {
                    pwdHelper.setDialogType(mActivity, 0, 1, "");
                } else {
                    pwdHelper.setHttpErrorType(mActivity, error);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.a_daily_tvOtherTask) {
            ActionUtil.toJuCatTask(mActivity);
        } else if (id == R.id.a_daily_task_tvState) {
            // Guards against taps that come before the first random task has loaded.
            if (randBean != null) {
                // The uid extra is sent as an int, so Integer.parseInt needs the stored uid to be
                // all digits.
                startActivity(new Intent(mActivity, TaskDetailActivity.class)
                        .putExtra("uid", Integer.parseInt(App.get().getUser_2().getUid()))
                        .putExtra("taskId", randBean.getT_id()));
            }
        } else if (id == R.id.a_daily_task_tvHyh) {
            // Swapping just asks the server for another random task, and rand_task then redraws
            // the card.
            rand_task();
        } else if (id == R.id.a_daily_relayoutDh) {
            // With no trade password stored, the helper gets 0 as its first argument, otherwise 1;
            // the second argument is 2 in both cases.
            if (TextUtils.isEmpty(App.get().getUser_2().getPay_pass())) {
                pwdHelper.setDialogType(mActivity, 0, 2, "");
            } else {
                pwdHelper.setDialogType(mActivity, 1, 2, "");
            }
        }
    }
}

/*
 * Shows an earnings log for the alias passed in the intent: money and score totals at the top and
 * a paged list of entries below. The alias decides which action button and notice appear. The
 * "shop" extra decides whether the rebate_mall button closes this screen with an event or opens
 * MainActivity. get_log serves the first load, swipe refresh and the adapter's load-more alike,
 * and it uses the shared page field to pick replace or append. An EventBus subscriber finishes
 * this screen when an ON_EARN_DETAIL_FL_ event arrives.
 */
package cn.callazo.jucat.app.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.entity.WalletEarmDetailBean;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.ui.act.LoginAct;
import cn.callazo.jucat.view.ListSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Title:  收益详情
 */
public class MyEarningsDetailActvity extends BaseActivity {
    @BindView(R.id.a_earn_detail_tvZsyYe)
    TextView aEarnDetailTvZsyYe;
    @BindView(R.id.a_earn_detail_tvZsyMb)
    TextView aEarnDetailTvZsyMb;
    @BindView(R.id.a_earn_detail_rlvDataLst)
    RecyclerView rlvDataLst;
    @BindView(R.id.a_earn_detail_swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.a_earn_detail_tvGo)
    TextView aEarnDetailTvGo;
    @BindView(R.id.a_earn_detail_lltNotice)
    LinearLayout aEarnDetailLltNotice;
    /**
     * Read from the "shop" extra, defaulting to 0. The value 1 makes the rebate_mall button post
     * ON_EARN_DETAIL_FL and finish instead of opening MainActivity.
     */
    int isFrom;
    String alias;
    /**
     * Next page to request. It is advanced only by a successful response, and always after page 1,
     * even when page 1 came back empty.
     */
    int page = 1;
    CommonAdapter mAdapter;

    /**
     * Runs on the main thread. Only ON_EARN_DETAIL_FL_ closes the screen; ON_EARN_DETAIL_FL, which
     * this class posts on the isFrom == 1 path, is a different type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_EARN_DETAIL_FL_) {
            finish();
        }
    }

    @Override
    public void init() {
        alias = getIntent().getStringExtra("alias");
        isFrom = getIntent().getIntExtra("shop", 0);

        initView();
    }

    private void initView() {
        // Both are hidden first, then revealed by alias. rebate_mall shows the button and the
        // notice, daily shows the button only, and any other alias shows neither.
        aEarnDetailTvGo.setVisibility(View.GONE);
        aEarnDetailLltNotice.setVisibility(View.GONE);
        if (TextUtils.equals(alias, "rebate_mall")) {
            aEarnDetailTvGo.setVisibility(View.VISIBLE);
            aEarnDetailTvGo.setText(R.string.my_wallet_qwflsc);
            aEarnDetailLltNotice.setVisibility(View.VISIBLE);
        } else {
            aEarnDetailLltNotice.setVisibility(View.GONE);
        }
        if (TextUtils.equals(alias, "daily")) {
            aEarnDetailTvGo.setVisibility(View.VISIBLE);
            aEarnDetailTvGo.setText(R.string.my_wallet_qwmrfl);
        }

        // Row binder. Type 1 shows the plain amount in c_ffef1d33 when state is 1 and in c_333333
        // otherwise. Type 2 adds the coin icon on the right and uses c_fcc317 for either state.
        // Any other type only has its icon cleared.
        mAdapter = new CommonAdapter<WalletEarmDetailBean.ListBean>(R.layout.item_list_earn_layout, (helper, item) -> {
            TextView tvName = helper.getView(R.id.tvwName);
            TextView tvTime = helper.getView(R.id.tvwTime);
            TextView tvAmount = helper.getView(R.id.tvwCurrentAmount);
            // A null item leaves the row as the recycled holder had it.
            if (item == null) {
                return;
            }
            tvName.setText(item.getType_name());
            tvTime.setText(item.getCreate_time());
            tvAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            if (item.getType() == 1) {
                tvAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                if (item.getState() == 1) {
                    tvAmount.setText("" + item.getNum());
                    tvAmount.setTextColor(getResources().getColor(R.color.c_ffef1d33));
                } else {
                    tvAmount.setText("" + item.getNum());
                    tvAmount.setTextColor(getResources().getColor(R.color.c_333333));
                }
            } else if (item.getType() == 2) {
                tvAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_cat_coin_new), null);
                if (item.getState() == 1) {
                    tvAmount.setText("" + item.getNum());
                    tvAmount.setTextColor(getResources().getColor(R.color.c_fcc317));
                } else {
                    tvAmount.setText("" + item.getNum());
                    tvAmount.setTextColor(getResources().getColor(R.color.c_fcc317));
                }
            }
        });
        rlvDataLst.addItemDecoration(new ListSpacingItemDecoration(1));
        rlvDataLst.setLayoutManager(new LinearLayoutManager(this));
        rlvDataLst.setAdapter(mAdapter);


        // Shown whenever the adapter's data list is empty.
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.layout_empty_no_task, null);
        mAdapter.setEmptyView(emptyView);


        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response replace the list instead of appending to it.
                page = 1;
                get_log(alias);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests whatever page the last success advanced to.
                get_log(alias);
            }
        }, rlvDataLst);
        page = 1;
        get_log(alias);
    }

    /**
     * Example: the first load asks for page 1, sets the list, and page becomes 2. A load-more that
     * gets entries appends them, completes and moves page to 3. An empty page 3 calls loadMoreEnd
     * and leaves page at 3.
     */
    private void get_log(String alias) {
        Api.api().get_log("" + App.get().getUser_2().getUid(), alias, page,
                new SimpleRequestListener<WalletEarmDetailBean>() {
                    @Override
                    public void onSuccess(WalletEarmDetailBean data) {
                        if (data != null) {
                            // The totals come with every page and are overwritten each time.
                            aEarnDetailTvZsyYe.setText("￥" + data.getMoney());
                            aEarnDetailTvZsyMb.setText(data.getScore());
                            List<WalletEarmDetailBean.ListBean> list = data.getList();

                            if (page == 1) {
                                mAdapter.setNewData(list);
                                page++;
                            } else {
                                if (Lists.isNotEmpty(list)) {
                                    mAdapter.addData(list);
                                    mAdapter.loadMoreComplete();
                                    page++;

                                } else {
                                    mAdapter.loadMoreEnd();
                                }
                            }
                        } else {
                            // A null body ends load-more and shows zero totals, whichever page was
                            // asked for.
                            mAdapter.loadMoreEnd();
                            aEarnDetailTvZsyYe.setText("￥0");
                            aEarnDetailTvZsyMb.setText("0");
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog(mActivity, false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoadingDialog();
                        // Posted to the view's queue so the refresh spinner stops after the
                        // current message. This runs for every request, not only refreshes.
                        swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));

                    }

                    // A failed load-more is marked failed so it can be retried.
                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        // A failed first page leaves the list as it was.
                        if (page != 1) {
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public int layoutId() {
        return R.layout.a_earning_detail_layout;
    }

    /**
     * The button is shown only for the daily and rebate_mall aliases. With no logged-in user, both
     * send the user to LoginAct for a result instead.
     */
    @OnClick(R.id.a_earn_detail_tvGo)
    public void onViewClicked() {

        if (TextUtils.equals(alias, "daily")) {
            if (App.get().getUser_2() == null) {
                startActivityForResult(new Intent(mActivity, LoginAct.class), 100);
            } else {
                startActivity(new Intent(mActivity, TaskDailyWelfareActivity.class));

            }
        }
        if (TextUtils.equals(alias, "rebate_mall")) {
            if (App.get().getUser_2() == null) {
                startActivityForResult(new Intent(mActivity, LoginAct.class), 100);
            } else {
                if (isFrom == 1) {
                    EventMamager.getInstance().postEvent(SimpleEventType.ON_EARN_DETAIL_FL);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mActivity,
                            MainActivity.class);
                    // If MainActivity is already in the task, the activities above it are finished
                    // and it is brought to the front.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("backAll", true);
                    startActivity(intent);
                    // Posted after MainActivity starts. This screen's own subscriber receives it
                    // and finishes.
                    EventMamager.getInstance().postEvent(SimpleEventType.ON_EARN_DETAIL_FL_);
                }
            }
        }
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }
}

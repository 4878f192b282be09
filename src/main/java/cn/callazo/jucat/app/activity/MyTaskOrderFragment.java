/*
 * Shows the signed-in user's task orders for one state filter in a paged list with
 * pull-to-refresh. initView reads the state, sets up the list and adapter, and starts the first
 * request. Three paths each reset nextPage to 1 and request again: the swipe gesture, the event
 * subscriber and message 1 on the handler. The adapter's load-more callback instead asks for the
 * current nextPage. getTask_my_task sends uid, page and state; its callback either replaces the
 * adapter data (first page) or appends to it, and advances nextPage after each page with rows.
 * nextPage is the one piece of state all these paths share.
 */
package cn.callazo.jucat.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.Interface.DataCallBack;
import cn.callazo.jucat.app.adapter.MyTaskOrderAdapter;
import cn.callazo.jucat.app.fragment.BaseFragment;
import cn.callazo.jucat.base.GsonUtil;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.core.RetrofitClient;
import cn.callazo.jucat.entities.task.TaskOrder;
import cn.callazo.jucat.response.BaseEntity;
import cn.callazo.jucat.response.task.TaskOrderResponse;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.view.ListSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class MyTaskOrderFragment extends BaseFragment {

    @BindView(R.id.f_my_task_swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.f_my_task_rlvTaskList)
    RecyclerView rlvTaskList;

    /**
     * State filter sent with every request. The state constructor also keeps it in the arguments,
     * so a fragment that the system recreates through the no-argument constructor reads it back.
     */
    private int state = 0;

    /**
     * Runs on the main thread, so it can touch the adapter directly. An ON_TASK_ORDER_REFLU_NUM
     * event reloads from page 1, and any other event type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_TASK_ORDER_REFLU_NUM) {
            nextPage = 1;
            getTask_my_task(nextPage, state);
        }

    }

    /**
     * The next page number to request. Example: the first load asks for
     * page 1 and leaves 2, the next load-more asks for page 2 and leaves 3, and a refresh resets
     * it to 1.
     */
    private int nextPage = 1;
    /**
     * Holds only the latest response's orders, because each response overwrites it with
     * singleResp.data. The accumulated rows live in the adapter, which addData appends to.
     */
    private List<TaskOrder> taskList;
    TaskOrderResponse taskOrderResponse;
    private MyTaskOrderAdapter mAdapter;
    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that builds the fragment. Message what == 1 reloads from page 1, and other what values do
     * nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    nextPage = 1;
                    getTask_my_task(nextPage, state);
                    break;
            }
        }
    };

    public MyTaskOrderFragment() {
    }

    public MyTaskOrderFragment(int state) {
        this.state = state;
        Bundle args = new Bundle();
        args.putInt("state", state);
        setArguments(args);
    }

    @Override
    public void initLazyView() {
        // Lazy setup goes through initView, which both builds the list and fires the first
        // request.
        this.initView();
    }

    @Override
    public int layoutId() {
        return R.layout.f_my_task_order;
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    public void initView() {
        // A missing "state" key falls back to 0, the same as the field's default.
        if (getArguments() != null) {
            state = getArguments().getInt("state", 0);
        }
        taskList = new ArrayList<>();
        mAdapter = new MyTaskOrderAdapter(getActivity());


        ListSpacingItemDecoration decoration = new ListSpacingItemDecoration(20);
        rlvTaskList.addItemDecoration(decoration);
        rlvTaskList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvTaskList.setAdapter(mAdapter);


        // Inflated without a parent view. The adapter shows it in place of rows while its data is
        // empty.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_nomsg_task, null, false);
        mAdapter.setEmptyView(emptyView);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                nextPage = 1;
                getTask_my_task(nextPage, state);
            }
        });
        // Load-more asks for the current nextPage, which each successful response has already
        // moved past the last page shown.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getTask_my_task(nextPage, state);
            }
        }, rlvTaskList);
        // The first load always starts at page 1, even if nextPage was moved before initView ran.
        nextPage = 1;
        getTask_my_task(nextPage, state);
    }


    /**
     * Clears the list before appending only while nextPage is still 1. After a successful first
     * page nextPage is 2, so a call made at that point appends instead.
     */
    private void initGoodsDataToView(List<TaskOrder> list) {
        if (nextPage == 1) {
            taskList.clear();
        }
        taskList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    // The requested page is always taken from the nextPage field, not from the first argument
    private void getTask_my_task(int page, int state) {
        // Every value is sent as a string. The uid line dereferences App.get().getUser_2(), so a
        // current user must be present before any request.
        Map<String, String> params = new HashMap<>();
        params.put("uid", "" + App.get().getUser_2().getUid());
        params.put("page", "" + this.nextPage);
        params.put("state", "" + state);

        // The request runs asynchronously. The callback decides whether this is a first or a later
        // page from nextPage at response time, not from the page that was sent.
        RetrofitClient.getService_(mActivity).task_my_task_(params).enqueue(new DataCallBack<List<TaskOrder>>() {
            @Override
            public void onResponse(Call<BaseEntity<List<TaskOrder>>> call, Response<BaseEntity<List<TaskOrder>>> response) {
                // Stops the refresh spinner on every response. The call is posted to the view's
                // queue so it runs on that view's thread.
                swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
                BaseEntity<List<TaskOrder>> singleResp = response.body();
                if (singleResp != null) {
                    taskList = singleResp.data;
                    // Example: a refresh sets nextPage to 1 and page 1 returns 10 rows. setNewData
                    // replaces whatever the adapter showed, and nextPage becomes 2.
                    if (nextPage == 1) {
                        mAdapter.setNewData(taskList);
                        nextPage++;
                    } else {
                        // An empty later page marks the end. loadMoreEnd stops further load-more
                        // requests, and nextPage is not advanced, so the same page would be asked
                        // for again.
                        if (Lists.isNotEmpty(taskList) && taskList.size() > 0) {
                            // Example: with nextPage at 2, a page of 10 rows is appended after the
                            // first 10, giving 20, and nextPage becomes 3.
                            mAdapter.addData(taskList);
                            mAdapter.loadMoreComplete();
                            nextPage++;
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }
                    LogUtils.e("nextPage:==" + nextPage + "==>Count=" + mAdapter.getData().size() + "==>CountF=list=" + GsonUtil.toJson(taskList));

                } else {
                    // A response with no body ends load-more the same way an empty later page
                    // does, and nextPage stays where it was.
                    mAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<List<TaskOrder>>> call, Throwable e) {
                // After the base callback's own failure handling, the spinner is stopped and
                // load-more is ended. nextPage is left unchanged.
                super.onFailure(call, e);
                LogUtils.e(e.getMessage());
                swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
                mAdapter.loadMoreEnd();
            }
        });
    }
}

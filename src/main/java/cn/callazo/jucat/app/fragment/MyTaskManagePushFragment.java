/*
 * Shows a paged list of task records for one state value, fetched from the server, with
 * pull-to-refresh and load-more. Every request goes through getTask_see_task. nextPage is shared
 * by the refresh and load-more listeners, the Handler, the event subscriber and the response
 * callback: a reload sets it to 1, each page that loads raises it by one, and a reply is used only
 * if its page still equals nextPage. The state is set at construction, read back from the
 * arguments in initView, sent with each request and stamped on every loaded item.
 */
package cn.callazo.jucat.app.fragment;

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
import cn.callazo.jucat.app.adapter.MyTaskManagePushAdapter;
import cn.callazo.jucat.base.GsonUtil;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.core.RetrofitClient;
import cn.callazo.jucat.entities.task.TaskManage;
import cn.callazo.jucat.response.BaseEntity;
import cn.callazo.jucat.response.task.TaskManageResponse;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.view.ListSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class MyTaskManagePushFragment extends BaseFragment {

    @BindView(R.id.f_my_task_manager_swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.f_my_task_manager_rlvTaskList)
    RecyclerView rlvTaskList;

    private MyTaskManagePushAdapter mAdapter;

    TaskManageResponse taskManageResponse;
    private View contentView;
    /**
     * Stays -1 when no state was given; the values -1 and 0 also decide which payment events
     * trigger a reload.
     */
    private int state = -1;

    // Message 1 reloads the list from the first page
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                nextPage = 1;
                getTask_see_task(nextPage);
            }
        }
    };

    public MyTaskManagePushFragment() {
    }

    /**
     * The state is also saved in the arguments bundle, so initView can read it again after the
     * fragment is recreated through the no-argument constructor.
     */
    public MyTaskManagePushFragment(int state) {
       this.state = state;
       Bundle args = new Bundle();
       args.putInt("state", state);
       setArguments(args);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        // The count-refresh event reloads the list for any state, while each payment event reloads
        // only the list whose state matches it (-1 or 0).
        if (event.type == SimpleEventType.ON_TASK_MANAGER_REFLU_NUM) {
            nextPage = 1;
            getTask_see_task(nextPage);
        }
        if (event.type == SimpleEventType.ON_PAY_TASK_SUCCESSS && state == -1) {
            nextPage = 1;
            getTask_see_task(nextPage);
        }
        if (event.type == SimpleEventType.ON_PAY_TASK_ZJ_SUCCESSS && state == 0) {
            nextPage = 1;
            getTask_see_task(nextPage);
        }
    }

    @Override
    public void initLazyView() {
        initView();
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.f_my_task_manage_push_layout;
    }

    /**
     * The next page number to request. It is set to 1 on a reload and
     * advanced after each page that loads.
     */
    private int nextPage;

    public void initView() {
        if (getArguments() != null) {
            state = getArguments().getInt("state", -1);
        }
        mAdapter = new MyTaskManagePushAdapter(getActivity());
        rlvTaskList.addItemDecoration(new ListSpacingItemDecoration(30));
        rlvTaskList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvTaskList.setAdapter(mAdapter);
        // Inflated without a parent so that it can be handed to the adapter as its empty view.
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.layout_nomsg_task, null, false);
        mAdapter.setEmptyView(empty);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                nextPage = 1;
                getTask_see_task(nextPage);
            }
        });
        // Requests nextPage as it stands, which already points one past the last loaded page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getTask_see_task(nextPage);
            }
        }, rlvTaskList);
        nextPage = 1;
        getTask_see_task(nextPage);
    }

    private void getTask_see_task(int page) {
        HashMap hashMap = new HashMap();
        // When App.get().getUser_2() returns null, p_id is sent as "0". type is always "0", and
        // page and state are sent as strings.
        hashMap.put("p_id", "" + (App.get().getUser_2() == null ? "0" : App.get().getUser_2().getUid()));
        hashMap.put("page", "" + page);
        hashMap.put("type", "0");
        hashMap.put("state", "" + state);
        RetrofitClient.getService_(mActivity).task_see_task_(hashMap).enqueue(new DataCallBack<List<TaskManage>>() {

            @Override
            public void onResponse(Call<BaseEntity<List<TaskManage>>> call, Response<BaseEntity<List<TaskManage>>> response) {
                // The spinner is stopped before the page check, so even a reply that is ignored
                // ends the refresh.
                swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                    }
                });
                // A reply for a page other than the one now expected is ignored.
                if (page != nextPage) {
                    // For example, if a refresh resets nextPage to 1 while page 3 is still
                    // pending, the page-3 reply fails this check and is dropped.
                    return;
                }
                BaseEntity<List<TaskManage>> taskManageEntityEntity = response.body();
                // A null body goes to the else branch, which ends load-more and leaves the current
                // list as it is.
                if (taskManageEntityEntity != null) {
                    List<TaskManage> list=taskManageEntityEntity.data;

                    // Page 1 replaces the whole list with what arrived, even a null or empty
                    // result, so a refresh clears stale items.
                    if (nextPage == 1) {
                        if (Lists.isNotEmpty(list)){
                            // Each item gets this fragment's state before it reaches the adapter.
                            for (TaskManage taskManage:list) {
                                taskManage.setState(state);
                            }
                        }
                        mAdapter.setNewData(list);
                        // After page 1, nextPage is 2, so the next load-more asks for page 2.
                        nextPage++;
                    } else {
                        // A null or empty page ends load-more and leaves nextPage unchanged.
                        if (!Lists.isNotEmpty(list) || list.size() <= 0) {
                            mAdapter.loadMoreEnd();
                        } else {
                            for (TaskManage taskManage:list) {
                                taskManage.setState(state);
                            }
                            // New items are appended, the load-more footer is released and
                            // nextPage moves on, for example from 2 to 3 after page 2 arrives.
                            mAdapter.addData(list);
                            mAdapter.loadMoreComplete();
                            nextPage++;
                        }
                    }
                    LogUtils.e("nextPage:==" + nextPage + "==>Count=" + mAdapter.getData().size()+"==>CountF=list="+ GsonUtil.toJson(list));
                } else {
                    mAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<List<TaskManage>>> call, Throwable t) {
                // On failure, the refresh indicator is reset and a failed load-more is reported to
                // the adapter; the page counter is left as it was.
                super.onFailure(call, t);
                LogUtils.e(t.getMessage());
                // A failed page 1 is an initial load or a refresh, so only later pages report
                // failure to the adapter. nextPage still equals page, so a retry requests the same
                // page.
                if (page != 1) {
                    mAdapter.loadMoreFail();
                }
                swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                    }
                });
            }
        });
    }

}

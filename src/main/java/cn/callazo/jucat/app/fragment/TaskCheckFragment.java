/*
 * Shows a paged, pull-to-refresh list of task records for one task id and state filter, loaded
 * with Retrofit from the task_see_task call. The task id and state arrive as fragment arguments
 * and are copied back into fields in onAttach. initView runs lazily: it wires the list, the
 * refresh listener and the load-more listener, then requests page 1. getTask_see_task and its
 * callback share the pageSize field, which holds the next page number: page 1 replaces the adapter
 * data, later pages are appended, and each loaded page advances the counter.
 */
package cn.callazo.jucat.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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
import cn.callazo.jucat.adapter.TaskCheckAdapter;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.entities.task.TaskManage;
import cn.callazo.jucat.response.task.TaskManageResponse;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.PrefsManager;
import cn.callazo.jucat.view.ListSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskCheckFragment extends BaseFragment {
    private TaskCheckAdapter mAdapter;
    /**
     * This is the next page number to request, not a page size: it is reset to 1 for a reload and
     * incremented after each page that loads.
     */
    private int pageSize;
    /**
     * Read from the cid argument and sent as the request's state filter.
     */
    private int state = 0;
    /**
     * Sent as t_id on every request.
     */
    private int tid = 0;
    private List<TaskManage> taskList;
    @BindView(R.id.f_task_check_rlvTaskList)
    RecyclerView rlvTaskList;
    private View contentView;
    @BindView(R.id.f_task_check_swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    TaskManageResponse taskManageResponse;

    public TaskCheckFragment() {

    }

    /**
     * Sets the fields directly and also stores them as arguments, so onAttach restores the same
     * values when the fragment is recreated through the no-arg constructor.
     */
    public TaskCheckFragment(int cid, int tid) {
        this.state = cid;
        this.tid = tid;
        Bundle args = new Bundle();
        args.putInt("tid", tid);
        args.putInt("cid", cid);
        setArguments(args);
    }

    /**
     * Only the arguments are set here; onAttach copies them into tid and state.
     */
    public static TaskCheckFragment newInstance(int cid, int tid) {
        Bundle args = new Bundle();
        args.putInt("tid", tid);
        args.putInt("cid", cid);
        TaskCheckFragment fragment = new TaskCheckFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments win over any values set by the constructor, and a missing key falls back to 0.
        Bundle args = getArguments();
        if (args != null) {
            tid = args.getInt("tid", 0);
            state = args.getInt("cid", 0);
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * 模块间事件受理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        // Another module signals a change, so the list reloads from page 1 and its rows are
        // replaced.
        if (event.type == SimpleEventType.ON_TASK_MANAGER_REFLU_NUM) {
            pageSize = 1;
            getTask_see_task(pageSize, 1);
        }
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.f_task_check_layout;
    }

    @Override
    public void initLazyView() {
        initView();
    }

    public void initView() {

        taskList = new ArrayList<>();
        // The adapter starts from this empty list; every later load goes through setNewData or
        // addData.
        mAdapter = new TaskCheckAdapter(getActivity(), taskList);
        rlvTaskList.addItemDecoration(new ListSpacingItemDecoration(30));
        rlvTaskList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvTaskList.setAdapter(mAdapter);
        // The adapter shows this view when it has no rows, for example when page 1 comes back
        // empty.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_nomsg_task, null, false);
        mAdapter.setEmptyView(view);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response replace the rows instead of appending to them.
                pageSize = 1;
                getTask_see_task(pageSize, 1);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests whichever page pageSize now points at; right after page 1 has loaded,
                // that is page 2.
                getTask_see_task(pageSize, 1);
            }
        }, rlvTaskList);
        pageSize = 1;
        getTask_see_task(pageSize, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initGoodsDataToView(List<TaskManage> taskList) {
        if (pageSize == 1) {
            this.taskList.clear();
            if (mAdapter != null) {
                mAdapter.cancelAllTimers();
            }
            mAdapter.setNewData(taskList);

        } else {
            mAdapter.addData(taskList);
        }
    }

    /**
     * Loads one page of tasks; a state of -1 requests all states.
     */
    private void getTask_see_task(int pageSize, int type) {
        // All values are sent as strings, and every caller in this class passes type 1.
        Map<String, String> map = new HashMap<>();
        map.put("t_id", tid + "");
        map.put("page", pageSize + "");
        map.put("type", type + "");
        if (state != -1) {
            map.put("state", state + "");
        }
        Call<TaskManageResponse> call = App.get().getJuCatService().task_see_task(map);
        call.enqueue(new Callback<TaskManageResponse>() {
            @Override
            public void onResponse(Call<TaskManageResponse> call, Response<TaskManageResponse> response) {
                // The refresh spinner is stopped on every response, including one with a null
                // body.
                swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
                // Both preference keys are reset whether the call succeeds or fails.
                PrefsManager.get().save("key111", "");
                PrefsManager.get().save("key222", "");
                taskManageResponse = response.body();
                if (null != taskManageResponse) {
                    List<TaskManage> taskManages = taskManageResponse.taskManages;
                    // Checks the field, not the parameter of the same name, because the refresh
                    // and load-more paths set the field.
                    if (TaskCheckFragment.this.pageSize == 1) {
                        if (mAdapter != null) {
                            mAdapter.cancelAllTimers();
                        }
                        // Replaces every row even when the page is empty, which brings up the
                        // empty view; the counter then moves from 1 to 2.
                        mAdapter.setNewData(taskManages);
                        TaskCheckFragment.this.pageSize++;
                    } else {
                        // Example: with pageSize at 2, a non-empty page is appended and pageSize
                        // becomes 3, while an empty page calls loadMoreEnd and leaves it at 2.
                        if (Lists.isNotEmpty(taskManages)) {
                            mAdapter.addData(taskManages);
                            mAdapter.loadMoreComplete();
                            TaskCheckFragment.this.pageSize++;
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }
                } else {
                    // A null body is treated as the end of the data.
                    mAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onFailure(Call<TaskManageResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // pageSize is left unchanged, so a retry after loadMoreFail requests the same page
                // again.
                mAdapter.loadMoreFail();
                PrefsManager.get().save("key111", "");
                PrefsManager.get().save("key222", "");
                swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mAdapter stays null if initView never ran, so the timers are only cancelled when it
        // exists.
        if (mAdapter != null) {
            mAdapter.cancelAllTimers();
        }
    }
}

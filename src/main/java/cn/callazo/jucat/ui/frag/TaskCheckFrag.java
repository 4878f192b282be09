/*
 * Shows one page at a time of tasks fetched for the id tid, keeping only those whose examine value
 * matches the tab chosen by cid. onCreateView inflates and binds once, then initView reads the
 * arguments, wires the adapter to taskList and asks for page 1. getData enqueues a request; its
 * callback passes non-empty results to initGoodsDataToView or swaps in the empty view.
 * Pull-to-refresh restarts at page 1, and load-more asks for the next page only when the last body
 * held exactly 12 tasks. page and taskManageResponse are shared between these listeners and the
 * async callbacks.
 */
package cn.callazo.jucat.ui.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.TaskCheckAdapter;
import cn.callazo.jucat.entities.task.TaskManage;
import cn.callazo.jucat.response.task.TaskManageResponse;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.view.ListSpacingItemDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskCheckFrag extends BaseFrag implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.rlvTaskList)
    RecyclerView rlvTaskList;
    @BindView(R.id.rltNoGuessLike)
    RelativeLayout rltNoGuessLike;

    /**
     * cid picks the filter: 1 keeps examine 0, 2 keeps examine 2, 3 keeps examine 1, and any other
     * value adds nothing. tid is sent as t_id.
     */
    private int cid = 0;
    private int tid = 0;
    /**
     * This is the 1-based number of the page last requested. Failure handling lowers it.
     */
    private int page;

    private TaskCheckAdapter taskAdapter;
    private List<TaskManage> taskList;
    private View contentView;

    public TaskCheckFrag() {
    }

    /**
     * Writing the values into the arguments bundle lets a fragment rebuilt through the empty
     * constructor recover them, because initView rereads them.
     */
    public TaskCheckFrag(int cid, int tid) {
        this.cid = cid;
        this.tid = tid;
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        args.putInt("tid", tid);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is inflated, bound and filled only once. Coming back to the fragment reuses the
        // same list without a new request.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_task_check, container,
                    false);
            ButterKnife.bind(this, contentView);
            initView();
        }
        // A cached view may still be attached to its former container. A view can have only one
        // parent, so it is detached before being returned.
        ViewGroup tempViewGroup = (ViewGroup) contentView.getParent();
        if (null != tempViewGroup) {
            tempViewGroup.removeView(contentView);
        }

        return contentView;
    }


    public void initView() {
        if (getArguments() != null) {
            cid = getArguments().getInt("cid", 0);
            tid = getArguments().getInt("tid", 0);
        }
        taskList = new ArrayList<>();
        taskAdapter = new TaskCheckAdapter(getActivity(), taskList);
        // Adds 30 units of spacing between list items.
        rlvTaskList.addItemDecoration(new ListSpacingItemDecoration(30));
        rlvTaskList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvTaskList.setAdapter(taskAdapter);

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);
        page = 1;
        // Every request in this class sends type 1.
        getData(page, 1);
    }

    private void initGoodsDataToView(List<TaskManage> taskLists) {
        // Page 1 replaces the list and later pages append to it. Filtering happens here, after the
        // fetch, so a page may add fewer rows than it returned. For example, with cid 2 and 12
        // tasks of which 5 have examine 2, 5 rows are added.
        if (page == 1) {
            taskList.clear();
        }

        if (cid == 1) {
            for (TaskManage t: taskLists){
                if (t.getExamine() == 0){
                    taskList.add(t);
                }
            }

        } else if (cid == 2) {
            for (TaskManage t: taskLists){
                if (t.getExamine() == 2){
                    taskList.add(t);
                }
            }
        } else if (cid == 3) {
            for (TaskManage t: taskLists){
                if (t.getExamine() == 1){
                    taskList.add(t);
                }
            }
        }
        // The adapter is notified even when the filter added nothing.
        taskAdapter.notifyDataSetChanged();
    }

    /**
     * This is the latest response body, or null if the body was null. onLoadMore reads its size to
     * decide whether another page exists.
     */
    TaskManageResponse taskManageResponse;

    /**
     * The page parameter shadows the field. The callbacks use it to tell which page this request
     * asked for.
     */
    private void getData(int page, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("t_id", "" + tid);
        map.put("page", "" + page);
        map.put("type", "" + type);
        Call<TaskManageResponse> call = App.get().getJuCatService().task_see_task(map);
        call.enqueue(new Callback<TaskManageResponse>() {
            @Override
            public void onResponse(@NonNull Call<TaskManageResponse> call, @NonNull Response<TaskManageResponse> response) {
                taskManageResponse = response.body();
                if (taskManageResponse != null) {
                    if (taskManageResponse.taskManages != null && taskManageResponse.taskManages.size() > 0) {
                        rltNoGuessLike.setVisibility(View.GONE);
                        swipeRefresh.setVisibility(View.VISIBLE);
                        initGoodsDataToView(taskManageResponse.taskManages);
                    } else if (page == 1) {
                        taskList.clear();
                        taskAdapter.notifyDataSetChanged();
                        rltNoGuessLike.setVisibility(View.VISIBLE);
                        swipeRefresh.setVisibility(View.GONE);
                    }

                } else if (page == 1) {
                    rltNoGuessLike.setVisibility(View.VISIBLE);
                    swipeRefresh.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(@NonNull Call<TaskManageResponse> call, @NonNull Throwable t) {
                LogUtils.e(t.getMessage());
                if (page == 1) {
                    rltNoGuessLike.setVisibility(View.VISIBLE);
                    swipeRefresh.setVisibility(View.GONE);
                } else if (TaskCheckFrag.this.page == page) {
                    TaskCheckFrag.this.page = page - 1;
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
        // The loading indicator closes at once and the request runs without it. page is raised
        // first and lowered again whenever no request is sent, or by the callback when the
        // request fails.
        refreshLayout.finishLoadMore();
        page = page +1;
        if (taskManageResponse != null && taskManageResponse.taskManages != null) {
            // Twelve tasks count as a full page, so any other size is treated as the last page.
            // For example, a body of 7 sends nothing, disables load-more and restores page.
            if (taskManageResponse.taskManages.size() == 12) {
                getData(page, 1);
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
                App.toast(getActivity(), "没有更多内容了！");
                page--;
            }
        }else{
            // With no body or no task list to judge by, no request is sent and the page increment
            // is undone.
            page--;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (taskAdapter != null) {
            // The adapter's timers are cancelled so they stop once the fragment is destroyed.
            taskAdapter.cancelAllTimers();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        // Load-more is enabled again here, since onLoadMore disables it after reaching the last
        // page.
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        getData(page, 1);
    }

    @Override
    public void onClick(View v) {

    }
}

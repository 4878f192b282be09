/*
 * Shows the signed-in user's tasks as a paged, pull-to-refresh list, filtered on the client into
 * one of three states chosen by cid. initView builds the list and fetches page 1. getData posts
 * the user id, page and type 0 to task_see_task, and its callback either feeds initGoodsDataToView
 * or toggles the empty view. Refresh, load-more and a what == 1 message to mHandler all go through
 * getData, sharing the page counter and the last response, whose item count decides whether
 * another page is requested. The publish button opens login or task creation, depending on whether
 * a user is set.
 */
package cn.callazo.jucat.ui.frag;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import cn.callazo.jucat.adapter.TaskManageAdapter;
import cn.callazo.jucat.entities.task.TaskManage;
import cn.callazo.jucat.response.task.TaskManageResponse;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.ui.act.AddTaskAct;
import cn.callazo.jucat.ui.act.LoginAct;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.view.ListSpacingItemDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskManageFrag extends BaseFrag implements OnRefreshListener, OnLoadMoreListener {
    public TaskManageFrag() {
    }

    /**
     * Stores cid in the arguments as well as the field, because the system recreates the fragment
     * through the empty constructor, and initView then reads cid back from the arguments.
     */
    public TaskManageFrag(int cid) {
        this.cid = cid;
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        setArguments(args);
    }

    /**
     * Selects which tasks are kept: 1 keeps examine 0, 2 keeps examine 1 that are not finished,
     * and 3 keeps finished ones; any other value keeps none.
     */
    private int cid = 0;

    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;

    @BindView(R.id.rlvTaskList)
    RecyclerView rlvTaskList;

    @BindView(R.id.rltNoGuessLike)
    RelativeLayout rltNoGuessLike;

    @BindView(R.id.rltPublish)
    RelativeLayout rltPublish;


    /**
     * 1-based page of the latest request; onLoadMore advances it, and failures or an exhausted
     * list step it back.
     */
    private int page;
    private TaskManageAdapter taskAdapter;
    /**
     * Last response body, kept so onLoadMore can judge from its item count whether more pages
     * exist.
     */
    TaskManageResponse taskManageResponse;
    /**
     * Same list instance the adapter holds; it is only changed in place, so notifyDataSetChanged
     * shows the edits.
     */
    private List<TaskManage> taskList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached across view recreation, so binding and the first fetch run
        // once per fragment instance.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_task_manage, container, false);
            ButterKnife.bind(this, contentView);
            initView();
        }
        // A cached view may still be attached to the previous container, and Android rejects
        // adding a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    private View contentView;


    public void initView() {
        if (getArguments() != null) {
            cid = getArguments().getInt("cid", 0);
        }
        //初始化列表和适配器实例
        taskList = new ArrayList<>();
        taskAdapter = new TaskManageAdapter(getActivity(), taskList,mHandler);
        rlvTaskList.addItemDecoration(new ListSpacingItemDecoration(30));
        rlvTaskList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvTaskList.setAdapter(taskAdapter);

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);
        // The fragment handles its own clicks in onClick, so BaseFrag is a View.OnClickListener.
        rltPublish.setOnClickListener(this);
        page = 1;
        getData(page,0);

    }

    private void initGoodsDataToView(List<TaskManage> list) {
        // Page 1 replaces the rows (first load, refresh or handler reload); later pages append to
        // them.
        if (page == 1) {

                taskList.clear();


        }
        // Filtering runs after paging, so a page of 12 server items can add fewer than 12 rows.
        if (cid == 1) {
            for (TaskManage t : list) {
                if (t.getExamine() == 0) {
                    taskList.add(t);
                }
            }
        } else if (cid == 2) {
            for (TaskManage t : list) {
                if (t.getExamine() == 1&&t.getIs_finish()==0) {
                    taskList.add(t);
                }
            }
        }else if(cid==3){
            for (TaskManage t : list) {
                if (t.getIs_finish()==1) {
                    taskList.add(t);
                }
            }
        }
        taskAdapter.notifyDataSetChanged();
    }

    /**
     * Every caller passes type 0. pageNum is captured so that onFailure can compare it with the
     * current page.
     */
    private void getData(int pageNum,int type) {
        HashMap<String,String> map=new HashMap<>();
        map.put("p_id",""+App.get().user.getUid());
        map.put("page",""+pageNum);
        map.put("type",""+type);
        App.get().getJuCatService().task_see_task(map).enqueue(new Callback<TaskManageResponse>() {
            @Override
            public void onResponse(Call<TaskManageResponse> call, Response<TaskManageResponse> response) {
                taskManageResponse = response.body();
                if (taskManageResponse != null) {
                    // A non-empty page shows the list. An empty page 1 clears old rows and shows
                    // the empty view, while an empty later page leaves the rows as they were.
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

                } else {
                    // A missing body, as Retrofit gives for a non-2xx reply, shows the empty view
                    // on any page.
                    rltNoGuessLike.setVisibility(View.VISIBLE);
                    swipeRefresh.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<TaskManageResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // A failure on page 1 shows the empty view. On a later page the counter is rolled
                // back only if no newer request moved it. Example: page 3 fails while page is 3,
                // so page becomes 2 and the next load-more asks for 3 again.
                if (pageNum == 1) {
                    rltNoGuessLike.setVisibility(View.VISIBLE);
                    swipeRefresh.setVisibility(View.GONE);
                } else if (TaskManageFrag.this.page == pageNum) {
                    TaskManageFrag.this.page = pageNum - 1;
                }
            }
        });
    }
    /**
     * Passed to the adapter. A message with what 1 reloads from page 1, like a refresh but without
     * re-enabling load-more.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                page = 1;
                getData(page,0);
            }
        }
    };
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rltPublish:
                // Without a user, login opens with request code 100 instead of the task form.
                if(App.get().user == null){
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                }else{
                    startActivity(new Intent(getActivity(), AddTaskAct.class));
                }

                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // The load-more spinner is stopped at once, not when the request ends.
        layout.finishLoadMore();
        page++;
        if(taskManageResponse !=null&& taskManageResponse.taskManages !=null){
            // Another page is requested only when the last response held exactly 12 items;
            // otherwise load-more is switched off and the increment undone. Example: page 2
            // returned 7 items, so page goes to 3 and back to 2.
            if(taskManageResponse.taskManages.size()==12){
                getData(page,0);
            }else{
                layout.setNoMoreData(true);
                layout.setEnableLoadMore(false);
                App.toast(getActivity(), "没有更多内容了！");
                page--;
            }
        }else{
            // With no previous response there is nothing to page from, so the increment is undone.
            page--;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        swipeRefresh.finishRefresh();
        // Re-enables load-more, which onLoadMore turns off after a short page.
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        getData(page,0);

    }
}

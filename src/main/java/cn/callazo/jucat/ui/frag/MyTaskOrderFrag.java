/*
 * Shows the user's task orders for one state value in a pull-to-refresh list that loads further
 * pages on demand. The view is inflated once, and initView then fetches page 1 through getData.
 * getData's callback stores the reply in taskOrderResponse and replaces or extends taskList, the
 * list the adapter draws from. onLoadMore and onRefresh move the shared page counter and call
 * getData again, and a what-1 message on mHandler restarts from page 1. page must hold the
 * requested page before a reply arrives, because initGoodsDataToView reads the field.
 */
package cn.callazo.jucat.ui.frag;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.TaskOrderAdapter;
import cn.callazo.jucat.entities.task.TaskOrder;
import cn.callazo.jucat.response.task.TaskOrderResponse;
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

public class MyTaskOrderFrag extends BaseFrag implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.rltNoGuessLike)
    RelativeLayout rltNoGuessLike;
    @BindView(R.id.rlvTaskList)
    RecyclerView rlvTaskList;
    /**
     * Last reply for any page, kept so that onLoadMore can judge from its row count whether
     * another page may exist.
     */
    TaskOrderResponse taskOrderResponse;
    private TaskOrderAdapter taskAdapter;
    private View contentView;//rootView
    private List<TaskOrder> taskList;
    /**
     * 1-based number of the last page requested; it is rolled back when a load-more is refused or
     * fails.
     */
    private int page;
    /**
     * Sent to the server as the state parameter; set by the constructor and read again from the
     * arguments in initView.
     */
    private int cid = 0;

    public MyTaskOrderFrag() {
    }

    /**
     * The state is also kept in the arguments, so a fragment that the system recreates through the
     * no-argument constructor reads it back.
     */
    public MyTaskOrderFrag(int cid) {
        this.cid = cid;
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //保留类tabid对应的fragment
        if (null == contentView) {
            // The layout is inflated and bound only on the first call; later calls return the same
            // view with its rows, so initView and its first request run once per instance.
            contentView = inflater.inflate(R.layout.frag_my_task_order, container, false);
            //获取布局xml对象
            ButterKnife.bind(this, contentView);
            //当前fragment初始化
            initView();
        }
        //为了保证contentView 只有一个父容器
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // A view can have only one parent, and Android throws when adding a view that still has
        // one, so the cached view is detached from its last container before it is returned.
        if (null != parent) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onClick(View v) {

    }

    public void initView() {
        if (getArguments() != null) {
            cid = getArguments().getInt("cid", 0);
        }
        taskList = new ArrayList<>();
        // The adapter receives mHandler, which lets it ask this fragment to reload from page 1.
        taskAdapter = new TaskOrderAdapter(getActivity(), taskList, mHandler);

        rlvTaskList.addItemDecoration(new ListSpacingItemDecoration(30));
        rlvTaskList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvTaskList.setAdapter(taskAdapter);

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);

        // page is set before the request so that the reply replaces the rows instead of appending
        // to them.
        page = 1;
        getData(1, cid);
    }

    /**
     * When the field page is 1 the rows are replaced; otherwise they are appended. For example, 12
     * orders shown plus a page 2 of 12 gives 24.
     */
    private void initGoodsDataToView(List<TaskOrder> list) {
        if (page == 1) {
            taskList.clear();
        }
        taskList.addAll(list);
        taskAdapter.notifyDataSetChanged();
    }

    private void getData(int page, int state) {

        Map<String, String> messagePar = new HashMap<>();
        // Every value is sent as a string; uid comes from the current user.
        messagePar.put("uid", "" + App.get().getUser_2().getUid());
        messagePar.put("page", "" + page);
        messagePar.put("state", "" + state);

        App.get().getJuCatService().task_my_task(messagePar).enqueue(new Callback<TaskOrderResponse>() {
            @Override
            public void onResponse(Call<TaskOrderResponse> call, Response<TaskOrderResponse> response) {

                // The reply is stored even when its list is empty, so the next onLoadMore sees a
                // short page and stops paging.
                taskOrderResponse = response.body();
                if (taskOrderResponse != null) {
                    // An empty or missing list on page 1 clears taskList and shows the empty view;
                    // on a later page the rows loaded so far stay.
                    if (taskOrderResponse.taskOrders != null && taskOrderResponse.taskOrders.size() > 0) {
                        rltNoGuessLike.setVisibility(View.GONE);
                        swipeRefresh.setVisibility(View.VISIBLE);
                        initGoodsDataToView(taskOrderResponse.taskOrders);
                    } else if (page == 1) {
                        taskList.clear();
                        taskAdapter.notifyDataSetChanged();
                        rltNoGuessLike.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On a null body the rows stay, but taskOrderResponse is now null, so the next
                    // onLoadMore requests nothing.
                    rltNoGuessLike.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<TaskOrderResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // The counter is stepped back only when it still holds this page. For example, a
                // failed page 3 sets it to 2, but a reset to 1 by a newer refresh is kept.
                if (page > 1 && MyTaskOrderFrag.this.page == page) {
                    MyTaskOrderFrag.this.page = page - 1;
                }
                rltNoGuessLike.setVisibility(View.VISIBLE);
            }
        });
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is handled; it resets to page 1 and reloads, which replaces all rows.
            if (msg.what == 1) {
                page = 1;
                getData(page, cid);
            }
        }
    };

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // Load-more is finished at once, before the request runs. The callback fills the list,
        // or steps page back when a later page fails.
        refreshLayout.finishLoadMore();
        // Pages hold 12 orders. After a full page 2, page 3 is requested; after a page of 7,
        // load-more is turned off and page goes 3 and back to 2.
        page++;
        if (taskOrderResponse != null && taskOrderResponse.taskOrders != null) {
            if (taskOrderResponse.taskOrders.size() == 12) {
                getData(page, cid);
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
                App.toast(getActivity(), "没有更多内容了！");
                page--;
            }
        } else {
            // With no usable last reply, nothing is requested and the increment is undone.
            page--;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // The indicator closes at once, and load-more, which onLoadMore may have turned off, is
        // turned back on before page 1 reloads.
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        getData(page, cid);
    }
}

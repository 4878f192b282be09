/*
 * Shows the current user's appeal list for the state given by cid, 12 items per page. initView
 * requests page 1; pull-to-refresh, a message from the list adapter and load-more all go through
 * getData, whose callback fills taskList through initGoodsDataToView or shows the placeholder
 * rltNoGuessLike. The fields page and baseEntity are shared between the callbacks and the paging
 * handlers: onLoadMore uses the size of baseEntity.data to decide whether to request the next
 * page.
 */
package cn.callazo.jucat.ui.frag;

import android.content.Context;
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
import cn.callazo.jucat.adapter.Atbitrationdapter;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.response.Arbitrationbean;
import cn.callazo.jucat.response.BaseEntity;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArbitrationFrag extends BaseFrag implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.rlvTaskList)
    RecyclerView rlvTaskList;
    @BindView(R.id.rltNoGuessLike)
    RelativeLayout rltNoGuessLike;

    private View contentView;

    private List<Arbitrationbean> taskList;
    private Atbitrationdapter taskAdapter;
    /**
     * onAttach reads this from the "cid" argument, which both newInstance and the cid
     * constructor set.
     */
    private int cid = -1;
    /**
     * Page of the latest request. onLoadMore raises it before it requests, and it is lowered again
     * when no request is made or the request fails.
     */
    private int page;

    public ArbitrationFrag() {

    }

    /**
     * onAttach overwrites the field from this Bundle, so the arguments decide cid.
     */
    public ArbitrationFrag(int cid) {
        this.cid = cid;
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        setArguments(args);
    }

    /**
     * Leaves cid at -1 until onAttach reads it from the arguments.
     */
    public static ArbitrationFrag newInstance(int cid) {
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        ArbitrationFrag fragment = new ArbitrationFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() must be non-null here; the no-argument constructor does not set arguments. A missing
        // "cid" key gives 0.
        cid = getArguments().getInt("cid", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding and initView run only on the first inflate; the cached view is returned after
        // that, so page 1 is not requested again.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_task_manage, container, false);
            ButterKnife.bind(this, contentView);
            initView();
        }
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    public void initView() {
        taskList = new ArrayList<>();
        // The adapter shares taskList and gets mHandler, so an item can ask the fragment to reload
        // page 1.
        taskAdapter = new Atbitrationdapter(getActivity(), taskList, mHandler);
        rlvTaskList.addItemDecoration(new ListSpacingItemDecoration(30));
        rlvTaskList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvTaskList.setAdapter(taskAdapter);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);
        page = 1;
        getData(1);
    }

    /**
     * Page 1 replaces the list and later pages append. Each item's state is set to cid, and only
     * cid 1, 2 or 3 adds items, so for any other cid page 1 leaves the list cleared.
     */
    private void initGoodsDataToView(List<Arbitrationbean> appeals) {
        if (page == 1) {
            taskList.clear();
        }
        if (cid == 1) {
            for (Arbitrationbean appeal : appeals) {
                appeal.setState(1);
                taskList.add(appeal);
            }
        } else if (cid == 2) {
            for (Arbitrationbean appeal : appeals) {
                appeal.setState(2);
                taskList.add(appeal);
            }
        } else if (cid == 3) {
            for (Arbitrationbean appeal : appeals) {
                appeal.setState(3);
                taskList.add(appeal);
            }
        }
        taskAdapter.notifyDataSetChanged();
    }

    /**
     * Last response body, which onLoadMore uses to judge from its item count whether another page
     * exists.
     */
    BaseEntity<List<Arbitrationbean>> baseEntity;

    private void getData(int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", App.get().getUser_2().getUid() + "");
        map.put("page", page + "");
        map.put("state", cid + "");
        // The map only gathers the strings; the request takes uid, page and state as three
        // separate arguments, with state set to cid.
        Call<BaseEntity<List<Arbitrationbean>>> call = App.get().getJuCatService().task_appeal_list(map.get("uid"), map.get("page"), map.get("state"));
        call.enqueue(new Callback<BaseEntity<List<Arbitrationbean>>>() {
            @Override
            public void onResponse(Call<BaseEntity<List<Arbitrationbean>>> call, Response<BaseEntity<List<Arbitrationbean>>> response) {
                // The body is stored before the null check, so after a null body onLoadMore makes
                // no request and puts page back.
                baseEntity = response.body();
                if (baseEntity != null) {
                    List<Arbitrationbean> datas = baseEntity.data;
                    if (Lists.isNotEmpty(datas)) {
                        rltNoGuessLike.setVisibility(View.GONE);
                        swipeRefresh.setVisibility(View.VISIBLE);
                        initGoodsDataToView(datas);
                    } else if (page > 1) {
                        // An empty later page ends paging and keeps what is shown.
                        swipeRefresh.setNoMoreData(true);
                        swipeRefresh.setEnableLoadMore(false);
                    } else {
                        // An empty or missing data list on page 1 clears everything shown and
                        // shows rltNoGuessLike.
                        taskList.clear();
                        taskAdapter.notifyDataSetChanged();
                        rltNoGuessLike.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A null body shows the placeholder but keeps the items already listed.
                    rltNoGuessLike.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<List<Arbitrationbean>>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // The page here is the captured parameter. For example, a load-more to page 3 that
                // fails sets the field to 2, even if a refresh has reset it to 1 in the meantime.
                if (page > 1) {
                    ArbitrationFrag.this.page = page - 1;
                }
                rltNoGuessLike.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        page = page + 1;
        if (baseEntity != null && baseEntity.data != null) {
            // For example, if page 1 returned 12 items, page 2 is requested; if it returned 7,
            // load-more is turned off, a toast is shown and page goes back to 1.
            if (baseEntity.data.size() == 12) {
                getData(page);
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
                App.toast(getActivity(), "没有更多内容了！");
                page = page - 1;
            }
        } else {
            page = page - 1;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner stops at once, before the request returns, and load-more is turned back on
        // after a short page had turned it off.
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        getData(page);
    }

    // 列表项通过 what == 1 通知重新加载第一页
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with any other what value are ignored.
            if (msg.what == 1) {
                page = 1;
                getData(page);
            }
        }
    };

}

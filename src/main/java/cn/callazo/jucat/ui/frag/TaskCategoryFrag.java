/*
 * Shows one category of tasks as a paged list in a pull-to-refresh layout, together with an
 * empty-state panel, a badge counting the user's own task orders and a publish button. The
 * category id cid is kept in the arguments and decides which request parameters getData sends; -2
 * and -1 are special categories. Every resume goes back to page 1, reloads the list and, for a
 * logged-in user, reloads the badge. onLoadMore uses the last list response to decide whether to
 * fetch the next page. Publishing and opening the orders both need a logged-in user, and the login
 * screen is started otherwise.
 */
package cn.callazo.jucat.ui.frag;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.TaskAdapter;
import cn.callazo.jucat.app.activity.MyTaskOrderActivity;
import cn.callazo.jucat.entities.task.Task;
import cn.callazo.jucat.response.task.TaskListResponse;
import cn.callazo.jucat.response.task.TaskOrderResponse;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.ui.act.LoginAct;
import cn.callazo.jucat.ui.act.PubGuideAct;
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

public class TaskCategoryFrag extends BaseFrag implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout swipeRefresh;

    @BindView(R.id.rltNoGuessLike)
    RelativeLayout rltNoGuessLike;

    @BindView(R.id.rlvTaskList)
    RecyclerView rlvTaskList;

    @BindView(R.id.rltWaitSumbit)
    RelativeLayout rltWaitSumbit;


    @BindView(R.id.tvrltWaitSumbit)
    TextView tvrltWaitSumbit;


    @BindView(R.id.rltPublish)
    RelativeLayout rltPublish;


    private View contentView;
    private TaskAdapter taskAdapter;
    private List<Task> taskList;
    /**
     * Latest list response, read by onLoadMore; it may be null or hold an empty list.
     */
    TaskListResponse taskListResponse;
    /**
     * Category id. -2 asks for recommended tasks and -1 for new tasks; any other value is sent as
     * sort.
     */
    private int cid = 0;
    /**
     * With the no-argument constructor this stays 0 until onResume sets it to 1.
     */
    private int page;

    /**
     * Used when the framework recreates the fragment. In that case initView reads cid back from
     * the arguments, and page is only set in onResume.
     */
    public TaskCategoryFrag() {
    }

    /**
     * Puts cid in the arguments as well as in the field, so a recreated fragment can read it back.
     */
    public TaskCategoryFrag(int cid) {
        page = 1;
        this.cid = cid;
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        setArguments(args);
    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating and binding only on the first call keeps the list and avoids adding
        // decorations and listeners twice.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_task_category, container,
                    false);
            ButterKnife.bind(this, contentView);
            initView();
        }

        // A cached view may still belong to its previous parent, so it is detached before being
        // returned.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }

        return contentView;
    }


    public void initView() {
        // The arguments override the field, which is how a fragment built by the no-argument
        // constructor gets its category.
        if (getArguments() != null) {
            cid = getArguments().getInt("cid", 0);
        }

        taskList = new ArrayList<>();
        taskAdapter = new TaskAdapter(getActivity(), taskList);
        rlvTaskList.addItemDecoration(new ListSpacingItemDecoration(30));
        rlvTaskList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvTaskList.setAdapter(taskAdapter);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);
        rltPublish.setOnClickListener(this);

        rltWaitSumbit.setOnClickListener(this);
    }

    /**
     * Reloading from page 1 on each resume clears the end-of-list state and refreshes both the
     * list and the badge after returning from other screens, such as login or the order screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        getData(page, "");
        // The badge count is always taken from page 1 with state 0.
        getWaitSumbitData(1, 0);
    }

    /**
     * Page 1 replaces the list and later pages are appended. This reads the field, which
     * onLoadMore has already advanced by the time a later page arrives.
     */
    private void initGoodsDataToView(List<Task> goodsBeans) {
        if (page == 1) {
            taskList.clear();
        }
        taskList.addAll(goodsBeans);
        taskAdapter.notifyDataSetChanged();

    }


    /**
     * Recommended tasks (-2) send only uid and is_recomment, with no page, search or type filter.
     * Every other cid sends sort and page, plus ty_id from the globally selected task model and
     * search when present. For -1, sort is overwritten with 2 and is_new is added; cid -1 on page
     * 2 therefore sends sort 2, page 2 and is_new 1.
     */
    private void getData(int page, String search) {
        HashMap<String, String> map = new HashMap<>();
        // uid is sent only for a logged-in user; without one the request simply omits it.
        if (App.get().getUser_2() != null) {
            map.put("uid", App.get().getUser_2().getUid() + "");
        }
        if (cid == -2) {
            map.put("is_recomment", 1 + "");
        } else {
            map.put("sort", cid + "");
            if (App.get().selectTaskModel != null && App.get().selectTaskModel.getId() != 0) {
                map.put("ty_id", App.get().selectTaskModel.getId() + "");
            }

            map.put("page", page + "");

            if (!TextUtils.isEmpty(search)) {
                map.put("search", search);
            }
            if (cid == -1) {
                map.put("sort", 2 + "");
                map.put("is_new", 1 + "");
            }
        }


        App.get().getJuCatService().task_task(map).enqueue(new Callback<TaskListResponse>() {
            @Override
            public void onResponse(Call<TaskListResponse> call, Response<TaskListResponse> response) {

                // A non-empty list hides the empty panel and shows the list. An empty list on page
                // 1 clears the list and shows the empty panel, while an empty later page changes
                // nothing. A null body shows the empty panel whatever the page.
                taskListResponse = response.body();
                if (taskListResponse != null) {
                    if (taskListResponse.eTask != null && taskListResponse.eTask.getList() != null && taskListResponse.eTask.getList().size() > 0) {
                        rltNoGuessLike.setVisibility(View.GONE);
                        swipeRefresh.setVisibility(View.VISIBLE);
                        initGoodsDataToView(taskListResponse.eTask.getList());
                    } else if (page == 1) {
                        taskList.clear();
                        taskAdapter.notifyDataSetChanged();
                        rltNoGuessLike.setVisibility(View.VISIBLE);
                        swipeRefresh.setVisibility(View.GONE);
                    }
                } else {
                    rltNoGuessLike.setVisibility(View.VISIBLE);
                    swipeRefresh.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<TaskListResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // A failure on the first page shows the empty panel. A failed later page rolls the
                // field back by one if it still points at that page, so the next load-more retries
                // it.
                if (page == 1) {
                    rltNoGuessLike.setVisibility(View.VISIBLE);
                    swipeRefresh.setVisibility(View.GONE);
                } else if (TaskCategoryFrag.this.page == page) {
                    TaskCategoryFrag.this.page = page - 1;
                }
            }
        });
    }

    /**
     * Does nothing without a logged-in user, leaving the badge as it was. Otherwise the badge
     * shows how many orders the returned page holds, and it is hidden when none come back, the
     * body is null or the call fails.
     */
    private void getWaitSumbitData(int page, int state) {
        if (App.get().getUser_2() == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", App.get().getUser_2().getUid() + "");
        map.put("page", page +"");
        map.put("state", state+"");


        App.get().getJuCatService().task_my_task(map).enqueue(new Callback<TaskOrderResponse>() {
            @Override
            public void onResponse(Call<TaskOrderResponse> call, Response<TaskOrderResponse> response) {

                TaskOrderResponse taskOrderResponse = response.body();
                if (taskOrderResponse != null) {
                    if (taskOrderResponse.taskOrders != null && taskOrderResponse.taskOrders.size() > 0) {
                        rltWaitSumbit.setVisibility(View.VISIBLE);
                        tvrltWaitSumbit.setText(taskOrderResponse.taskOrders.size()+"");
                    } else {
                        rltWaitSumbit.setVisibility(View.GONE);
                    }
                } else {
                    rltWaitSumbit.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<TaskOrderResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                rltWaitSumbit.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Both buttons send a user who is not logged in to the login screen with request code 100.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rltWaitSumbit:
                if (App.get().getUser_2() == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                } else {
                    startActivity(new Intent(getActivity(), MyTaskOrderActivity.class).putExtra("tab_id", 1));
                }

                break;
            case R.id.rltPublish:
                if (App.get().getUser_2() == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                    // Returning here skips the attestation check, which needs a user.
                    return;
                }
                // An is_attestation of 1 opens the publish guide; any other value, 2 included,
                // calls getAttestationPayStatus with 1.
                if (App.get().getUser_2().getIs_attestation() == 1) {
                    startActivity(new Intent(getActivity(), PubGuideAct.class));
                } else if (App.get().getUser_2().getIs_attestation() == 2) {
                    getAttestationPayStatus(1);
                } else {
                    getAttestationPayStatus(1);
                }
                break;
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // A full page is 12 items, so after a 12-item page the next page is requested, while fewer
        // items means the end is reached. Recommended tasks are not paged, so they have one page.
        // The page number is rolled back whenever no request is sent.
        refreshlayout.finishLoadMore();
        page++;
        if (taskListResponse == null || taskListResponse.eTask == null || taskListResponse.eTask.getList() == null) {
            page--;
        } else {
            // A cid of -2 always ends paging, even after a 12-item response, because getData sends
            // no page number for it.
            if (cid != -2 && taskListResponse.eTask.getList().size() == 12)
                getData(page, "");
            else {
                refreshlayout.setNoMoreData(true);
                refreshlayout.setEnableLoadMore(false);
                App.toast(getActivity(), "没有更多内容了！");
                page--;
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Only the list is reloaded here, since the badge is refreshed in onResume; finishRefresh
        // runs before the data arrives.
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        getData(page, "");
    }
}

/*
 * Shows a paged list of tasks fetched with is_recommend set to 1, with pull-to-refresh and
 * load-more. onResume and a pull both reset paging to page 1 and call getTaskList, and load-more
 * calls it with the current page. The page field holds the next page to request: each successful
 * page moves it forward, and an empty later page ends load-more. The view is inflated once and
 * reused, but initTaskView runs on every onViewCreated and rebuilds the adapter, the row binding
 * and the listeners. Tapping a row opens the task detail screen for that row's task.
 */
package cn.callazo.jucat.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.app.activity.TaskDetailActivity;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.ResourcesUtil;
import cn.callazo.jucat.base.GsonUtil;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.entities.task.ETask;
import cn.callazo.jucat.entities.task.Task;
import cn.callazo.jucat.response.task.TaskModelResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.view.ModelDialog;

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

public class TaskTjFragment extends BaseFrag {

    /**
     * Set by the constructors, or by onAttach from the arguments Bundle.
     */
    private int type = 0;
    String ty_id = "";
    /**
     * Defaults to "2" only for the plain constructors; onAttach replaces it with "" when arguments
     * exist but have no sort key.
     */
    String sort = "2";
    private View contentView;

    @BindView(R.id.rlvTaskList)
    RecyclerView rlvTaskList;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    private ModelDialog modelDialog;
    /**
     * Next page number to request, 1-based; after a first-page success it becomes 2.
     */
    private int page;
    private List<Task> taskList;

    /**
     * Keeps taskList as the running total: page 1 clears it first, so for page 1 with 10 tasks and
     * then page 2 with 5, the adapter ends up holding 15.
     */
    private void initGoodsDataToView(List<Task> taskList1) {
        if (page == 1) {
            taskList.clear();
        }
        taskList.addAll(taskList1);
        mAdapter.setNewData(taskList);
    }

    public TaskTjFragment() {
    }

    /**
     * The type and sort passed here are kept when no arguments Bundle is set, but only newInstance
     * values survive the framework recreating the fragment.
     */
    public TaskTjFragment(int type) {
        page = 1;
        this.type = type;
    }

    public TaskTjFragment(int type, String sort) {
        page = 1;
        this.type = type;
        this.sort = sort;
    }

    /**
     * Stores type and sort in the arguments Bundle, which onAttach reads back.
     */
    public static TaskTjFragment newInstance(int type, String sort) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("sort", sort);
        TaskTjFragment taskFragment = new TaskTjFragment();
        taskFragment.setArguments(bundle);
        return taskFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only when arguments exist; otherwise the values from the constructors stay.
        if (getArguments() != null) {
            this.type = getArguments().getInt("type", 0);
            this.sort = getArguments().getString("sort", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated and bound only once per fragment instance, so the bound fields
        // keep pointing at the same views.
        if (contentView == null) {
            contentView = inflater.inflate(layoutId(), container, false);
            ButterKnife.bind(this, contentView);
        }
        // A reused root can still be attached to its old container, and Android throws if a view
        // with a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTaskView();
    }

    private void initTaskView() {
        // A fresh list and adapter are made each time the view is created, so no rows carry over
        // from a previous view.
        taskList = new ArrayList<>();
        mAdapter = new CommonAdapter<Task>(R.layout.item_task_list, (holder, task) -> {
            ImageView ivTasksImg = holder.getView(R.id.item_task_ivTasksImg);
            TextView tvwTitle = holder.getView(R.id.item_task_tvwTitle);
            TextView tvwSbxz = holder.getView(R.id.item_task_tvwSbxz);
            TextView tvwGuanzhu = holder.getView(R.id.item_task_tvwGuanzhu);
            TextView tvwEarning = holder.getView(R.id.item_task_tvwEarning);
            TextView tvwPart = holder.getView(R.id.item_task_tvwPart);
            TextView tvwMoney = holder.getView(R.id.item_task_tvwMoney);
            TextView tvwCoin = holder.getView(R.id.item_task_tvwCoin);
            LinearLayout layoutMoney = holder.getView(R.id.item_my_task_layoutMoney);
            TextView tvTop = holder.getView(R.id.item_task_tvTop);
            holder.getView(R.id.item_task_rltContent);
            // Lookups above run for every row, but a null task leaves the row's views showing
            // whatever they held before.
            if (task == null) return;
            UserManager.getInstance().loadHeadImage(mActivity, ivTasksImg, task.getAvatar());
            tvwTitle.setText(task.getTask_title());

            // Device codes 0, 1 and 2 each pick their own string; any other code keeps this
            // default string.
            String ts = getString(R.string.feature_rmrw_bxsb);
            if (task.getDevice() == 0) {
                ts = getString(R.string.feature_rmrw_bxsb);
            } else if (task.getDevice() == 1) {
                ts = getString(R.string.feature_rmrw_jxaz);
            } else if (task.getDevice() == 2) {
                ts = getString(R.string.feature_rmrw_jxios);
            }
            tvwSbxz.setText(ts);
            if (!TextUtils.isEmpty(getTName(task))) {
                tvwGuanzhu.setVisibility(View.VISIBLE);
                tvwGuanzhu.setText(getTName(task));
            } else {
                tvwGuanzhu.setVisibility(View.GONE);

            }
            tvwEarning.setText(task.getYz() + "人");
            tvwPart.setText(task.getSurplus() + "人");
            // The money row shows only for a non-empty amount that parses to a non-zero float:
            // "0.00" hides it, "1.5" shows it.
            if (!TextUtils.isEmpty(task.getReward_money())) {
                if (Float.parseFloat(task.getReward_money()) == 0) {
                    layoutMoney.setVisibility(View.GONE);
                } else {
                    layoutMoney.setVisibility(View.VISIBLE);
                }
            } else {
                layoutMoney.setVisibility(View.GONE);
            }
            tvwCoin.setText("" + task.getReward_perchase());
            tvwMoney.setText(task.getReward_money());

            tvwEarning.setTextColor(ResourcesUtil.getColor(R.color.c_999999));
            tvwPart.setTextColor(ResourcesUtil.getColor(R.color.c_999999));

            // Placement "1", compared ignoring case, shows the top marker; null, empty or any
            // other value hides it.
            if (!TextUtils.isEmpty(task.getIs_placement()) && task.getIs_placement().equalsIgnoreCase("1")) {
                tvTop.setVisibility(View.VISIBLE);
            } else {
                tvTop.setVisibility(View.GONE);
            }
            // The task is stored on the row view so the click handler reads the row's current
            // task, not the one bound when the listener was made.
            holder.itemView.setTag(task);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Task et = (Task) view.getTag();
                    // With no logged-in user the detail screen gets uid 0.
                    int uid = 0;
                    if (App.get().getUser_2() != null) {
                        uid = Integer.parseInt(App.get().getUser_2().getUid());
                    }
                    startActivity(new Intent(mActivity, TaskDetailActivity.class)
                            .putExtra("uid", uid)
                            .putExtra("taskId", et.getId())
                    );
                }
            });
        });
        rlvTaskList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvTaskList.setAdapter(mAdapter);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_empty_no_task, null, false);
        mAdapter.setEmptyView(view);
        // A pull always restarts from page 1, so onSuccess replaces the rows rather than
        // appending.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getTaskList(page, "");
            }
        });
        // Requests the current value of page, which onSuccess has already moved past the last
        // loaded page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getTaskList(page, "");
            }
        }, rlvTaskList);

    }

    /**
     * Replaces the shared App.taskModels only for a non-empty list, so an empty or failed response
     * keeps the earlier list; failures are only logged.
     */
    private void task_task_model() {
        Call<TaskModelResponse> call = App.get().getJuCatService().task_task_model();
        call.enqueue(new Callback<TaskModelResponse>() {
            @Override
            public void onResponse(Call<TaskModelResponse> call, Response<TaskModelResponse> response) {
                TaskModelResponse response1 = response.body();
                if (null != response1 && null != response1.taskModels && response1.taskModels.size() > 0) {
                    App.get().taskModels = response1.taskModels;
                }
            }

            @Override
            public void onFailure(Call<TaskModelResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, the list reloads from page 1.
        this.page = 1;
        getTaskList(page, "");
    }

    /**
     * The request sends this.page, not the page parameter; callers pass the field, so both match
     * when the call is made. The uid is parsed from the logged-in user, or is 0 without one.
     */
    private void getTaskList(int page, String search) {
        Map<String, String> map = new HashMap<>();
        int uid = 0;
        if (App.get().getUser_2() != null) {
            uid = Integer.parseInt(App.get().getUser_2().getUid());
        }
        map.put("uid", "" + uid);
        map.put("page", "" + this.page);
        if (!TextUtils.isEmpty(search)) {
            map.put("search", search);
        }
        map.put("is_recommend", "1");

        Log.e("map", page + "--" + GsonUtil.toJson(map));
        Api.api().getTaskList(map, new SimpleRequestListener<ETask>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ETask e) {
                if (e != null) {
                    List<Task> list = e.getList();
                    // The page parameter captured at call time decides the branch: on page 1 the
                    // rows are replaced even if the list is empty, and the field becomes 2.
                    if (page == 1) {
                        mAdapter.setNewData(list);
                        TaskTjFragment.this.page = page + 1;
                    } else if (Lists.isNotEmpty(list)) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        TaskTjFragment.this.page++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Posted to the view's queue so the refresh indicator is cleared on the UI thread.
                swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
            }

            @Override
            public void onError(ApiError e) {
                Log.e("onApiErrorTj", e.errorMsg + "==" + "api/task/task");
                // Load-more is marked failed only when the field is past 1; a refresh resets it to
                // 1 first, so a failed refresh leaves load-more untouched.
                if (TaskTjFragment.this.page > 1) {
                    mAdapter.loadMoreFail();
                }
            }
        });

    }


    @Override
    public boolean autoBindEvent() {
        return true;
    }

    /**
     * The layout that onCreateView inflates once.
     */
    public int layoutId() {
        return R.layout.f_task_category_layout;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Has an empty body; EventBus calls it on the main thread, and EventBus requires a registered
     * object to have at least one method like this.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {

    }
}

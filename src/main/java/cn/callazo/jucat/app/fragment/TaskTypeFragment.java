/*
 * Shows one category of tasks as a paged list with pull-to-refresh and load-more, fetched from the
 * task-list API. The field cid picks the query that getData builds, and page holds the next page
 * to fetch. onResume, a swipe refresh, setC_id and a filter choice each reset page to 1, and each
 * successful non-empty load moves it forward. A first-page response replaces the adapter's rows,
 * later pages are appended, and load-more stops once a page comes back short. The filter dialog
 * lists the models in App.get().taskModels, and the chosen App.get().selectTaskModel narrows later
 * queries.
 */
package cn.callazo.jucat.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.activity.TaskDetailActivity;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.utill.ResourcesUtil;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.entities.task.ETask;
import cn.callazo.jucat.entities.task.Task;
import cn.callazo.jucat.entities.task.TaskModel;
import cn.callazo.jucat.response.task.TaskModelResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.view.ModelDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskTypeFragment extends BaseFrag {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rlvTaskList)
    RecyclerView rlvTaskList;
    /**
     * Inflated once and kept, so a recreated view reuses the same hierarchy and bindings.
     */
    private View contentView;
    private int page;             //页数
    /**
     * The no-arg constructor leaves cid at 0 and page at 0. The cid constructor also keeps cid in
     * the arguments, so a fragment that the system recreates through the no-arg constructor reads
     * it back. onResume sets page to 1 before the first request.
     */
    private int cid = 0;
    /**
     * Only initGoodsDataToView reads or fills this list; getData's callback writes straight to the
     * adapter.
     */
    private List<Task> taskList;
    /**
     * This view and fTaskListRbtZh are looked up in the hosting activity's layout, not in this
     * fragment's.
     */
    ImageButton fTaskVFilter;
    RadioButton fTaskListRbtZh;
    private ModelDialog modelDialog;

    public TaskTypeFragment() {
    }

    public TaskTypeFragment(int cid) {
        this.cid = cid;
        this.page = 1;
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        setArguments(args);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating, binding and initTaskView run only on the first call; later calls return the
        // cached view.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.f_task_category_layout, container, false);
            ButterKnife.bind(this, contentView);
            initTaskView();
        }
        // A view returned here must have no parent, so the cached view is detached from the
        // container it was last added to.
        ViewGroup vp = (ViewGroup) contentView.getParent();
        if (vp != null) {
            vp.removeView(contentView);
        }
        return contentView;
    }

    private void initTaskView() {
        // The cid stored in the arguments overrides the field, so a fragment rebuilt through the
        // no-arg constructor keeps its category.
        if (getArguments() != null) {
            cid = getArguments().getInt("cid", 0);
        }
        taskList = new ArrayList<>();
        // The hosting activity's layout must contain both ids, because click listeners are set on
        // these views below.
        fTaskVFilter = getActivity().findViewById(R.id.f_task_vFilter);
        fTaskListRbtZh = getActivity().findViewById(R.id.f_task_list_rbtZh);
        mAdapter = new CommonAdapter<Task>(R.layout.item_task_list, (helper, val) -> {

            ImageView ivTasksImg = helper.getView(R.id.item_task_ivTasksImg);
            TextView tvwTitle = helper.getView(R.id.item_task_tvwTitle);
            TextView tvwSbxz = helper.getView(R.id.item_task_tvwSbxz);
            TextView tvwGuanzhu = helper.getView(R.id.item_task_tvwGuanzhu);
            TextView tvwEarning = helper.getView(R.id.item_task_tvwEarning);
            TextView tvwPart = helper.getView(R.id.item_task_tvwPart);
            TextView tvwMoney = helper.getView(R.id.item_task_tvwMoney);
            TextView tvwCoin = helper.getView(R.id.item_task_tvwCoin);
            LinearLayout item_my_task_layoutMoney = helper.getView(R.id.item_my_task_layoutMoney);
            final TextView tvTop = helper.getView(R.id.item_task_tvTop);
            helper.getView(R.id.item_task_rltContent);


            // Rows with a null item get no data bound.
            if (val == null) return;


            UserManager.getInstance().loadHeadImage(mActivity, ivTasksImg, val.getAvatar());
            tvwTitle.setText(val.getTask_title());
            // The first string is the default, so device 0 and any value outside 0 to 2 (for
            // example 3) show the same text.
            String device_text = getString(R.string.feature_rmrw_bxsb);
            if (val.getDevice() == 0) {
                device_text = getString(R.string.feature_rmrw_bxsb);
            } else if (val.getDevice() == 1) {
                device_text = getString(R.string.feature_rmrw_jxaz);
            } else if (val.getDevice() == 2) {
                device_text = getString(R.string.feature_rmrw_jxios);
            }
            tvwSbxz.setText(device_text);
            // The label is shown only when getTName returns non-empty text; otherwise it takes no
            // space.
            if (!TextUtils.isEmpty(getTName(val))) {
                tvwGuanzhu.setVisibility(View.VISIBLE);
                tvwGuanzhu.setText(getTName(val));
            } else {
                tvwGuanzhu.setVisibility(View.GONE);
            }
            tvwEarning.setText(val.getYz() + "人");
            tvwPart.setText(val.getSurplus() + "人");
            // The money row is hidden when the reward text is empty or parses to zero, so "0.00"
            // hides it. Text that is not a number makes Float.parseFloat throw
            // NumberFormatException.
            if (TextUtils.isEmpty(val.getReward_money())) {
                item_my_task_layoutMoney.setVisibility(View.GONE);
            } else {
                if (Float.parseFloat(val.getReward_money()) == 0) {
                    item_my_task_layoutMoney.setVisibility(View.GONE);
                } else {
                    item_my_task_layoutMoney.setVisibility(View.VISIBLE);
                }
            }
            tvwCoin.setText(val.getReward_perchase() + "");
            tvwMoney.setText(val.getReward_money());
            tvwEarning.setTextColor(ResourcesUtil.getColor(R.color.c_999999));
            tvwPart.setTextColor(ResourcesUtil.getColor(R.color.c_999999));
            // The top marker appears only for an is_placement of "1", compared ignoring case.
            if (!TextUtils.isEmpty(val.getIs_placement()) && val.getIs_placement().equalsIgnoreCase("1")) {
                tvTop.setVisibility(View.VISIBLE);
            } else {
                tvTop.setVisibility(View.GONE);
            }
            // The item is stored as the row's tag, and the click handler reads it back instead of
            // capturing val.
            helper.itemView.setTag(val);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Task task = (Task) v.getTag();
                    // Without a logged-in user the detail screen gets uid 0. A uid that is not
                    // numeric makes Integer.parseInt throw.
                    int uid = 0;
                    if (App.get().getUser_2() != null) {
                        uid = Integer.parseInt(App.get().getUser_2().getUid());
                    }
                    startActivity(new Intent(mActivity, TaskDetailActivity.class)
                            .putExtra("uid", uid).putExtra("taskId", task.getId()));
                }
            });
        });
        rlvTaskList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvTaskList.setAdapter(mAdapter);
        // The adapter shows this layout whenever it holds no rows.
        View EmptyView = LayoutInflater.from(mActivity).inflate(R.layout.layout_empty_no_task, null, false);
        mAdapter.setEmptyView(EmptyView);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts from the first page with no search text, so the response
                // replaces the rows.
                page = 1;

                getData(page, "");
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page already holds the next page, which onSuccess advanced past the last page
                // loaded.
                int total = mAdapter.getData().size();
                // Pages hold 12 items. Unless every page loaded so far was full, paging ends; the
                // recommended query (cid -2) sends no page, so it has only one.
                if (cid == -2 || total != (page - 1) * 12)//如果加载够了12条 就继续开启加载
                {
                    mAdapter.loadMoreEnd();
                    return;
                }

                getData(page, "");
            }
        }, rlvTaskList);
        fTaskVFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first entry has id 0, which getData treats as no model filter because it
                // adds ty_id only for a non-zero id.
                List<TaskModel> taskModels = Lists.newArrayList();
                TaskModel workeChinese = new TaskModel();
                workeChinese.setName(getString(R.string.task_worke_zh));
                workeChinese.setId(0);
                taskModels.add(workeChinese);
                taskModels.addAll(App.get().taskModels);
                modelDialog = new ModelDialog(getActivity(), taskModels);
                Window window = modelDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                // Only the WHICH_SELECT index reloads the list; any other index leaves the
                // fragment unchanged.
                modelDialog.setIsCancelable(false).setChooseListener(new ModelDialog.ChooseListener() {
                    @Override
                    public void onChoose(int index) {
                        if (index == ModelDialog.ChooseListener.WHICH_SELECT) {
                            if (App.get().selectTaskModel != null) {

                                fTaskListRbtZh.setText(App.get().selectTaskModel.getName());
                            }
                            fTaskListRbtZh.setChecked(true);
                            // The tab's own category is replaced by 2, which getData sends as
                            // sort=2, and the list restarts from the first page.
                            cid = 2;
                            page = 1;
                            getData(page, "");

                        }

                    }
                }).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    private void task_task_model() {
        // Stores the fetched models for the filter dialog only when the list is non-empty. An
        // empty, null or failed response keeps the models already held, and a failure is only
        // logged.
        App.get().getJuCatService().task_task_model().enqueue(new Callback<TaskModelResponse>() {
            @Override
            public void onResponse(Call<TaskModelResponse> call, Response<TaskModelResponse> response) {

                TaskModelResponse taskModelResponse = response.body();
                if (taskModelResponse != null) {
                    if (taskModelResponse.taskModels != null && taskModelResponse.taskModels.size() > 0) {
                        App.get().taskModels = taskModelResponse.taskModels;
                    }
                }
            }

            @Override
            public void onFailure(Call<TaskModelResponse> call, Throwable t) {

                LogUtils.e(t.getMessage());
            }
        });
    }

    /**
     * Switches the category and reloads from the first page at once, without waiting for onResume.
     */
    public void setC_id(int c_id) {
        this.cid = c_id;
        this.page = 1;
        getData(page, "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the first page, so the list is rebuilt whenever the fragment returns
        // to the foreground.
        this.page = 1;
        getData(page, "");
    }

    /**
     * Clears the list on the first page so a refresh does not keep stale rows, then hands the
     * whole accumulated list to the adapter.
     */
    private void initGoodsDataToView(List<Task> tasks) {
        if (page == 1) {
            taskList.clear();
        }
        taskList.addAll(tasks);
        mAdapter.setNewData(taskList);
    }

    /**
     * The page argument goes into the request, while the success callback reads the field page
     * when the response arrives. Example: cid -1 with page 1 sends uid, sort=2, page=1 and
     * is_new=1.
     */
    private void getData(final int page, String search) {
        HashMap<String, String> params = new HashMap<>();
        int uid = App.get().getUser_2() != null ? Integer.parseInt(App.get().getUser_2().getUid()) : 0;
        params.put("uid", uid + "");

        // The recommended query sends only uid and is_recommend, with no sort, model filter, page
        // or search.
        if (cid == -2) {
            params.put("is_recommend", "1");
        } else {
            params.put("sort", cid + "");
            if (App.get().selectTaskModel != null && App.get().selectTaskModel.getId() != 0) {
                params.put("ty_id", App.get().selectTaskModel.getId() + "");
            }
            /**
             * cid=-2 请求推荐任务, cid=-1 请求最新任务
             */
            params.put("page", page + "");
            if (!TextUtils.isEmpty(search))
                params.put("search", search);
            if (cid == -1) {
                // This replaces the sort=-1 put above, so the newest-task query sorts by 2.
                params.put("sort", 2 + "");
                params.put("is_new", "1");
            }
        }

        Api.api().getTaskList(params, new SimpleRequestListener<ETask>() {
            @Override
            public void onSuccess(ETask data) {
                // A null response leaves the adapter and page untouched; only onFinish's spinner
                // reset still applies.
                if (data != null) {
                    List<Task> list = data.getList();
                    // The first page replaces the rows and moves page to 2. A later non-empty page
                    // is appended and moves page forward, while an empty one ends load-more
                    // without moving it.
                    if (TaskTypeFragment.this.page == 1) {
                        mAdapter.setNewData(list);
                        TaskTypeFragment.this.page += 1;
                    } else {
                        if (Lists.isNotEmpty(list)) {
                            mAdapter.addData(list);
                            mAdapter.loadMoreComplete();
                            TaskTypeFragment.this.page += 1;
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Posting to the view's queue stops the refresh indicator on the UI thread,
                // whichever thread onFinish runs on.
                swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

}

/*
 * Shows a paged, pull-to-refresh list of tasks from the task API, filtered by a sort value and by
 * a task model picked in a bottom dialog. The type and sort arguments are read in onAttach.
 * onViewCreated sets up the row binder, refresh, load-more and filter button, then prefetches the
 * model list. getTaskList sends the page field and, on success, replaces or extends the adapter
 * data and advances that field. For that reason every path that restarts the list (resume,
 * refresh, the ON_TASK_REFLU_LIST event) first sets the field back to 1. Picking a model in the
 * dialog posts that event.
 */
package cn.callazo.jucat.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.Interface.DataCallBack;
import cn.callazo.jucat.app.activity.TaskDetailActivity;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.ResourcesUtil;
import cn.callazo.jucat.base.GsonUtil;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.core.RetrofitClient;
import cn.callazo.jucat.entities.task.ETask;
import cn.callazo.jucat.entities.task.Task;
import cn.callazo.jucat.entities.task.TaskModel;
import cn.callazo.jucat.response.BaseEntity;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.view.ModelDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class TaskCategoryFragment extends BaseFrag {
    @BindView(R.id.rlvTaskList)
    RecyclerView rlvTaskList;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    private View contentView;
    /**
     * A value of 0 sends an empty sort and 1 sends the sort argument; any other value sends no
     * sort key.
     */
    private int type = 0;
    String ty_id="";
    private List<TaskModel> taskModels;
    private ModelDialog modelDialog;
    private List<Task> taskList;
    /**
     * Next page to request; it starts at 1 and becomes 2 after the first page loads.
     */
    private int page = 1;
    CommonAdapter mAdapter;
    /**
     * These two views are looked up in the hosting activity, not in this fragment's view, so that
     * activity's layout must contain both ids.
     */
    ImageButton fTaskVFilter;
    RadioButton fTaskListRbtZh;
    String sort="";

    public static TaskCategoryFragment newInstance(int type, String sort) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("sort", sort);
        TaskCategoryFragment frag = new TaskCategoryFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() must be non-null, which newInstance ensures; missing keys fall back to 0
        // and an empty string.
        this.type = getArguments().getInt("type", 0);
        this.sort = getArguments().getString("sort", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        int eventType = event.type;
        if (eventType == SimpleEventType.ON_TASK_REFLU_LIST) {
            // The field is reset as well, because the request reads this.page rather than its
            // argument.
            page = 1;
            getTaskList(1,"");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound only once, and it is reused whenever the view is
        // recreated.
        if (contentView == null) {
            contentView = inflater.inflate(layoutId(), container, false);
            ButterKnife.bind(this, contentView);
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // A reused view still attached to its old container is detached first, since a view that
        // has a parent cannot be added to another one.
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    public int layoutId() {
        return R.layout.f_task_category_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTaskView();
    }

    private void initTaskView() {
        taskModels = new ArrayList<>();
        taskList = new ArrayList<>();
        // The dialog starts empty; initPopWindows hands it the model list each time it opens.
        modelDialog = new ModelDialog(getActivity(), Lists.newArrayList());
        fTaskVFilter = (ImageButton) getActivity().findViewById(R.id.f_task_vFilter);
        fTaskListRbtZh = (RadioButton) getActivity().findViewById(R.id.f_task_list_rbtZh);
        mAdapter = new CommonAdapter<Task>(R.layout.item_task_list, (helper, item) -> {
            ImageView ivTasksImg = (ImageView) helper.getView(R.id.item_task_ivTasksImg);
            TextView tvTitle = (TextView) helper.getView(R.id.item_task_tvwTitle);
            TextView tvDevice = (TextView) helper.getView(R.id.item_task_tvwSbxz);
            TextView tvFollow = (TextView) helper.getView(R.id.item_task_tvwGuanzhu);
            TextView tvEarning = (TextView) helper.getView(R.id.item_task_tvwEarning);
            TextView tvPart = (TextView) helper.getView(R.id.item_task_tvwPart);
            TextView tvMoney = (TextView) helper.getView(R.id.item_task_tvwMoney);
            TextView tvCoin = (TextView) helper.getView(R.id.item_task_tvwCoin);
            LinearLayout layoutMoney = (LinearLayout) helper.getView(R.id.item_my_task_layoutMoney);
            TextView item_task_tvTop = (TextView) helper.getView(R.id.item_task_tvTop);
            helper.getView(R.id.item_task_rltContent);
            // Views are looked up before the null check, and a null item leaves the row showing
            // whatever it was last bound to.
            if (item == null) return;
            UserManager.getInstance().loadHeadImage(mActivity, ivTasksImg, item.getAvatar());
            tvTitle.setText(item.getTask_title());
            String sbxz = getString(R.string.feature_rmrw_bxsb);
            // Devices 1 and 2 get their own labels; 0 and any other value keep the first label.
            if (item.getDevice() == 0) {
                sbxz = getString(R.string.feature_rmrw_bxsb);
            } else if (item.getDevice() == 1) {
                sbxz = getString(R.string.feature_rmrw_jxaz);
            } else if (item.getDevice() == 2) {
                sbxz = getString(R.string.feature_rmrw_jxios);
            }
            tvDevice.setText(sbxz);
            // The follow label shows only when getTName returns text.
            if (!TextUtils.isEmpty(getTName(item))){
                tvFollow.setVisibility(View.VISIBLE);
                tvFollow.setText(getTName(item));
            }else{
                tvFollow.setVisibility(View.GONE);

            }
            tvEarning.setText(item.getYz() + "人");
            tvPart.setText(item.getSurplus() + "人");
            // The money block hides when the reward is empty or parses to zero: "0.00" gives 0.0
            // and hides it, while "1.5" shows it.
            if (TextUtils.isEmpty(item.getReward_money())) {
                layoutMoney.setVisibility(View.GONE);
            } else {
                if (Float.parseFloat(item.getReward_money()) == 0) {
                    layoutMoney.setVisibility(View.GONE);
                } else {
                    layoutMoney.setVisibility(View.VISIBLE);
                }
            }

            tvCoin.setText("" + item.getReward_perchase());
            tvMoney.setText(item.getReward_money());
            tvEarning.setTextColor(ResourcesUtil.getColor(R.color.c_999999));
            tvPart.setTextColor(ResourcesUtil.getColor(R.color.c_999999));
            // The top marker shows only when is_placement equals "1", ignoring case.
            if (!TextUtils.isEmpty(item.getIs_placement()) && item.getIs_placement().equalsIgnoreCase("1")) {
                item_task_tvTop.setVisibility(View.VISIBLE);
            }else{
                item_task_tvTop.setVisibility(View.GONE);
            }
            // The listener reads the task from the tag, which each bind overwrites, so a recycled
            // row opens the task it currently shows.
            helper.itemView.setTag(item);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Task tag = (Task) view.getTag();
                    // The uid string is parsed to an int, and 0 is sent when there is no user.
                    int uid = App.get().getUser_2() != null ? Integer.parseInt(App.get().getUser_2().getUid()) : 0;
                    startActivity(new Intent(mActivity, TaskDetailActivity.class).putExtra("uid", uid).putExtra("taskId", tag.getId()));
                }
            });
        });
        rlvTaskList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvTaskList.setAdapter(mAdapter);
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.layout_empty_no_task,null,false);
        mAdapter.setEmptyView(emptyView);
        // Pull-to-refresh restarts the list from page 1.
        swipeRefresh.setOnRefreshListener(() -> {
            page = 1;
            getTaskList(page,"");
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the page field, which the last successful load has already advanced.
                getTaskList(page,"");
            }
        }, rlvTaskList);
        fTaskVFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the models are loaded, the dialog opens at once; otherwise they are fetched
                // with index 1 so the dialog opens when they arrive.
                if (Lists.isNotEmpty(taskModels)) {
                    initPopWindows();
                } else {
                    task_task_model(1);
                }
            }
        });
        // Prefetches with index 0, which fills the models without opening the dialog.
        task_task_model(0);

    }

    private void initPopWindows() {
        // Anchors the dialog window to the bottom, full width and without padding.
        Window window = modelDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        modelDialog.setIsCancelable(false).initDate(taskModels).setChooseListener(new ModelDialog.ChooseListener() {
            @Override
            public void onChoose(int pos) {
                // Only the select choice acts. It shows the chosen model's name when
                // App.get().selectTaskModel is set, checks the button and posts
                // ON_TASK_REFLU_LIST, which reloads page 1 in every registered
                // TaskCategoryFragment.
                if(pos==ModelDialog.ChooseListener.WHICH_SELECT){
                    if (App.get().selectTaskModel != null)
                        fTaskListRbtZh.setText(App.get().selectTaskModel.getName());
                    fTaskListRbtZh.setChecked(true);
                    EventMamager.getInstance().postEvent(SimpleEventType.ON_TASK_REFLU_LIST);
                }

            }
        }).show();
    }

    private void task_task_model(int index) {
        RetrofitClient.getService_(mActivity).task_task_model_().enqueue(new DataCallBack<List<TaskModel>>() {
            @Override
            public void onResponse(Call<BaseEntity<List<TaskModel>>> call, Response<BaseEntity<List<TaskModel>>> response) {
                super.onResponse(call, response);
                BaseEntity<List<TaskModel>> body = response.body();
                if (body != null) {
                    // The raw server list goes to App.get().taskModels, while the local list gets
                    // a leading entry with id 0 followed by the server list.
                    App.get().taskModels=body.data;
                    taskModels.clear();
                    TaskModel model=new TaskModel();
                    model.setName(getString(R.string.task_worke_zh));
                    // Id 0 means no filter, because getTaskList adds ty_id only for a selected
                    // model whose id is not 0.
                    model.setId(0);
                    taskModels.add(model);
                    taskModels.addAll(body.data);
                    if (index == 1) {
                        initPopWindows();
                    }
                }
            }

            // A failure is ignored, so taskModels keeps its earlier contents, and a later filter
            // click refetches while the list is empty.
            @Override
            public void onFailure(Call<BaseEntity<List<TaskModel>>> call, Throwable t) {

            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the first page.
        page = 1;
        getTaskList(1,"");

    }

    /**
     * Clears the stored list on page 1 and appends to it otherwise, then hands the whole list to
     * the adapter.
     */
    private void initGoodsDataToView(List<Task> list) {
        if (page == 1) {
            taskList.clear();
        }
        taskList.addAll(list);
        mAdapter.setNewData(taskList);
    }

    private void getTaskList(int page, String keyWord) {
        HashMap map = new HashMap<>();
        // The uid sent is 0 when there is no user.
        map.put("uid", "" + (App.get().getUser_2() != null ? Integer.parseInt(App.get().getUser_2().getUid()) : 0));
        // The request sends the field this.page; the page argument (equal to it at every call)
        // tells the response which page it answers.
        map.put("page", "" + this.page);
        if (!TextUtils.isEmpty(keyWord)) {
            map.put("search", keyWord);
        }
        if (type == 0) {
            map.put("sort", "");
        } else if (type == 1) {
            map.put("sort",sort);
        }
        // Example: type 1, sort "s" and a selected model with id 5 send uid, page, sort=s and
        // ty_id=5.
        if(App.get().selectTaskModel!=null&&App.get().selectTaskModel.getId()!=0)
            map.put("ty_id", "" + App.get().selectTaskModel.getId());
        Log.e("map",page+"--"+GsonUtil.toJson(map));
        Api.api().getTaskList(map, new SimpleRequestListener<ETask>() {
            @Override
            public void onSuccess(ETask eTask) {
                if (eTask != null) {
                    List<Task> list = eTask.getList();
                    // Page 1 replaces the adapter data and sets the field to 2. Later pages append
                    // a non-empty list and add one to the field (2 becomes 3). An empty list ends
                    // load-more and leaves the field unchanged, and a null ETask changes nothing.
                    if (page == 1) {
                        mAdapter.setNewData(list);
                        TaskCategoryFragment.this.page = page + 1;
                    } else {
                        if (Lists.isNotEmpty(list)) {
                            mAdapter.addData(list);
                            mAdapter.loadMoreComplete();
                            TaskCategoryFragment.this.page++;
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }
                }
            }

            @Override
            public void onError(ApiError e) {
                Log.e("onApiErrorLx", e.errorMsg+"==api/task/task");
                // No load-more is pending on page 1, so there only the refresh reset in onFinish
                // applies.
                if (page != 1) {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Posted to the view's queue so the spinner stops on the view's own thread.
                swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
            }
        });
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }
}

/*
 * Shows up to four "hot" tasks in a vertical RecyclerView and opens a task's detail screen when
 * its row is tapped. The root view is inflated, bound and given its adapter only once, then handed
 * back on every later onCreateView. Each onResume requests page 1 of the task list with is_hot set
 * and replaces the adapter data with the first four results. Each row takes its type name from the
 * shared App.get().taskModels list and the current user's uid from App.get().getUser_2(), which
 * stands in as 0 when no user is present.
 */
package cn.callazo.jucat.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.activity.TaskDetailActivity;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.entities.task.ETask;
import cn.callazo.jucat.entities.task.Task;
import cn.callazo.jucat.entities.task.TaskModel;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.BaseFrag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserTaskHotFragment extends BaseFrag {
    /**
     * Read from the "type" argument in onAttach, defaulting to 0, and used here only as the string
     * tag of the view.
     */
    int type;
    @BindView(R.id.rlvTaskList)
    RecyclerView rlvTaskList;
    /**
     * Kept across view lifecycles, so binding and adapter setup run once per fragment instance
     * rather than once per view.
     */
    private View contentView;
    private List<Task> taskList;

    /**
     * Stores type under the "type" key, the same key onAttach reads back.
     */
    public static UserTaskHotFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        UserTaskHotFragment totalFrag = new UserTaskHotFragment();
        totalFrag.setArguments(args);
        return totalFrag;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Needs the arguments Bundle set by newInstance, since getArguments() is dereferenced
        // without a null check.
        type = getArguments().getInt("type", 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Only the first call inflates and binds, and later calls return the cached view.
        if (contentView == null) {
            contentView = inflater.inflate(layoutId(), container, false);
            ButterKnife.bind(this, contentView);
            initTaskView();
        }
        // A reused view may still sit in the container of an earlier view lifecycle, and returning
        // a view that already has a parent makes the framework throw when it adds the view again.
        ViewGroup viewGroup = (ViewGroup) contentView.getParent();
        if (viewGroup != null)
            viewGroup.removeView(contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For example, type 2 becomes the tag "2".
        view.setTag(type + "");
    }

    private void initTaskView() {
        taskList = new ArrayList<>();
        mAdapter = new CommonAdapter<Task>(R.layout.item_task_hot_list,
                (baseViewHolder, task) -> {
                    RelativeLayout rltContent = baseViewHolder.getView(R.id.item_task_rltContent);//设置范围
                    ImageView ivTasksImg = baseViewHolder.getView(R.id.item_task_ivTasksImg);
                    TextView tvwTitle = baseViewHolder.getView(R.id.item_task_tvwTitle);
                    TextView tvwSbxz = baseViewHolder.getView(R.id.item_task_tvwSbxz);
                    TextView tvwGuanzhu = baseViewHolder.getView(R.id.item_task_tvwGuanzhu);
                    ImageView ivRecommend = baseViewHolder.getView(R.id.item_task_ivRecommend);
                    TextView tvwEarning = baseViewHolder.getView(R.id.item_task_tvwEarning);
                    TextView tvwPart = baseViewHolder.getView(R.id.item_task_tvwPart);
                    TextView tvwCoin = baseViewHolder.getView(R.id.item_task_tvwCoin);
                    TextView tvwMoney = baseViewHolder.getView(R.id.item_task_tvwMoney);
                    LinearLayout layoutMoney = baseViewHolder.getView(R.id.item_my_task_layoutMoney);
                    // The return comes before any text is set, so a recycled row bound to a null
                    // task keeps the content of the task it showed before.
                    if (task == null) {
                        return;
                    }
                    UserManager.getInstance().loadHeadImage(mActivity, ivTasksImg, task.getAvatar());
                    String tasktitle = task.getTask_title();
                    tvwTitle.setText(tasktitle);
                    // Device code 1 and code 2 each pick their own hint, while 0 and any other
                    // value keep this default.
                    String sbtip = getString(R.string.feature_rmrw_bxsb);
                    if (task.getDevice() == 0) {
                        sbtip = getString(R.string.feature_rmrw_bxsb);
                    } else if (task.getDevice() == 1) {
                        sbtip = getString(R.string.feature_rmrw_jxaz);
                    } else if (task.getDevice() == 2) {
                        sbtip = getString(R.string.feature_rmrw_jxios);
                    }
                    tvwSbxz.setText(sbtip);
                    // An empty name, meaning no matching task model, hides the label instead of
                    // showing blank text.
                    if (!TextUtils.isEmpty(getTName(task))) {
                        tvwGuanzhu.setVisibility(View.VISIBLE);
                        tvwGuanzhu.setText(getTName(task));
                    } else {
                        tvwGuanzhu.setVisibility(View.GONE);
                    }
                    tvwEarning.setText(task.getYz() + "人");//预赚
                    tvwPart.setText(task.getSurplus() + "人");//参与
                    // The reward row is hidden for an empty or zero amount, so "0" and "0.00" hide
                    // it and "1.5" shows it. A non-numeric string makes parseFloat throw.
                    if (TextUtils.isEmpty(task.getReward_money())) {
                        layoutMoney.setVisibility(View.GONE);
                    } else if (Float.parseFloat(task.getReward_money()) == 0) {
                        layoutMoney.setVisibility(View.GONE);
                    } else {
                        layoutMoney.setVisibility(View.VISIBLE);
                    }
                    tvwCoin.setText(task.getReward_perchase());
                    tvwMoney.setText(task.getReward_money());
                    // The click handler reads the task back from this tag, so it always opens the
                    // task this row was last bound to.
                    baseViewHolder.itemView.setTag(task);
                    baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Task tableInfoEntity = (Task) view.getTag();
                            // uid stays 0 with no user present. A uid string that is not numeric
                            // makes parseInt throw.
                            int uid = 0;
                            if (App.get().getUser_2() != null) {
                                uid = Integer.parseInt(App.get().getUser_2().getUid());
                            }
                            Intent intent = new Intent(mActivity, TaskDetailActivity.class);
                            intent.putExtra("uid", uid);
                            intent.putExtra("taskId", tableInfoEntity.getId());
                            startActivity(intent);
                        }
                    });
                });

        rlvTaskList.setLayoutManager(new LinearLayoutManager(getActivity()));

        rlvTaskList.setAdapter(mAdapter);
    }

    @Override
    public String getTName(Task task) {
        // Returns the name of the first model whose id equals the task's ty_id. It returns "" when
        // the model list is null or empty or when no id matches. ty_id is parsed on every loop
        // pass, so a non-numeric value throws.
        String cn = "";
        if (App.get().taskModels != null
                && App.get().taskModels.size() > 0) {
            List<TaskModel> taskModels = App.get().taskModels;
            for (TaskModel model : taskModels
                    ) {
                if (Integer.parseInt(task.getTy_id()) == model.getId()) {
                    cn = model.getName();
                    break;
                }
            }
        }
        return cn;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this fragment always reloads the first page with
        // no search term.
        getTaskList(1, "");
    }

    private void getTaskList(int page, String keywords) {
        Map<String, String> param = new HashMap<>();
        int uid = 0;
        if (App.get().getUser_2() != null) {
            uid = Integer.parseInt(App.get().getUser_2().getUid());
        }
        param.put("uid", uid + "");
        param.put("page", page + "");
        param.put("is_hot", "1");//1为热门
        // Called only from onResume with "", so the search key is never sent on this path.
        if (!TextUtils.isEmpty(keywords)) {
            param.put("search", keywords);
        }
        Api.api().getTaskList(param, new SimpleRequestListener<ETask>() {
            @Override
            public void onSuccess(ETask o) {
                if (o != null) {
                    List<Task> showList = o.getList();
                    if (Lists.isNotEmpty(showList)) {
                        // Trims the list to its first four tasks, so 7 results show 4 and 3
                        // results show all 3. subList returns a view backed by the response list.
                        if (showList.size() > 4) {
                            showList = showList.subList(0, 4);
                        }
                    }
                    // A null response keeps the current rows. A null or empty list is passed
                    // through unchanged.
                    mAdapter.setNewData(showList);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

    /**
     * Read by onCreateView when it inflates the root view.
     */
    public int layoutId() {
        return R.layout.f_task_user_d_layout;
    }

    @Override
    public void onClick(View v) {

    }
}

/*
 * Lists Task entries in a RecyclerView using item_task_list rows. For each position
 * onBindViewHolder loads the avatar through UserManager, maps the device code and the type id to
 * labels, shows the counts, rewards and a top marker, and stores the task as the row tag. The type
 * label comes from getTName, which searches the task models cached on App. A tap reads the tagged
 * task and opens TaskDetailActivity with the current user's uid and the task id.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.activity.TaskDetailActivity;
import cn.callazo.jucat.app.utill.ResourcesUtil;
import cn.callazo.jucat.entities.task.Task;
import cn.callazo.jucat.entities.task.TaskModel;
import cn.callazo.jucat.store.UserManager;

import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Task> taskList;


    public TaskAdapter(Context context, List<Task> taskList) {
        this.context = context;
        this.taskList = taskList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_task_list, parent, false);
        return new TaskHolder(view);
    }

    /**
     * Returns the name of the cached TaskModel whose id equals ty_id parsed as an int, or an empty
     * string when the cache is null, empty or has no match. For example, ty_id "3" matches the
     * model with id 3. A non-numeric or null ty_id throws NumberFormatException, and the search
     * runs linearly over the cache.
     */
    private String getTName(Task task) {
        if (App.get().taskModels != null && App.get().taskModels.size() > 0) {
            for (TaskModel tm : App.get().taskModels) {
                if (Integer.parseInt(task.getTy_id()) == tm.getId()) return tm.getName();
            }
        }
        return "";
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaskHolder taskHolder = (TaskHolder) holder;

        Task task = taskList.get(position);

        String trueAvatar = task.getAvatar();
        if (!TextUtils.isEmpty(task.getAvatar())) {
            if (task.getAvatar().startsWith("http")) {
                trueAvatar = task.getAvatar();
            } else {
                trueAvatar = task.getAvatar();
            }
        }

        UserManager.getInstance().loadHeadImage(context, taskHolder.ivTasksImg, task.getAvatar());
        taskHolder.tvwTitle.setText(task.getTask_title());
        // Each visibility and color is set on every bind, both ways where it varies, because
        // recycled rows keep what the previous task set.
        taskHolder.tvwVip.setVisibility(View.GONE);
        String tempString = ResourcesUtil.getString(R.string.feature_rmrw_bxsb);
        // Device 0 and any code other than 1 or 2 keep the default label; 1 and 2 select their own
        // strings.
        if (task.getDevice() == 0) {
            tempString = ResourcesUtil.getString(R.string.feature_rmrw_bxsb);
        } else if (task.getDevice() == 1) {
            tempString = ResourcesUtil.getString(R.string.feature_rmrw_jxaz);
        } else if (task.getDevice() == 2) {
            tempString = ResourcesUtil.getString(R.string.feature_rmrw_jxios);
        }
        taskHolder.tvwSbxz.setText(tempString);
        // getTName runs twice here, once for the check and once for the text, and an empty name
        // hides the label.
        if (!TextUtils.isEmpty(getTName(task))) {
            taskHolder.tvwGuanzhu.setVisibility(View.VISIBLE);
            taskHolder.tvwGuanzhu.setText(getTName(task));
        } else {
            taskHolder.tvwGuanzhu.setVisibility(View.GONE);
        }
        // Both counts get the same fixed suffix appended, so a yz of 5 shows as 5人.
        taskHolder.tvwEarning.setText(task.getYz() + "人");
        taskHolder.tvwPart.setText(task.getSurplus() + "人");

        taskHolder.tvwEarning.setTextColor(ResourcesUtil.getColor(R.color.c_999999));
        taskHolder.tvwPart.setTextColor(ResourcesUtil.getColor(R.color.c_999999));

        taskHolder.tvwCoin.setText(task.getReward_perchase());
        taskHolder.tvMoney.setText(task.getReward_money());

        // Only an is_placement of "1", in any case, shows the top marker; null, empty or any other
        // value hides it.
        if (!TextUtils.isEmpty(task.getIs_placement()) && task.getIs_placement().equalsIgnoreCase("1")) {
            taskHolder.tvTop.setVisibility(View.VISIBLE);
        } else {
            taskHolder.tvTop.setVisibility(View.GONE);
        }

        taskHolder.itemView.setTag(task);

        taskHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Task task = (Task) v.getTag();
                // With no logged-in user the uid sent is 0. Otherwise the user's uid string is
                // parsed, and a non-numeric uid throws.
                int uid = App.get().getUser_2() != null ? Integer.parseInt(App.get().getUser_2().getUid()) : 0;
                context.startActivity(new Intent(context, TaskDetailActivity.class).putExtra("uid", uid).putExtra("taskId", task.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return taskList.size();
    }


    class TaskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_task_redView)
        View redView;
        @BindView(R.id.item_task_rltContent)
        RelativeLayout rltContent;
        @BindView(R.id.item_task_ivTasksImg)
        ImageView ivTasksImg;
        @BindView(R.id.item_task_tvwGuanzhu)
        TextView tvwGuanzhu;
        @BindView(R.id.item_task_tvwSbxz)
        TextView tvwSbxz;
        @BindView(R.id.item_task_tvwVip)
        TextView tvwVip;
        @BindView(R.id.item_task_tvwTitle)
        TextView tvwTitle;
        @BindView(R.id.item_task_tvwEarning)
        TextView tvwEarning;
        @BindView(R.id.item_task_tvwPart)
        TextView tvwPart;
        @BindView(R.id.item_task_ivRecommend)
        ImageView ivRecommend;
        @BindView(R.id.item_task_tvTop)
        TextView tvTop;
        @BindView(R.id.item_task_tvwCoin)
        TextView tvwCoin;
        @BindView(R.id.item_task_tvwMoney)
        TextView tvMoney;

        public TaskHolder(View taskServices) {
            super(taskServices);
            ButterKnife.bind(this, taskServices);
        }
    }
}

/*
 * Shows the user's published tasks in a RecyclerView and routes taps on each row to other screens.
 * onBindViewHolder picks one of three row states from the task's examine and is_finish values. The
 * two bottom buttons and the row itself each read their task back from the view tag to decide
 * which activity to start. The take-down button opens a confirmation dialog, and its positive
 * button sends a request through the app's service. On a success code the adapter posts message 1
 * to the handler it was given and leaves any reload to that handler's owner.
 */
package cn.callazo.jucat.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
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
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.activity.TaskCheckActivity;
import cn.callazo.jucat.app.utill.ByteUtills;
import cn.callazo.jucat.entities.task.TaskManage;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.AddTaskAct;
import cn.callazo.jucat.ui.act.TaskDetailAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskManageAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Caller's list, kept by reference and read by position, so changes show only after the caller
     * notifies the adapter.
     */
    private List<TaskManage> taskManages;

    /**
     * Only used to send message 1 after a successful take-down.
     */
    private Handler mHandler;

    public TaskManageAdapter(Context context, List<TaskManage> taskManages, Handler mHandler) {
        this.context = context;
        this.taskManages = taskManages;
        this.mHandler = mHandler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_task_manage, parent, false);
        return new TaskHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaskHolder taskHolder = (TaskHolder) holder;
        TaskManage task = taskManages.get(position);
        UserManager.getInstance().loadHeadImage(context, taskHolder.ivTasksImg, task.getAvatar().trim());
        taskHolder.tvwTaskTitle.setText(task.getTask_title());
        taskHolder.tvwCoin.setText("+" + task.getReward_perchase());
        taskHolder.tvwTaskID.setText("任务编号：" + task.getTask_id());
        // start_time is multiplied by 1000L, so it is treated as seconds and converted to
        // milliseconds in long arithmetic; for example, 1600000000 becomes 1600000000000, which
        // would overflow an int.
        taskHolder.tv_task_detail_task_pub_time.setText("发布时间：" + AppUtil.formatDateToString(task.getStart_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));

        // examine 0 is split by reason: a non-empty reason shows the rejection and a modify
        // button, and an empty one shows pending review with the bottom bar hidden.
        if (task.getExamine() == 0) {
            if (!TextUtils.isEmpty(task.getReason())) {
                taskHolder.tvwStatus.setTextColor(Color.parseColor("#eab865"));
                taskHolder.tvwStatus.setText("状态：审核未通过");
                taskHolder.tv_task_detail_task_id_no.setVisibility(View.VISIBLE);
                taskHolder.tv_task_detail_task_id_no.setText("拒绝原因：" + task.getReason());
                taskHolder.rltBottom.setVisibility(View.VISIBLE);
                taskHolder.tvwModify.setVisibility(View.VISIBLE);
                taskHolder.tvwModify.setText("修改");
                taskHolder.tvwVerify.setVisibility(View.GONE);

            } else {
                taskHolder.tv_task_detail_task_id_no.setVisibility(View.GONE);
                // Restores the colour captured when the holder was built, because a recycled row
                // may still carry the colour set by another branch.
                taskHolder.tvwStatus.setTextColor(taskHolder.defaultStatusColors);
                taskHolder.tvwStatus.setText("状态：待审核");
                // Hiding the whole bottom bar hides both buttons without resetting their own
                // visibility.
                taskHolder.rltBottom.setVisibility(View.GONE);
            }

        } else if (task.getExamine() == 1 && task.getIs_finish() == 0) {
            taskHolder.tvwStatus.setTextColor(Color.parseColor("#999999"));
            taskHolder.tvwStatus.setText("总数:" + task.getTotal_num() + " 剩余:" + task.getSurplus() + " 参加:" + task.getReceive_eaxmine());
            taskHolder.tv_task_detail_task_id_no.setVisibility(View.GONE);
            taskHolder.rltBottom.setVisibility(View.VISIBLE);
            taskHolder.tvwModify.setVisibility(View.VISIBLE);
            taskHolder.tvwModify.setText("下架");
            taskHolder.tvwVerify.setVisibility(View.VISIBLE);
            taskHolder.tvwVerify.setText("待审核(" + task.getWait_eaxmine() + ")");

        } else if (task.getIs_finish() == 1) {
            taskHolder.tvwStatus.setTextColor(Color.parseColor("#999999"));
            taskHolder.tvwStatus.setText("总数:" + task.getTotal_num() + " 剩余:" + task.getSurplus() + " 参加:" + task.getReceive_eaxmine());
            taskHolder.tv_task_detail_task_id_no.setVisibility(View.GONE);
            taskHolder.rltBottom.setVisibility(View.VISIBLE);
            taskHolder.tvwModify.setVisibility(View.VISIBLE);
            taskHolder.tvwModify.setText("查看接单");
            taskHolder.tvwVerify.setVisibility(View.VISIBLE);
            taskHolder.tvwVerify.setText("再次发布");
        }

        // Tag and listener are set on every bind, so a recycled row acts on its current task.
        taskHolder.tvwVerify.setTag(task);
        taskHolder.tvwVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured task picks the branch and the tag supplies the id; both are the
                // same object set just above.
                if (task.getExamine() == 1 && task.getIs_finish() == 0) {
                    TaskManage taskManage = (TaskManage) v.getTag();
                    context.startActivity(new Intent(context, TaskCheckActivity.class).putExtra("t_id", taskManage.getId()).putExtra("tab_id", 0));
                } else if (task.getIs_finish() == 1) {
                    // Publish again opens AddTaskAct with pos 0 and passes no data from this task.
                    context.startActivity(new Intent(context, AddTaskAct.class).putExtra("pos", 0));
                }
            }
        });

        taskHolder.tvwModify.setTag(task);
        taskHolder.tvwModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskManage taskManage = (TaskManage) v.getTag();
                // Mirrors the displayed states: examine 0 opens the detail screen for editing, an
                // active task asks to be taken down, and a finished task opens the check screen on
                // tab 2.
                if (taskManage.getExamine() == 0) {
                    int uid = 0;
                    // uid stays 0 when no user is loaded; parseInt throws NumberFormatException if
                    // the stored uid is not numeric.
                    if (App.get().getUser_2() != null) {
                        uid = Integer.parseInt(App.get().getUser_2().getUid());
                    }
                    context.startActivity(new Intent(context, TaskDetailAct.class).putExtra("taskId", taskManage.getId())
                            .putExtra("type", 1).putExtra("uid", uid).putExtra("flag", 1));

                } else if (taskManage.getExamine() == 1 && taskManage.getIs_finish() == 0) {
                    popDialog(taskManage.getId());

                } else if (taskManage.getIs_finish() == 1) {
                    context.startActivity(new Intent(context, TaskCheckActivity.class)
                            .putExtra("t_id", taskManage.getId()).putExtra("uid", taskManage.getUid()).putExtra("tab_id", 2));
                }
            }
        });


        // A tap elsewhere on the row opens the detail screen with the task owner's uid, whatever
        // the state.
        taskHolder.itemView.setTag(task);
        taskHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskManage taskManage = (TaskManage) v.getTag();
                context.startActivity(new Intent(context, TaskDetailAct.class).putExtra("taskId", taskManage.getId())
                        .putExtra("uid", taskManage.getUid()).putExtra("type", 1).putExtra("flag", 1));
            }
        });
    }

    /**
     * Only the positive button sends the request, and the dialog closes as soon as doSoldOut has
     * queued it, not when the reply arrives.
     */
    private void popDialog(final int tid) {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);

        builder.setTitle("提示");
        //设置对话框内容
        builder.setMessage("任务下架将退还未完成的派单任务佣金和未完成派单手续费，确定下架吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                doSoldOut(tid);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Sends the take-down asynchronously with the current user's uid and the task id as strings.
     * getMapFromGet may replace the map; if it throws UnsupportedEncodingException, the map built
     * above is sent unchanged.
     */
    private void doSoldOut(int tid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", App.get().getUser_2().getUid() + "");
        map.put("t_id", tid + "");
        try {
            map = ByteUtills.getMapFromGet(map);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        App.get().getJuCatService().task_die_task(map).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Retrofit gives a null body for non-2xx replies, so both that case and a
                // non-success code show the same failure toast.
                BaseResponse body = response.body();
                if (body != null) {
                    if (body.code == Contant.SUCCESS) {
                        // Shows the server's message when present, otherwise a default success
                        // text.
                        App.toast(context, TextUtils.isEmpty(body.taskMsg) ? "下架成功" : body.taskMsg);
                        // The adapter's list is not changed here; refreshing is up to whoever
                        // handles message 1.
                        mHandler.sendEmptyMessage(1);
                    } else {
                        App.toast(context, "下架失败");
                    }
                } else {
                    App.toast(context, "下架失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(context, "下架失败");
            }
        });
    }

    @Override
    public int getItemCount() {
        return taskManages.size();
    }

    class TaskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivTasksImg)
        ImageView ivTasksImg;
        @BindView(R.id.tvwTaskTitle)
        TextView tvwTaskTitle;
        @BindView(R.id.tvwCoin)
        TextView tvwCoin;
        @BindView(R.id.tvwStatus)
        TextView tvwStatus;
        @BindView(R.id.tvwTaskID)
        TextView tvwTaskID;
        @BindView(R.id.tv_task_detail_task_id_no)
        TextView tv_task_detail_task_id_no;
        @BindView(R.id.tvwModify)
        TextView tvwModify;
        @BindView(R.id.tv_task_detail_task_pub_time)
        TextView tv_task_detail_task_pub_time;
        @BindView(R.id.tvwVerify)
        TextView tvwVerify;
        @BindView(R.id.rltBottom)
        RelativeLayout rltBottom;
        /**
         * tvwStatus colours as inflated, kept so the pending-review branch can undo colours set
         * for other states.
         */
        ColorStateList defaultStatusColors;

        public TaskHolder(View itemView) {
            super(itemView);
            // Must run before tvwStatus is read on the next line, since binding is what fills that
            // field.
            ButterKnife.bind(this, itemView);
            defaultStatusColors = tvwStatus.getTextColors();

        }
    }

}

/*
 * Shows a user's task orders in a RecyclerView, one row per TaskOrder in the list passed to the
 * constructor. Binding a row fills the avatar, username, reward, task type name (looked up in the
 * app-wide task model list), title and pick time. It also fills a status label whose text and
 * colours follow the order's state. Tapping a row opens a detail or refusal screen chosen by
 * state. On state-0 rows a give-up button asks for confirmation and calls the give-up service
 * asynchronously; on success it sends message 1 to the handler from the constructor.
 */
package cn.callazo.jucat.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.utill.ByteUtills;
import cn.callazo.jucat.entities.task.TaskManage;
import cn.callazo.jucat.entities.task.TaskModel;
import cn.callazo.jucat.entities.task.TaskOrder;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.RefuseTaskAct;
import cn.callazo.jucat.ui.act.TaskDetailAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the caller's list reference as given, so rows show whatever that list holds the next time
 * the RecyclerView rebinds.
 */
public class TaskOrderAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TaskOrder> taskOrders;
    /**
     * Only written to: it receives message 1 after a successful give-up, and the adapter never
     * reads from it.
     */
    private Handler mHandler;
    public TaskOrderAdapter(Context context, List<TaskOrder> taskOrders, Handler handler) {
        this.context = context;
        this.taskOrders = taskOrders;
        this.mHandler = handler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the row's layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_task_order,viewGroup,false);
        return new TaskHolder(view);
    }

    /**
     * Returns the name of the first task model whose id equals the order's ty_id. It returns an
     * empty string when the app's model list is null, empty or has no match, and the caller then
     * hides the type label.
     */
    private String getTName(TaskOrder task){
        String name="";
        if (App.get().taskModels!=null && App.get().taskModels.size()>0){
            for (TaskModel taskModel : App.get().taskModels){
                if (task.getTy_id() == taskModel.getId()){
                    return  taskModel.getName();
                }
            }
        }
        return name;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final TaskHolder taskHolder = (TaskHolder) viewHolder;
        final TaskOrder task = taskOrders.get(i);
        // The reward row is hidden for an empty reward and for any value that parses to zero, so
        // "0" or "0.00" hides it while "1.5" shows it.
        if (TextUtils.isEmpty(task.getReward_money())) {
            taskHolder.a_task_detail_layoutMoney.setVisibility(View.GONE);
        } else {
            taskHolder.a_task_detail_layoutMoney.setVisibility(View.VISIBLE);
            taskHolder.tvMoney.setText(task.getReward_money() + "");
            if (Float.parseFloat(task.getReward_money()) == 0) {
                taskHolder.a_task_detail_layoutMoney.setVisibility(View.GONE);
            }
        }
        String headImageUrl="";
        if (!TextUtils.isEmpty(task.getAvatar())) {
            if (task.getAvatar().startsWith("http")){
                headImageUrl = task.getAvatar();
            }else {
                headImageUrl = "http://" + task.getAvatar();
            }
        }
        UserManager.getInstance().loadHeadImage(context, taskHolder.ivTasksImg, headImageUrl);
        taskHolder.tvwTaskTitle.setText(task.getUsername());
        taskHolder.tvwCoin.setText("+" + task.getReward_perchase());

        if (!TextUtils.isEmpty(getTName(task))){
            taskHolder.tvwGuanzhu.setVisibility(View.VISIBLE);
            taskHolder.tvwGuanzhu.setText(getTName(task));
        }else {
            taskHolder.tvwGuanzhu.setVisibility(View.GONE);
        }
        taskHolder.tvwType.setText(task.getTask_title());
        // pick_time holds seconds and is scaled to milliseconds, so 60 becomes 60000; the long
        // literal keeps the product from overflowing int.
        taskHolder.tv_task_detail_task_id_no.setText(AppUtil.formatDateToString(task.getPick_time()*1000L,"yyyy-MM-dd HH:mm"));

        // Rows are recycled, so every branch sets the text, background, colour and give-up button
        // visibility; only state 0 shows the button. A state outside 0 to 7 leaves all four as the
        // holder's previous row set them.
        if (task.getState() == 0) {
            taskHolder.tv_task_detail_review.setText("待提交");
            taskHolder.tv_task_detail_review.setBackgroundResource(R.drawable.task_order_state_shape1);
            taskHolder.tv_task_detail_review.setTextColor(context.getResources().getColor(R.color.nor_white));
            taskHolder.tv_task_detail_fail.setVisibility(View.VISIBLE);
        } else if (task.getState() == 1) {
            taskHolder.tv_task_detail_review.setText("已完成");
            taskHolder.tv_task_detail_review.setBackgroundResource(R.drawable.task_order_state_shape2);
            taskHolder.tv_task_detail_review.setTextColor(context.getResources().getColor(R.color.nor_white));
            taskHolder.tv_task_detail_fail.setVisibility(View.GONE);
        } else if (task.getState() == 2) {
            taskHolder.tv_task_detail_review.setText("未通过");
            taskHolder.tv_task_detail_review.setBackgroundResource(R.drawable.task_order_state_shape3);
            taskHolder.tv_task_detail_review.setTextColor(context.getResources().getColor(R.color.font_999999));
            taskHolder.tv_task_detail_fail.setVisibility(View.GONE);
        }else if (task.getState() == 3) {
            taskHolder.tv_task_detail_review.setText("审核中");
            taskHolder.tv_task_detail_review.setBackgroundResource(R.drawable.task_order_state_shape1);
            taskHolder.tv_task_detail_review.setTextColor(context.getResources().getColor(R.color.nor_white));
            taskHolder.tv_task_detail_fail.setVisibility(View.GONE);
        } else if (task.getState() == 4) {
            taskHolder.tv_task_detail_review.setText("已放弃");
            taskHolder.tv_task_detail_review.setBackgroundResource(R.drawable.task_order_state_shape3);
            taskHolder.tv_task_detail_review.setTextColor(context.getResources().getColor(R.color.font_999999));
            taskHolder.tv_task_detail_fail.setVisibility(View.GONE);
        } else if (task.getState() == 5) {
            taskHolder.tv_task_detail_review.setText("已过期");
            taskHolder.tv_task_detail_review.setBackgroundResource(R.drawable.task_order_state_shape3);
            taskHolder.tv_task_detail_review.setTextColor(context.getResources().getColor(R.color.font_999999));
            taskHolder.tv_task_detail_fail.setVisibility(View.GONE);
        } else if (task.getState() == 6) {
            taskHolder.tv_task_detail_review.setText("仲裁中");
            taskHolder.tv_task_detail_review.setBackgroundResource(R.drawable.task_order_state_shape1);
            taskHolder.tv_task_detail_review.setTextColor(context.getResources().getColor(R.color.nor_white));
            taskHolder.tv_task_detail_fail.setVisibility(View.GONE);
        } else if (task.getState() == 7) {
            taskHolder.tv_task_detail_review.setText("仲裁失败");
            taskHolder.tv_task_detail_review.setBackgroundResource(R.drawable.task_order_state_shape1);
            taskHolder.tv_task_detail_review.setTextColor(context.getResources().getColor(R.color.nor_white));
            taskHolder.tv_task_detail_fail.setVisibility(View.GONE);
        }

        // The order rides on the view's tag, so the listener reads whichever order the row holds
        // when it is clicked; only its id is used.
        taskHolder.tv_task_detail_fail.setTag(task);
        taskHolder.tv_task_detail_fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaskOrder order = (TaskOrder) view.getTag();
                popDialog(order.getId());
            }
        });

        taskHolder.itemView.setTag(task);
        taskHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaskOrder task = (TaskOrder) view.getTag();
                int uid =0;
                // uid stays 0 when getUser_2 returns null.
                if (App.get().getUser_2() != null) {
                    uid = Integer.parseInt(App.get().getUser_2().getUid());
                }
                // States 0, 1, 3, 4 and 5 open TaskDetailAct with identical extras and type 1.
                // State 2 copies the id, failure description, image and num into a TaskManage and
                // opens RefuseTaskAct. Any other state, such as 6 or 7, does nothing on tap.
                if (task.getState()==0){
                    context.startActivity(new Intent(context, TaskDetailAct.class).putExtra("taskId",task.getId()).putExtra("uid",uid).putExtra("type",1));
                }else if (task.getState() == 1){
                    context.startActivity(new Intent(context, TaskDetailAct.class).putExtra("taskId",task.getId()).putExtra("uid",uid).putExtra("type",1));
                }else if (task.getState() == 2){
                    TaskManage taskManage = new TaskManage();
                    taskManage.setId(task.getId());
                    taskManage.setFail_descri(task.getFail_descri());
                    taskManage.setImg(task.getImg());
                    taskManage.setNum(task.getNum());
                    context.startActivity(new Intent(context, RefuseTaskAct.class).putExtra("task",taskManage));
                }else if (task.getState() == 3){
                    context.startActivity(new Intent(context, TaskDetailAct.class).putExtra("taskId",task.getId()).putExtra("uid",uid).putExtra("type",1));
                }else if (task.getState() == 4){
                    context.startActivity(new Intent(context, TaskDetailAct.class).putExtra("taskId",task.getId()).putExtra("uid",uid).putExtra("type",1));
                }else if (task.getState() == 5){
                    context.startActivity(new Intent(context, TaskDetailAct.class).putExtra("taskId",task.getId()).putExtra("uid",uid).putExtra("type",1));
                }
            }
        });
    }



@Override
    public int getItemCount() {
        // Read from the caller's list on each call, so changes to that list must be followed by a
        // notify call on the adapter.
        return taskOrders.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter; ButterKnife
     * fills the annotated fields through TaskOrderAdapter$TaskHolder_ViewBinding.
     */
    class TaskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivTasksImg)
        ImageView ivTasksImg;
        @BindView(R.id.tvwTaskTitle)
        TextView tvwTaskTitle;
        @BindView(R.id.tvwCoin)
        TextView tvwCoin;
        @BindView(R.id.tvwGuanzhu)
        TextView tvwGuanzhu;
        @BindView(R.id.tvwType)
        TextView tvwType;
        @BindView(R.id.tv_task_detail_task_id_no)
        TextView tv_task_detail_task_id_no;
        @BindView(R.id.tv_task_detail_review)
        TextView tv_task_detail_review;
        @BindView(R.id.tv_task_detail_fail)
        TextView tv_task_detail_fail;
        @BindView(R.id.item_my_task_layoutMoney)
        LinearLayout a_task_detail_layoutMoney;
        @BindView(R.id.item_my_task_tvwMoney)
        TextView tvMoney;
        public TaskHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only the positive button calls giveUpTask for tid; both buttons dismiss the dialog.
     */
    private void popDialog(final int tid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("你确定要放弃任务吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                giveUpTask(tid);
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
     * Sends t_id and the current user's uid to the give-up endpoint. Retrofit runs the callback
     * later on the main thread, so the toast and the handler message come after the dialog has
     * closed.
     */
    private void giveUpTask(int taskId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("t_id", "" + taskId);
        params.put("uid", "" + App.get().getUser_2().getUid());

        try {
            // If encoding throws, the assignment is skipped and the plain two-entry map is sent.
            params = ByteUtills.getMapFromGet(params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        App.get().getJuCatService().task_fail_task(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // A null body, as Retrofit returns for a non-2xx status, counts as failure; a code
                // other than Contant.SUCCESS shows the server's taskMsg.
                final BaseResponse body = response.body();
                if (body != null) {
                    if (body.code == Contant.SUCCESS) {
                        // Sent only on success. The adapter neither removes nor updates the order
                        // itself, so any change to the list is left to the handler's owner.
                        mHandler.sendEmptyMessage(1);
                        App.toast(context, TextUtils.isEmpty(body.taskMsg) ? "放弃成功" : body.taskMsg);
                    } else {
                        App.toast(context, body.taskMsg);
                    }
                } else {
                    App.toast(context, "放弃失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Reached on network or conversion errors; only the message is logged.
                LogUtils.e(t.getMessage());
                App.toast(context, "放弃失败");
            }
        });
    }


}

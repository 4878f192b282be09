/*
 * Shows arbitration records as RecyclerView rows and turns taps on a row's action buttons into
 * screen launches, confirmation dialogs and server calls. Each bound row stores its record as the
 * tag of every clickable view. The listeners read that tag back and branch on the record's state.
 * A confirmed dialog leads to doJs or doSoldOut, which send the uid and task id through
 * ByteUtills.getMapFromGet and post them to the JuCat service asynchronously. On a successful
 * reply the shared Handler gets an empty message with what 1, and the host does the rest, since
 * this adapter never changes its list.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.activity.TaskCheckActivity;
import cn.callazo.jucat.app.utill.ByteUtills;
import cn.callazo.jucat.entities.task.TaskManage;
import cn.callazo.jucat.response.Arbitrationbean;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.AddTaskAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.PrefsManager;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Atbitrationdapter extends RecyclerView.Adapter {

    /**
     * Used for inflation, dialogs, toasts and starting activities, so it must be able to host an
     * AlertDialog, such as an Activity.
     */
    private Context context;

    /**
     * Backing list read by position and never modified here. The owner must notify the adapter
     * after changing it.
     */
    private List<Arbitrationbean> arbitrationbeans;

    /**
     * Receives what 1 after a successful settlement or task_die_task call. What that message
     * triggers is decided by whoever created the handler.
     */
    private Handler mHandler;

    public Atbitrationdapter(Context context, List<Arbitrationbean> arbitrationbeans, Handler mHandler) {
        this.context = context;
        this.arbitrationbeans = arbitrationbeans;
        this.mHandler = mHandler;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so the layout's own width and height params take effect.
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_atbitration, parent, false);
        return new TaskHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskHolder taskHolder = (TaskHolder) holder;
        // position indexes arbitrationbeans directly, so it must be below getItemCount.
        Arbitrationbean recordTask = arbitrationbeans.get(position);

        //加载头像
        UserManager.getInstance().loadHeadImage(context, taskHolder.ivTasksImg, "");
        taskHolder.tvwTaskTitle.setText(recordTask.getTask_title());
        taskHolder.tvwCoin.setText("+" + recordTask.getReward_perchase());
        taskHolder.tvwTaskID.setText("任务编号：" + recordTask.getTask_id());
        // create_time is in seconds, and multiplying by 1000L gives milliseconds as a long. For
        // example, 1600000000 becomes 1600000000000, and the long product cannot overflow even if
        // the getter returns an int.
        taskHolder.tv_task_detail_task_pub_time.setText("发布时间：" + AppUtil.formatDateToString((recordTask.getCreate_time()) * 1000L, "yyyy-MM-dd HH:mm:ss"));

        // The bottom bar is hidden on every bind, including recycled holders.
        taskHolder.rltBottom.setVisibility(View.GONE);

        // Listeners read the record from the tag at click time, and each bind replaces the tag
        // with the record now shown.
        taskHolder.tvwGetList.setTag(recordTask);
        taskHolder.tvwGetList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaskManage taskManage = (TaskManage) view.getTag();
                // Only state 0 opens the check screen on tab 0. Any other state ignores the tap.
                if (taskManage.getState() == 0) {
                    context.startActivity(new Intent(context, TaskCheckActivity.class)
                            .putExtra("t_id", taskManage.getId())
                            .putExtra("tab_id", 0));
                }
            }
        });

        taskHolder.tvwVerify.setTag(recordTask);
        taskHolder.tvwVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaskManage taskManage = (TaskManage) view.getTag();
                // State 0 stores the key222 preference before opening the check screen on tab 2.
                // State 1 opens AddTaskAct at pos 0 for the same id. Other states do nothing.
                if (taskManage.getState() == 0) {
                    //审核
                    PrefsManager.get().save("key222", "3");
                    context.startActivity(new Intent(context, TaskCheckActivity.class)
                            .putExtra("t_id", taskManage.getId())
                            .putExtra("tab_id", 2));
                } else if (taskManage.getState() == 1) {
                    context.startActivity(new Intent(context, AddTaskAct.class)
                            .putExtra("pos", 0)
                            .putExtra("t_id", taskManage.getId()));
                }
            }
        });

        //修改
        taskHolder.tvwModify.setTag(recordTask);
        taskHolder.tvwModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaskManage taskManage = (TaskManage) view.getTag();
                // Early returns keep the branches exclusive. State -1 does nothing, 0 opens the
                // type 1 dialog, 1 sets key111 and opens the check screen on tab 0, and 2 asks to
                // settle. Any other state falls through with no effect.
                if (taskManage.getState() == -1) {
                    return;
                }
                if (taskManage.getState() == 0) {
                    popDialog(taskManage.getId(), 1);
                    return;
                }

                if (taskManage.getState() == 1) {
                    PrefsManager.get().save("key111", "1");
                    context.startActivity(new Intent(context, TaskCheckActivity.class)
                            .putExtra("t_id", taskManage.getId())
                            .putExtra("tab_id", 0));
                    return;
                }
                if (taskManage.getState() == 2) {
                    // 结算
                    popDialogJs(taskManage.getId());
                    return;
                }
            }
        });

        //放弃
        taskHolder.tvwGiveUp.setTag(recordTask);
        taskHolder.tvwGiveUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaskManage taskManage = (TaskManage) view.getTag();
                // Unlike the other buttons, this one has no state check, so every tap opens the
                // type 2 dialog.
                popDialog(taskManage.getId(), 2);
            }
        });


        taskHolder.itemView.setTag(recordTask);
        taskHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaskManage task = (TaskManage) view.getTag();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the list size at call time, so an empty list shows no rows.
        return arbitrationbeans.size();
    }

    /**
     * Fields are package-private so the binding class in the same package can assign and null them
     * directly.
     */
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
        @BindView(R.id.tvwGiveUp)
        TextView tvwGiveUp;
        @BindView(R.id.tvwGetList)
        TextView tvwGetList;
        @BindView(R.id.tv_task_detail_task_pub_time)
        TextView tv_task_detail_task_pub_time;
        @BindView(R.id.llt3)
        LinearLayout llt3;
        @BindView(R.id.tv_task_detail_task_complete_time)
        TextView tv_task_detail_task_complete_time;
        @BindView(R.id.tvwVerify)
        TextView tvwVerify;
        @BindView(R.id.rltBottom)
        RelativeLayout rltBottom;

        public TaskHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field before any onBindViewHolder call reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * type 1 and type 2 each pick one fixed message. Any other value leaves the message empty but
     * still shows the dialog. tid and type reach doSoldOut unchanged, and only if the positive
     * button is pressed.
     */
    private void popDialog(final int tid, int type) {
        String title = "";
        if (type == 1) {
            title = "任务下架将退还未完成的派单任务佣金和未完成派单手续费，确定下架吗？";
        } else if (type == 2) {
            title = "任务放弃将退还未完成的派单任务佣金和未完成派单手续费，确定放弃吗";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage(title);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // The request is only queued here and its result arrives later on the callback, so
                // the dialog closes without waiting.
                doSoldOut(tid, type);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    //结算弹窗
    private void popDialogJs(final int tid) {
        // Only the positive button reaches doJs. Cancelling closes the dialog and sends nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("确认结算该任务吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                doJs(tid);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }


    /**
     * Sends the settlement request for tid as the user returned by App.get().getUser_2(). The
     * result is reported only through toasts and, on success, handler message 1.
     */
    private void doJs(int tid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", "" + App.get().getUser_2().getUid());
        map.put("t_id", "" + tid);
        try {
            // getMapFromGet replaces the plain map. If it throws UnsupportedEncodingException, the
            // stack trace is printed and the unprocessed uid and t_id map is sent instead.
            map = ByteUtills.getMapFromGet(map);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        App.get().getJuCatService().task_settlement_task(map).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Retrofit returns a null body for a non-2xx reply, and that case is shown as a
                // plain failure.
                BaseResponse baseResponse = response.body();
                if (baseResponse != null) {
                    if (baseResponse.code == Contant.SUCCESS) {
                        // A non-empty taskMsg from the server overrides the default success text.
                        App.toast(context, TextUtils.isEmpty(baseResponse.taskMsg) ? "结算" + "成功" : baseResponse.taskMsg);
                        mHandler.sendEmptyMessage(1);
                    } else {
                        // On a non-success code, taskMsg is shown first and msg is the fallback.
                        App.toast(context, TextUtils.isEmpty(baseResponse.taskMsg) ? baseResponse.msg : baseResponse.taskMsg);
                    }
                } else {
                    App.toast(context, "结算" + "失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Transport failures, such as no connection or an unreadable reply, end here with
                // only a log line and a toast.
                LogUtils.e(t.getMessage());
                App.toast(context, "结算" + "失败");
            }
        });
    }


    /**
     * This holds the label last chosen in doSoldOut; each request's callbacks use their own copy.
     * It is set before the request is queued.
     */
    String des = "";

    /**
     * Calls task_die_task for tid, and both dialog types share this one endpoint. type only
     * changes the label used in the toasts.
     */
    private void doSoldOut(int tid, int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", "" + App.get().getUser_2().getUid());
        map.put("t_id", "" + tid);
        if (type == 1) {
            des = "下架";
        } else if (type == 2) {
            des = "放弃";
        }
        // For a type other than 1 or 2, des keeps whatever the previous call set, which is empty
        // on the first call, and that becomes the label.
        final String label = des;

        try {
            map = ByteUtills.getMapFromGet(map);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        App.get().getJuCatService().task_die_task(map).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                if (baseResponse != null) {
                    if (baseResponse.code == Contant.SUCCESS) {
                        App.toast(context, TextUtils.isEmpty(baseResponse.taskMsg) ? label + "成功" : baseResponse.taskMsg);
                        // This sends the same success signal as settlement, so the handler cannot
                        // tell from the message which action finished.
                        mHandler.sendEmptyMessage(1);
                    } else {
                        // Unlike doJs, a non-success code ignores taskMsg and msg and shows only
                        // the label with the failure text.
                        App.toast(context, label + "失败");
                    }
                } else {
                    App.toast(context, label + "失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(context, label + "失败");
            }
        });
    }
}

/*
 * Lists messages with their read state and routes a tap either to a screen or to a Handler
 * message. The route is picked by comparing the message's title and type against fixed strings,
 * and the first match wins. The choices differ depending on whether the message carries an extra
 * with a non-empty t_id. After routing, an unread message makes the adapter send what 2 with the
 * message id and row position. Some income messages also send what 1.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.activity.MyTaskManagePushActivity;
import cn.callazo.jucat.app.activity.TaskCheckActivity;
import cn.callazo.jucat.entities.Commission;
import cn.callazo.jucat.ui.act.TaskDetailAct;
import cn.callazo.jucat.utils.PrefsManager;

import java.util.List;

public class CPAMessageAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Read by position and never modified here. The owner updates it and notifies the adapter, for
     * example after handling what 2.
     */
    private List<Commission> commissionList;
    private Handler mHandler;


    public CPAMessageAdapter(Context context, List<Commission> commissionList, Handler mHandler) {
        this.context = context;
        this.commissionList = commissionList;
        this.mHandler = mHandler;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cpa_message, parent, false);
        return new TaskHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TaskHolder taskHolder = (TaskHolder) holder;
        Commission commission = commissionList.get(position);
        // create_time is shown as given, with no formatting.
        taskHolder.tvwMsgTime.setText(commission.getCreate_time());
        taskHolder.tvwTitle.setText(commission.getTitle());
        taskHolder.tvwMsg.setText(commission.getContent());

        // Only statuses 1 and 0 set the label. For any other value, tvwState keeps the text and
        // color a recycled holder last had.
        if (commission.getStatus() == 1) {
            taskHolder.tvwState.setText("已读");
            taskHolder.tvwState.setTextColor(Color.parseColor("#09BB07"));
        } else if (commission.getStatus() == 0) {
            taskHolder.tvwState.setText("未读");
            taskHolder.tvwState.setTextColor(Color.parseColor("#EF1D33"));
        }

        taskHolder.itemView.setTag(commission);
        taskHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Commission task = (Commission) view.getTag();
                // This branch runs only when t_id is present. Every route inside it except the cpa
                // income title starts an activity.
                if (task.getExtra() != null && !TextUtils.isEmpty(task.getExtra().t_id)) {
                    // Titles are compared ignoring case, and the first match wins. A title check
                    // is evaluated before the type check in the same condition.
                    if (task.getTitle().equalsIgnoreCase("任务审核未通过")) {
                        context.startActivity(new Intent(context, MyTaskManagePushActivity.class));
                    } else if (task.getTitle().equalsIgnoreCase("提醒审核") || task.getType().equalsIgnoreCase("examine")) {
                        //审核
                        PrefsManager.get().save("key222", "3");
                        // t_id is a string, so Integer.parseInt throws NumberFormatException
                        // before the activity starts if it is not a decimal int.
                        context.startActivity(new Intent(context, TaskCheckActivity.class)
                                .putExtra("t_id", Integer.parseInt(task.getExtra().t_id))
                                .putExtra("tab_id", 2));
                    }else if (task.getTitle().equalsIgnoreCase("接单消息")||task.getType().equalsIgnoreCase("jiedan")) {
                        //接单消息
                        context.startActivity(new Intent(context, MyTaskManagePushActivity.class).putExtra("tab_id", 1));
                    }  else if (task.getTitle().equalsIgnoreCase("cpa收益到账")) {
                        //引流收益
                        mHandler.sendEmptyMessage(1);
                    }else{
                        // Fallback for any other title. It opens the task detail with flag 1 and
                        // type 2 and passes the message's uid.
                        context.startActivity(new Intent(context, TaskDetailAct.class).putExtra("taskId", Integer.valueOf(task.getExtra().t_id)).putExtra("flag", 1).putExtra("uid", task.getUid()).putExtra("type", 2));
                    }

                    // position is the one captured at bind time, so the handler's owner can update
                    // that row after marking the message read.
                    if (task.getStatus() == 0) {
                        Message message = Message.obtain();
                        message.what = 2;
                        message.obj = task.getId();
                        message.arg1 = position;
                        mHandler.sendMessage(message);
                    }
                } else {
                    //没有extra，直接回调
                    if (task.getTitle().equalsIgnoreCase("cpa收益到账") || task.getType().equalsIgnoreCase("cpainc")|| task.getType().equalsIgnoreCase("cpaReceive")) {
                        //引流收益
                        mHandler.sendEmptyMessage(1);
                    }else if (task.getTitle().equalsIgnoreCase("cpa贡献收益")) {
                        // Both income titles and the cpainc and cpaReceive types send the same
                        // what 1. Messages matching none of them only get the read update below.
                        mHandler.sendEmptyMessage(1);
                    }

                    // The read update is the same in both branches, so an unread message is
                    // reported whether or not a route was taken.
                    if (task.getStatus() == 0) {
                        Message message = Message.obtain();
                        message.what = 2;
                        message.obj = task.getId();
                        message.arg1 = position;
                        mHandler.sendMessage(message);
                    }
                }




            }
        });
    }

    @Override
    public int getItemCount() {
        return commissionList.size();
    }

    /**
     * Fields are package-private so the binding class in the same package can assign and null
     * them.
     */
    class TaskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvwMsgTime)
        TextView tvwMsgTime;
        @BindView(R.id.tvwTitle)
        TextView tvwTitle;
        @BindView(R.id.tvwState)
        TextView tvwState;
        @BindView(R.id.tvwMsg)
        TextView tvwMsg;
        @BindView(R.id.tvwMore)
        TextView tvwMore;
        @BindView(R.id.rltMore)
        RelativeLayout rltMore;

        public TaskHolder(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor makes every view field ready before onBindViewHolder
            // reads it.
            ButterKnife.bind(this, itemView);
        }
    }
}

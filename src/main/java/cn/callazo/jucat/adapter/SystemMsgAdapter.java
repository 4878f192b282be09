/*
 * Shows SystemMsg entries in a RecyclerView, and as each unread entry is bound it asks the Handler
 * supplied by the caller to mark that entry read. The handler's owner receives the entry id and
 * the row position, so it can update the list and refresh that row. The adapter itself never
 * changes an entry's status.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.SystemMsg;

import java.util.List;

public class SystemMsgAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SystemMsg> systemMsgs;
    private Handler mHandler;

    public SystemMsgAdapter(Context context, List<SystemMsg> systemMsgs, Handler mHandler) {
        this.context = context;
        this.systemMsgs = systemMsgs;
        this.mHandler = mHandler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_system_msg, parent, false);
        return new TaskHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaskHolder taskHolder = (TaskHolder) holder;

        SystemMsg systemMsg = systemMsgs.get(position);

        taskHolder.tvwTitle.setText(systemMsg.getTitle());
        taskHolder.tvwDesc.setText(systemMsg.getContent());
        taskHolder.tvwTime.setText(systemMsg.getCreate_time());

        taskHolder.tvwState.setVisibility(View.GONE);
        // Status 1 gets the read label in green and 0 the unread label in red. Any other status
        // leaves whatever text and color a recycled row had before.
        if (systemMsg.getStatus() == 1) {
            taskHolder.tvwState.setText("已读");
            taskHolder.tvwState.setTextColor(Color.parseColor("#09BB07"));
        } else if (systemMsg.getStatus() == 0) {
            taskHolder.tvwState.setText("未读");
            taskHolder.tvwState.setTextColor(Color.parseColor("#EF1D33"));
        }

        if (systemMsg.getStatus() == 0) {
            /*未读才会设置已读*/
            Message updateMsg = Message.obtain();
            updateMsg.what = 2;
            updateMsg.obj = systemMsg.getId();
            updateMsg.arg1 = position;
            mHandler.sendMessage(updateMsg);
        }
    }

    @Override
    public int getItemCount() {
        return systemMsgs.size();
    }


    class TaskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvwTitle)
        TextView tvwTitle;
        @BindView(R.id.tvwState)
        TextView tvwState;
        @BindView(R.id.tvwDesc)
        TextView tvwDesc;
        @BindView(R.id.tvwTime)
        TextView tvwTime;

        public TaskHolder(View taskServices) {
            super(taskServices);
            ButterKnife.bind(this, taskServices);
        }
    }
}

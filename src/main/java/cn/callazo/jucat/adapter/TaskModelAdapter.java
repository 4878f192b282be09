/*
 * Lists task models as rows of the item_dialog_tag layout, each showing the model's name. Each
 * bind stores the model in the row's tag and sets a click listener that reads it back from the
 * clicked view.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.task.TaskModel;

import java.util.List;

public class TaskModelAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Kept by reference and read by position; its size is the item count.
     */
    private List<TaskModel> taskModelList;

    public TaskModelAdapter(Context context, List<TaskModel> taskModelList) {
        this.context = context;
        this.taskModelList = taskModelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_dialog_tag, parent, false);
        return new TaskHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaskHolder taskHolder = (TaskHolder) holder;
        TaskModel taskModel = taskModelList.get(position);
        taskHolder.tvwTag.setText(taskModel.getName());

        // The tag is reset on every bind, so a recycled row refers to its current model.
        taskHolder.itemView.setTag(taskModel);
        taskHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskModel taskModel = (TaskModel) v.getTag();

            }
        });

    }

    @Override
    public int getItemCount() {
        return taskModelList.size();
    }

    class TaskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvwTag)
        TextView tvwTag;

        public TaskHolder(View itemView) {
            super(itemView);
            // Fills tvwTag, which onBindViewHolder uses.
            ButterKnife.bind(this, itemView);
        }
    }

}

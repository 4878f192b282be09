/*
 * Shows an editable list of task steps, each as a numbered row whose layout depends on the step's
 * type. Each row has buttons to delete the step, move it one place up or down, or edit it.
 * Deletion and moves change the list in place and notify the RecyclerView. Editing is handed to
 * the caller through the Handler given to the constructor. The constructor keeps the caller's list
 * reference, so the caller and the adapter share the same AddTask objects and order.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.task.AddTask;

import java.util.List;

public class AddTaskAdapter extends RecyclerView.Adapter {

    private List<AddTask> addTasks;
    private Context context;
    /**
     * Receives the edit requests sent from the edit button, so it must be non-null before any edit
     * is tapped.
     */
    private Handler mHandler;// 更新

    public AddTaskAdapter(Context context, List<AddTask> addTasks,Handler handler) {
        this.context = context;
        this.addTasks = addTasks;
        this.mHandler = handler;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_task_pic_and_text,parent,false);
        return new TaskHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TaskHolder taskHolder = (TaskHolder) holder;
        final AddTask addTask = addTasks.get(position);
        // Step numbers are 1-based, so position 0 shows 1.
        taskHolder.tv_step.setText(""+(position+1));
        // Types 1, 2 and 6 show the content as an image loaded with Glide, with a placeholder
        // until it loads. Types 3, 4 and 5 show the content as text. Each branch prefixes the
        // explanation with a label for its type. Any other type changes none of these views.
        if(addTask.getType() == 1){
            taskHolder.iv_img_intro.setVisibility(View.VISIBLE);
            taskHolder.tv_content.setVisibility(View.GONE);
            taskHolder.tv_intro.setText("(图文说明)\n"+addTask.getExplain());
            GlideApp.with(context).load(addTask.getContent()).placeholder(R.mipmap.ic_task_upload).into(taskHolder.iv_img_intro);
        }else if(addTask.getType() == 2){
            taskHolder.iv_img_intro.setVisibility(View.VISIBLE);
            taskHolder.tv_content.setVisibility(View.GONE);
            taskHolder.tv_intro.setText("(审核样张)\n"+addTask.getExplain());
            GlideApp.with(context).load(addTask.getContent()).placeholder(R.mipmap.ic_task_upload).into(taskHolder.iv_img_intro);
        }else if(addTask.getType() == 3){
            taskHolder.iv_img_intro.setVisibility(View.GONE);
            taskHolder.tv_content.setVisibility(View.VISIBLE);
            taskHolder.tv_intro.setText("(任务链接)\n"+addTask.getExplain());
            taskHolder.tv_content.setText(addTask.getContent());
        }else if(addTask.getType() == 4){
            taskHolder.iv_img_intro.setVisibility(View.GONE);
            taskHolder.tv_content.setVisibility(View.VISIBLE);
            taskHolder.tv_intro.setText("(复制数据)\n"+addTask.getExplain());
            taskHolder.tv_content.setText(addTask.getContent());
        }else if(addTask.getType() == 5){
            taskHolder.iv_img_intro.setVisibility(View.GONE);
            taskHolder.tv_content.setVisibility(View.VISIBLE);
            taskHolder.tv_intro.setText("(提交信息)\n"+addTask.getExplain());
            taskHolder.tv_content.setText(addTask.getContent());
        }else if(addTask.getType() == 6){ //二维码
            taskHolder.iv_img_intro.setVisibility(View.VISIBLE);
            taskHolder.tv_content.setVisibility(View.GONE);
            taskHolder.tv_intro.setText("(二维码)\n"+addTask.getExplain());
            GlideApp.with(context).load(addTask.getContent()).placeholder(R.mipmap.ic_task_upload).into(taskHolder.iv_img_intro);
        }


        // The listeners capture the position at bind time, so a row must be rebound after the list
        // changes for its buttons to act on the right index. remove and the notifyDataSetChanged
        // calls below do that rebinding.
        taskHolder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(position);
            }
        });
        taskHolder.btn_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上移
                if(position == 0){
                    App.toast(context,"已经在顶部,无法移动!:"+position);
                }else if(position > 0 && position <= addTasks.size()-1){
                    // For adjacent indices the shifting move in swap is a plain exchange. For
                    // example, with [A,B,C] and position 2 the list becomes [A,C,B].
                    // notifyDataSetChanged then rebinds every row so the captured positions match
                    // again.
                    swap(addTasks,position,position-1);
                    notifyDataSetChanged();
                }
            }
        });


        taskHolder.btn_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //下移
                if(position == addTasks.size()-1){
                    App.toast(context,"已经在底部,无法移动!:"+position);
                }else if(position >= 0 && position < addTasks.size()-1){
                    swap(addTasks,position,position+1);
                    notifyDataSetChanged();
                }
            }
        });

        // The step is stored as a tag and read back in the click, so the message carries the
        // object from this row's latest bind.
        taskHolder.btn_edit.setTag(addTask);
        taskHolder.btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddTask addTask = (AddTask) v.getTag();
                Message message = new Message();
                // The receiving Handler tells edit requests apart by what == 7, with the AddTask
                // in obj.
                message.what = 7;
                message.obj = addTask;
                mHandler.sendMessage(message);
            }
        });


    }


    /**
     * 移除任务数据
     * @param position
     */
    public void remove(int position) {
        // notifyItemRemoved handles the gap, and the range notice covers every row that moved up.
        // Example: removing index 1 from 5 items leaves 4, so rows 1 to 3 (count 4 - 1 = 3) are
        // rebound.
        addTasks.remove(position);
        notifyItemRemoved(position);
        // rebind following rows so their click listeners get the shifted positions
        notifyItemRangeChanged(position, addTasks.size() - position);
    }

    /**
     * Moves the element at index a to index b, shifting the elements in between.
     */
    public static <T> void swap(List<T> elements, int a, int b) {
        // Only a null list is rejected here. Indices outside the list fail in List.get or
        // List.set.
        if(elements == null){
            throw new IllegalStateException("The list can not be empty...");
        }
        T tmp = elements.get(a);
        // Example: a=0, b=2 on [A,B,C,D] copies B to 0 and C to 1, then puts A at 2, giving
        // [B,C,A,D]. When a equals b, neither branch runs and nothing changes.
        if(a < b) {
            for(int i = a; i < b; i++) {
                elements.set(i, elements.get(i + 1));
            }
            elements.set(b, tmp);
        }
        if(a > b) {
            // Reverse direction: a=3, b=1 on [A,B,C,D] copies C to 3 and B to 2, then puts D at 1,
            // giving [A,D,B,C].
            for(int i = a; i > b; i--) {
                elements.set(i, elements.get(i - 1));
            }
            elements.set(b, tmp);
        }
    }

    @Override
    public int getItemCount() {
        return addTasks.size();
    }


    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields from itemView, so every
     * id here must exist in item_task_pic_and_text or the bind throws.
     */
    class TaskHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_step)
        TextView tv_step;
        @BindView(R.id.tv_intro)
        TextView tv_intro;
        @BindView(R.id.iv_img_intro)
        ImageView iv_img_intro;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.btn_delete)
        TextView btn_delete;
        @BindView(R.id.btn_up)
        TextView btn_up;
        @BindView(R.id.btn_down)
        TextView btn_down;
        @BindView(R.id.btn_edit)
        TextView btn_edit;


        public TaskHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

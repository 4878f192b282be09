/*
 * Fills each row of a task-review list from a TaskManage item: reward amount, avatar, title, task
 * number, pick time, and either a state badge or a countdown. For state 3 a CountDownTimer shows
 * the remaining time in tvwHour. Each timer is kept in countDownMap under the hash code of that
 * TextView, so binding the same row again cancels the earlier timer, and cancelAllTimers() stops
 * the stored ones. Click handlers on the row and on the check button read the bound item back from
 * the view tag and open AuditTaskAct or TaskDetailAct depending on its state.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.task.TaskManage;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.AuditTaskAct;
import cn.callazo.jucat.ui.act.TaskDetailAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 任务审核
 */
public class TaskCheckAdapter extends BaseQuickAdapter<TaskManage, BaseViewHolder> {
    /**
     * Used for image loading, colours and starting activities; string lookups go through the base
     * class's mContext instead.
     */
    private Context context;
    private List<TaskManage> taskManages;
    /**
     * Maps the hash code of a row's tvwHour view to the countdown currently writing into it, so
     * there is at most one entry per row view.
     */
    private SparseArray<CountDownTimer> countDownMap;

    public TaskCheckAdapter(Context context, List<TaskManage> taskManages) {
        super(R.layout.item_task_check_layout, taskManages);
        this.context = context;
        this.taskManages = taskManages;
        countDownMap = new SparseArray<>();
    }

    public TaskCheckAdapter(Context context) {
        super(R.layout.item_task_check_layout);
        this.context = context;
        this.taskManages = taskManages;
        countDownMap = new SparseArray<>();
    }

    /**
     * Cancels every stored timer but leaves the entries in the map; timers already removed in
     * onFinish are not reached.
     */
    public void cancelAllTimers() {
        if (countDownMap == null)
            return;
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder help, TaskManage model) {
        // A fresh holder is built on every bind, so its countDownTimer field starts empty each
        // time; an earlier timer for the row can only be found through countDownMap.
        final TaskHolder holder=new TaskHolder(help.itemView);
        LinearLayout layoutMoney=help.getView(R.id.item_my_task_layoutMoney);
        TextView tvwMoney=help.getView(R.id.item_task_tvwMoney);
        // With a null item the method returns here, and the row keeps whatever the previous
        // binding put into it.
        if (model == null)
            return;
        //显示货币赚取数额
        if(TextUtils.isEmpty(model.getReward_money())){
            layoutMoney.setVisibility(View.GONE);
        } else {
            layoutMoney.setVisibility(View.VISIBLE);
            tvwMoney.setText(""+model.getReward_money());
            if (Float.parseFloat(model.getReward_money()) == 0) {
                layoutMoney.setVisibility(View.GONE);
            }
        }
        //图片
        String imgUrl = "";
        if (!TextUtils.isEmpty(model.getAvatar())) {
            if (model.getAvatar().startsWith("http"))
                imgUrl = model.getAvatar();
            else
                imgUrl = "http://" + model.getAvatar();
        }
        UserManager.getInstance().loadHeadImage(context, holder.ivTasksImg, imgUrl);
        //标题
        holder.tvwTaskTitle.setText(model.getTask_title());
        //价格
        holder.tvwCoin.setText(" " + model.getReward_perchase());
        //任务编号
        holder.tvwTaskID.setText(String.format(mContext.getString(R.string.my_task_manager_sh_rwbh), model.getTask_id()));
        //接单时间
        String pickTime = String.format(mContext.getString(R.string.my_task_manager_sh_jdaj), AppUtil.formatDateToString(model.getPick_time() * 1000L, "yyyy/MM/dd HH:mm"));
        holder.tvwTime.setText(pickTime);
        //审核
        int state = model.getState();
        // Stays empty for any state outside 0–7, which clears the badge text while leaving its
        // visibility as the previous binding set it.
        String review = "";
        // State 3 hides the badge and shows the check button and the countdown bar instead.
        if (state == 3) {// 验收
            holder.tvReview.setVisibility(View.GONE);

            holder.rltBottom.setVisibility(View.VISIBLE);
            holder.tvwCheck.setVisibility(View.VISIBLE);
            // rest_time is in seconds; e.g. 90 gives a 90,000 ms countdown.
            long restMillis=model.getRest_time()*1000L;
            // A recycled row reuses the same tvwHour view and so the same key, which lets the
            // timer left from the item previously shown here be stopped; without it two timers
            // would write into one TextView.
            CountDownTimer oldTimer = countDownMap.get(holder.tvwHour.hashCode());
            if (oldTimer != null) {
                oldTimer.cancel();
                countDownMap.remove(holder.tvwHour.hashCode());
            }
            // A remaining time of zero or less skips the timer and hides the bar straight away.
            if (restMillis > 0) {
                holder.rltBottom.setVisibility(View.VISIBLE);
                // Ticks every 1000 ms; the remaining milliseconds are divided by 1000 before
                // formatting, e.g. 90,000 becomes 90 seconds.
                holder.countDownTimer = new CountDownTimer(restMillis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        holder.tvwHour.setText(DateUtils.formatDateTime(millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        // When time runs out the bar disappears and the row's map entry is
                        // dropped, so cancelAllTimers() no longer sees it.
                        holder.rltBottom.setVisibility(View.GONE);
                        holder.countDownTimer.cancel();
                        countDownMap.remove(holder.tvwHour.hashCode());
                    }
                };
                holder.countDownTimer.start();
                // Registered so a later rebind of this row or cancelAllTimers() can stop it.
                countDownMap.put(holder.tvwHour.hashCode(), holder.countDownTimer);
            } else {
                holder.rltBottom.setVisibility(View.GONE);
            }
        } else if (state == 1) {// 已完成
            holder.rltBottom.setVisibility(View.GONE);
            holder.tvReview.setVisibility(View.VISIBLE);
            review = mContext.getString(R.string.my_task_order_ywc);
            holder.tvReview.setBackgroundResource(R.drawable.task_order_state_shape2);
            holder.tvReview.setTextColor(context.getResources().getColor(R.color.nor_white));
        } else if (state == 2) {// 未通过
            holder.rltBottom.setVisibility(View.GONE);
            holder.tvReview.setVisibility(View.VISIBLE);
            review = mContext.getString(R.string.my_task_order_wtg);
            holder.tvReview.setBackgroundResource(R.drawable.task_order_state_shape3);
            holder.tvReview.setTextColor(context.getResources().getColor(R.color.font_999999));
        } else if (state == 0) {// 已领取
            holder.rltBottom.setVisibility(View.GONE);
            holder.tvReview.setVisibility(View.VISIBLE);
            review = mContext.getString(R.string.my_task_manager_sh_state_ylq);
            holder.tvReview.setBackgroundResource(R.drawable.task_order_state_shape1);
            holder.tvReview.setTextColor(context.getResources().getColor(R.color.nor_white));
        }else if (state == 4) {// 已放弃
            holder.rltBottom.setVisibility(View.GONE);
            holder.tvReview.setVisibility(View.VISIBLE);
            review = mContext.getString(R.string.my_task_order_yfq);
            holder.tvReview.setBackgroundResource(R.drawable.task_order_state_shape3);
            holder.tvReview.setTextColor(context.getResources().getColor(R.color.font_999999));
        }else if (state == 5) {// 已过期
            holder.rltBottom.setVisibility(View.GONE);
            holder.tvReview.setVisibility(View.VISIBLE);
            review = mContext.getString(R.string.my_task_order_ygqs);
            holder.tvReview.setBackgroundResource(R.drawable.task_order_state_shape3);
            holder.tvReview.setTextColor(context.getResources().getColor(R.color.font_999999));
        } else if (state == 6) {
            holder.rltBottom.setVisibility(View.GONE);
            holder.tvReview.setVisibility(View.VISIBLE);
            review = mContext.getString(R.string.my_task_order_zcz);
            holder.tvReview.setBackgroundResource(R.drawable.task_order_state_shape1);
            holder.tvReview.setTextColor(context.getResources().getColor(R.color.nor_white));
        } else if (state == 7) {
            holder.rltBottom.setVisibility(View.GONE);
            holder.tvReview.setVisibility(View.VISIBLE);
            review = mContext.getString(R.string.my_task_order_zcsb);
            holder.tvReview.setBackgroundResource(R.drawable.task_order_state_shape1);
            holder.tvReview.setTextColor(context.getResources().getColor(R.color.nor_white));
        }
        // Set once after the branches, so every state writes the badge text, even when it is
        // empty.
        holder.tvReview.setText(review);

        // The item travels in the tag, so the handler acts on the item bound at click time rather
        // than one captured earlier.
        holder.tvwCheck.setTag(model);
        holder.tvwCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaskManage taskManages = (TaskManage) view.getTag();
                // The check button opens the audit screen only for state 3; for any other state
                // the click does nothing.
                if (taskManages.getState() == 3) {
                    context.startActivity(new Intent(context, AuditTaskAct.class).putExtra("bean", taskManages));
                }
            }
        });
        holder.itemView.setTag(model);
        // States 2, 1 and 0 open TaskDetailAct with taskId, type 3, uid and flag 1. State 3 opens
        // AuditTaskAct with the whole item as "bean". Other states open nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskManage taskManages = (TaskManage) v.getTag();
                if (taskManages.getState() == 2) {
                    context.startActivity(new Intent(context, TaskDetailAct.class)
                            .putExtra("taskId", taskManages.getT_id())
                            .putExtra("type", 3)
                            .putExtra("uid", taskManages.getUid())
                            .putExtra("flag",1));
                } else if (taskManages.getState() == 1) {
                    context.startActivity(new Intent(context, TaskDetailAct.class)
                            .putExtra("taskId", taskManages.getT_id())
                            .putExtra("type", 3)
                            .putExtra("uid", taskManages.getUid())
                            .putExtra("flag",1));
                } else if (taskManages.getState() == 3) {
                    context.startActivity(new Intent(context, AuditTaskAct.class).putExtra("bean", taskManages));
                } else if (model.getState() == 0) {
                    context.startActivity(new Intent(context, TaskDetailAct.class)
                            .putExtra("taskId", taskManages.getT_id())
                            .putExtra("type", 3)
                            .putExtra("uid", taskManages.getUid())
                            .putExtra("flag",1));
                }
            }
        });
    }
    /**
     * Wraps one row view and receives its child views through ButterKnife binding of the annotated
     * fields.
     */
    class TaskHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ivTasksImg)
        ImageView ivTasksImg;
        @BindView(R.id.tvwTaskTitle)
        TextView tvwTaskTitle;
        @BindView(R.id.tvwCoin)
        TextView tvwCoin;
        @BindView(R.id.tvwTaskID)
        TextView tvwTaskID;
        @BindView(R.id.tvwTime)
        TextView tvwTime;
        @BindView(R.id.tvwCheck)
        TextView tvwCheck;
        @BindView(R.id.tvwHour)
        TextView tvwHour;
        @BindView(R.id.item_task_check_rltBottom)
        RelativeLayout rltBottom;
        @BindView(R.id.item_task_check_tvReview)
        TextView tvReview;
        /**
         * Holds the timer started in the current bind; onFinish cancels it through this field.
         */
        CountDownTimer countDownTimer;
        public TaskHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView and throws if any id is missing, which
            // makes convert() fail for a layout without those views.
            ButterKnife.bind(this,itemView);
        }

    }
}

/*
 * Renders the top strip of flash-sale time slots, one row per TimeEntity. Each row is styled as
 * live, finished or upcoming from the current time. The slot windows are the same as in
 * TimeAdapter, but the labels, colors and background drawable differ. A tap does not open a
 * screen. It sends a Message carrying the tapped TimeEntity to the Handler given to the
 * constructor, and whoever owns that Handler decides what a slot change does.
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
import cn.callazo.jucat.entities.TimeEntity;
import cn.callazo.jucat.utils.AppUtil;

import java.util.List;

public class TimeTopAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows and to read the transparent color resource.
     */
    private Context context;
    /**
     * Positions index straight into this list, and its size is the item count.
     */
    private List<TimeEntity> timeEntities;
    /**
     * Receives one message per tap, and a null handler makes the first tap throw. The message is
     * handled on the thread of the Looper this Handler was created for.
     */
    private Handler mHandler;

    public TimeTopAdapter(Context context, List<TimeEntity> timeEntities, Handler handler) {
        this.context = context;
        this.timeEntities = timeEntities;
        this.mHandler = handler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Uses the top-strip row layout. attachToRoot is false so RecyclerView does the attaching
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_time_top, parent, false);

        return new TaskHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns a TaskHolder.
        TaskHolder taskHolder = (TaskHolder) holder;

        TimeEntity timeEntity = timeEntities.get(position);

        // Set before the slot checks, so times outside the five slots still show their own text.
        taskHolder.tvwTime.setText(timeEntity.getTime());
        taskHolder.tvwDesc.setText(timeEntity.getDesc());

        // Slot windows: 00:00 to 10:00, 10:00 to 12:00, 12:00 to 15:00, 15:00 to 20:00 and 20:00
        // to 24:00, each including its start and excluding its end. Example: with the current time
        // between the 12:00 and 15:00 values, the 12:00 row shows 秒杀中 on home_time_shape1, the
        // 00:00 and 10:00 rows show 已秒杀, and the 15:00 and 20:00 rows show 即将开抢.
        if (timeEntity.getTime().equalsIgnoreCase("00:00")) {

            if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime(timeEntity.getTime()) && AppUtil.getCurrentTime() < AppUtil.getFormatTime("10:00")) {

                // Live state: the time text turns white and the label sits on the shaped
                // background.
                taskHolder.tvwDesc.setText("秒杀中");
                taskHolder.tvwTime.setTextColor(Color.parseColor("#FFFFFF"));
                taskHolder.tvwDesc.setTextColor(Color.parseColor("#941F2E"));
                taskHolder.tvwDesc.setBackgroundResource(R.drawable.home_time_shape1);
            } else if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("10:00")) {
                // At or past the next slot's start: both texts take the muted color, the
                // background is cleared and the label becomes 已秒杀.
                taskHolder.tvwTime.setTextColor(Color.parseColor("#F0C5C0"));
                taskHolder.tvwDesc.setTextColor(Color.parseColor("#F0C5C0"));
                taskHolder.tvwDesc.setBackgroundColor(context.getResources().getColor(R.color.nor_trans));
                taskHolder.tvwDesc.setText("已秒杀");
            } else {
                // Before the slot starts. The styling is the same as the finished case, and only
                // the label 即将开抢 differs.
                taskHolder.tvwTime.setTextColor(Color.parseColor("#F0C5C0"));
                taskHolder.tvwDesc.setTextColor(Color.parseColor("#F0C5C0"));
                taskHolder.tvwDesc.setBackgroundColor(context.getResources().getColor(R.color.nor_trans));
                taskHolder.tvwDesc.setText("即将开抢");
            }
        } else if (timeEntity.getTime().equalsIgnoreCase("10:00")) {

            // Same choice for the 10:00 slot, which stays live until the 12:00 value.
            if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime(timeEntity.getTime()) && AppUtil.getCurrentTime() < AppUtil.getFormatTime("12:00")) {

                taskHolder.tvwDesc.setText("秒杀中");
                taskHolder.tvwTime.setTextColor(Color.parseColor("#FFFFFF"));
                taskHolder.tvwDesc.setTextColor(Color.parseColor("#941F2E"));
                taskHolder.tvwDesc.setBackgroundResource(R.drawable.home_time_shape1);
            } else if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("12:00")) {

                taskHolder.tvwTime.setTextColor(Color.parseColor("#F0C5C0"));
                taskHolder.tvwDesc.setTextColor(Color.parseColor("#F0C5C0"));
                taskHolder.tvwDesc.setBackgroundColor(context.getResources().getColor(R.color.nor_trans));
                taskHolder.tvwDesc.setText("已秒杀");
            } else {
                taskHolder.tvwTime.setTextColor(Color.parseColor("#F0C5C0"));
                taskHolder.tvwDesc.setTextColor(Color.parseColor("#F0C5C0"));
                taskHolder.tvwDesc.setBackgroundColor(context.getResources().getColor(R.color.nor_trans));
                taskHolder.tvwDesc.setText("即将开抢");
            }
        } else if (timeEntity.getTime().equalsIgnoreCase("12:00")) {

            // The 12:00 slot stays live until the 15:00 value.
            if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime(timeEntity.getTime()) && AppUtil.getCurrentTime() < AppUtil.getFormatTime("15:00")) {

                taskHolder.tvwDesc.setText("秒杀中");
                taskHolder.tvwTime.setTextColor(Color.parseColor("#FFFFFF"));
                taskHolder.tvwDesc.setTextColor(Color.parseColor("#941F2E"));
                taskHolder.tvwDesc.setBackgroundResource(R.drawable.home_time_shape1);
            } else if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("15:00")) {

                taskHolder.tvwTime.setTextColor(Color.parseColor("#F0C5C0"));
                taskHolder.tvwDesc.setTextColor(Color.parseColor("#F0C5C0"));
                taskHolder.tvwDesc.setBackgroundColor(context.getResources().getColor(R.color.nor_trans));
                taskHolder.tvwDesc.setText("已秒杀");
            } else {
                taskHolder.tvwTime.setTextColor(Color.parseColor("#F0C5C0"));
                taskHolder.tvwDesc.setTextColor(Color.parseColor("#F0C5C0"));
                taskHolder.tvwDesc.setBackgroundColor(context.getResources().getColor(R.color.nor_trans));
                taskHolder.tvwDesc.setText("即将开抢");
            }
        } else if (timeEntity.getTime().equalsIgnoreCase("15:00")) {

            // The 15:00 slot stays live until the 20:00 value.
            if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime(timeEntity.getTime()) && AppUtil.getCurrentTime() < AppUtil.getFormatTime("20:00")) {

                taskHolder.tvwDesc.setText("秒杀中");
                taskHolder.tvwTime.setTextColor(Color.parseColor("#FFFFFF"));
                taskHolder.tvwDesc.setTextColor(Color.parseColor("#941F2E"));
                taskHolder.tvwDesc.setBackgroundResource(R.drawable.home_time_shape1);
            } else if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("20:00")) {

                taskHolder.tvwTime.setTextColor(Color.parseColor("#F0C5C0"));
                taskHolder.tvwDesc.setTextColor(Color.parseColor("#F0C5C0"));
                taskHolder.tvwDesc.setBackgroundColor(context.getResources().getColor(R.color.nor_trans));
                taskHolder.tvwDesc.setText("已秒杀");
            } else {
                taskHolder.tvwTime.setTextColor(Color.parseColor("#F0C5C0"));
                taskHolder.tvwDesc.setTextColor(Color.parseColor("#F0C5C0"));
                taskHolder.tvwDesc.setBackgroundColor(context.getResources().getColor(R.color.nor_trans));
                taskHolder.tvwDesc.setText("即将开抢");
            }
        } else if (timeEntity.getTime().equalsIgnoreCase("20:00")) {

            // The last slot closes at whatever AppUtil returns for "24:00".
            if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime(timeEntity.getTime()) && AppUtil.getCurrentTime() < AppUtil.getFormatTime("24:00")) {

                taskHolder.tvwDesc.setText("秒杀中");
                taskHolder.tvwTime.setTextColor(Color.parseColor("#FFFFFF"));
                taskHolder.tvwDesc.setTextColor(Color.parseColor("#941F2E"));
                taskHolder.tvwDesc.setBackgroundResource(R.drawable.home_time_shape1);
            } else if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("24:00")) {
                taskHolder.tvwTime.setTextColor(Color.parseColor("#F0C5C0"));
                taskHolder.tvwDesc.setTextColor(Color.parseColor("#F0C5C0"));
                taskHolder.tvwDesc.setBackgroundColor(context.getResources().getColor(R.color.nor_trans));
                taskHolder.tvwDesc.setText("已秒杀");
            } else {
                taskHolder.tvwTime.setTextColor(Color.parseColor("#F0C5C0"));
                taskHolder.tvwDesc.setTextColor(Color.parseColor("#F0C5C0"));
                taskHolder.tvwDesc.setBackgroundColor(context.getResources().getColor(R.color.nor_trans));
                taskHolder.tvwDesc.setText("即将开抢");
            }
        }
        // The click listener reads this tag back. Resetting it on every bind keeps a recycled view
        // pointing at the entity now at its position.
        taskHolder.itemView.setTag(timeEntity);
        taskHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the entity from the tapped view's tag, which gives the one bound to that
                // view most recently.
                TimeEntity timeEntity1 = (TimeEntity) v.getTag();

                Message message = new Message();
                // The Handler's owner has to check for what == 1 to recognise a slot tap, and obj
                // carries the tapped slot.
                message.what = 1;
                message.obj = timeEntity1;
                // Sending a message rather than calling back directly means the reaction runs
                // later, on the Handler's Looper thread.
                mHandler.sendMessage(message);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws if a null list was passed to the constructor.
        return timeEntities.size();
    }

    /**
     * Inner row holder. Its fields stay package-private so the generated
     * TimeTopAdapter$TaskHolder_ViewBinding can assign them.
     */
    class TaskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvwTime)
        TextView tvwTime;
        @BindView(R.id.tvwDesc)
        TextView tvwDesc;

        public TaskHolder(View itemView) {
            super(itemView);
            // Must run in the constructor so both TextViews exist before the first bind.
            ButterKnife.bind(this, itemView);
        }
    }
}

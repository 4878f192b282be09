/*
 * Shows a list of flash-sale time slots in a RecyclerView, one row per TimeEntity. Each row is
 * styled as live, finished or upcoming by comparing the current time with the slot's start and the
 * next slot's start. onCreateViewHolder inflates the row and wraps it in TaskHolder, whose views
 * ButterKnife fills. onBindViewHolder takes the entity at the position, sets its text, then
 * restyles rows whose time is one of five known slot strings. Tapping any row starts SeckillAct.
 * The list is stored as passed, not copied.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.TimeEntity;
import cn.callazo.jucat.ui.act.SeckillAct;
import cn.callazo.jucat.utils.AppUtil;

import java.util.List;

public class TimeAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, to read color resources and to start the activity on click.
     */
    private Context context;
    /**
     * Positions index straight into this list, and its size is the item count.
     */
    private List<TimeEntity> timeEntities;

    public TimeAdapter(Context context, List<TimeEntity> timeEntities) {
        this.context = context;
        this.timeEntities = timeEntities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false applies the row XML's layout params but leaves
        // attaching the view to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_time, parent, false);

        return new TaskHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns a TaskHolder.
        TaskHolder taskHolder = (TaskHolder) holder;

        TimeEntity timeEntity = timeEntities.get(position);

        // Text is set before the slot checks, so a time string that matches none of the five slots
        // still shows its time and description.
        taskHolder.tvwTime.setText(timeEntity.getTime());
        taskHolder.tvwDesc.setText(timeEntity.getDesc());

        // Each slot is live from its own start up to, but not including, the next slot's start.
        // Matching is equalsIgnoreCase on the exact string, so "0:00" matches no slot. Example:
        // with the current time between the 10:00 and 12:00 values, the 00:00 row reads 已结束, the
        // 10:00 row reads 抢购中 and the 12:00 row reads 即将开抢.
        if (timeEntity.getTime().equalsIgnoreCase("00:00")) {

            // Live window for the 00:00 slot runs up to the 10:00 value.
            if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime(timeEntity.getTime()) && AppUtil.getCurrentTime() < AppUtil.getFormatTime("10:00")) {

                taskHolder.tvwDesc.setText("抢购中");
                taskHolder.tvwTime.setTextColor(Color.parseColor("#EF1D33"));
                // Every branch sets the label, the background and both text colors, so a recycled
                // holder carries no styling over from the slot it showed before.
                taskHolder.tvwDesc.setBackgroundResource(R.drawable.home_time_shape);
                taskHolder.tvwDesc.setTextColor(context.getResources().getColor(R.color.nor_white));

            } else if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("10:00")) {

                // Reached once the current time is at or past the next slot's start: both texts go
                // grey, the background goes transparent and the label becomes 已结束.
                taskHolder.tvwTime.setTextColor(Color.parseColor("#999999"));

                taskHolder.tvwDesc.setBackgroundColor(context.getResources().getColor(R.color.nor_trans));
                taskHolder.tvwDesc.setText("已结束");
                taskHolder.tvwDesc.setTextColor(Color.parseColor("#999999"));

            } else {
                // The only case left is a time before the slot's start. The grey styling matches
                // the ended case, and only the label 即将开抢 differs.
                taskHolder.tvwTime.setTextColor(Color.parseColor("#999999"));

                taskHolder.tvwDesc.setBackgroundColor(context.getResources().getColor(R.color.nor_trans));
                taskHolder.tvwDesc.setText("即将开抢");
                taskHolder.tvwDesc.setTextColor(Color.parseColor("#999999"));
            }
        } else if (timeEntity.getTime().equalsIgnoreCase("10:00")) {

            // Same three-way choice for the 10:00 slot, which stays live until the 12:00 value.
            if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime(timeEntity.getTime()) && AppUtil.getCurrentTime() < AppUtil.getFormatTime("12:00")) {

                taskHolder.tvwDesc.setText("抢购中");
                taskHolder.tvwTime.setTextColor(Color.parseColor("#EF1D33"));
                taskHolder.tvwDesc.setBackgroundResource(R.drawable.home_time_shape);
                taskHolder.tvwDesc.setTextColor(context.getResources().getColor(R.color.nor_white));

            } else if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("12:00")) {

                taskHolder.tvwTime.setTextColor(Color.parseColor("#999999"));

                taskHolder.tvwDesc.setBackgroundColor(context.getResources().getColor(R.color.nor_trans));
                taskHolder.tvwDesc.setText("已结束");
                taskHolder.tvwDesc.setTextColor(Color.parseColor("#999999"));

            } else {
                taskHolder.tvwTime.setTextColor(Color.parseColor("#999999"));

                taskHolder.tvwDesc.setBackgroundColor(context.getResources().getColor(R.color.nor_trans));
                taskHolder.tvwDesc.setText("即将开抢");
                taskHolder.tvwDesc.setTextColor(Color.parseColor("#999999"));
            }
        } else if (timeEntity.getTime().equalsIgnoreCase("12:00")) {

            // The 12:00 slot stays live until the 15:00 value.
            if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime(timeEntity.getTime()) && AppUtil.getCurrentTime() < AppUtil.getFormatTime("15:00")) {

                taskHolder.tvwDesc.setText("抢购中");
                taskHolder.tvwTime.setTextColor(Color.parseColor("#EF1D33"));
                taskHolder.tvwDesc.setBackgroundResource(R.drawable.home_time_shape);
                taskHolder.tvwDesc.setTextColor(context.getResources().getColor(R.color.nor_white));

            } else if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("15:00")) {

                taskHolder.tvwTime.setTextColor(Color.parseColor("#999999"));

                taskHolder.tvwDesc.setBackgroundColor(context.getResources().getColor(R.color.nor_trans));
                taskHolder.tvwDesc.setText("已结束");
                taskHolder.tvwDesc.setTextColor(Color.parseColor("#999999"));

            } else {
                taskHolder.tvwTime.setTextColor(Color.parseColor("#999999"));

                taskHolder.tvwDesc.setBackgroundColor(context.getResources().getColor(R.color.nor_trans));
                taskHolder.tvwDesc.setText("即将开抢");
                taskHolder.tvwDesc.setTextColor(Color.parseColor("#999999"));
            }
        } else if (timeEntity.getTime().equalsIgnoreCase("15:00")) {

            // The 15:00 slot stays live until the 20:00 value.
            if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime(timeEntity.getTime()) && AppUtil.getCurrentTime() < AppUtil.getFormatTime("20:00")) {

                taskHolder.tvwDesc.setText("抢购中");
                taskHolder.tvwTime.setTextColor(Color.parseColor("#EF1D33"));
                taskHolder.tvwDesc.setBackgroundResource(R.drawable.home_time_shape);
                taskHolder.tvwDesc.setTextColor(context.getResources().getColor(R.color.nor_white));

            } else if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("20:00")) {

                taskHolder.tvwTime.setTextColor(Color.parseColor("#999999"));

                taskHolder.tvwDesc.setBackgroundColor(context.getResources().getColor(R.color.nor_trans));
                taskHolder.tvwDesc.setText("已结束");

                taskHolder.tvwDesc.setTextColor(Color.parseColor("#999999"));

            } else {
                taskHolder.tvwTime.setTextColor(Color.parseColor("#999999"));

                taskHolder.tvwDesc.setBackgroundColor(context.getResources().getColor(R.color.nor_trans));
                taskHolder.tvwDesc.setText("即将开抢");
                taskHolder.tvwDesc.setTextColor(Color.parseColor("#999999"));
            }
        } else if (timeEntity.getTime().equalsIgnoreCase("20:00")) {

            // The last slot's window closes at whatever AppUtil returns for "24:00".
            if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime(timeEntity.getTime()) && AppUtil.getCurrentTime() < AppUtil.getFormatTime("24:00")) {

                taskHolder.tvwDesc.setText("抢购中");
                taskHolder.tvwTime.setTextColor(Color.parseColor("#EF1D33"));
                taskHolder.tvwDesc.setBackgroundResource(R.drawable.home_time_shape);
                taskHolder.tvwDesc.setTextColor(context.getResources().getColor(R.color.nor_white));

            } else if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("24:00")) {

                taskHolder.tvwTime.setTextColor(Color.parseColor("#999999"));

                taskHolder.tvwDesc.setBackgroundColor(context.getResources().getColor(R.color.nor_trans));
                taskHolder.tvwDesc.setText("已结束");
                taskHolder.tvwDesc.setTextColor(Color.parseColor("#999999"));
            } else {

                taskHolder.tvwTime.setTextColor(Color.parseColor("#999999"));

                taskHolder.tvwDesc.setBackgroundColor(context.getResources().getColor(R.color.nor_trans));
                taskHolder.tvwDesc.setText("即将开抢");
                taskHolder.tvwDesc.setTextColor(Color.parseColor("#999999"));
            }
        }
        taskHolder.itemView.setTag(timeEntity);
        // A new listener replaces the old one on every bind. Each tap starts SeckillAct from the
        // adapter's context, and no slot data goes into the Intent.
        taskHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, SeckillAct.class));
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
     * TimeAdapter$TaskHolder_ViewBinding in the same package can assign them.
     */
    class TaskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvwTime)
        TextView tvwTime;
        @BindView(R.id.tvwDesc)
        TextView tvwDesc;

        public TaskHolder(View itemView) {
            super(itemView);
            // Runs in the constructor so tvwTime and tvwDesc are set before onBindViewHolder
            // touches them.
            ButterKnife.bind(this, itemView);
        }
    }
}

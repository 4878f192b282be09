/*
 * Shows commission records in a RecyclerView, one row per entry of the list given to the
 * constructor. Rows are inflated from the commission item layout into TaskHolder, whose views
 * ButterKnife fills, and onBindViewHolder writes each record's content and order details into
 * them. The adapter keeps the caller's list reference rather than a copy, so the row count and
 * contents follow whatever that list holds when the view asks.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.Commission;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CommissionAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Commission> commissionList;

    public CommissionAdapter(Context context, List<Commission> commissionList) {
        this.context = context;
        this.commissionList = commissionList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the row's layout params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_commission, viewGroup, false);
        return new TaskHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskHolder taskHolder = (TaskHolder) holder;
        Commission commission = commissionList.get(position);
        // Avatar load: the source is an empty string, with the avatar mipmap as placeholder and a
        // circle crop applied.
        GlideApp.with(context)
                .load("")
                .placeholder(R.mipmap.ic_avatar)
                .apply(new RequestOptions().circleCrop())
                .into(taskHolder.ivUserImg);
        taskHolder.tvwTitle.setText(commission.getContent());
        // Both branches set all four labels, so a recycled row never keeps a previous record's
        // order values; without extra data each label ends in dashes.
        if (commission.getExtra() != null) {
            taskHolder.tvwOrderID.setText("订单号：" + commission.getExtra().orderId);
            taskHolder.tvwOrderType.setText("订单类型：" + commission.getExtra().orderType);
            taskHolder.tvwOrderPrice.setText("订单金额：" + commission.getExtra().orderPrice);
            taskHolder.tvwCommissionMoney.setText("获得佣金：" + commission.getExtra().money);
        } else {
            taskHolder.tvwOrderID.setText("订单号：----");
            taskHolder.tvwOrderType.setText("订单类型：----");
            taskHolder.tvwOrderPrice.setText("订单金额：----");
            taskHolder.tvwCommissionMoney.setText("获得佣金：----");

        }

    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list each time, so the list must not be null.
        return commissionList.size();
    }

    class TaskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivUserImg)
        ImageView ivUserImg;
        @BindView(R.id.tvwTitle)
        TextView tvwTitle;
        @BindView(R.id.tvwOrderID)
        TextView tvwOrderID;
        @BindView(R.id.tvwOrderType)
        TextView tvwOrderType;
        @BindView(R.id.tvwOrderPrice)
        TextView tvwOrderPrice;
        @BindView(R.id.tvwCommissionMoney)
        TextView tvwCommissionMoney;


        public TaskHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching binding class; this must run before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows withdrawal records in item_list_withdraw rows through BaseQuickAdapter, which holds the
 * list and calls convert with each row's item. convert wraps the row in a new TaskHolder, whose
 * ButterKnife binding fills the annotated fields. It then writes the name, account number, status,
 * formatted creation time, amount and platform logo.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.WithDraw;
import cn.callazo.jucat.utils.AppUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 提现记录Adapter
 */
public class WithDrawAdapter extends BaseQuickAdapter<WithDraw, BaseViewHolder> {


    private Context context;
    /**
     * This is the same list reference handed to super, so both see the same contents.
     */
    private List<WithDraw> withDrawList;


    public WithDrawAdapter(Context context, List<WithDraw> withDrawList) {
        super(R.layout.item_list_withdraw, withDrawList);
        this.context = context;
        this.withDrawList = withDrawList;
    }


    @Override
    protected void convert(BaseViewHolder helper, WithDraw item) {
        // A TaskHolder is created and bound on every convert call, even for a null item, so views
        // are looked up each time a row is filled.
        TaskHolder holder = new TaskHolder(helper.itemView);
        if (item == null)
            return;
        holder.tvwName.setText(item.getName());
        holder.tvwEmail.setText(item.getZfb_number());
        holder.tvwStatus.setText(item.getStatus());
        // Multiplying by 1000L turns seconds into milliseconds using long arithmetic, so an int
        // seconds value cannot overflow; for example, 90 becomes 90000.
        holder.tvwTime.setText(AppUtil.formatDateToString(item.getCreate_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        holder.tvwMoney.setText(item.getMoney());
        // Only platform values 1 and 2 set a logo; any other value leaves ivLogo untouched by this
        // method.
        if (item.getPlatform()==1){//支付宝
            holder.ivLogo.setImageResource(R.mipmap.ic_withdraw_alipay);
        }else if(item.getPlatform()==2){//微信
            holder.ivLogo.setImageResource(R.mipmap.ic_vip_wechat_pay);
        }
    }


    /**
     * ButterKnife fills these fields through the generated binding class, which assigns them
     * directly, so they must not be private.
     */
    class TaskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvwName)
        TextView tvwName;
        @BindView(R.id.tvwEmail)
        TextView tvwEmail;
        @BindView(R.id.tvwStatus)
        TextView tvwStatus;
        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.tvwTime)
        TextView tvwTime;
        @BindView(R.id.tvwMoney)
        TextView tvwMoney;

        public TaskHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}

/*
 * Shows a user's coin history as a list. BaseQuickAdapter inflates item_list_cat_coin for each
 * CatCoinDetail and hands the row to convert, which fills in the entry's type name, formatted
 * timestamp and score. TaskHolder binds the row's four TextViews through ButterKnife, and convert
 * builds a new one for the row view each time it runs.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.CatCoinDetail;
import cn.callazo.jucat.utils.AppUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CatCoinAdapter extends BaseQuickAdapter<CatCoinDetail, BaseViewHolder> {

    private Context context;
    private List<CatCoinDetail> catCoinDetailList;

    public CatCoinAdapter(Context context, List<CatCoinDetail> catCoinDetailList) {
        super(R.layout.item_list_cat_coin, catCoinDetailList);
        this.context = context;
        this.catCoinDetailList = catCoinDetailList;
    }


    @Override
    protected void convert(BaseViewHolder helper, final CatCoinDetail catCoinDetail) {

        TaskHolder taskHolder = new TaskHolder(helper.itemView);

        if (catCoinDetail == null) {
            return;
        }

        taskHolder.tvwName.setText(catCoinDetail.getType_name());
        // getCreate_time() is read as seconds. The long literal makes the product a long, so
        // 1700000000 seconds becomes 1700000000000 milliseconds and cannot wrap even if the getter
        // returns an int.
        taskHolder.tvwTime.setText(AppUtil.formatDateToString(catCoinDetail.getCreate_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        taskHolder.tvwAmount.setText("猫币：" + catCoinDetail.getBalance());
        // The balance label is set but the view is then removed from layout, so only the name,
        // time and score lines show in the row.
        taskHolder.tvwAmount.setVisibility(View.GONE);
        taskHolder.tvwCurrentAmount.setText(catCoinDetail.getScore());

        // The entry is stored in the row's tag, but the listener body is empty, so tapping a row
        // has no effect.
        taskHolder.itemView.setTag(catCoinDetail);
        taskHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    class TaskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvwName)
        TextView tvwName;
        @BindView(R.id.tvwTime)
        TextView tvwTime;
        @BindView(R.id.tvwAmount)
        TextView tvwAmount;
        @BindView(R.id.tvwCurrentAmount)
        TextView tvwCurrentAmount;

        public TaskHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

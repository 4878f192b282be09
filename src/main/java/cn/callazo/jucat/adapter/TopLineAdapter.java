/*
 * Feeds a banner with Report items. Each page is a row showing a mobile number, a minutes-ago
 * commission line and an amount. The banner library calls onCreateHolder to build a row and
 * onBindView to fill it for each Report.
 */
package cn.callazo.jucat.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.Report;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class TopLineAdapter extends BannerAdapter<Report, TopLineAdapter.TopLineHolder> {
    public TopLineAdapter(List<Report> datas) {
        super(datas);
    }

    @Override
    public TopLineHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TopLineHolder(BannerUtils.getView(parent, R.layout.item_top_line)); //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    }

    @Override
    public void onBindView(TopLineHolder holder, Report data, int position, int size) {
        holder.tvwPhone.setText(data.getMobile());
        // The time value is concatenated in front of the fixed suffix, so a time of 5 shows as
        // "5分钟前获得佣金".
        holder.tvwTime.setText(data.getTime() + "分钟前获得佣金");
        // The amount is shown as Report supplies it, with no formatting added here.
        holder.tvwAmount.setText(data.getMoney());
    }

    class TopLineHolder extends RecyclerView.ViewHolder {
        public TextView tvwPhone;
        public TextView tvwTime;
        public TextView tvwAmount;

        /**
         * The three views are looked up once per holder, so each bind only sets text.
         */
        public TopLineHolder(View itemView) {
            super(itemView);
            tvwPhone = (TextView) itemView.findViewById(R.id.tvwPhone);
            tvwTime = (TextView) itemView.findViewById(R.id.tvwTime);
            tvwAmount = (TextView) itemView.findViewById(R.id.tvwAmount);
        }
    }
}

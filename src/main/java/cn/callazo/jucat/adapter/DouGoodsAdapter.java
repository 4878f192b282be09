/*
 * Shows goods in a RecyclerView from a list given at construction, one row per item. Each row is
 * inflated into GuessLikeHolder, which finds its views by id, and onBindViewHolder writes title,
 * coupon amount, expected earnings, coupon price and live count into them. Tapping any row opens
 * the goods detail screen.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.DouGoods;
import cn.callazo.jucat.ui.act.GoodsDetailAct;

import java.util.List;

public class DouGoodsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<DouGoods> douGoodsList;

    public DouGoodsAdapter(Context context, List<DouGoods> douGoodsList) {
        this.context = context;
        this.douGoodsList = douGoodsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_dou_goods, viewGroup, false);
        // Rows use a holder that looks up its views by hand instead of through ButterKnife.
        return new GuessLikeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GuessLikeHolder guessLikeHolder = (GuessLikeHolder) holder;
        DouGoods douGoods = douGoodsList.get(position);
        guessLikeHolder.tvwTitle.setText(douGoods.getTitle());
        // The coupon and price values are joined with fixed text, for example coupon 5 gives
        // "5元劵".
        guessLikeHolder.tvwCoupon.setText(douGoods.getCoupon() + "元劵");
        guessLikeHolder.tvwUpgrade.setText("预估赚￥" + douGoods.getEarningPrice());
        guessLikeHolder.tvwCouponPrice.setText("￥" + douGoods.getCouponPrice());
        guessLikeHolder.tvwLiveCount.setText(douGoods.getLiveCount());
        guessLikeHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts GoodsDetailAct from this adapter's context; the intent carries no extras
                // from the tapped item.
                context.startActivity(new Intent(context, GoodsDetailAct.class));

            }
        });

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, which must not be null.
        return douGoodsList.size();
    }

    class GuessLikeHolder extends RecyclerView.ViewHolder {
        ImageView ivGoodsImg;
        ImageView ivUserImg;
        TextView tvwCoupon;
        TextView tvwTitle;
        TextView tvwLiveCount;
        TextView tvwCouponPrice;
        TextView tvwUpgrade;


        /**
         * findViewById returns null for an id not in the row layout rather than throwing, so a
         * missing view only fails when it is used.
         */
        public GuessLikeHolder(View itemView) {
            super(itemView);
            ivGoodsImg = itemView.findViewById(R.id.ivGoodsImg);
            ivUserImg = itemView.findViewById(R.id.ivUserImg);
            tvwCoupon = itemView.findViewById(R.id.tvwCoupon);
            tvwTitle = itemView.findViewById(R.id.tvwTitle);
            tvwCouponPrice = itemView.findViewById(R.id.tvwCouponPrice);
            tvwLiveCount = itemView.findViewById(R.id.tvwLiveCount);
            tvwUpgrade = itemView.findViewById(R.id.tvwUpgrade);
        }
    }
}

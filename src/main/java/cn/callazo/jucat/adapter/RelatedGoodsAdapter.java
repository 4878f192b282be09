/*
 * Shows a list of related goods as tappable rows, each with an image, title, coupon amount,
 * earning, discounted price and original price. The adapter reads goods from the list it was given
 * by adapter position. Each row holder looks up its views once, so binding only fills in values
 * and sets the click. A tap opens the goods detail screen for the goods bound to that row.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.GoodsDetailAct;

import java.util.List;

public class RelatedGoodsAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Holds the list reference passed to the constructor; positions handed to onBindViewHolder
     * index straight into it, and getItemCount reports its size so those positions stay in range.
     */
    private List<Goods> relatedGoodsList;

    public RelatedGoodsAdapter(Context context, List<Goods> relatedGoodsList) {
        this.context = context;
        this.relatedGoodsList = relatedGoodsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the parent's layout params apply while leaving
        // the RecyclerView to attach the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_goods_detail_related, parent, false);
        return new GuessLikeHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        GuessLikeHolder guessLikeHolder = (GuessLikeHolder) holder;
        Goods goods = relatedGoodsList.get(position);

        // TextUtils.isEmpty is true for both null and "", so trim is only called on a non-empty
        // string and a missing image URL becomes "".
        UserManager.getInstance().loadGoodsHeadImage(context, guessLikeHolder.ivGoodsImg, TextUtils.isEmpty(goods.getImg()) ? "" : goods.getImg().trim());
        guessLikeHolder.tvwTitle.setText(goods.getTitle());
        // The labels come from string concatenation, so a coupon price of 5 shows as "5元劵" and a
        // commission of 2.5 as "赚￥2.5".
        guessLikeHolder.tvwCoupon.setText(goods.getCoupon_price() + "元劵");
        guessLikeHolder.tvwEarningPrice.setText("赚￥" + goods.getCommission());
        guessLikeHolder.tvwCouponPrice.setText(goods.getDiscount_price());
        guessLikeHolder.tvwOldPrice.setText("￥" + goods.getPrice());

        // A new listener is set on every bind and captures this bind's goods, so a recycled row
        // opens the goods it currently shows, not the one it showed before.
        guessLikeHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen reads the tapped goods under the key "goods".
                context.startActivity(new Intent(context, GoodsDetailAct.class).putExtra("goods", goods));
            }
        });
    }

    @Override
    public int getItemCount() {
        return relatedGoodsList.size();
    }

    /**
     * 猜你喜欢
     */
    class GuessLikeHolder extends RecyclerView.ViewHolder {
        ImageView ivGoodsImg;
        TextView tvwCoupon;
        TextView tvwTitle;
        TextView tvwEarningPrice;
        TextView tvwCouponPrice;
        TextView tvwOldPrice;

        /**
         * Each findViewById runs once per holder, not once per bind; the ids must exist in
         * item_goods_detail_related.
         */
        public GuessLikeHolder(@NonNull View itemView) {
            super(itemView);
            ivGoodsImg = itemView.findViewById(R.id.ivGoodsImg);
            tvwCoupon = itemView.findViewById(R.id.tvwCoupon);
            tvwTitle = itemView.findViewById(R.id.tvwTitle);
            tvwCouponPrice = itemView.findViewById(R.id.tvwCouponPrice);
            tvwEarningPrice = itemView.findViewById(R.id.tvwEarningPrice);
            tvwOldPrice = itemView.findViewById(R.id.tvwOldPrice);
        }
    }

}

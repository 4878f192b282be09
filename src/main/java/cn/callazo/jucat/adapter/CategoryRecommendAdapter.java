/*
 * Shows recommended goods in item_category_recommend rows. Each row shows an image, title, intro,
 * coupon, rebate label and price, plus a buy button. Image loading is handed to the UserManager
 * singleton instead of calling Glide directly. The buy button and the whole row both carry the
 * Goods in their tags, and both open GoodsDetailAct with it as the "goods" extra, so they lead to
 * the same screen.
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

public class CategoryRecommendAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Goods> goodsList;

    public CategoryRecommendAdapter(Context context, List<Goods> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_category_recommend, viewGroup, false);
        GuessLikeHolder guessLikeHolder = new GuessLikeHolder(itemView);
        return guessLikeHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        GuessLikeHolder guessLikeHolder = (GuessLikeHolder) viewHolder;

        Goods goods = goodsList.get(i);
        // getImg() must be non-null because it is trimmed before being passed on.
        UserManager.getInstance().loadGoodsHeadImage(context, guessLikeHolder.ivGoodsImg, goods.getImg().trim());

        guessLikeHolder.tvwTitle.setText(goods.getTitle());
        guessLikeHolder.tvwDesc.setText(goods.getIntro());
        guessLikeHolder.tvwCoupon.setText(goods.getCoupon_price() + "元劵");

        // TextUtils.isEmpty treats null and "" alike, and either one shows a fixed zero rebate. An
        // earn value of "3.5" gives "返￥3.5", while null gives "返￥0.00".
        if (!TextUtils.isEmpty(goods.getEarn())) {
            guessLikeHolder.tvwCouponBack.setText("返￥" + goods.getEarn());
        } else {
            guessLikeHolder.tvwCouponBack.setText("返￥0.00");
        }

        guessLikeHolder.tvwPrice.setText("￥" + goods.getPrice());


        // The button has its own tag and listener. As a clickable child it takes taps on itself,
        // so the row listener below only fires for taps elsewhere in the row.
        guessLikeHolder.ivBuyNow.setTag(goods);
        guessLikeHolder.ivBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Goods cat = (Goods) view.getTag();
                context.startActivity(new Intent(context, GoodsDetailAct.class)
                        .putExtra("goods", cat));
            }
        });

        guessLikeHolder.itemView.setTag(goods);
        guessLikeHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Goods is read from the tag when the tap happens, so a reused row opens the
                // item bound to it most recently.
                Goods cat = (Goods) view.getTag();
                context.startActivity(new Intent(context, GoodsDetailAct.class)
                        .putExtra("goods", cat));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The item count follows the size of the list passed in, which must be non-null.
        return goodsList.size();
    }

    class GuessLikeHolder extends RecyclerView.ViewHolder {
        ImageView ivGoodsImg;
        TextView tvwTitle;
        TextView tvwDesc;
        TextView tvwCoupon;
        TextView tvwCouponBack;
        TextView tvwPrice;
        ImageView ivBuyNow;


        public GuessLikeHolder(@NonNull View itemView) {
            super(itemView);
            ivGoodsImg = itemView.findViewById(R.id.ivGoodsImg);
            tvwTitle = itemView.findViewById(R.id.tvwTitle);
            tvwDesc = itemView.findViewById(R.id.tvwDesc);
            tvwCoupon = itemView.findViewById(R.id.tvwCoupon);
            tvwCouponBack = itemView.findViewById(R.id.tvwCouponBack);
            tvwPrice = itemView.findViewById(R.id.tvwPrice);
            ivBuyNow = itemView.findViewById(R.id.ivBuyNow);
        }
    }
}

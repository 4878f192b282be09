/*
 * Lists goods in item_category_list rows. Each row shows an image, a title with a shop badge, a
 * coupon, an estimated earning, monthly sales, the discounted price and the original price.
 * onCreateViewHolder inflates a row, and GuessLikeHolder looks up its seven views once per holder.
 * onBindViewHolder fills those views from the Goods at that position and tags the row with it. A
 * tap reads the tag and opens GoodsDetailAct with the goods as the "goods" extra.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.ui.act.GoodsDetailAct;

import java.util.List;

public class CategoryGoodsAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Goods> categoryGoodsList;

    public CategoryGoodsAdapter(Context context, List<Goods> categoryGoodsList) {
        this.context = context;
        this.categoryGoodsList = categoryGoodsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_list, viewGroup, false);
        GuessLikeHolder guessLikeHolder = new GuessLikeHolder(view);
        return guessLikeHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        GuessLikeHolder guessLikeHolder = (GuessLikeHolder) viewHolder;

        Goods goods = categoryGoodsList.get(i);

        // getImg() must be non-null because it is trimmed. No placeholder or error image is set
        // for this load.
        GlideApp.with(context).load(goods.getImg().trim()).into(guessLikeHolder.ivGoodsImg);

        // A placeholder space is prepended to the title, and the badge span covers only that
        // space (range 0 to 1), so the title text itself is shown whole.
        SpannableString spannableString = new SpannableString(" " + goods.getTitle());
        Drawable drawable;

        // getShop_type() must be non-null. Only "J", in either case, picks ic_jd_logo. "T", "t"
        // and every other value, including an empty string, get ic_tx_icon.
        if (goods.getShop_type().equalsIgnoreCase("T")) {
            drawable = context.getResources().getDrawable(R.mipmap.ic_tx_icon);
        } else if (goods.getShop_type().equalsIgnoreCase("J")) {
            drawable = context.getResources().getDrawable(R.mipmap.ic_jd_logo);
        } else {
            drawable = context.getResources().getDrawable(R.mipmap.ic_tx_icon);
        }

        // An ImageSpan draws its drawable at the drawable's bounds. Sizing the drawable to its
        // intrinsic width and height gives the badge its natural size in the title.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // ALIGN_BASELINE rests the badge's bottom on the text baseline. EXCLUSIVE_EXCLUSIVE stops
        // the span from widening to cover text inserted at either end of the space.
        spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        guessLikeHolder.tvwTitle.setText(spannableString);


        // Each label is built by string concatenation around the getter's value. For example, a
        // coupon price of 10 reads "10元劵" and a volume of 300 reads "月销量300件".
        guessLikeHolder.tvwCoupon.setText(goods.getCoupon_price() + "元劵");
        guessLikeHolder.tvwEarningPrice.setText("约赚￥" + goods.getCommission());
        guessLikeHolder.tvwSaleNum.setText("月销量" + goods.getVolume() + "件");
        guessLikeHolder.tvwCouponPrice.setText(goods.getDiscount_price());
        // The original price gets a ￥ prefix, while the discounted price on the line above is
        // shown exactly as returned.
        guessLikeHolder.tvwOldPrice.setText("￥" + goods.getPrice());

        guessLikeHolder.itemView.setTag(goods);
        guessLikeHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local name hides the outer goods variable. The value comes from the tag, so
                // it is always the item most recently bound to this row.
                Goods goods = (Goods) view.getTag();
                context.startActivity(new Intent(context, GoodsDetailAct.class)
                        .putExtra("goods", goods));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so items added to or removed from it appear after the
        // matching notify call on this adapter.
        return categoryGoodsList.size();
    }

    class GuessLikeHolder extends RecyclerView.ViewHolder {

        ImageView ivGoodsImg;
        TextView tvwEarningPrice;
        TextView tvwTitle;
        TextView tvwCoupon;
        TextView tvwOldPrice;
        TextView tvwSaleNum;
        TextView tvwCouponPrice;


        public GuessLikeHolder(@NonNull View itemView) {
            super(itemView);
            ivGoodsImg = itemView.findViewById(R.id.ivGoodsImg);
            tvwEarningPrice = itemView.findViewById(R.id.tvwEarningPrice);
            tvwTitle = itemView.findViewById(R.id.tvwTitle);
            tvwOldPrice = itemView.findViewById(R.id.tvwOldPrice);
            tvwSaleNum = itemView.findViewById(R.id.tvwSaleNum);
            tvwCoupon = itemView.findViewById(R.id.tvwCoupon);
            tvwCouponPrice = itemView.findViewById(R.id.tvwCouponPrice);
        }
    }
}

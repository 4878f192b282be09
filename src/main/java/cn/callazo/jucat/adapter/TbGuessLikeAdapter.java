/*
 * Lists goods as cards, each with image, estimated earnings, a title, an intro, an original price,
 * a sales count, a coupon amount and a coupon price. When the shop type is T, B, C, J or P, the
 * title starts with a platform icon. Each holder finds its views once in its constructor, and
 * onBindViewHolder fills them from the Goods at that position. Tapping a card opens GoodsDetailAct
 * with that Goods in the "goods" extra.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.ui.act.GoodsDetailAct;

import java.util.List;

public class TbGuessLikeAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Goods> goodsList;

    public TbGuessLikeAdapter(Context context, List<Goods> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_goods, parent, false);
        GuessLikeHolder guessLikeHolder = new GuessLikeHolder(view);
        return guessLikeHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuessLikeHolder guessLikeHolder = (GuessLikeHolder) holder;
        Goods goods = goodsList.get(position);

        // getImg() must not be null; it is trimmed so stray spaces around the URL do not reach
        // Glide.
        GlideApp.with(context).load(goods.getImg().trim()).into(guessLikeHolder.ivGoodsImg);

        // A null or empty earn value shows a zero amount rather than an empty figure.
        if (TextUtils.isEmpty(goods.getEarn())) {
            guessLikeHolder.tvwUpgrade.setText("约赚￥0.00");
        } else {
            guessLikeHolder.tvwUpgrade.setText("约赚￥" + goods.getEarn());
        }

        // getShop_type() must not be null. Types T, B and C draw their icon over a leading
        // slot character, so the whole title stays readable.
        if (goods.getShop_type().equalsIgnoreCase("T")
                || goods.getShop_type().equalsIgnoreCase("B")
                || goods.getShop_type().equalsIgnoreCase("C")) {

            // The leading "x" only reserves index 0 for the icon. For title "Tea" the text becomes
            // "xTea", and the span over 0 to 1 draws the icon where the "x" would be.
            SpannableString spanString = new SpannableString("x" + goods.getTitle());
            Drawable d = context.getResources().getDrawable(R.mipmap.ic_tx_icon);
            // Bounds are set to the drawable's own size, since ImageSpan draws with the drawable's
            // bounds, which are empty until set.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
            spanString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            guessLikeHolder.tvwTitle.setText(spanString);

        } else if (goods.getShop_type().equalsIgnoreCase("J")) {

            // J and P build the title the same way as T, B and C, each with its own logo drawable.
            SpannableString spanString = new SpannableString("x" + goods.getTitle());
            Drawable d = context.getResources().getDrawable(R.mipmap.ic_jd_logo);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
            spanString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            guessLikeHolder.tvwTitle.setText(spanString);

        } else if (goods.getShop_type().equalsIgnoreCase("P")) {

            SpannableString spanString = new SpannableString("x" + goods.getTitle());
            Drawable d = context.getResources().getDrawable(R.mipmap.ic_pdd_logo);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
            spanString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            guessLikeHolder.tvwTitle.setText(spanString);
        } else {
            // Any other shop type gets the plain title with no icon.
            guessLikeHolder.tvwTitle.setText(goods.getTitle());
        }

        guessLikeHolder.tvwDesc.setText(goods.getIntro());
        // INVISIBLE rather than GONE, so the upgrade price keeps its space in the layout.
        guessLikeHolder.tvwUpgradePrice.setVisibility(View.INVISIBLE);
        guessLikeHolder.tvwOldPrice.setText("原价：￥" + goods.getPrice());
        guessLikeHolder.tvwBuy.setText(goods.getVolume() + "件");
        guessLikeHolder.tvwCoupon.setText(goods.getCoupon_price() + "元劵");
        guessLikeHolder.tvwCouponPrice.setText("￥" + goods.getDiscount_price());
        // The listener reads the Goods from the tag instead of capturing a variable, so a rebind
        // that replaces the tag also changes what a tap opens.
        guessLikeHolder.itemView.setTag(goods);
        guessLikeHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Goods g = (Goods) v.getTag();
                // putExtra accepts the Goods as a Serializable or Parcelable, so GoodsDetailAct
                // receives it under the key "goods".
                context.startActivity(new Intent(context, GoodsDetailAct.class).putExtra("goods", g));
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Looks up each view once, when the holder is created, so later binds reuse the references
     * without searching the row again.
     */
    class GuessLikeHolder extends RecyclerView.ViewHolder {
        ImageView ivGoodsImg;
        TextView tvwUpgrade;
        TextView tvwTitle;
        TextView tvwDesc;
        //升级价
        TextView tvwUpgradePrice;
        //原价
        TextView tvwOldPrice;
        //购买人数
        TextView tvwBuy;
        //优惠券文案
        TextView tvwCoupon;
        //券后价
        TextView tvwCouponPrice;
        public GuessLikeHolder(View view) {
            super(view);

            ivGoodsImg = (ImageView) view.findViewById(R.id.ivGoodsImg);
            tvwUpgrade = (TextView) view.findViewById(R.id.tvwUpgrade);
            tvwTitle = (TextView) view.findViewById(R.id.tvwTitle);
            tvwDesc = (TextView) view.findViewById(R.id.tvwDesc);
            tvwUpgradePrice = (TextView) view.findViewById(R.id.tvwUpgradePrice);
            tvwOldPrice = (TextView) view.findViewById(R.id.tvwOldPrice);
            tvwBuy = (TextView) view.findViewById(R.id.tvwBuy);
            tvwCoupon = (TextView) view.findViewById(R.id.tvwCoupon);
            tvwCouponPrice = (TextView) view.findViewById(R.id.tvwCouponPrice);
        }
    }
}

/*
 * Lists collected goods in item_collect_footprint rows. Each row shows a rounded image, a title
 * with a shop badge, the original price, a coupon label and a rebate label. onCreateViewHolder
 * inflates a row, and GuessLikeHolder keeps its five views. onBindViewHolder fills them from the
 * Goods at that position, substituting zero labels when the coupon or commission is empty. Each
 * row carries its Goods in its tag and opens GoodsDetailAct with it as the "goods" extra when
 * tapped.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.ui.act.GoodsDetailAct;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Goods> goodsList;

    public CollectAdapter(Context context, List<Goods> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collect_footprint, viewGroup, false);
        GuessLikeHolder guessLikeHolder = new GuessLikeHolder(view);
        return guessLikeHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        GuessLikeHolder guessLikeHolder = (GuessLikeHolder) viewHolder;

        Goods goods = goodsList.get(i);

        // getImg() must be non-null because it is trimmed. The logo mipmap shows both while
        // loading and when loading fails. RoundedCorners(20) rounds the image corners with a
        // 20-pixel radius.
        GlideApp.with(context).load(goods.getImg().trim()).placeholder(R.mipmap.ic_login_logo).error(R.mipmap.ic_login_logo).apply(new RequestOptions().transform(new RoundedCorners(20))).into(guessLikeHolder.ivGoodsImg);


        // getShop_type() must be non-null. "T", "B" and "C" share the ic_sub_tb badge. Types other
        // than T, B, C, J and P show the plain title.
        if (goods.getShop_type().equalsIgnoreCase("T") || goods.getShop_type().equalsIgnoreCase("B") || goods.getShop_type().equalsIgnoreCase("C")) {

            // In this branch the badge covers a prepended "x", so the whole title stays visible.
            SpannableString spannableString = new SpannableString("x" + goods.getTitle());

            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_sub_tb);

            // An ImageSpan draws at the drawable's bounds, so the badge is given its intrinsic
            // width and height here.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // ALIGN_BASELINE rests the badge on the text baseline. EXCLUSIVE_EXCLUSIVE keeps the
            // span at one character even if text is inserted beside it.
            spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            guessLikeHolder.tvwTitle.setText(spannableString);
        } else if (goods.getShop_type().equalsIgnoreCase("J")) {

            // "J" in either case uses the ic_sub_jd badge, on the same one-character prefix.
            SpannableString spannableString = new SpannableString("x" + goods.getTitle());

            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_sub_jd);

            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            guessLikeHolder.tvwTitle.setText(spannableString);

        } else if (goods.getShop_type().equalsIgnoreCase("P")) {

            // "P" in either case uses the ic_sub_pdd badge, built the same way as the two branches
            // above.
            SpannableString spannableString = new SpannableString("x" + goods.getTitle());

            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_sub_pdd);

            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            guessLikeHolder.tvwTitle.setText(spannableString);

        } else {
            // Any other shop type, for example "X" or an empty string, shows the title with no
            // prefix and no badge.
            guessLikeHolder.tvwTitle.setText(goods.getTitle());
        }

        guessLikeHolder.tvwOldPrice.setText("￥" + goods.getPrice());

        // TextUtils.isEmpty covers both null and "". An empty coupon shows "0元劵", while a coupon
        // of "5" shows "5元劵".
        if (TextUtils.isEmpty(goods.getCoupon_price())) {
            guessLikeHolder.tvwCoupon.setText("0元劵");
        } else {
            guessLikeHolder.tvwCoupon.setText(goods.getCoupon_price() + "元劵");
        }

        // Commission follows the same rule. An empty value shows "返￥0.00", while "2.10" shows
        // "返￥2.10".
        if (TextUtils.isEmpty(goods.getCommission())) {
            guessLikeHolder.tvwCouponBack.setText("返￥0.00");
        } else {
            guessLikeHolder.tvwCouponBack.setText("返￥" + goods.getCommission());
        }

        // The rebate text is filled on every bind, but the view is set INVISIBLE. Unlike GONE, it
        // keeps its space in the layout while showing nothing.
        guessLikeHolder.tvwCouponBack.setVisibility(View.INVISIBLE);

        guessLikeHolder.itemView.setTag(goods);
        guessLikeHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local name hides the outer goods variable. It is read from the tag at click
                // time, so it is the item last bound to this row.
                Goods goods = (Goods) view.getTag();
                context.startActivity(new Intent(context, GoodsDetailAct.class)
                        .putExtra("goods", goods));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed to the constructor, which must be non-null.
        return goodsList.size();
    }

    class GuessLikeHolder extends RecyclerView.ViewHolder {
        ImageView ivGoodsImg;
        TextView tvwTitle;
        TextView tvwOldPrice;
        TextView tvwCoupon;
        TextView tvwCouponBack;

        public GuessLikeHolder(@NonNull View itemView) {
            super(itemView);
            ivGoodsImg = itemView.findViewById(R.id.ivGoodsImg);
            tvwTitle = itemView.findViewById(R.id.tvwTitle);
            tvwOldPrice = itemView.findViewById(R.id.tvwOldPrice);
            tvwCoupon = itemView.findViewById(R.id.tvwCoupon);
            tvwCouponBack = itemView.findViewById(R.id.tvwCouponBack);
        }
    }
}

/*
 * Lists collected goods with image, title, price, coupon and commission, and opens the goods
 * detail screen on tap. convert picks a platform icon from the goods' shop type and draws it in
 * front of the title. It fills the coupon and commission text with defaults when values are empty.
 * It stores the item on the row as a tag, so the click handler reads the goods that row currently
 * shows.
 */
package cn.callazo.jucat.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.GoodsDetailAct;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyCollectAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {
    private Context         context;
    /**
     * Set only by the two-argument constructor; the other constructor leaves it null.
     */
    private List<Goods> goodsList;

    public MyCollectAdapter(Context context, List<Goods> goodsList) {
        super(R.layout.item_collect_footprint, goodsList
        );
        this.context = context;
        this.goodsList = goodsList;
    }

   /**
    * Passes no data, so the base adapter starts empty.
    */
   public MyCollectAdapter(Context context) {
        super(R.layout.item_collect_footprint
        );
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Goods item) {
        ImageView ivGoodsImg = (ImageView) holder.getView(R.id.ivGoodsImg);
        TextView tvwTitle = (TextView) holder.getView(R.id.tvwTitle);
        TextView tvwOldPrice = (TextView) holder.getView(R.id.tvwOldPrice);
        TextView tvwCoupon = (TextView) holder.getView(R.id.tvwCoupon);
        TextView tvwCouponBack = (TextView) holder.getView(R.id.tvwCouponBack);

        Goods content = item;
        // A null item leaves the row unbound.
        if (content == null) {
            return;
        }

        // The image URL is trimmed of surrounding whitespace before loading.
        UserManager.getInstance().loadImage(context, ivGoodsImg, content.getImg().trim(), 20);

        // Shop type is matched case-insensitively: T, B and C share one icon, J and P each get
        // their own, and any other type shows the plain title.
        if (item.getShop_type().equalsIgnoreCase("T") || item.getShop_type().equalsIgnoreCase("B") || item.getShop_type().equalsIgnoreCase("C")) {
            SpannableString spannableString = new SpannableString("x" + item.getTitle());
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_sub_tb);
            // The bounds must be set before the span draws, because a drawable with empty bounds
            // renders nothing; the intrinsic size is used here.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The span covers index 0 to 1, so the "x" placeholder is drawn as the icon and the
            // full title stays visible.
            spannableString.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvwTitle.setText(spannableString);

        } else if (item.getShop_type().equalsIgnoreCase("J")) {
            // Same one-character placeholder approach as the first branch, with a different icon.
            SpannableString spannableString = new SpannableString("x" + item.getTitle());
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_sub_jd);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            spannableString.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvwTitle.setText(spannableString);

        } else if (item.getShop_type().equalsIgnoreCase("P")) {
            SpannableString spannableString = new SpannableString("x" + item.getTitle());
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_sub_pdd);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            spannableString.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvwTitle.setText(spannableString);
        } else {
            tvwTitle.setText(item.getTitle());
        }
        tvwOldPrice.setText("￥" + item.getPrice());
        // An empty or null coupon is shown as zero; otherwise the value is followed by the unit
        // text, so "5" is shown as 5 plus the unit.
        if (TextUtils.isEmpty(item.getCoupon_price())) {
            tvwCoupon.setText("0元劵");
        } else {
            tvwCoupon.setText(item.getCoupon_price() + "元劵");
        }

        // An empty commission uses the same zero default, shown with two decimals, while a
        // non-empty value is shown as given.
        if (TextUtils.isEmpty(item.getCommission())) {
            tvwCouponBack.setText("返￥0.00");
        } else {
            tvwCouponBack.setText("返￥" + item.getCommission());
        }
        // INVISIBLE hides the commission text but keeps its space in the layout, unlike GONE.
        tvwCouponBack.setVisibility(View.INVISIBLE);
        // The tag is rewritten on every bind, so a recycled row's click always reads the goods
        // that row shows now.
        holder.itemView.setTag(item);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Goods goods = (Goods) view.getTag();
                // The Goods object goes in the "goods" extra, so it must be Serializable or
                // Parcelable for this putExtra overload to compile.
                context.startActivity(new Intent(context, GoodsDetailAct.class).putExtra("goods", goods));
            }
        });
    }

    class GuessLikeHolder extends RecyclerView.ViewHolder {
        ImageView ivGoodsImg;
        TextView  tvwTitle;
        TextView  tvwOldPrice;
        TextView  tvwCoupon;
        TextView  tvwCouponBack;

        public GuessLikeHolder(View itemView) {
            super(itemView);
            ivGoodsImg = (ImageView) itemView.findViewById(R.id.ivGoodsImg);
            tvwTitle = (TextView) itemView.findViewById(R.id.tvwTitle);
            tvwOldPrice = (TextView) itemView.findViewById(R.id.tvwOldPrice);
            tvwCoupon = (TextView) itemView.findViewById(R.id.tvwCoupon);
            tvwCouponBack = (TextView) itemView.findViewById(R.id.tvwCouponBack);
        }
    }

}

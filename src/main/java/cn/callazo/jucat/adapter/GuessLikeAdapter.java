/*
 * Binds a list of Goods into rows of the item_list_goods layout for a RecyclerView, and opens
 * GoodsDetailAct with the tapped Goods. onCreateViewHolder inflates a row, and GoodsHolder looks
 * up its views once. onBindViewHolder then fills those views from goodsList at the given position.
 * The list is held by reference, so callers must notify the adapter after changing it, and
 * getItemCount reads its current size. The title gets a platform logo chosen by getShop_type, and
 * each row's tag holds its Goods for the click handler.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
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

public class GuessLikeAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, load images and resources, and start GoodsDetailAct.
     */
    private Context context;
    private List<Goods> goodsList;

    public GuessLikeAdapter(Context context, List<Goods> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_goods, parent, false);
        GoodsHolder holder = new GoodsHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        GoodsHolder vh = (GoodsHolder) holder;
        Goods goods = goodsList.get(position);
        // The image URL is trimmed before loading, so leading or trailing spaces in the data never
        // reach Glide.
        GlideApp.with(context).load(goods.getImg().trim()).into(vh.ivGoodsImg);

        // TextUtils.isEmpty treats null and "" alike, so the commission is shown whenever getZhe()
        // has no text, and getZhe() is shown otherwise; e.g. zhe "" and commission "3.2" gives
        // 约赚￥3.2.
        if (TextUtils.isEmpty(goods.getZhe())){
        vh.tvwUpgrade.setText("约赚￥"+goods.getCommission());
        }else {
            vh.tvwUpgrade.setText("约赚￥"+goods.getZhe());
        }

        // The first character of the title is replaced by the shop logo
        if (goods.getShop_type().equalsIgnoreCase("T")||goods.getShop_type().equalsIgnoreCase("B")||goods.getShop_type().equalsIgnoreCase("C")){
             // A one-character placeholder is prepended and the span covers only range 0 to 1, so
             // the logo sits before the title and the whole title stays readable; e.g. title "Tea"
             // becomes "xTea" with the x drawn as the logo.
             SpannableString spannableString = new SpannableString("x" + goods.getTitle());
            //noinspection ConstantConditions
            Drawable d = context.getResources().getDrawable(R.mipmap.ic_tx_icon);
            // An ImageSpan draws its drawable at the drawable's bounds, which start at zero size,
            // so without setBounds no logo would appear; the intrinsic size keeps the resource's
            // own dimensions.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
             // ALIGN_BASELINE puts the logo's bottom on the text baseline.
             ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
            spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vh.tvwTitle.setText(spannableString);

        }else {
            // getShop_type() must not be null. A type outside T/B/C/J/P shows the plain title
            // without a logo.
            if (goods.getShop_type().equalsIgnoreCase("J")){
                SpannableString spannableString = new SpannableString("x" + goods.getTitle());
                // Same placeholder-and-span steps as the T/B/C branch, with a different logo.
                Drawable d = context.getResources().getDrawable(R.mipmap.ic_jd_logo);
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
                spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                vh.tvwTitle.setText(spannableString);
            }else {
                if (goods.getShop_type().equalsIgnoreCase("P")){
                    SpannableString spannableString = new SpannableString("x" + goods.getTitle());
                    Drawable d = context.getResources().getDrawable(R.mipmap.ic_pdd_logo);
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
                    spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vh.tvwTitle.setText(spannableString);
                }else {
                    vh.tvwTitle.setText(goods.getTitle());
                }
            }
        }


        vh.tvwDesc.setText(goods.getIntro());
        // INVISIBLE hides the view but keeps its space, so the row layout does not shift.
        vh.tvwUpgradePrice.setVisibility(View.INVISIBLE);
        vh.tvwOldPrice.setText("原价：￥" + goods.getPrice());
        vh.tvwBuy.setText(goods.getVolume()+"件");
        vh.tvwCoupon.setText(goods.getCoupon_price() + "元劵");
        vh.tvwCouponPrice.setText("￥" + goods.getDiscount_price());
        // The listener reads the Goods from the tag instead of capturing it, so a recycled row's
        // click opens the goods most recently bound to it.
        vh.itemView.setTag(goods);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Goods good = (Goods) v.getTag();
                // The Goods travels as an Intent extra under "goods", which only compiles because
                // Goods is Serializable or Parcelable.
                context.startActivity(new Intent(context, GoodsDetailAct.class).putExtra("goods", good));
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Caches a row's views once per inflation so each bind avoids findViewById; every id must
     * exist in item_list_goods, or that field stays null.
     */
    class GoodsHolder extends RecyclerView.ViewHolder {
        ImageView ivGoodsImg;
        TextView tvwTitle;
        TextView tvwDesc;
        TextView tvwOldPrice;
        TextView tvwUpgrade;
        TextView tvwUpgradePrice;
        TextView tvwBuy;
        TextView tvwCoupon;
        TextView tvwCouponPrice;

        public GoodsHolder(View itemView) {
            super(itemView);
            ivGoodsImg = (ImageView) itemView.findViewById(R.id.ivGoodsImg);
            tvwUpgrade = (TextView) itemView.findViewById(R.id.tvwUpgrade);
            tvwTitle = (TextView) itemView.findViewById(R.id.tvwTitle);
            tvwDesc = (TextView) itemView.findViewById(R.id.tvwDesc);
            tvwUpgradePrice = (TextView) itemView.findViewById(R.id.tvwUpgradePrice);
            tvwOldPrice = (TextView) itemView.findViewById(R.id.tvwOldPrice);
            tvwBuy = (TextView) itemView.findViewById(R.id.tvwBuy);
            tvwCoupon = (TextView) itemView.findViewById(R.id.tvwCoupon);
            tvwCouponPrice = (TextView) itemView.findViewById(R.id.tvwCouponPrice);
        }
    }
}

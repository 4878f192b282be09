/*
 * Binds a list of Goods to search-result rows in a RecyclerView. onCreateViewHolder inflates
 * item_search_goods into a GuessLikeHolder, which looks up its views once, and onBindViewHolder
 * fills those views from the Goods at the given position. The adapter keeps the caller's list by
 * reference, so getItemCount and binding read its current contents, and the caller must notify the
 * adapter after changing it. Tapping a row reads the Goods back from the row's tag and opens
 * GoodsDetailAct with it as the "goods" extra.
 */
package cn.callazo.jucat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.utill.StringUtils;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.ui.act.GoodsDetailAct;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter {
    /**
     * Used both to inflate rows and to call startActivity. No FLAG_ACTIVITY_NEW_TASK is added, so
     * this should be an Activity context.
     */
    private Context context;
    /**
     * The list is not copied, and the position passed to onBindViewHolder indexes straight into
     * it.
     */
    private List<Goods> goodsList;

    public SearchAdapter(Context context, List<Goods> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the layout params from the XML are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_goods, viewGroup, false);
        return new GuessLikeHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        GuessLikeHolder h = (GuessLikeHolder) holder;
        Goods g = goodsList.get(position);

        // The image URL is trimmed before loading, so getImg must not return null. The placeholder
        // shows while the image loads and the same logo shows if loading fails. Corners are
        // rounded with a 20-pixel radius.
        GlideApp.with(context).load(g.getImg().trim())
                .placeholder(R.mipmap.ic_login_logo)
                .error(R.mipmap.ic_login_logo)
                .apply(new RequestOptions().transform(new RoundedCorners(20)))
                .into(h.ivGoodsImg);


        // Shop type is matched ignoring case. T, B and C share one badge, while J and P have their
        // own. Any other value clears ivType.
        if (g.getShop_type().equalsIgnoreCase("T") || g.getShop_type().equalsIgnoreCase("B") || g.getShop_type().equalsIgnoreCase("C")) {
            GlideApp.with(context).load(R.mipmap.ic_sub_tb)
                    .placeholder(R.mipmap.ic_sub_tb)
                    .error(R.mipmap.ic_sub_tb)
                    .into(h.ivType);
        } else if (g.getShop_type().equalsIgnoreCase("J")) {
            GlideApp.with(context).load(R.mipmap.ic_sub_jd)
                    .placeholder(R.mipmap.ic_sub_jd)
                    .error(R.mipmap.ic_sub_jd)
                    .into(h.ivType);
        } else if (g.getShop_type().equalsIgnoreCase("P")) {
            GlideApp.with(context).load(R.mipmap.ic_sub_pdd)
                    .placeholder(R.mipmap.ic_sub_pdd)
                    .error(R.mipmap.ic_sub_pdd)
                    .into(h.ivType);
        } else {
            // Clearing is needed because holders are recycled: without it, a badge loaded for an
            // earlier row would stay on this one.
            GlideApp.with(context).clear(h.ivType);
        }

        // Reset to hidden on every bind, so a recycled row never shows it.
        h.tvwUpgrade.setVisibility(View.INVISIBLE);
        h.tvwTitle.setText(g.getTitle());
        // When the intro is null or empty the description repeats the title, so the second line
        // still has text.
        if (!TextUtils.isEmpty(g.getIntro())) {
            h.tvwDesc.setText(g.getIntro());
        } else {
            h.tvwDesc.setText(g.getTitle());
        }

        h.tvwOldPrice.setText("￥" + g.getPrice());
        // The strike-through flag is OR'ed into the existing paint flags, so flags such as
        // anti-aliasing stay set. Every row sets it, so recycled rows stay consistent.
        h.tvwOldPrice.getPaint().setFlags(h.tvwOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        h.tvwBuy.setText("已售" + g.getSales());

        // The coupon tag shows only when the coupon price is non-empty and parses to a non-zero
        // float. For example, "5" shows "5元劵", while "0" or "0.00" hides the tag with GONE so it
        // takes no space.
        if (!TextUtils.isEmpty(g.getCoupon_price()) && Float.parseFloat(g.getCoupon_price()) != 0) {
            h.tvwCoupon.setVisibility(View.VISIBLE);
            h.tvwCoupon.setText(g.getCoupon_price() + "元劵");
        } else {
            h.tvwCoupon.setVisibility(View.GONE);
        }

        // A null or empty earning falls back to a fixed 0.00 rebate text instead of leaving the
        // label empty.
        if (TextUtils.isEmpty(g.getEarn())) {
            h.tvwCouponBack.setText("返￥0.00");
        } else {
            h.tvwCouponBack.setText("返￥" + g.getEarn());
        }

        // The points line appears only when StringUtils.isPositive accepts the score.
        if (StringUtils.isPositive(g.getScore())) {
            h.tvFmbNum.setVisibility(View.VISIBLE);
            // goodsList.get(position) is the same object as g. Its score is formatted into the
            // good_fmb string resource.
            h.tvFmbNum.setText(String.format(context.getResources().getString(R.string.good_fmb), goodsList.get(position).getScore()));
        } else {
            h.tvFmbNum.setVisibility(View.GONE);
        }

        h.tvwCouponPrice.setText("￥" + g.getDiscount_price());

        // The Goods is stored as the row's tag, and the click listener reads the item back from
        // the tag when tapped.
        h.itemView.setTag(g);
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Goods goods = (Goods) v.getTag();
                // putExtra accepts the Goods only because Goods is Serializable or Parcelable.
                context.startActivity(new Intent(context, GoodsDetailAct.class).putExtra("goods", goods));
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size() ;
    }

    /**
     * Finds each row view once by id so that binding does not repeat findViewById. tvFmbNum uses
     * an id specific to the item_search_goods layout.
     */
    class GuessLikeHolder extends RecyclerView.ViewHolder {
        ImageView ivGoodsImg, ivType;
        TextView tvwTitle, tvwDesc, tvwOldPrice, tvwBuy, tvwCoupon, tvwCouponPrice, tvwUpgrade, tvwCouponBack, tvFmbNum;

        public GuessLikeHolder(@NonNull View itemView) {
            super(itemView);
            ivGoodsImg = itemView.findViewById(R.id.ivGoodsImg);
            ivType = itemView.findViewById(R.id.ivType);
            tvwUpgrade = itemView.findViewById(R.id.tvwUpgrade);
            tvwTitle = itemView.findViewById(R.id.tvwTitle);
            tvwDesc = itemView.findViewById(R.id.tvwDesc);
            tvwOldPrice = itemView.findViewById(R.id.tvwOldPrice);
            tvFmbNum = itemView.findViewById(R.id.item_search_tvwFmbNum);
            tvwBuy = itemView.findViewById(R.id.tvwBuy);
            tvwCoupon = itemView.findViewById(R.id.tvwCoupon);
            tvwCouponBack = itemView.findViewById(R.id.tvwCouponBack);
            tvwCouponPrice = itemView.findViewById(R.id.tvwCouponPrice);
        }
    }
}

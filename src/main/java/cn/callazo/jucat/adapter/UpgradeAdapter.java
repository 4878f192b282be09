/*
 * Binds a list of Goods into RecyclerView rows for the upgrade-earnings portal. onCreateViewHolder
 * inflates item_upgrade_goods and looks up its views once in a GuessLikeHolder. onBindViewHolder
 * then fills those views from the Goods at the given position. The adapter keeps a reference to
 * the list it was given, so getItemCount and binding read whatever that list holds when they run.
 * Each row stores its Goods as the view tag, and a tap opens GoodsDetailAct with that Goods under
 * the "goods" extra.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.utill.StringUtils;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.GoodsDetailAct;

import java.util.List;

/**
 * 升级赚门户数据Adapter
 */
public class UpgradeAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, read resources and strings, load images and start the detail activity.
     */
    private Context context;

    private List<Goods> goodsList;

    public UpgradeAdapter(Context context, List<Goods> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_upgrade_goods, viewGroup, false);
        return new GuessLikeHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GuessLikeHolder holder = (GuessLikeHolder) viewHolder;
        // Position i indexes the shared list directly; RecyclerView only asks for positions below
        // getItemCount, so the index stays in range while the list is unchanged.
        Goods bean = goodsList.get(i);

        // The image string is trimmed before loading, so a null image throws here.
        UserManager.getInstance().loadImage(context, holder.ivGoodsImg, bean.getImg().trim(), 5);


        // Shop types are compared ignoring case, and a null shop type throws. Any other type
        // clears the left drawable, so a recycled row shows no icon left from its last item.
        if (bean.getShop_type().equalsIgnoreCase("T") || bean.getShop_type().equalsIgnoreCase("B") || bean.getShop_type().equalsIgnoreCase("B")) {
            Drawable drawableLeft = context.getResources().getDrawable(R.mipmap.ic_sub_tb);
            holder.tvwTitle.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        } else if (bean.getShop_type().equalsIgnoreCase("J")) {
            Drawable drawableLeft = context.getResources().getDrawable(R.mipmap.ic_sub_jd);
            holder.tvwTitle.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        } else if (bean.getShop_type().equalsIgnoreCase("P")) {
            Drawable drawableLeft = context.getResources().getDrawable(R.mipmap.ic_sub_pdd);
            holder.tvwTitle.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        } else {
            holder.tvwTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        holder.tvwTitle.setText(bean.getTitle());


        // Both branches set the score view's visibility because rows are reused. For example,
        // price 19.9 with a positive score shows "￥19.9/" followed by the good_fmb text. Without a
        // positive score it shows "￥19.9", and the score view is GONE so it takes no space.
        if (StringUtils.isPositive(bean.getScore())) {
            holder.tvwOldPrice.setText("￥"+bean.getPrice() + "/");
            holder.tvFmbNum.setVisibility(View.VISIBLE);
            holder.tvFmbNum.setText(String.format(context.getResources().getString(R.string.good_fmb),bean.getScore()));
        } else {
            holder.tvwOldPrice.setText("￥"+bean.getPrice());
            holder.tvFmbNum.setVisibility(View.GONE);
        }
        holder.tvwSaled.setText("已售" + bean.getVolume());
        // Labels are plain concatenation; for example, coupon_price 10 renders as "10元劵".
        holder.tvwCoupon.setText(bean.getCoupon_price() + "元劵");
        holder.tvwEstEarning.setText("预估赚￥"+bean.getEarn());
        holder.tvwUpgradeEarning.setText("升级赚￥"+bean.getUp_earn());

        // The listener reads the Goods from the tag at click time, so a tap always opens the item
        // last bound to this row.
        holder.itemView.setTag(bean);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Goods bean = (Goods) v.getTag();
                // putExtra accepts an object only as Serializable or Parcelable, so Goods must be
                // one of these for this call to compile.
                context.startActivity(new Intent(context, GoodsDetailAct.class).putExtra("goods", bean));
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count is the live size of the list passed to the constructor.
        return goodsList.size();
    }

    /**
     * Caches each row view found by id so binding does not search the layout again; note that the
     * field tvFmbNum maps to the id tvwFmbNum.
     */
    class GuessLikeHolder extends RecyclerView.ViewHolder {
        ImageView ivGoodsImg;

        TextView tvwTitle;

        TextView tvwOldPrice;
        TextView tvFmbNum;

        TextView tvwSaled;

        TextView tvwCoupon;

        TextView tvwEstEarning;

        TextView tvwUpgradeEarning;


        public GuessLikeHolder(View view) {
            super(view);
            ivGoodsImg = view.findViewById(R.id.ivGoodsImg);
            tvwTitle = view.findViewById(R.id.tvwTitle);
            tvwOldPrice = view.findViewById(R.id.tvwOldPrice);
            tvFmbNum = view.findViewById(R.id.tvwFmbNum);
            tvwSaled = view.findViewById(R.id.tvwSaled);
            tvwCoupon = view.findViewById(R.id.tvwCoupon);
            tvwEstEarning = view.findViewById(R.id.tvwEstEarning);
            tvwUpgradeEarning = view.findViewById(R.id.tvwUpgradeEarning);
        }
    }
}

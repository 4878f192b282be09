/*
 * Renders goods as cards: image, title with a shop icon, intro, coupon, rebate, score and price,
 * all taken from the Goods at each position. Every visible part is reset on each bind, either set
 * or hidden, so recycled cards carry nothing over. Tapping a card opens the goods detail screen
 * with the whole bound Goods.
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

import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.utill.StringUtils;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.GoodsDetailAct;

import java.util.List;

public class PlatformAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Goods> goodsList;

    public PlatformAdapter(Context context, List<Goods> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_plateform_goods, parent, false);
        return new GuessLikeHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuessLikeHolder goodsHolder = (GuessLikeHolder)holder;
        Goods goods = goodsList.get(position);

        // Image loading is delegated to UserManager, with the raw img value passed as it is.
        UserManager.getInstance().loadGoodsHeadImage(context, goodsHolder.ivGoodsImg , goods.getImg());

        // T, B and C share the ic_sub_tb icon. An empty or unknown type clears all compound
        // drawables so that a reused card drops its old icon.
        if(!TextUtils.isEmpty(goods.getShop_type())){
            if(goods.getShop_type().equalsIgnoreCase("T")||goods.getShop_type().equalsIgnoreCase("B") || goods.getShop_type().equalsIgnoreCase("C")){
                goodsHolder.tvwTitle.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_sub_tb), null, null, null);
            }else if(goods.getShop_type().equalsIgnoreCase("P")){
                goodsHolder.tvwTitle.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_sub_pdd), null, null, null);
            }else if(goods.getShop_type().equalsIgnoreCase("J")){
                goodsHolder.tvwTitle.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_sub_jd), null, null, null);
            }else{
                goodsHolder.tvwTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }else{
            goodsHolder.tvwTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        goodsHolder.tvwTitle.setText(goods.getTitle());
        goodsHolder.tvwDesc.setText(goods.getIntro());
        // The coupon is hidden when the value is empty or parses to zero; for example "0.00" hides
        // it, while "5" shows "5元劵".
        if (TextUtils.isEmpty(goods.getCoupon_price()) || Float.parseFloat(goods.getCoupon_price()) == 0) {
            goodsHolder.tvwCoupon.setVisibility(View.GONE);
        }else{
            goodsHolder.tvwCoupon.setVisibility(View.VISIBLE);
            goodsHolder.tvwCoupon.setText(goods.getCoupon_price() + "元劵");
        }
        // An empty earn still shows a rebate line, reading 0.00.
        if (!TextUtils.isEmpty(goods.getEarn())) {
            goodsHolder.tvwCouponBack.setText("返￥" + goods.getEarn());
        }else{
            goodsHolder.tvwCouponBack.setText("返￥0.00");
        }

        // The score line appears only when StringUtils.isPositive accepts the score, which is then
        // inserted into the good_fmb format.
        if(StringUtils.isPositive(goods.getScore())){
            goodsHolder.tvFmbNum.setVisibility(View.VISIBLE);
            goodsHolder.tvFmbNum.setText(String.format(context.getResources().getString(R.string.good_fmb),goods.getScore()));
        }else{
            goodsHolder.tvFmbNum.setVisibility(View.GONE);
        }

        goodsHolder.tvwOldPrice.setText("￥" + goods.getPrice());

        // The whole Goods goes into the tag and then into the Intent, unlike the orders list,
        // which builds a new one.
        goodsHolder.itemView.setTag(goods);
        goodsHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Goods goods = (Goods)v.getTag();
                context.startActivity(new Intent(context, GoodsDetailAct.class).putExtra("goods" , goods));
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    class GuessLikeHolder extends RecyclerView.ViewHolder{
        ImageView ivGoodsImg;
        TextView tvwTitle;
        TextView tvwDesc;
        TextView tvwCoupon;
        TextView tvFmbNum;
        TextView tvwCouponBack;
        TextView tvwOldPrice;
        ImageView tvwBuy;

        public GuessLikeHolder(View itemView) {
            super(itemView);
            ivGoodsImg = itemView.findViewById(R.id.ivGoodsImg);
            tvwTitle = itemView.findViewById(R.id.tvwTitle);
            tvwDesc = itemView.findViewById(R.id.tvwDesc);
            tvwCoupon = itemView.findViewById(R.id.tvwCoupon);
            // This id is specific to the item_plateform_goods layout, while the others share plain
            // names.
            tvFmbNum = itemView.findViewById(R.id.item_plateform_tvwFmbNum);
            tvwCouponBack = itemView.findViewById(R.id.tvwCouponBack);
            tvwOldPrice = itemView.findViewById(R.id.tvwOldPrice);
            tvwBuy = itemView.findViewById(R.id.tvwBuy);
        }
    }

}

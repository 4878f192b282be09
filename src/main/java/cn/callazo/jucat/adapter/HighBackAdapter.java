/*
 * Binds Goods into rows of the item_high_back layout and opens GoodsDetailAct with the tapped
 * Goods. A type flag fixed in the constructor decides, for every row, whether the logo view or the
 * upgrade view is shown. onBindViewHolder fills a GoodsHolder from goodsList at the position: a
 * shop logo drawn as a left compound drawable, a cashback text, and a score line hidden unless
 * StringUtils.isPositive accepts the score. The list is held by reference, so callers notify the
 * adapter after changing it.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

public class HighBackAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Goods> goodsList;
    /**
     * Only 0 and 1 change visibility in onBindViewHolder; any other value leaves tvwLogo and
     * tvwUpgrade as the layout or the previous binding left them.
     */
    private int type = 0;

    public HighBackAdapter(Context context, List<Goods> goodsList, int type) {
        this.context = context;
        this.goodsList = goodsList;
        this.type = type;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_high_back, parent, false);
        GoodsHolder holder = new GoodsHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoodsHolder vh = (GoodsHolder) holder;
        Goods goods = goodsList.get(position);
        UserManager.getInstance().loadGoodsHeadImage(context,vh.ivGoodsImg,goods.getImg());

        // The shop logo goes in as a left compound drawable, not a text span. A shop type outside
        // T/B/C/P/J clears the drawable, so a recycled row does not keep the previous one.
        if (goods.getShop_type().equalsIgnoreCase("T")||goods.getShop_type().equalsIgnoreCase("B")||goods.getShop_type().equalsIgnoreCase("C")){
            //noinspection ConstantConditions
            Drawable d = context.getResources().getDrawable(R.mipmap.ic_sub_tb);
            // setCompoundDrawablesWithIntrinsicBounds sizes the drawable itself, so unlike an
            // ImageSpan no setBounds call is needed.
            vh.tvwTitle.setCompoundDrawablesWithIntrinsicBounds(d,null,null,null);
        }else {
            if (goods.getShop_type().equalsIgnoreCase("P")){
                //noinspection ConstantConditions
                Drawable d = context.getResources().getDrawable(R.mipmap.ic_sub_pdd);
                vh.tvwTitle.setCompoundDrawablesWithIntrinsicBounds(d,null,null,null);
            }else {
                if (goods.getShop_type().equalsIgnoreCase("J")){
                    //noinspection ConstantConditions
                    Drawable d = context.getResources().getDrawable(R.mipmap.ic_sub_jd);
                    vh.tvwTitle.setCompoundDrawablesWithIntrinsicBounds(d,null,null,null);
                }else {
                    vh.tvwTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                }
            }
        }
        // The title is set as plain text, since the logo lives beside it as a drawable and not
        // inside the text.
        vh.tvwTitle.setText(goods.getTitle());
        vh.tvwDesc.setText(goods.getIntro());
        vh.tvwCoupon.setText(goods.getCoupon_price() + "元劵");
        // Null and empty earn both fall back to a fixed 返￥0.00, so the cashback line always has
        // text; e.g. earn "1.5" shows 返￥1.5.
        if (!TextUtils.isEmpty(goods.getEarn())){
            vh.tvwCouponBack.setText("返￥"+goods.getEarn());
        }else {
            vh.tvwCouponBack.setText("返￥0.00");
        }
        // The score line is shown only when StringUtils.isPositive accepts the score. GONE also
        // frees its space in the layout.
        if (StringUtils.isPositive(goods.getScore())){
            vh.tvFmbNum.setVisibility(View.VISIBLE);
            // The score fills the format placeholder in the good_fmb string resource, which must
            // hold exactly one placeholder that accepts getScore()'s value.
            vh.tvFmbNum.setText(String.format(context.getResources().getString(R.string.good_fmb), goods.getScore()));
        }else {
            vh.tvFmbNum.setVisibility(View.GONE);
        }
        vh.tvwOldPrice.setText("￥" + goods.getPrice() + "原价");
        vh.tvwCouponPrice.setText("￥" + goods.getDiscount_price());
        vh.tvwBuy.setText("已售"+goods.getVolume());

        // Type 1 shows only the upgrade view and type 0 only the logo view; INVISIBLE keeps the
        // hidden view's space so the row does not reflow.
        if (type==1){
            vh.tvwLogo.setVisibility(View.INVISIBLE);
            vh.tvwUpgrade.setVisibility(View.VISIBLE);
        }else if (type==0){
            vh.tvwLogo.setVisibility(View.VISIBLE);
            vh.tvwUpgrade.setVisibility(View.INVISIBLE);
        }
        // The tag carries the bound Goods to the click handler, so a recycled row opens the goods
        // most recently bound to it.
        vh.itemView.setTag(goods);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Goods good = (Goods) v.getTag();
                context.startActivity(new Intent(context, GoodsDetailAct.class).putExtra("goods", good));
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Holds the row views, found once per inflation; tvFmbNum is looked up under
     * item_high_tvwFmbNum rather than a tvw-style id.
     */
    class GoodsHolder extends RecyclerView.ViewHolder {
        ImageView ivGoodsImg;
        TextView tvwTitle;
        TextView tvwDesc;
        TextView tvwLogo;
        TextView tvwCoupon;
        TextView tvwCouponBack;
        TextView tvwOldPrice;
        TextView tvwUpgrade;
        TextView tvFmbNum;
        TextView tvwCouponPrice;
        TextView tvwBuy;


        public GoodsHolder(View itemView) {
            super(itemView);
            ivGoodsImg = (ImageView) itemView.findViewById(R.id.ivGoodsImg);
            tvwTitle = (TextView) itemView.findViewById(R.id.tvwTitle);
            tvwUpgrade = (TextView) itemView.findViewById(R.id.tvwUpgrade);
            tvwLogo = (TextView) itemView.findViewById(R.id.tvwLogo);
            tvwDesc = (TextView) itemView.findViewById(R.id.tvwDesc);
            tvwCoupon = (TextView) itemView.findViewById(R.id.tvwCoupon);
            tvFmbNum = (TextView) itemView.findViewById(R.id.item_high_tvwFmbNum);
            tvwCouponBack = (TextView) itemView.findViewById(R.id.tvwCouponBack);
            tvwOldPrice = (TextView) itemView.findViewById(R.id.tvwOldPrice);
            tvwCouponPrice = (TextView) itemView.findViewById(R.id.tvwCouponPrice);
            tvwBuy = (TextView) itemView.findViewById(R.id.tvwBuy);
        }
    }
}

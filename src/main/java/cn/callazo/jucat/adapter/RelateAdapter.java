/*
 * Lists related goods whose taps go back to the caller instead of opening a screen: each click
 * posts a Message with what set to 1 and the Goods as obj to the Handler passed in. Binding fills
 * title and shop icon, price, score, sales count, coupon, estimated earning and upgrade earning
 * from the Goods at each position. What happens after a tap depends on how the owner of that
 * Handler handles the message.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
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

import java.util.List;

public class RelateAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Goods> goodsList;
    /**
     * Must not be null when a row is clicked; sendMessage queues the message on the thread of this
     * handler's looper.
     */
    private Handler mHandler;
    public RelateAdapter(Context context, List<Goods> goodsList , Handler handler) {
        this.context = context;
        this.goodsList = goodsList;
        this.mHandler = handler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_upgrade_goods, parent, false);
        return new GuessLikeHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuessLikeHolder goodsHolder = (GuessLikeHolder) holder;
        Goods goods = goodsList.get(position);

        // A null or empty img becomes "", otherwise leading and trailing spaces are trimmed before
        // loading.
        UserManager.getInstance().loadGoodsHeadImage(context, goodsHolder.ivGoodsImg , TextUtils.isEmpty(goods.getImg())? "" : goods.getImg().trim());
        // A missing shop type falls back to the ic_sub_tb icon, while an unknown one clears the
        // icon.
        if (!TextUtils.isEmpty(goods.getShop_type())) {
            if (goods.getShop_type().equalsIgnoreCase("T")
                    || goods.getShop_type().equalsIgnoreCase("B")
                    || goods.getShop_type().equalsIgnoreCase("C")) {

                goodsHolder.tvwTitle.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_sub_tb), null, null, null);
                goodsHolder.tvwTitle.setText(goods.getTitle());
            } else if (goods.getShop_type().equalsIgnoreCase("J")) {
                goodsHolder.tvwTitle.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_sub_jd), null, null, null);
                goodsHolder.tvwTitle.setText(goods.getTitle());
            } else if (goods.getShop_type().equalsIgnoreCase("P")) {
                goodsHolder.tvwTitle.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_sub_pdd), null, null, null);
                goodsHolder.tvwTitle.setText(goods.getTitle());
            } else {
                // Resource id 0 for every side means no drawable, which removes an icon left from
                // a recycled row.
                goodsHolder.tvwTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                goodsHolder.tvwTitle.setText(goods.getTitle());
            }
        } else {
            goodsHolder.tvwTitle.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_sub_tb), null, null, null);
            goodsHolder.tvwTitle.setText(goods.getTitle());
        }
        // With a positive score, the price gets a trailing slash so that it reads together with
        // the score beside it; for example price 9.9 shows "￥9.9/".
        if(StringUtils.isPositive(goods.getScore())){
            goodsHolder.tvwOldPrice.setText("￥" + goods.getPrice() + "/");
            goodsHolder.tvFmbNum.setVisibility(View.VISIBLE);
            goodsHolder.tvFmbNum.setText(String.format(context.getResources().getString(R.string.good_fmb),goods.getScore()));
        }else{
            goodsHolder.tvwOldPrice.setText("￥" + goods.getPrice());
            goodsHolder.tvFmbNum.setVisibility(View.GONE);
        }

        goodsHolder.tvwSaled.setText("已售：" + goods.getVolume());
        // Unlike PlatformAdapter, the coupon is always shown, whatever its value.
        goodsHolder.tvwCoupon.setText(goods.getCoupon_price() + "元劵");
        goodsHolder.tvwEstEarning.setText("预估赚:￥" + goods.getEarn());
        goodsHolder.tvwUpgradeEarning.setText("升级赚:￥" + goods.getUp_earn());

        goodsHolder.itemView.setTag(goods);
        goodsHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Goods goods = (Goods)v.getTag();
                // The receiving handler has to test for what equal to 1 and cast obj back to
                // Goods.
                Message message = new Message();
                message.what = 1;
                message.obj = goods;
                mHandler.sendMessage(message);
            }
        });

    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Each view is found once per holder and is overwritten on every bind.
     */
    class GuessLikeHolder extends RecyclerView.ViewHolder{
        ImageView ivGoodsImg;
        TextView tvwTitle;
        TextView tvwOldPrice;
        TextView tvFmbNum;
        TextView tvwSaled;
        TextView tvwCoupon;
        TextView tvwEstEarning;
        TextView tvwUpgradeEarning;


        public GuessLikeHolder(View itemView) {
            super(itemView);
            ivGoodsImg = itemView.findViewById(R.id.ivGoodsImg);
            tvwTitle = itemView.findViewById(R.id.tvwTitle);
            tvwOldPrice = itemView.findViewById(R.id.tvwOldPrice);
            tvFmbNum = itemView.findViewById(R.id.tvwFmbNum);
            tvwSaled = itemView.findViewById(R.id.tvwSaled);
            tvwCoupon = itemView.findViewById(R.id.tvwCoupon);
            tvwEstEarning = itemView.findViewById(R.id.tvwEstEarning);
            tvwUpgradeEarning = itemView.findViewById(R.id.tvwUpgradeEarning);
        }
    }
}

/*
 * Shows a list of Goods as rows built from item_hot_goods, with an image, title, coupon amount and
 * discounted price. Tapping a row opens GoodsDetailAct with that row's Goods passed as the "goods"
 * extra. The adapter keeps the caller's list by reference and reads its size on every call, so a
 * caller that changes the list must also send RecyclerView's notify calls.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.GoodsDetailAct;

import java.util.List;

public class HotGoodsAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Goods> goodsList;

    public HotGoodsAdapter(Context context, List<Goods> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent gives the row its layout params. Using false leaves attaching the row
        // to RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_goods, parent, false);
        return new TaskHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskHolder taskHolder = (TaskHolder) holder;
        final Goods goods = goodsList.get(position);
        // A null or empty image becomes "", and any other value is trimmed. For example, " a.jpg "
        // is loaded as "a.jpg".
        String url = TextUtils.isEmpty(goods.getImg())?"":goods.getImg().trim();

        UserManager.getInstance().loadGoodsHeadImage(context, taskHolder.ivGoodsImg, url);
        taskHolder.tvwTitle.setText(goods.getTitle());

        // The coupon amount is followed by the 元券 suffix, so a coupon price of 5 shows "5元券".
        taskHolder.tvwCoupon.setText(goods.getCoupon_price() + "元券");
        taskHolder.tvwCouponPrice.setText("￥"+goods.getDiscount_price());
        // The tag holds the Goods from this bind, and the click reads it back from the view. A
        // recycled row therefore opens whichever item it shows now.
        taskHolder.itemView.setTag(goods);
        taskHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Goods g = (Goods) v.getTag();
                context.startActivity(new Intent(context, GoodsDetailAct.class).putExtra("goods", g));
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    class TaskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivGoodsImg)
        ImageView ivGoodsImg;
        @BindView(R.id.tvwCoupon)
        TextView tvwCoupon;
        @BindView(R.id.tvwTitle)
        TextView tvwTitle;
        @BindView(R.id.tvwCouponPrice)
        TextView tvwCouponPrice;

        public TaskHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows flash-sale items (Miaosha) as rows with a sales-progress bar, current and original prices,
 * and earnings. onCreateViewHolder inflates item_sec_kill into a TaskHolder whose fields
 * ButterKnife fills, and onBindViewHolder copies one Miaosha into those views. Tapping a row
 * builds a new Goods holding only the item id and shop type "T", and opens GoodsDetailAct with it.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.entities.Miaosha;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.GoodsDetailAct;

import java.util.List;

public class SecKillAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Miaosha> miaoshaList;

    public SecKillAdapter(Context context, List<Miaosha> miaoshaList) {
        this.context = context;
        this.miaoshaList = miaoshaList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sec_kill, viewGroup, false);
        return new TaskHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TaskHolder h = (TaskHolder) holder;
        Miaosha m = miaoshaList.get(position);
        // A null entry returns before any view is touched, so the row keeps what it showed from
        // its previous bind.
        if (m == null) {
            return;
        }

        // Image loading is delegated to UserManager, which receives the context, target view and
        // picture URL.
        UserManager.getInstance().loadGoodsHeadImage(context, h.ivGoodsImg, m.getPic_url());

        h.tvwTitle.setText(m.getTitle());
        // The description line repeats the title.
        h.tvwDesc.setText(m.getTitle());

        // Progress is the sold share in whole percent, computed with integer division. For
        // example, 37 sold of 120 gives 3700 / 120 = 30. Both strings must parse as integers.
        if (!TextUtils.isEmpty(m.getSold_num()) && !TextUtils.isEmpty(m.getTotal_amount())) {
            int p = Integer.parseInt(m.getSold_num()) * 100 / Integer.parseInt(m.getTotal_amount());
            h.progressBar.setProgress(p);

            // At 100 or more the item counts as sold out: the label changes and the buy button
            // gets the alternate background. Each branch sets the background because holders are
            // recycled.
            if (p < 100) {
                h.tvwProgressTitle.setText("已抢" + p + "%");
                h.tvwBuy.setBackgroundResource(R.drawable.buy_now_shape);
            } else {
                h.tvwProgressTitle.setText("已抢完");
                h.tvwBuy.setBackgroundResource(R.drawable.buy_now_shape1);
            }
        } else {
            // When either count is missing, the row shows an empty bar and 0%.
            h.progressBar.setProgress(0);
            h.tvwProgressTitle.setText("已抢0%");
            h.tvwBuy.setBackgroundResource(R.drawable.buy_now_shape);
        }

        h.tvwCouponPrice.setText("￥" + m.getZk_final_price());
        h.tvwOldPrice.setText("￥" + m.getReserve_price());
        h.tvwOldPrice.getPaint().setFlags(h.tvwOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        // Upgrade earnings and the rebate each fall back to a fixed 0.00 text when empty.
        if (!TextUtils.isEmpty(m.getUp_earn())) {
            h.tvwCoupon.setText("升级赚" + m.getUp_earn());
        } else {
            h.tvwCoupon.setText("升级赚0.00");
        }

        if (!TextUtils.isEmpty(m.getEarn())) {
            h.tvwCouponBack.setText("返￥" + m.getEarn());
        } else {
            h.tvwCouponBack.setText("返￥0.00");
        }

        h.itemView.setTag(m);
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Miaosha is read from the tag. Only its num_iid is copied into the new Goods,
                // so only the id and the shop type reach the detail screen.
                Miaosha m = (Miaosha) v.getTag();
                Goods goods = new Goods();
                goods.setGoods_id(m.getNum_iid());
                goods.setShop_type("T");
                context.startActivity(new Intent(context, GoodsDetailAct.class).putExtra("goods", goods));
            }
        });
    }

    @Override
    public int getItemCount() {
        return miaoshaList.size() ;
    }

    /**
     * Fields are package-private, not private, because the binding class in this package assigns
     * them directly.
     */
    class TaskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivGoodsImg)
        ImageView ivGoodsImg;
        @BindView(R.id.tvwTitle)
        TextView tvwTitle;
        @BindView(R.id.tvwDesc)
        TextView tvwDesc;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.tvwProgressTitle)
        TextView tvwProgressTitle;
        @BindView(R.id.tvwCouponPrice)
        TextView tvwCouponPrice;
        @BindView(R.id.tvwOldPrice)
        TextView tvwOldPrice;
        @BindView(R.id.tvwCoupon)
        TextView tvwCoupon;
        @BindView(R.id.tvwCouponBack)
        TextView tvwCouponBack;
        @BindView(R.id.tvwBuy)
        TextView tvwBuy;

        public TaskHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field below, and throws if any of those ids is missing from
            // the row.
            ButterKnife.bind(this, itemView);
        }
    }
}

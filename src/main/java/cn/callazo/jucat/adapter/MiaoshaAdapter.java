/*
 * Binds Miaosha items into rows built from item_miaosha_goods, using BaseQuickAdapter's holder
 * helpers to set the image, the "￥" price and the title. Tapping a row builds a minimal Goods
 * holding only the item's num_iid and shop type "T", and opens GoodsDetailAct with it as the
 * "goods" extra.
 */
package cn.callazo.jucat.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.entities.Miaosha;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.GoodsDetailAct;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MiaoshaAdapter extends BaseQuickAdapter<Miaosha, BaseViewHolder> {

    public MiaoshaAdapter(@Nullable List<Miaosha> data) {
        super(R.layout.item_miaosha_goods, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Miaosha item) {
        // mContext is the context held by the base adapter. The image comes from pic_url, which is
        // passed to UserManager without being trimmed or checked.
        UserManager.getInstance().loadGoodsHeadImage(mContext, holder.getView(R.id.ivGoodsImg), item.getPic_url());
        holder.setText(R.id.tvwOldPrice, "￥"+item.getZk_final_price());
        holder.setText(R.id.tvwTitle, item.getTitle());

        // The listener captures this bind's item and is replaced on every convert call, so
        // recycled rows open the item they currently show.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Goods goods = new Goods();
                    goods.setGoods_id(item.getNum_iid());
                    goods.setShop_type("T");
                    mContext.startActivity(new Intent(mContext, GoodsDetailAct.class).putExtra("goods", goods));
            }
        });
    }
}

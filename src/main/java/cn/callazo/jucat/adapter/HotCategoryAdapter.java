/*
 * Lists hot search tags as rows of item_find_coupon_hot, each with an image, a name and info text,
 * and starts SearchAct with the tapped tag's name as searchContent. The first six positions get
 * fixed background tints. Each holder saves the layout's original background when it is created,
 * so later positions can restore it. Tags are read from the list at bind time and stored in the
 * row tag for the click handler.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.SearchTag;
import cn.callazo.jucat.ui.act.SearchAct;

import java.util.List;

public class HotCategoryAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SearchTag> hotCategories;

    public HotCategoryAdapter(Context context, List<SearchTag> hotCategories) {
        this.context = context;
        this.hotCategories = hotCategories;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_coupon_hot, parent, false);
        CategoryHolder holder = new CategoryHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        CategoryHolder vh = (CategoryHolder) holder;

        SearchTag item = hotCategories.get(position);

        // Only positions 0–5 get a fixed tint. A later position gets the layout's own background
        // back, so a recycled row does not keep its previous tint.
        if (position == 0) {
            // Color.parseColor reads #RRGGBB strings as fully opaque colors, so every tint is
            // solid.
            vh.rltBg.setBackgroundColor(Color.parseColor("#F6F6FF"));
        } else if (position == 1) {
            vh.rltBg.setBackgroundColor(Color.parseColor("#F2FDEF"));
        } else if (position == 2) {
            vh.rltBg.setBackgroundColor(Color.parseColor("#FFFDEC"));
        } else if (position == 3) {
            vh.rltBg.setBackgroundColor(Color.parseColor("#FEF2FE"));
        } else if (position == 4) {
            vh.rltBg.setBackgroundColor(Color.parseColor("#FBEFEF"));
        }else if(position == 5){
            vh.rltBg.setBackgroundColor(Color.parseColor("#FDEEEE"));
        } else {
            // newDrawable gives this row a fresh drawable from the saved state rather than one
            // instance shared across rows; if the layout had no background, null clears the tint.
            vh.rltBg.setBackground(vh.defaultBg == null ? null : vh.defaultBg.newDrawable());
        }

        // Glide replaces any earlier request on this ImageView, so a recycled row does not end up
        // showing the previous tag's image.
        GlideApp.with(context).load(item.getImg()).into(vh.ivGoodsImg);

        vh.tvwTitle.setText(item.getName());
        vh.tvwDesc.setText(item.getInfo());
        vh.itemView.setTag(item);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchTag good = (SearchTag) v.getTag();
                // Only the tag's name is passed to the search; its info and image are not sent.
                context.startActivity(new Intent(context, SearchAct.class).putExtra("searchContent", good.getName()));
            }
        });


    }

    @Override
    public int getItemCount() {
        return hotCategories.size();
    }

    class CategoryHolder extends RecyclerView.ViewHolder {
        ImageView ivGoodsImg;
        TextView tvwTitle;
        TextView tvwDesc;
        RelativeLayout rltBg;
        /**
         * Captured in the constructor, before any bind changes the background, so it holds the
         * layout's original background state.
         */
        Drawable.ConstantState defaultBg;

        public CategoryHolder(View itemView) {
            super(itemView);
            ivGoodsImg = (ImageView) itemView.findViewById(R.id.ivGoodsImg);
            tvwTitle = (TextView) itemView.findViewById(R.id.tvwTitle);
            tvwDesc = (TextView) itemView.findViewById(R.id.tvwDesc);
            // The layout must contain rltBg, since its background is read right after this lookup.
            rltBg = (RelativeLayout)itemView.findViewById(R.id.rltBg);
            Drawable bg = rltBg.getBackground();
            defaultBg = bg == null ? null : bg.getConstantState();
        }
    }
}

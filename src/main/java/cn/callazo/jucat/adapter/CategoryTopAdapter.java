/*
 * Shows top-level categories as circular icons with names in item_category_top rows.
 * onCreateViewHolder inflates a row, and GuessLikeHolder holds its two views. onBindViewHolder
 * loads the icon, sets the name and tags the row with its Category. A tap opens CategoryListAct
 * with that Category as the "category" extra. CategoryCouponAdapter uses the same layout but opens
 * CategoryAct instead.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.Category;
import cn.callazo.jucat.ui.act.CategoryListAct;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CategoryTopAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Category> categories;

    public CategoryTopAdapter(Context context, List<Category> categories) {
        this.context = context;
        this.categories = categories;
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_category_top, viewGroup, false);
        GuessLikeHolder guessLikeHolder = new GuessLikeHolder(itemView);
        return guessLikeHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        GuessLikeHolder guessLikeHolder = (GuessLikeHolder) viewHolder;

        Category category = categories.get(i);

        // A fresh RequestOptions is built on every bind. circleCrop clips the icon to a circle,
        // and unlike CategoryCouponAdapter no placeholder is set.
        RequestOptions options = new RequestOptions().circleCrop();
        // getApp_icon() must be non-null because trim() is called on it before loading.
        GlideApp.with(context)
                .load(category.getApp_icon().trim())
                .apply(options)
                .into(guessLikeHolder.ivGoodsImg);

        guessLikeHolder.tvwName.setText(category.getName());

        guessLikeHolder.itemView.setTag(category);
        guessLikeHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Category comes from the tag when the tap happens, so a recycled row opens
                // the item currently bound to it, not the one it showed first.
                Category tag = (Category) view.getTag();
                context.startActivity(new Intent(context, CategoryListAct.class)
                        .putExtra("category", tag));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed to the constructor, which must be non-null. Later
        // changes to that list appear after a notify call.
        return categories.size();
    }

    class GuessLikeHolder extends RecyclerView.ViewHolder {
        ImageView ivGoodsImg;
        TextView tvwName;


        public GuessLikeHolder(@NonNull View itemView) {
            super(itemView);
            ivGoodsImg = itemView.findViewById(R.id.ivGoodsImg);
            tvwName = itemView.findViewById(R.id.tvwName);
        }
    }
}

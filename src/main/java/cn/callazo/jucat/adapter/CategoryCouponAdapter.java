/*
 * Shows categories as circular icons with names, using item_category_top rows. onCreateViewHolder
 * inflates a row and GuessLikeHolder caches its ImageView and TextView. onBindViewHolder loads the
 * icon through Glide, sets the name, and stores the Category in the row's tag. The click listener
 * reads the Category back from the tag and opens CategoryAct with it as the "category" extra. The
 * item count follows the list passed in, which must be non-null.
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
import cn.callazo.jucat.ui.act.CategoryAct;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CategoryCouponAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Category> categories;

    public CategoryCouponAdapter(Context context, List<Category> categories) {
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

        // The RecyclerView only asks for positions below getItemCount, so i stays in the range 0
        // to size minus 1.
        Category category = categories.get(i);

        // getApp_icon() must be non-null because it is trimmed. The logo mipmap shows until the
        // image arrives, and circleCrop clips the result to a circle.
        GlideApp.with(context).load(category.getApp_icon().trim()).placeholder(R.mipmap.ic_login_logo).apply(new RequestOptions().circleCrop()).into(guessLikeHolder.ivGoodsImg);
        guessLikeHolder.tvwName.setText(category.getName());

        // The listener reads the Category from the tag at click time, so a reused row always opens
        // whichever item was bound to it last.
        guessLikeHolder.itemView.setTag(category);
        guessLikeHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Category cat = (Category) view.getTag();
                // putExtra only accepts such an object if it is Serializable or Parcelable, so
                // Category must be one of these.
                context.startActivity(new Intent(context, CategoryAct.class)
                        .putExtra("category", cat));
            }
        });
    }

    @Override
    public int getItemCount() {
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

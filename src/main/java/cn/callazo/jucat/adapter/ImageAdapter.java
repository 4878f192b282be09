/*
 * Supplies the pages of a banner from a list of BannerEntity. Each page is a full-size,
 * centre-cropped ImageView created in code rather than inflated, and its image is loaded from the
 * entity's img_path through UserManager.
 */
package cn.callazo.jucat.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.entities.BannerEntity;
import cn.callazo.jucat.store.UserManager;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<BannerEntity,ImageAdapter.BannerViewHolder>
{
    public ImageAdapter(List<BannerEntity> mData) {
        super(mData);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT in both directions makes each page fill the banner. CENTER_CROP then scales
        // the image to cover the page and trims any overflow instead of letterboxing.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerEntity data, int position, int size) {
        // The load uses the application context instead of the parent view's context, and passes
        // the constant 1 unchanged to UserManager.loadImage.
        UserManager.getInstance().loadImage(App.getApplication(), holder.imageView, data.getImg_path(), 1);
    }


    /**
     * The holder keeps a typed reference to its own root ImageView, so binding needs no
     * findViewById.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }

    }
}

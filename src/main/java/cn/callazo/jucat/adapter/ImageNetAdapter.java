/*
 * Supplies banner pages for a list of DetailBanner. Each page is inflated from item_banner_image,
 * and Glide loads the banner's URL into it.
 */
package cn.callazo.jucat.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.DetailBanner;
import cn.callazo.jucat.view.ImageHolder;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageNetAdapter extends BannerAdapter<DetailBanner, ImageHolder> {
    public ImageNetAdapter(List<DetailBanner> data) {
        super(data);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The cast requires the root of item_banner_image to be an ImageView; any other root
        // throws ClassCastException here.
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.item_banner_image);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, DetailBanner data, int position, int size) {
        // Passing the item view to Glide ties the request to the lifecycle of whatever screen
        // contains that view.
        GlideApp.with(holder.itemView)
                .load(data.getUrl())
                .into(holder.imageView);
    }
}

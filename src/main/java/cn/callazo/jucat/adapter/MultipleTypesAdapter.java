/*
 * Supplies banner pages for DetailBanner data. The view type of each page comes from its data
 * item, but every type gets the same ImageHolder, inflated from item_banner_image. Glide loads
 * each URL with a placeholder and error image.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.DetailBanner;
import cn.callazo.jucat.view.ImageHolder;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class MultipleTypesAdapter extends BannerAdapter<DetailBanner, RecyclerView.ViewHolder> {
    private Context context;
    public MultipleTypesAdapter(Context context, List<DetailBanner> data) {
        super(data);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every page is an ImageHolder whatever getItemViewType returns.
        // That is what lets onBindView cast without checking.
        return new ImageHolder(BannerUtils.getView(parent, R.layout.item_banner_image));
    }

    @Override
    public int getItemViewType(int position) {
        // getRealPosition turns the banner's adapter position, which can run past the data size
        // when the banner loops, into an index into the data before the item's view type is read.
        return getData(getRealPosition(position)).getViewType();
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, DetailBanner data, int position, int size) {
        ImageHolder imageHolder = (ImageHolder) holder;
        // Glide is bound to the context given to the constructor. ic_login_logo is shown both
        // while the image loads and when the load fails.
        GlideApp.with(context)
                .load(data.getUrl())
                .placeholder(R.mipmap.ic_login_logo)
                .error(R.mipmap.ic_login_logo)
                .into(imageHolder.imageView);
    }
}

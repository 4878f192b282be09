/*
 * Shows a list of drawable resource ids in a RecyclerView, one ResizableImageView per item. Each
 * image loads through GlideApp with the login logo as a placeholder. The holder's view field is
 * filled in by ButterKnife.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.view.ResizableImageView;

import java.util.List;

public class NewImgAdapter extends RecyclerView.Adapter {
    private List<Integer> imgLists;
    private Context context;

    public NewImgAdapter(Context context, List<Integer> list) {
        this.context = context;
        imgLists = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_img, parent, false);
        GoodStoreHolder selectHolder = new GoodStoreHolder(view);
        return selectHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoodStoreHolder goodStoreHolder = (GoodStoreHolder) holder;

        // Each element is a resource id unboxed to int, so a null element throws
        // NullPointerException.
        int imgid = imgLists.get(position);
        // Glide clears any earlier request on a recycled ImageView before starting this one, so a
        // reused cell shows the placeholder and then the new image, never the old one.
        GlideApp.with(context)
                .load(imgid)
                .placeholder(R.mipmap.ic_login_logo)
                .into(goodStoreHolder.ivImg);

    }

    @Override
    public int getItemCount() {
        return imgLists.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it shifts when items are inserted or removed.
        return position;
    }

    class GoodStoreHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImg)
        ResizableImageView ivImg;

        public GoodStoreHolder(View view) {
            super(view);
            // This fills ivImg from the layout through NewImgAdapter$GoodStoreHolder_ViewBinding.
            // onBindViewHolder reads ivImg, so this must run first.
            ButterKnife.bind(this, view);
        }
    }
}

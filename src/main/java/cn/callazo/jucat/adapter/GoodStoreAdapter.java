/*
 * Shows a list of GoodStore entries, each as a circular image with a name and a description.
 * Tapping a row opens BaseWebViewAct with the store's url in the "url" extra. Each bound row
 * stores its item as the item view's tag, and the click listener reads the item back from that
 * tag. Rows are inflated from item_good_store and their views are filled in by ButterKnife.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.GoodStore;
import cn.callazo.jucat.ui.act.BaseWebViewAct;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class GoodStoreAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<GoodStore> goodStoreList;

    public GoodStoreAdapter(Context context,List<GoodStore> goodStoreList){
        this.context = context;
        this.goodStoreList = goodStoreList;
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null.
        return goodStoreList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_good_store, parent, false);
        return new GoodStoreHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoodStoreHolder goodStoreHolder = (GoodStoreHolder) holder;
        final GoodStore goodStore = goodStoreList.get(position);
        // circleCrop makes the image circular; a new options object is built on each bind.
        RequestOptions mRequestOptions = new RequestOptions().circleCrop();

        // The logo mipmap shows as a placeholder until the image loads.
        GlideApp.with(context).load(goodStore.getImg()).placeholder(R.mipmap.ic_login_logo).apply(mRequestOptions).into(goodStoreHolder.ivGoodsImg);
        goodStoreHolder.tvwName.setText(goodStore.getName());
        goodStoreHolder.tvwNameDesc.setText(goodStore.getDetails());

        // The tag holds the item bound now, so the shared-style listener opens the url of the row
        // that was tapped even after recycling.
        goodStoreHolder.itemView.setTag(goodStore);

        goodStoreHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodStore mGoodStore = (GoodStore) view.getTag();
                context.startActivity(new Intent(context, BaseWebViewAct.class).putExtra("url", mGoodStore.getUrl()));
            }
        });
    }

    /**
     * Uses the position as the id, so an item's id changes when it moves in the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The fields are package-private so that ButterKnife.bind can assign them through the binding
     * class.
     */
    class GoodStoreHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivGoodsImg)
        ImageView ivGoodsImg;
        @BindView(R.id.tvwName)
        TextView tvwName;
        @BindView(R.id.tvwNameDesc)
        TextView tvwNameDesc;

        public GoodStoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows a list of image URL strings, one image per row, loaded through UserManager into each row's
 * ivImg. Each URL is trimmed first. A URL that does not start with "http" gets an "https:" prefix,
 * so protocol-relative addresses load over HTTPS.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.store.UserManager;

import java.util.List;

public class GoodsDetailsImgAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> imgs;

    public GoodsDetailsImgAdapter(Context context, List<String> imgs) {
        this.context = context;
        this.imgs = imgs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_detail_img, parent,false);
        return new GuessLikeHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuessLikeHolder guessLikeHolder = (GuessLikeHolder) holder;
        // List entries must be non-null, since trim is called on each one.
        String url = imgs.get(position).trim();
        // protocol-relative image urls get an https scheme
        if(!url.startsWith("http")){
            url = "https:"+url;
        }
        // The url is trimmed before the prefix is added, so leading whitespace does not end up
        // after "https:".
        UserManager.getInstance().loadGoodsHeadImage(context, guessLikeHolder.ivImg, TextUtils.isEmpty(url)?"":url.trim());
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null.
        return imgs.size();
    }

    /**
     * Holds the row's single ImageView, looked up once when the row is created.
     */
    class GuessLikeHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;

        public GuessLikeHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.ivImg);
        }
    }
}

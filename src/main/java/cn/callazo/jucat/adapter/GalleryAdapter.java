/*
 * Binds each Image to an item_gallery_img card. Each card shows the image's resource with Glide,
 * the current user's invite code, and a 60dp square QR code built from a login link that carries
 * the user's inviter value. The QR bitmap is generated again on every bind, and no null check is
 * made on the list passed to the constructor.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.Image;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.QRCodeUtil;

import com.bumptech.glide.Glide;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {


    private List<Image> data;
    Context context;

    public GalleryAdapter(Context context, List<Image> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gallery_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The value passes through Integer.valueOf, so Glide receives an Integer, which it loads
        // as a resource id.
        Glide.with(holder.itemView.getContext())
                .load(Integer.valueOf(data.get(position).getResource()))
                .into(holder.image);

        // With no current user the label still shows, followed by an empty code.
        holder.tvwCode.setText("邀请码：" + (App.get().getUser_2() != null ? App.get().getUser_2().getCode() : ""));

        String mIVCodUrl = "https://api.app-backend.example/m/user/wxLogin?channel=" + (App.get().getUser_2() != null ? App.get().getUser_2().getInviter() : "");

        // Width and height are both 60dp converted to pixels for this context, so the code is
        // square.
        Bitmap ivBitmap = QRCodeUtil.createQRCodeBitmap(mIVCodUrl, AppUtil.dip2px(context, 60.0F), AppUtil.dip2px(context, 60.0F));
        holder.ivBarCode.setImageBitmap(ivBitmap);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Non-static inner holder caching the picture, the code label and the QR image view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView tvwCode;

        private ImageView ivBarCode;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            tvwCode = (TextView) itemView.findViewById(R.id.tvwCode);
            ivBarCode = (ImageView) itemView.findViewById(R.id.ivBarCode);
        }
    }

}

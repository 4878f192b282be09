/*
 * Pages of invite images in a RecyclerView. Each page loads one image URL from the string list
 * through Glide, shows the current user's invite code, and draws a QR code built from the user's
 * inviter value. setNewData replaces the whole list and refreshes every page, and the item count
 * is that list's size.
 */
package cn.callazo.jucat.app.adapter;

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
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.entities.Image;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.QRCodeUtil;

import com.bumptech.glide.Glide;

import java.util.List;

public class InviteGalleryAdapter extends RecyclerView.Adapter<InviteGalleryAdapter.ViewHolder> {

    Context context;
    /**
     * Starts empty, so getItemCount returns 0 before setNewData is called.
     */
    List<String> list = Lists.newArrayList();

    private List<Image> data;

    public InviteGalleryAdapter(Context context) {
        this.context = context;
    }

    public InviteGalleryAdapter(Context context, List<Image> data) {
        this.data = data;
        this.context = context;
    }

    /**
     * Keeps the caller's list reference instead of copying it, then redraws every item.
     */
    public void setNewData(List<String> response) {
        this.list = response;
        notifyDataSetChanged();
    }


    @Override
    public InviteGalleryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(holder.itemView.getContext()).load(list.get(position)).into(holder.image);
        // With no second user object, the label is shown followed by an empty code.
        holder.tvwCode.setText("邀请码："+(App.get().getUser_2()!=null?App.get().getUser_2().getCode():""));

        // The QR bitmap is regenerated on every bind, 60dp square converted to pixels for this
        // device. The inviter value is appended as the channel query parameter, and it is empty
        // when no user is present.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(
                "https://api.invite-host.example/m/user/wxLogin?channel=" +(App.get().getUser_2()!=null?App.get().getUser_2().getInviter():""),
                AppUtil.dip2px(context,60.0f),
                AppUtil.dip2px(context,60.0f));
        holder.ivBarCode.setImageBitmap(bitmap);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView tvwCode;
        private ImageView ivBarCode;

        public ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            tvwCode = (TextView) view.findViewById(R.id.tvwCode);
            ivBarCode = (ImageView) view.findViewById(R.id.ivBarCode);
        }
    }
}

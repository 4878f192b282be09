/*
 * Shows share images as rows with a check mark and keeps the list of images the user selected. The
 * first image is locked into the selection and cannot be toggled. Taps on the other rows flip
 * ShareImg.isSelect, add or remove the image in shareImgsSlect, and redraw all rows. getSelectUrl
 * hands that live list to the caller.
 */
package cn.callazo.jucat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.ShareImg;

import java.util.ArrayList;
import java.util.List;

public class ShareImgAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ShareImg> shareImgs;
    /**
     * Holds images in the order they were selected. The first image joins only when position 0 is
     * first bound, so it is absent before then.
     */
    private List<ShareImg> shareImgsSlect;

    public ShareImgAdapter(Context context, List<ShareImg> shareImgs) {
        this.context = context;
        this.shareImgs = shareImgs;
        this.shareImgsSlect = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_img, viewGroup, false);
        return new GuessLikeHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        GuessLikeHolder hd = (GuessLikeHolder) holder;
        final ShareImg shareImg = shareImgs.get(position);

        String s;
        if (shareImg.getUrl().startsWith("http")) {
            s = shareImg.getUrl();
        } else {
            s = "https://" + shareImg.getUrl();
        }
        GlideApp.with(context).load(s)
                .error(R.mipmap.ic_login_logo)
                .into(hd.ivMenuImg);

        // The check icon follows the item's own select flag, not membership in shareImgsSlect.
        if (shareImg.isSelect()) {
            hd.ivCheck.setImageResource(R.mipmap.ic_goods_share_select2);
        } else {
            hd.ivCheck.setImageResource(R.mipmap.ic_goods_share_select1);
        }


        // Only the first row shows tvwText. INVISIBLE keeps the label's space on the other rows.
        if (position == 0) {
            // the first image is always part of the selection, once
            if (!shareImgsSlect.contains(shareImg)) {
                shareImgsSlect.add(shareImg);
            }
            hd.tvwText.setVisibility(View.VISIBLE);
        } else {
            hd.tvwText.setVisibility(View.INVISIBLE);
        }

        hd.itemView.setTag(shareImg);

        hd.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured when the row was bound. Row 0 ignores taps so the
                // first image stays selected.
                if (position == 0) {
                    return;
                }
                shareImg.setSelect(!shareImg.isSelect());
                if (shareImg.isSelect()) {
                    // add does not check for duplicates. It relies on the flag having been false
                    // before this toggle.
                    shareImgsSlect.add(shareImg);
                } else {
                    shareImgsSlect.remove(shareImg);
                }

                // Redraws every row so the check icons match the new state.
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Returns the internal list itself, not a copy, so changes made through it change the
     * adapter's selection.
     */
    public List<ShareImg> getSelectUrl() {
        return shareImgsSlect;
    }

    @Override
    public int getItemCount() {
        return shareImgs.size() ;
    }

    class GuessLikeHolder extends RecyclerView.ViewHolder {
        ImageView ivMenuImg, ivCheck;
        TextView tvwText;

        public GuessLikeHolder(@NonNull View itemView) {
            super(itemView);
            ivMenuImg = itemView.findViewById(R.id.ivMenuImg);
            ivCheck = itemView.findViewById(R.id.ivCheck);
            tvwText = itemView.findViewById(R.id.tvwText);
        }
    }
}

/*
 * Supplies one banner page from a title, subtitle, image URL and download URL. On demand it
 * inflates the banner item layout, loads the image into it with Glide and fills both text views.
 * The getters hand the same title, subtitle and URL to the banner.
 */
package cn.callazo.jucat.entities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callazo.jucat.R;

import com.bumptech.glide.Glide;
import com.kelin.banner.SimpleBannerEntry;

public class GameImageBannerEntry extends SimpleBannerEntry<String> {
    private String title;
    private String subTitle;
    private String imgUrl;
    /**
     * The download URL reaches callers only through getDonwnUrl and plays no part in building the
     * view.
     */
    private String donwnUrl;

    public String getDonwnUrl() {
        return donwnUrl;
    }

    public GameImageBannerEntry(String title, String subTitle, String imgUrl, String downUrl) {
        this.title = title;
        this.subTitle = subTitle;
        this.imgUrl = imgUrl;
        this.donwnUrl = downUrl;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // Inflated with attachToRoot false, so the banner container, not this method, adds the
        // view to parent.
        View rootView = LayoutInflater.from(parent
                .getContext())
                .inflate(R.layout.layout_banner_item, parent, false);
        ImageView ivImage = rootView.findViewById(R.id.iv_image);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        TextView tvSubTitle = rootView.findViewById(R.id.tv_sub_title);
        // Glide is tied to the parent's context, so the image load follows that context's
        // lifecycle.
        Glide.with(parent.getContext())
                .load(imgUrl)
                .into(ivImage);
        tvTitle.setText(title);
        tvSubTitle.setText(subTitle);
        return rootView;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public CharSequence getSubTitle() {
        return subTitle;
    }

    @Override
    public String getImageUrl() {
        return imgUrl;
    }

    /**
     * The title doubles as the entry's value, so two entries with equal titles give equal values.
     */
    @Override
    public String getValue() {
        return title;
    }
}

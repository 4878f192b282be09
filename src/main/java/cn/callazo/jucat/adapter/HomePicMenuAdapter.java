/*
 * Shows a list of image URLs as rows of item_home_pic and, on a tap, opens the tapped image
 * through UtilsPopWindow.imgMax. The state value, set in the constructor or by either setNewData
 * method, picks the scale type for every row. Both setNewData methods swap in the new list and
 * state, then redraw all rows with notifyDataSetChanged.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.store.UserManager;

import java.util.List;

public class HomePicMenuAdapter extends RecyclerView.Adapter {

    int isOnlyOne = 0;

    private Context context;
    private List<String> homePicMenuList;
    /**
     * 1 selects FIT_START scaling; any other value selects CENTER_CROP.
     */
    int state = 0;

    public HomePicMenuAdapter(Context context, List<String> homeLatelyMenus,int state) {
        this.context = context;
        this.homePicMenuList = homeLatelyMenus;
        this.state = state;
    }


    public void setNewData(List<String> homePicMenuList, int state) {
        this.homePicMenuList = homePicMenuList;
        this.state = state;
        notifyDataSetChanged();
    }

    public void setNewData_(List<String> homePicMenuList, int state, int xxx) {
        this.homePicMenuList = homePicMenuList;
        this.state = state;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_pic, parent, false);
        MenuHolder holder = new MenuHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        MenuHolder vh = (MenuHolder) holder;
        final String categoryRecommend = homePicMenuList.get(position);

        // The scale type is set on every bind because a recycled holder keeps whatever the
        // previous row set.
        if (state == 1) {
            vh.ivMenuImg.setScaleType(ImageView.ScaleType.FIT_START);
        } else {
            vh.ivMenuImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The URL is trimmed before loading and again on tap, so surrounding spaces in the data
        // reach neither the loader nor the popup.
        UserManager.getInstance().loadImage(context,vh.ivMenuImg,categoryRecommend.trim(),20);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgMax(categoryRecommend.trim());
            }
        });
    }

    @Override
    public int getItemCount() {
        return homePicMenuList.size();
    }

    class MenuHolder extends RecyclerView.ViewHolder {
        ImageView ivMenuImg;

        public MenuHolder(View itemView) {
            super(itemView);
            ivMenuImg = (ImageView) itemView.findViewById(R.id.ivMenuImg);
        }
    }

    /**
     * Delegates to UtilsPopWindow.imgMax with this adapter's context and the given path.
     */
    public void imgMax(String path) {

        UtilsPopWindow.imgMax(context,path);
    }
}

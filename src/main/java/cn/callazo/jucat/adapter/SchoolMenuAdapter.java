/*
 * Shows the school menu as image tiles, each picked from bundled images by the menu's id and drawn
 * with rounded corners. The menu list is read by position, and each tile holder finds its single
 * ImageView once. A tap opens the school list screen with the menu's id and name. Ids 1 to 9 each
 * have their own image; for any other id no image request is made, so the tile keeps whatever it
 * last showed.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.SchoolMenu;
import cn.callazo.jucat.ui.act.SchoolListAct;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class SchoolMenuAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SchoolMenu> schoolMenus;

    public SchoolMenuAdapter(Context context, List<SchoolMenu> schoolMenus) {
        this.context = context;
        this.schoolMenus = schoolMenus;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_school_pic, parent, false);
        return new GuessLikeHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        GuessLikeHolder guessLikeHolder = (GuessLikeHolder) holder;
        // Declared final so the click listener below can capture the menu bound at this position.
        final SchoolMenu schoolMenu = schoolMenus.get(position);

        // 按菜单 id 选择对应的本地图片
        if (schoolMenu.getId() == 1) {
            // Each branch uses one resource for the image, the placeholder and the error, with a
            // 20 pixel corner radius; id 1 maps to ic_school_zero and id 3 to ic_school_invest.
            GlideApp.with(context).load(R.mipmap.ic_school_zero).placeholder(R.mipmap.ic_school_zero).error(R.mipmap.ic_school_zero).apply(new RequestOptions().transform(new RoundedCorners(20))).into(guessLikeHolder.ivMenuImg);
        } else if (schoolMenu.getId() == 2) {
            GlideApp.with(context).load(R.mipmap.ic_school_up_class).placeholder(R.mipmap.ic_school_up_class).error(R.mipmap.ic_school_up_class).apply(new RequestOptions().transform(new RoundedCorners(20))).into(guessLikeHolder.ivMenuImg);
        } else if (schoolMenu.getId() == 3) {
            GlideApp.with(context).load(R.mipmap.ic_school_invest).placeholder(R.mipmap.ic_school_invest).error(R.mipmap.ic_school_invest).apply(new RequestOptions().transform(new RoundedCorners(20))).into(guessLikeHolder.ivMenuImg);
        } else if (schoolMenu.getId() == 4) {
            GlideApp.with(context).load(R.mipmap.ic_school_inport).placeholder(R.mipmap.ic_school_inport).error(R.mipmap.ic_school_inport).apply(new RequestOptions().transform(new RoundedCorners(20))).into(guessLikeHolder.ivMenuImg);
        } else if (schoolMenu.getId() == 5) {
            GlideApp.with(context).load(R.mipmap.ic_school_famous_teacher).placeholder(R.mipmap.ic_school_famous_teacher).error(R.mipmap.ic_school_famous_teacher).apply(new RequestOptions().transform(new RoundedCorners(20))).into(guessLikeHolder.ivMenuImg);
        } else if (schoolMenu.getId() == 6) {
            GlideApp.with(context).load(R.mipmap.ic_school_founder).placeholder(R.mipmap.ic_school_founder).error(R.mipmap.ic_school_founder).apply(new RequestOptions().transform(new RoundedCorners(20))).into(guessLikeHolder.ivMenuImg);
        } else if (schoolMenu.getId() == 7) {
            GlideApp.with(context).load(R.mipmap.ic_school_video_live).placeholder(R.mipmap.ic_school_video_live).error(R.mipmap.ic_school_video_live).apply(new RequestOptions().transform(new RoundedCorners(20))).into(guessLikeHolder.ivMenuImg);
        } else if (schoolMenu.getId() == 8) {
            GlideApp.with(context).load(R.mipmap.ic_school_answer).placeholder(R.mipmap.ic_school_answer).error(R.mipmap.ic_school_answer).apply(new RequestOptions().transform(new RoundedCorners(20))).into(guessLikeHolder.ivMenuImg);
        } else if (schoolMenu.getId() == 9) {
            // Id 9 is the last case, so an id of 0 or 10 falls through every branch without
            // starting a load.
            GlideApp.with(context).load(R.mipmap.ic_school_jucat_news).placeholder(R.mipmap.ic_school_jucat_news).error(R.mipmap.ic_school_jucat_news).apply(new RequestOptions().transform(new RoundedCorners(20))).into(guessLikeHolder.ivMenuImg);
        }

        guessLikeHolder.itemView.setTag(schoolMenu);
        guessLikeHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list screen receives the menu id as "cid" and its name as "name"; the
                // listener is replaced on each bind so it always sends the current menu.
                context.startActivity(new Intent(context, SchoolListAct.class).putExtra("cid", schoolMenu.getId()).putExtra("name", schoolMenu.getName()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size of the menu list passed to the constructor, which must not be null.
        return schoolMenus.size();
    }


    class GuessLikeHolder extends RecyclerView.ViewHolder {
        ImageView ivMenuImg;


        public GuessLikeHolder(@NonNull View itemView) {
            super(itemView);
            // The view is looked up once per holder and must exist in item_school_pic.
            ivMenuImg = itemView.findViewById(R.id.ivMenuImg);
        }
    }
}

/*
 * Lists study entries as rows with a rounded image, the entry's type name and its creation time.
 * Each row holder binds its three views through ButterKnife once, and onBindViewHolder fills them
 * from the entry at that position. A tap opens the school detail screen with the entry stored on
 * the row.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.StudyClass;
import cn.callazo.jucat.ui.act.SchoolDetailAct;
import cn.callazo.jucat.utils.AppUtil;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class SchoolContentAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<StudyClass> schoolContents;

    public SchoolContentAdapter(Context context, List<StudyClass> schoolContents) {
        this.context = context;
        this.schoolContents = schoolContents;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_school_content, parent, false);
        return new TaskHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final TaskHolder categoryHolder = (TaskHolder) holder;
        StudyClass item = schoolContents.get(position);

        // Images whose path starts with "http", https included, are used as they are; any other
        // path is appended to the base URL, so "/a.png" becomes the base followed by "/a.png".
        // getImg must not return null, since startsWith is called on it.
        String img = item.getImg().startsWith("http") ? item.getImg() : "https://api.example" + item.getImg();
        // The logo stands in while loading and on failure, and RoundedCorners(20) rounds the
        // corners with a 20 pixel radius.
        GlideApp.with(context)
                .load(img.trim())
                .placeholder(R.mipmap.ic_login_logo)
                .error(R.mipmap.ic_login_logo)
                .apply(new RequestOptions().transform(new RoundedCorners(20)))
                .into(categoryHolder.ivLogo);

        categoryHolder.tvwTitle.setText(item.getType_name());

        // Seconds are turned into milliseconds in long arithmetic before formatting to minute
        // precision.
        categoryHolder.tvwTime.setText(AppUtil.formatDateToString(item.getCreat_time() * 1000L, "yyyy-MM-dd HH:mm"));

        // The tag is set on each bind, and the listener reads it at tap time, so a recycled row
        // sends the entry it shows now.
        categoryHolder.itemView.setTag(item);
        categoryHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StudyClass item = (StudyClass) v.getTag();
                // The detail screen receives the entry under the key "data".
                context.startActivity(new Intent(context, SchoolDetailAct.class)
                                .putExtra("data", item)
                );
            }
        });
    }

    @Override
    public int getItemCount() {
        return schoolContents.size();
    }

    class TaskHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivLogo)
        ImageView ivLogo;

        @BindView(R.id.tvwTitle)
        TextView tvwTitle;

        @BindView(R.id.tvwTime)
        TextView tvwTime;

        public TaskHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

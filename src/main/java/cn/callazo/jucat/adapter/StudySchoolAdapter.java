/*
 * Feeds a RecyclerView with StudyClass entries. Each row inflates item_study_school and TaskHolder
 * binds its views through ButterKnife. onBindViewHolder fills the logo, title and time for the
 * entry at that position, and a tap on a row opens SchoolDetailAct with that entry. The list is
 * held by reference, so the caller must notify the adapter after changing it.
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
import cn.callazo.jucat.entities.StudyClass;
import cn.callazo.jucat.ui.act.SchoolDetailAct;
import cn.callazo.jucat.utils.AppUtil;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class StudySchoolAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<StudyClass> studySchoolList;

    public StudySchoolAdapter(Context context, List<StudyClass> studySchoolList) {
        this.context = context;
        this.studySchoolList = studySchoolList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView but leaves attaching it to the RecyclerView.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_study_school, parent, false);
        return new TaskHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaskHolder taskHolder = (TaskHolder) holder;
        StudyClass tmp = studySchoolList.get(position);
        String trueAvatar;
        // An image path starting with http is used as given; getImg must not be null, or
        // startsWith throws.
        if(tmp.getImg().startsWith("http")){
            trueAvatar = tmp.getImg();
        }else {
            // relative image paths are served from the API host
            trueAvatar = "https://api.sample-host.example"+tmp.getImg();
        }
        // The same mipmap is shown while loading and on failure, and the rounded-corner transform
        // uses a radius of 20 pixels. trim runs after any prefix has been added.
        GlideApp.with(context).load(trueAvatar.trim()).placeholder(R.mipmap.ic_login_logo).error(R.mipmap.ic_login_logo).apply(new RequestOptions()
                .transform(new RoundedCorners(20))).into(taskHolder.ivLogo);
        taskHolder.tvwTitle.setText(tmp.getType_name());
        // creat_time is in seconds, and a long, so multiplying by 1000 gives milliseconds.
        taskHolder.tvwTime.setText(AppUtil.formatDateToString(tmp.getCreat_time() * 1000, "yyyy-MM-dd HH:mm"));
        // INVISIBLE hides the like count but keeps its space in the row layout.
        taskHolder.tvwGoodLike.setVisibility(View.INVISIBLE);

        // The entry is kept as the row's tag so the click listener reads whichever entry is bound
        // now, even after the row is recycled for another position.
        taskHolder.itemView.setTag(tmp);
        taskHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StudyClass videoHomeObj = (StudyClass) v.getTag();
                // The entry goes into the Intent under the key data, which requires StudyClass to
                // be Serializable or Parcelable.
                StudySchoolAdapter.this.context.startActivity(new Intent(StudySchoolAdapter.this.context, SchoolDetailAct.class).putExtra("data", videoHomeObj));
            }
        });
    }

    @Override
    public int getItemCount() {
        return studySchoolList.size();
    }


    class TaskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.tvwTitle)
        TextView tvwTitle;
        @BindView(R.id.tvwTime)
        TextView tvwTime;
        @BindView(R.id.tvwGoodLike)
        TextView tvwGoodLike;

        public TaskHolder(View taskServices) {
            super(taskServices);
            ButterKnife.bind(this, taskServices);
        }
    }
}

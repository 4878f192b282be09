/*
 * Lists study course categories. Each StudyClass becomes a row with a rounded logo, its type name
 * and a learner count, and tapping a row opens SchoolDetailAct with the StudyClass as the "data"
 * extra. TaskHolder's views are bound through ButterKnife, and the list is held by reference from
 * the caller, so getItemCount reflects its current size.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class StudyClassAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<StudyClass> studyClassList;

    public StudyClassAdapter(Context context, List<StudyClass> studyClassList) {
        this.context = context;
        this.studyClassList = studyClassList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_study_class, viewGroup, false);
        return new TaskHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskHolder h = (TaskHolder) holder;

        StudyClass sc = studyClassList.get(position);
        String url;
        // Relative image paths are appended to a fixed host with no slash inserted, so the path
        // must supply its own leading slash. Values starting with "http" are used as given.
        if (!sc.getImg().startsWith("http")) {
            url = "https://api.school-host.example" + sc.getImg();
        } else {
            url = sc.getImg();
        }
        // The URL is trimmed before loading. The logo is shown while loading and on failure, and
        // corners are rounded with a 20-pixel radius.
        GlideApp.with(context).load(url.trim()).placeholder(R.mipmap.ic_login_logo).error(R.mipmap.ic_login_logo)
                .apply(new RequestOptions().transform(new RoundedCorners(20)))
                .into(h.ivLogo);

        h.tvwTitle.setText(sc.getType_name());

        // A null or empty join count shows 0 learners instead of a blank label.
        if (TextUtils.isEmpty(sc.getJoin_num())) {
            h.tvwPeople.setText("0人已学习");
        } else {
            h.tvwPeople.setText(sc.getJoin_num() + "人已学习");
        }

        // The StudyClass is stored as the row's tag, and the listener reads the tapped row's item
        // from that tag.
        h.itemView.setTag(sc);

        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StudyClass sc = (StudyClass) view.getTag();
                // putExtra accepts the StudyClass only because StudyClass is Serializable or
                // Parcelable.
                context.startActivity(new Intent(context, SchoolDetailAct.class).putExtra("data", sc));
            }
        });
    }

    @Override
    public int getItemCount() {
        return studyClassList.size() ;
    }

    class TaskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.tvwTitle)
        TextView tvwTitle;
        @BindView(R.id.tvwPeople)
        TextView tvwPeople;

        /**
         * bind fills ivLogo, tvwTitle and tvwPeople, and throws if any of those ids is missing
         * from item_study_class.
         */
        public TaskHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Marquee adapter for task rewards. Each row shows the task image, the task name and the score
 * prefixed with a plus sign.
 */
package cn.callazo.jucat.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.entity.TaskPackaBean;
import cn.callazo.jucat.store.UserManager;

import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;

import java.util.List;

public class MarqueeViewFlAdapter extends XMarqueeViewAdapter<TaskPackaBean> {

    private Context mContext;

    public MarqueeViewFlAdapter(List<TaskPackaBean> datas, Context mContext) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {

        // Inflated without a parent, so the layout root's params are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.c_item_view, null,  false);

        return view;
    }

    @Override
    public void onBindView(View parent, View view, int position) {
        ImageView ivUserAvatar = (ImageView) view.findViewById(R.id.f_rank_ivUserAvatar);
        TextView tvDes = (TextView) view.findViewById(R.id.f_new_view_des);
        TextView tvtime = (TextView) view.findViewById(R.id.f_new_view_tvwUserDesc);

        TaskPackaBean content = mDatas.get(position);
        // A null entry skips binding and leaves the view as it was.
        if (content == null) {
            return;
        }

        // The avatar view gets the task's image through the user manager's head-image loader, not
        // a user avatar.
        UserManager.getInstance().loadHeadImage(mContext, ivUserAvatar, content.getImg());
        tvDes.setText(content.getName());
        // Example: a score of 5 is shown as "+5".
        tvtime.setText("+"+content.getScore());
    }
}

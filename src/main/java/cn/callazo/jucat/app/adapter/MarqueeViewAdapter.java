/*
 * Marquee adapter for reward records. Each row shows the giver's avatar cropped to a circle, their
 * nickname, and a sentence joining the recipient's nickname and the score given.
 */
package cn.callazo.jucat.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.entity.RewardUserBean;

import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;

import java.util.List;

public class MarqueeViewAdapter extends XMarqueeViewAdapter<RewardUserBean> {

    private Context mContext;

    public MarqueeViewAdapter(List<RewardUserBean> datas, Context mContext) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {

        // Inflated without a parent, like the other marquee adapters, so the layout root's params
        // are ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_item_view, null,  false);

        return view;
    }

    @Override
    public void onBindView(View parent, View view, int position) {
        ImageView ivUserAvatar = (ImageView) view.findViewById(R.id.f_rank_ivUserAvatar);
        TextView tvName = (TextView) view.findViewById(R.id.f_rank_tvwUserNickName);
        TextView tvDes = (TextView) view.findViewById(R.id.f_rank_tvwUserDesc);

        // Entries are used without a null check, so each one must be non-null.
        RewardUserBean content = mDatas.get(position);

        GlideApp.with(mContext).load(content.getAvatar()).circleCrop().into(ivUserAvatar);
        tvName.setText(content.getNickname());
        // The text is built by plain concatenation of the label, the second nickname, the score
        // and the unit, with no separators.
        tvDes.setText("打赏了"+content.getNickname2()+content.getUser_get_score()+"猫币");
    }
}

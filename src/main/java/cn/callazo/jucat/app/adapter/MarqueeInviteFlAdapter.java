/*
 * Feeds a scrolling marquee with invited friends. Each view shows the friend's avatar, nickname, a
 * formatted registration date and a withdrawal status text. onCreateView inflates a fresh row, and
 * onBindView looks up its widgets and fills them from the item at the given position of the base
 * class's data list.
 */
package cn.callazo.jucat.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.entity.RankInviteMyFriendbean;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.utils.AppUtil;

import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;

import java.util.List;

public class MarqueeInviteFlAdapter  extends XMarqueeViewAdapter<RankInviteMyFriendbean.ListBean> {

    private Context mContext;

    public MarqueeInviteFlAdapter(List<RankInviteMyFriendbean.ListBean> datas, Context mContext) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {

        // No parent is passed, so the inflater does not apply the layout root's params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.c_item_invite, null,  false);

        return view;
    }

    @Override
    public void onBindView(View parent, View view, int position) {
        ImageView ivUserAvatar = (ImageView) view.findViewById(R.id.item_c_invite_ivUserAvatar);
        TextView tvName = (TextView) view.findViewById(R.id.item_c_invite_tvName);
        TextView tRegisterTime =view.findViewById(R.id.item_c_invite_tRegisterTime);
        TextView tTxyf =view.findViewById(R.id.item_c_invite_tTxyf);

        RankInviteMyFriendbean.ListBean content = mDatas.get(position);
        // A null entry leaves the view showing whatever it held before.
        if (content == null) {
            return;
        }

        UserManager.getInstance().loadHeadImage(mContext, ivUserAvatar, content.getAvatar());
        tvName.setText(content.getNickname());
        // The registration time is multiplied by 1000 before being formatted as year-month-day.
        String formatDateToString = AppUtil.formatDateToString(content.getReg_time()*1000,"yyyy-MM-dd");
        tRegisterTime.setText(String.format(mContext.getResources().getString(R.string.rank_txt_zcsj),formatDateToString));
        // A status of 0 selects the first string and any other value selects the second.
        tTxyf.setText(content.getIsTx()==0?mContext.getResources().getString(R.string.rank_txt_wtx):mContext.getResources().getString(R.string.rank_txt_ytx));
    }
}

/*
 * Click handler for a ranking row's money field: on tap it calls the owning RankPodiumFragment's
 * inintUpWindow_ with the rank_txt_yjsy string, the row's money prefixed by "￥", and 2.
 */
package cn.callazo.jucat.app.fragment;

import android.view.View;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.entity.RankinBean;

class MoneyClickListener implements View.OnClickListener {
    final RankPodiumFragment owner;
    final RankinBean item;

    MoneyClickListener(RankPodiumFragment rankPodiumFragment, RankinBean ri) {
        this.owner = rankPodiumFragment;
        this.item = ri;
    }

    @Override
    public void onClick(View v) {
        owner.inintUpWindow_(owner.getString(R.string.rank_txt_yjsy), "￥" + item.getMoney(), 2);
    }
}

/*
 * Shows search keywords as rows that stretch to share the free space in each row when placed in a
 * Flexbox layout.
 */
package cn.callazo.jucat.app.adapter.search;

import android.view.ViewGroup;
import android.widget.TextView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.entity.HistorySearchModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;

public class SearchAdapter extends BaseQuickAdapter<HistorySearchModel, BaseViewHolder> {

    public SearchAdapter() {
        super(R.layout.item_search_text_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistorySearchModel item) {
        TextView tvName = helper.getView(R.id.tvName);

        tvName.setText(item.getKeywords());

        // With FlexboxLayoutManager, flexGrow 1 lets every chip in a line grow to fill the
        // leftover width. Under other layout managers the params are not Flexbox params and
        // nothing changes.
        ViewGroup.LayoutParams lp = tvName.getLayoutParams();
        if (lp instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams layoutParams = (FlexboxLayoutManager.LayoutParams) lp;
            layoutParams.setFlexGrow(1.0f);
        }

    }
}

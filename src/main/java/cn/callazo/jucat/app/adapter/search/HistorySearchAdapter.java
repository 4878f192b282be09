/*
 * Shows each history search entry as one row, with its keywords in the tvName text view.
 */
package cn.callazo.jucat.app.adapter.search;

import android.widget.TextView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.entity.HistorySearchModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HistorySearchAdapter extends BaseQuickAdapter<HistorySearchModel, BaseViewHolder> {

    public HistorySearchAdapter() {
        // Passing null data makes the library start the adapter with an empty list. Rows are added
        // later through the usual data setters.
        super(R.layout.item_search_text_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistorySearchModel item) {
        ((TextView) helper.getView(R.id.tvName)).setText(item.getKeywords());
    }
}

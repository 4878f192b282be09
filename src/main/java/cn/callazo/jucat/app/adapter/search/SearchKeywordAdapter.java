/*
 * Shows plain keyword strings, one per row, in the keyword menu layout's tvName view.
 */
package cn.callazo.jucat.app.adapter.search;

import android.widget.TextView;

import cn.callazo.jucat.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchKeywordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchKeywordAdapter() {
        // Null data makes the library start with an empty list.
        super(R.layout.item_search_keyword_menu_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ((TextView) helper.getView(R.id.tvName)).setText(item);
    }
}

/** Stand-in for FlowLayout (com.zhy, not served): makes a TagFlowLayout's tag views and hears their selection. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> mDatas;
    final Set<Integer> mPreselected = new HashSet<>();
    TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    View createView(FlowLayout parent, int position) {
        return getView(parent, position, mDatas.get(position));
    }

    /** Rebuilds the tags; the selection goes back to the positions given to setSelectedList. */
    public void notifyDataChanged() {
        if (mLayout != null) mLayout.rebuild();
    }

    public void setSelectedList(int... positions) {
        mPreselected.clear();
        for (int p : positions) mPreselected.add(p);
        notifyDataChanged();
    }
}

/** Stand-in for FlowLayout (com.zhy, not served): adapter-made tags that wrap into lines; a click toggles a tag's selection. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> mAdapter;
    private int mMaxSelectCount = -1;
    private OnTagClickListener mOnTagClickListener;
    private final Set<Integer> mSelected = new LinkedHashSet<>();

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        mAdapter = adapter;
        adapter.mLayout = this;
        rebuild();
    }

    void rebuild() {
        removeAllViews();
        mSelected.clear();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Each tag view is added as it is, and selection only reaches the adapter's onSelected
            // and unSelected. The library wraps each tag in a checkable TagView, so state_checked
            // selectors in tag backgrounds change only there.
            View tag = mAdapter.createView(this, i);
            final int position = i;
            tag.setOnClickListener(v -> {
                toggle(position);
                if (mOnTagClickListener != null) mOnTagClickListener.onTagClick(v, position, this);
            });
            addView(tag);
            if (mAdapter.mPreselected.contains(i)) select(i, true);
        }
    }

    /** At most maxSelectCount tags are selected (-1: no limit). With a limit of 1 a click moves the selection. */
    public void setMaxSelectCount(int count) {
        mMaxSelectCount = count;
    }

    private void toggle(int position) {
        if (mSelected.contains(position)) {
            select(position, false);
        } else if (mMaxSelectCount == 1 && mSelected.size() == 1) {
            select(mSelected.iterator().next(), false);
            select(position, true);
        } else if (mMaxSelectCount < 0 || mSelected.size() < mMaxSelectCount) {
            select(position, true);
        }
    }

    private void select(int position, boolean selected) {
        View tag = getChildAt(position);
        if (selected) {
            mSelected.add(position);
            mAdapter.onSelected(position, tag);
        } else {
            mSelected.remove(position);
            mAdapter.unSelected(position, tag);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }
}

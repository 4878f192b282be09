/** Stand-in for LabelsView (not served): text labels that wrap into lines; one label at a time can be selected. */
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends FlexboxLayout {
    private final List<Object> mLabels = new ArrayList<>();
    private OnLabelClickListener mLabelClickListener;
    private OnLabelSelectChangeListener mLabelSelectChangeListener;

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        // Colours, border, padding and margins are fixed in this stub; the library reads them from
        // its XML attributes, which go unused here.
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        mLabels.clear();
        if (labels == null) return;
        // Selected labels show red text and border, the others grey.
        ColorStateList colors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFFEF1D33, 0xFF666666});
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(getContext());
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(dp(4));
            border.setStroke(dp(1), colors);
            label.setBackground(border);
            label.setTextColor(colors);
            label.setPadding(dp(10), dp(5), dp(10), dp(5));
            label.setText(provider.getLabelText(label, i, labels.get(i)));
            final int position = i;
            label.setOnClickListener(v -> {
                // Selection here is always single and a click never clears it; the library follows
                // its select type, which by default selects nothing, and in single mode a second
                // click deselects.
                if (!v.isSelected()) setSelects(position);
                if (mLabelClickListener != null) mLabelClickListener.onLabelClick(label, mLabels.get(position), position);
            });
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(dp(5), dp(5), dp(5), dp(5));
            addView(label, lp);
            mLabels.add(labels.get(i));
        }
    }

    /** Selects the first valid position given; the others are deselected. */
    public void setSelects(int... positions) {
        int chosen = -1;
        for (int p : positions) {
            if (p >= 0 && p < getChildCount()) {
                chosen = p;
                break;
            }
        }
        for (int i = 0; i < getChildCount(); i++) setSelect(i, i == chosen);
    }

    public List<Integer> getSelectLabels() {
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) selected.add(i);
        }
        return selected;
    }

    public void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) setSelect(i, false);
    }

    /** No label is ever compulsory here, so there is nothing to clear. */
    public void clearCompulsorys() {
    }

    private void setSelect(int position, boolean selected) {
        TextView label = (TextView) getChildAt(position);
        if (label.isSelected() == selected) return;
        label.setSelected(selected);
        if (mLabelSelectChangeListener != null) mLabelSelectChangeListener.onLabelSelectChange(label, mLabels.get(position), selected, position);
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mLabelClickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        mLabelSelectChangeListener = listener;
    }
}

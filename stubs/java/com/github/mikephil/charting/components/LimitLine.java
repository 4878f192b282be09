/** Stand-in for MPAndroidChart 3.1.0 (not served): a labelled horizontal line at a fixed value. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

public class LimitLine extends ComponentBase {
    public final float mLimit;
    public final String mLabel;
    public float mLineWidth = Utils.convertDpToPixel(2f);
    public int mLineColor = Color.rgb(237, 91, 91);

    public LimitLine(float limit, String label) {
        mLimit = limit;
        mLabel = label;
    }

    public void setLineWidth(float widthDp) {
        mLineWidth = Utils.convertDpToPixel(Math.max(0.2f, Math.min(12f, widthDp)));
    }

    public void setLineColor(int color) {
        mLineColor = color;
    }
}

/** Stand-in for MPAndroidChart 3.1.0 (not served): range, labels, grid and axis line of an axis. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {
    public ValueFormatter mValueFormatter = new ValueFormatter() {
        private final DecimalFormat format = new DecimalFormat("#.##");

        @Override
        public String getFormattedValue(float value) {
            return format.format(value);
        }
    };
    public int mGridColor = Color.GRAY;
    public int mAxisLineColor = Color.GRAY;
    public float mAxisLineWidth = Utils.convertDpToPixel(1f);
    public boolean mDrawGridLines = true;
    public boolean mDrawAxisLine = true;
    public int mLabelCount = 6;
    public boolean mForceLabels;
    public float mGranularity;
    public boolean mCustomAxisMin;
    public boolean mCustomAxisMax;
    public float mAxisMinimum;
    public float mAxisMaximum;

    public void setValueFormatter(ValueFormatter formatter) {
        // A null formatter leaves the current one in place here, whereas the library swaps in its
        // default axis formatter.
        if (formatter != null) mValueFormatter = formatter;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public void setAxisLineWidth(float widthDp) {
        mAxisLineWidth = Utils.convertDpToPixel(widthDp);
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public void setGranularity(float granularity) {
        // Unlike the library, this does not also switch granularity on.
        mGranularity = granularity;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }
}

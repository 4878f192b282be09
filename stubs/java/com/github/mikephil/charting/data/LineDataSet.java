/** Stand-in for MPAndroidChart 3.1.0 (not served): one line with its style; sizes are given in dp. */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    public final List<Entry> mEntries;
    public Mode mMode = Mode.LINEAR;
    public float mCubicIntensity = 0.2f;
    public int mColor = Color.rgb(140, 234, 255);
    public int mCircleColor = mColor;
    public float mCircleRadius = Utils.convertDpToPixel(4f);
    public boolean mDrawCircles = true;
    public boolean mDrawCircleHole = true;
    public boolean mDrawValues = true;
    public float mValueTextSize = Utils.convertDpToPixel(9f);
    public float mLineWidth = Utils.convertDpToPixel(1f);
    public int mHighLightColor = Color.rgb(255, 187, 115);
    public boolean mDrawFilled;
    public int mFillColor = mColor;
    public Drawable mFillDrawable;

    /**
     * The label is dropped here, whereas the library keeps it for the legend.
     */
    public LineDataSet(List<Entry> entries, String label) {
        mEntries = entries;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setCubicIntensity(float intensity) {
        mCubicIntensity = Math.max(0.05f, Math.min(1f, intensity));
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public void setCircleRadius(float radiusDp) {
        // Radii below 1 dp are accepted here, whereas the library ignores them and logs an error.
        mCircleRadius = Utils.convertDpToPixel(radiusDp);
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setValueTextSize(float sizeDp) {
        mValueTextSize = Utils.convertDpToPixel(sizeDp);
    }

    public void setLineWidth(float widthDp) {
        mLineWidth = Utils.convertDpToPixel(Math.max(0.2f, Math.min(10f, widthDp)));
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    // The label and legend line width only matter for the legend, which this stand-in does not draw.
    public void setFormLineWidth(float widthDp) {
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public void setFillColor(int color) {
        mFillColor = color;
        mFillDrawable = null;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }
}

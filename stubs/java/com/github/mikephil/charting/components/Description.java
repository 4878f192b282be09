/** Stand-in for MPAndroidChart 3.1.0 (not served): a text drawn in the chart, bottom right unless placed. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.MPPointF;

public class Description extends ComponentBase {
    public String mText = "";
    public MPPointF mPosition;

    public void setText(String text) {
        mText = text;
    }

    public void setPosition(float x, float y) {
        mPosition = new MPPointF(x, y);
    }
}

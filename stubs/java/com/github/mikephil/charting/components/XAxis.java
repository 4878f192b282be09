/** Stand-in for MPAndroidChart 3.1.0 (not served): the horizontal axis. */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /**
     * The library also offers BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE.
     */
    public enum XAxisPosition { TOP, BOTTOM }

    public XAxisPosition mPosition = XAxisPosition.TOP;
    public float mLabelRotationAngle;
    public boolean mAvoidFirstLastClipping;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }
}

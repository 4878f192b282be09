/*
 * Extends the material collapsing toolbar so that other code learns when its scrims switch between
 * shown and hidden. A change is reported to the one registered listener only when the state
 * actually flips.
 */
package cn.callazo.jucat.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class XCollapsingToolbarLayout extends CollapsingToolbarLayout {
    public XCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean isScrimsShown;
    private OnScrimsListener mListener;

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        // The caller's animate flag is not passed on, so the superclass is always asked to
        // animate.
        super.setScrimsShown(shown, true);
        // Repeated calls with the same value notify nobody. The field starts false, so a first
        // call that hides the scrims stays silent.
        if (isScrimsShown != shown) {
            isScrimsShown = shown;
            if (mListener != null) {
                mListener.onScrimsStateChange(this, shown);
            }
        }
    }

    public boolean isScrimsShown() {
        return isScrimsShown;
    }

    /**
     * Only one listener is kept: a new one replaces the old, and null stops the callbacks.
     */
    public void setOnScrimsListener(OnScrimsListener listener) {
        mListener = listener;
    }

    public interface OnScrimsListener {
        void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown);
    }
}

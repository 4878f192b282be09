/** Stand-in for DiscreteScrollView (not served): shrinks items toward the minimum scale as they leave the centre. */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer implements DiscreteScrollItemTransformer {
    private float minScale = 0.8f;

    private ScaleTransformer() {
    }

    @Override
    public void transformItem(View item, float position) {
        // Max scale is fixed at 1, pivot at centre; the library's Builder sets both.
        float scale = 1f - (1f - minScale) * Math.abs(position);
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}

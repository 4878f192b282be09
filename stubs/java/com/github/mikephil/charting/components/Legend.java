/** Stand-in for MPAndroidChart 3.1.0 (not served): legend settings; this stand-in draws no legend, so they are not kept. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { NONE, LINE }

    public enum LegendVerticalAlignment { BOTTOM }

    public enum LegendHorizontalAlignment { CENTER }

    public enum LegendOrientation { HORIZONTAL }

    public void setForm(LegendForm form) {
    }

    public void setFormSize(float sizeDp) {
    }

    public void setFormToTextSpace(float spaceDp) {
    }

    public void setDrawInside(boolean inside) {
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }
}

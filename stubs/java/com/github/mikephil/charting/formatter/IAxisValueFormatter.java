/** Stand-in for MPAndroidChart 3.1.0 (not served): the older axis formatter interface. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}

/** Stand-in for MPAndroidChart 3.1.0 (not served): a line data set (LineDataSet is the only kind). */
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}

/** Stand-in for MPAndroidChart 3.1.0 (not served): the data sets a LineChart draws. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Only lists the sets; MPAndroidChart's LineData also tracks value bounds.
 */
public class LineData {
    public final List<ILineDataSet> mDataSets = new ArrayList<>();

    public LineData(ILineDataSet... dataSets) {
        Collections.addAll(mDataSets, dataSets);
    }

    public LineData(List<ILineDataSet> dataSets) {
        mDataSets.addAll(dataSets);
    }

    public void addDataSet(ILineDataSet dataSet) {
        mDataSets.add(dataSet);
    }
}

package cn.callazo.jucat.linechart;

import android.util.Log;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class CustomXValueFormatter extends ValueFormatter {
    private List<Entry> labels;
    private List<String> mString;
    String TAG = "CustomXValueFormatter";

    public CustomXValueFormatter(List<Entry> labels,List<String> mString) {
        this.labels = labels;
        this.mString = mString;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // (int) value % size wraps large axis values, e.g. size 5 and value 7 use entry 2. An
        // empty labels list makes this throw ArithmeticException.
        int index = (int) labels.get((int) value % labels.size()).getX();
        Log.d(TAG, "value:" + value + ";size:" + labels.size());
        Log.d(TAG, "value222:::" + index);
        // The entry's x is the index here, so mString needs more elements than the largest x.
        return mString.get(index);

    }
}

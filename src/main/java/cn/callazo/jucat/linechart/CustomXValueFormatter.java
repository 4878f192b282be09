package cn.callazo.jucat.linechart;

import android.util.Log;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class CustomXValueFormatter extends ValueFormatter {
    private List<Entry> entries;
    private List<String> labels;
    String TAG = "CustomXValueFormatter";

    public CustomXValueFormatter(List<Entry> entries,List<String> labels) {
        this.entries = entries;
        this.labels = labels;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // (int) value % size wraps large axis values, e.g. size 5 and value 7 use entry 2. An
        // empty entries list makes this throw ArithmeticException.
        int index = (int) entries.get((int) value % entries.size()).getX();
        Log.d(TAG, "value:" + value + ";size:" + entries.size());
        Log.d(TAG, "value222:::" + index);
        // The entry's x is the index here, so labels needs more elements than the largest x.
        return labels.get(index);

    }
}

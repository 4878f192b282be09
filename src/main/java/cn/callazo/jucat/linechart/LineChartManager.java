/*
 * Wraps one LineChart and keeps its left, right and x axes from the constructor. Callers set axis
 * ranges with setXAxis and setYAxis, and may add a description or limit lines. They then call a
 * show method, which applies the shared touch and legend setup through initLineChart, pairs x and
 * y values into entries, styles each data set through initLineDataSet, and hands the result to
 * setData. The single-series methods hide the legend form, while the multi-series methods draw a
 * large bottom-centred legend. The nested XAxisValueFormatter maps whole axis values to strings
 * from an array.
 */
package cn.callazo.jucat.linechart;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChartManager {
    private LineChart lineChart;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;

    public LineChartManager(LineChart lineChart) {
        this.lineChart = lineChart;
        leftAxis = lineChart.getAxisLeft();
        rightAxis = lineChart.getAxisRight();
        xAxis = lineChart.getXAxis();
    }

    /**
     * 初始化LineChart
     */
    private void initLineChart(boolean isMore) {
        // isMore selects the large, bottom-centred horizontal legend used when several series are
        // shown. Otherwise only the legend form shape is set to NONE, and the legend itself stays
        // enabled.
        lineChart.setDrawGridBackground(false);//设置表格的背景
        lineChart.setDrawBorders(false);//设置整个表格的边框
        lineChart.animateX(1000);//水平方向动画
        lineChart.setTouchEnabled(true);//允许触摸交互
        lineChart.setDragEnabled(true);//拖动操作
        // setScaleEnabled(false) turns off scaling on both axes, and the next call turns X back
        // on, so only horizontal pinch scaling remains. Keep this order, because swapping it would
        // disable X scaling.
        lineChart.setScaleEnabled(false);//缩放操作
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);
        lineChart.setPinchZoom(true);//缩放操作
        lineChart.setDoubleTapToZoomEnabled(false);//双击放大不允许
        lineChart.setDragDecelerationEnabled(true);//减速
        // Extra space is added on the left (5), top (25) and right (10), and none at the bottom.
        lineChart.setExtraOffsets(5, 25, 10, 0);
        Legend legend = lineChart.getLegend();
        if (isMore) {
            legend.setDrawInside(false);//在图表内还是外围
            legend.setTextSize(38f);
            legend.setTextColor(Color.BLUE);
            legend.setTypeface(Typeface.DEFAULT_BOLD);
            legend.setFormSize(50f);//形式大小
            legend.setFormToTextSpace(20f);//重点和文本之间的空间
            legend.setForm(Legend.LegendForm.LINE);//图例重点形式
            legend.setYOffset(20);    //设置距Y 轴偏移距离
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        } else {
            legend.setForm(Legend.LegendForm.NONE);
        }
    }

    public void setYAxis(float max, float min, int labelCount) {
        //最大值小于最小值时不设置
        if (max < min) {
            return;
        }
        // The later setAxisMinimum(min) and setDrawAxisLine(true) override these first values, so
        // the effective left range is min to max, with the axis line drawn.
        leftAxis.setAxisMinimum(0);//设置左侧y轴从0开始
        leftAxis.setDrawAxisLine(false);//是否绘制轴线
        leftAxis.setTextSize(10f);//设置字体
        leftAxis.setTextColor(getColor(R.color.c_FFD71C02));//设置颜色
        leftAxis.setDrawGridLines(true);//设置y轴上是否显示网格线
        leftAxis.setDrawAxisLine(true);
        leftAxis.setAxisLineWidth(1f);//坐标线宽
        leftAxis.setAxisLineColor(getColor(R.color.c_FFD71C02));//y轴线的颜色
        leftAxis.setXOffset(5f);
        leftAxis.setDrawGridLines(true);//绘制网格线
        leftAxis.setGridColor(getColor(R.color.c_FFE3E3E3));
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        // With force false, labelCount is a target, and the library may show a slightly different
        // number of labels to keep the steps round.
        leftAxis.setLabelCount(labelCount, false);

        // The right axis is hidden but still gets the same range and label count as the left.
        rightAxis.setEnabled(false);
        rightAxis.setAxisMinimum(0);
        rightAxis.setAxisMaximum(max);
        rightAxis.setAxisMinimum(min);
        rightAxis.setLabelCount(labelCount, false);
        lineChart.invalidate();
    }

    private int getColor(int colorRes) {
        return ContextCompat.getColor(App.mContext, colorRes);
    }

    /**
     * Unlike setYAxis there is no max < min check. The setAxisMinimum(min) call below replaces the
     * 0 set first, and granularity 1 keeps label steps at whole numbers.
     */
    public void setXAxis(float max, float min, int labelCount) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴的显示位置
        xAxis.setAxisMinimum(0f);//设置从0开始
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(getColor(R.color.c_d8d8d8));
        xAxis.setAvoidFirstLastClipping(true);//图表将避免第一个和最后一个标签条目被减掉在图表或屏幕的边缘
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(getColor(R.color.c_FFD71C02));//x轴线的颜色
        xAxis.setAxisMaximum(max);
        xAxis.setAxisMinimum(min);
        xAxis.setLabelCount(labelCount, false);
        xAxis.setTextColor(getColor(R.color.c_FFD71C02));//设置颜色
        xAxis.setTextSize(8f);//设置字体
        // This rotation of 0 resets any tilt set earlier on the shared x axis; the text color set
        // just above also undoes the grey applied by showAirLineChart.
        xAxis.setLabelRotationAngle(0f);//设置x轴标签倾斜
        lineChart.invalidate();
    }


    /**
     * The description is attached first and enabled afterwards; this works because the chart holds
     * the same object.
     */
    public void setDescription(boolean isEnable, String description, float size, int color, float x, float y) {
        Description myDescription = new Description();
        myDescription.setText(description);
        myDescription.setTextSize(size);
        myDescription.setTypeface(Typeface.DEFAULT_BOLD);
        myDescription.setTextColor(color);
        myDescription.setPosition(x, y);
        lineChart.setDescription(myDescription);
        myDescription.setEnabled(isEnable);
        lineChart.invalidate();
    }

    /**
     * linedataset样式
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, boolean isFilled, int filledColor) {

        // Circles, values and fill follow the arguments here. filledColor is stored even when
        // isFilled is false, but it is only drawn when isFilled is true.
        lineDataSet.setCubicIntensity(0.2f);//曲线弧度
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(3f);//设置小点圆大小
        lineDataSet.setDrawCircleHole(true);//小点中心圆点
        lineDataSet.setValueTextSize(9f);
        lineDataSet.setHighLightColor(color);
        //设置折线图填充
        lineDataSet.setDrawFilled(isFilled);
        lineDataSet.setFillColor(filledColor);
        lineDataSet.setFormLineWidth(2f);
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setDrawValues(true);
        lineDataSet.setDrawCircles(true);

    }

    /**
     * Applies the full shared style, then hides the value labels and point circles;
     * showLineCharDouble uses this for lines without markers.
     */
    private void initLineCusDataSet(LineDataSet lineDataSet, int color, boolean isFilled, int filledColor) {
        initLineDataSet(lineDataSet, color, isFilled, filledColor);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
    }


    /**
     * 显示曲线
     */
    public void showLineChart(float[] xList, float[] dataList, String name, int color, boolean isFilled, int filledColor) {
        // dataList needs at least xList.length entries; extra y values are ignored.
        initLineChart(false);
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < xList.length; i++) {
            Entry entry = new Entry(xList[i], dataList[i]);
            entries.add(entry);
        }
        LineDataSet lineDataSet = new LineDataSet(entries, name);
        initLineDataSet(lineDataSet, color, isFilled, filledColor);
        LineData lineData = new LineData(lineDataSet);
        // setData replaces whatever data the chart held before. The axis setters call invalidate,
        // but this method does not.
        lineChart.setData(lineData);
    }

    /**
     * 显示曲线
     */
    public void showLineChart(List<Float> xList, List<Float> dataList, String name, int color, boolean isFilled, int filledColor) {
        initLineChart(false);
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < xList.size(); i++) {
            // Points are paired by index, so a dataList shorter than xList throws
            // IndexOutOfBoundsException, and extra y values are ignored.
            Entry entry = new Entry(xList.get(i), dataList.get(i));
            entries.add(entry);
        }
        LineDataSet lineDataSet = new LineDataSet(entries, name);
        initLineDataSet(lineDataSet, color, isFilled, filledColor);
        LineData lineData = new LineData(lineDataSet);
        lineChart.setData(lineData);
    }

    /**
     * 显示曲线
     */
    public void showAirLineChart(List<Float> xList, List<Float> dataList, String name, int color, int filledColor) {
        // Always filled, and it also turns the x-axis text grey; that color stays for later show
        // calls until setXAxis sets it again.
        initLineChart(false);
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < xList.size(); i++) {
            Entry entry = new Entry(xList.get(i), dataList.get(i));
            entries.add(entry);
        }
        LineDataSet lineDataSet = new LineDataSet(entries, name);
        initLineDataSet(lineDataSet, color, true, filledColor);
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet);
        LineData lineData = new LineData(lineDataSets);

        xAxis.setTextColor(getColor(R.color.c_a1a1a1));
        lineChart.setData(lineData);
    }


    /**
     * 显示多条曲线
     */
    public void showLineChart(List<Float> xList, List<List<Float>> yLists, List<String> names, List<Integer> colors, List<Integer> filledColors) {
        initLineChart(true);
        List<ILineDataSet> lineDataSetList = new ArrayList<>();
        for (int i = 0; i < yLists.size(); i++) {
            ArrayList<Entry> entries = new ArrayList<>();
            for (int j = 0; j < yLists.get(i).size(); j++) {
                // A y list longer than xList reuses the last x for the extra points. With 3 x
                // values and 5 y values, j = 3 and 4 both use x[2]. An empty xList gives index -1
                // and throws.
                int index = j;
                if (index >= xList.size()) {
                    index = xList.size() - 1;
                }
                Entry entry = new Entry(xList.get(index), yLists.get(i).get(j));
                entries.add(entry);
            }
            // names, colors and filledColors are read at index i, so each needs at least
            // yLists.size() items.
            LineDataSet lineDataSet = new LineDataSet(entries, names.get(i));
            initLineDataSet(lineDataSet, colors.get(i), true, filledColors.get(i));
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            lineDataSetList.add(lineDataSet);
        }
        //创建数据集
        LineData lineData = new LineData(lineDataSetList);
        // With force true, exactly xList.size() labels are spread evenly across the axis range.
        xAxis.setLabelCount(xList.size(), true);
        lineChart.setData(lineData);
    }

    public void showLineCharDouble(List<Float> xList, List<List<Float>> yLists, List<String> names, List<Integer> colors,
                                   List<Integer> filledColors) {
        initLineChart(true);
        List<ILineDataSet> lineDataSetList = new ArrayList<>();
        // Reads only the first two y lists, so fewer than two throws, and any further lists are
        // ignored. Both are drawn unfilled and without circles or values.
        for (int i = 0; i < 2; i++) {
            ArrayList<Entry> entries = new ArrayList<>();
            for (int j = 0; j < yLists.get(i).size(); j++) {
                int index = j;
                if (index >= xList.size()) {
                    index = xList.size() - 1;
                }
                Entry entry = new Entry(xList.get(index), yLists.get(i).get(j));
                entries.add(entry);
            }
            LineDataSet lineDataSet = new LineDataSet(entries, names.get(i));
            initLineCusDataSet(lineDataSet, colors.get(i), false, filledColors.get(i));
            lineDataSetList.add(lineDataSet);
        }
        //创建数据集
        LineData lineData = new LineData(lineDataSetList);
        xAxis.setLabelCount(xList.size(), true);
        lineChart.setData(lineData);
    }


    /**
     * 设置限制线
     */
    public void setHightLimitLine(float high, String name, int color) {
        if (name == null) {
            // A null name falls back to a default label, while an empty name is kept as it is.
            name = "高限制线";
        }
        // Each call adds another limit line to the left axis, and none is ever removed, so
        // repeated calls stack lines.
        LimitLine hightLimit = new LimitLine(high, name);
        hightLimit.setLineWidth(2f);
        hightLimit.setTextSize(10f);
        hightLimit.setLineColor(color);
        hightLimit.setTextColor(color);
        leftAxis.addLimitLine(hightLimit);
        lineChart.invalidate();
    }

    public void setLowLimitLine(int low, String name) {
        if (name == null) {
            name = "低限制线";
        }
        // Unlike the high line, this one takes an int, is drawn 4 wide, and gets no color, so the
        // library's default line and text colors apply.
        LimitLine lowLimit = new LimitLine(low, name);
        lowLimit.setLineWidth(4f);
        lowLimit.setTextSize(10f);
        leftAxis.addLimitLine(lowLimit);
        lineChart.invalidate();
    }

    /**
     * Maps an axis value to xValues by truncating it, so 2.9 reads xValues[2]. A negative value or
     * one at or past the array length throws ArrayIndexOutOfBoundsException.
     */
    public static class XAxisValueFormatter implements IAxisValueFormatter {

        private String[] xValues;

        public XAxisValueFormatter(String[] xValues) {
            this.xValues = xValues;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {

            return xValues[(int) value];
        }
    }
}

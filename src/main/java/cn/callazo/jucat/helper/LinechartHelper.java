/*
 * Builds a single-series chart from the caller's entries and a matching list of labels, shown as a
 * red, gradient-filled cubic curve. The constructor keeps references to both lists and then runs
 * initChart, which sets the data, animation, disabled legend and description, and horizontal zoom.
 * It then runs initChartBackground, which sets up the axes, the label and currency formatters, and
 * the marker. X-axis labels are looked up in mStringList by the integer x value, so entry x values
 * should run 0 to n-1 in step with the labels. Colors and drawables are resolved through
 * App.mContext, and setDescription can replace the hidden description afterwards.
 */
package cn.callazo.jucat.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.view.DetailsMarkerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LinechartHelper {
    private LineChart lineChart;
    private Legend legend;
    private List<Entry> listOne;
    private ArrayList<String> mStringList;
    String TAG = "LinechartTest";
    /**
     * Written only by getWindowManager, which sets it to half the display width in pixels.
     */
    private int mX = 0;

    public LinechartHelper(LineChart lineChart,ArrayList<Entry> listOne,ArrayList<String> mStringList) {
        this.lineChart = lineChart;
        this.listOne = listOne;
        this.mStringList = mStringList;

        // Data, animation and zoom are applied before the axes and marker are styled; both steps
        // read listOne only now, so later changes to the list do not reconfigure the axes.
        initChart();
        initChartBackground();

    }

    private int getColor(int colorRes) {
        return ContextCompat.getColor(App.mContext, colorRes);
    }

    private void initChartBackground() {

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setLabelRotationAngle(-30f);
        xAxis.setAxisLineColor(getColor(R.color.c_FFD71C02));//坐标轴颜色
        xAxis.setTextColor(getColor(R.color.c_FFD71C02));//坐标轴字体颜色
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // One label slot per point, and with granularity 1 at most one label per whole x. For 31
        // entries the axis spans 0 to 30; an empty list gives a maximum of -1, below the minimum
        // of 0.
        xAxis.setLabelCount(listOne.size(),false);//设置在X方向显示的数量
        xAxis.setAxisMaximum(listOne.size() - 1);//最大值
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(0f);//最小值
        xAxis.setGridColor(Color.TRANSPARENT);//去掉网格线

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The axis value is truncated, so 2.7 shows label 2. Values outside mStringList
                // give an empty label instead of throwing.
                int index = (int) value;
                if (index >= 0 && index < mStringList.size()){
                    return mStringList.get(index);
                }
                return "";
            }
        });

        YAxis rightAxis = lineChart.getAxisRight();
        YAxis leftAxis = lineChart.getAxisLeft();
        rightAxis.setEnabled(false);//右边底部是否显示数字

        // The left axis is fixed at 0 to 50 whatever the data is, so points above 50 are not
        // covered by the axis range.
        leftAxis.setAxisMaximum(50f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(getColor(R.color.c_FFD71C02));//设置坐标轴字体颜色
        leftAxis.setAxisLineColor(getColor(R.color.c_FFD71C02));//Y轴线颜色
        leftAxis.setGridColor(Color.TRANSPARENT);//去掉网格线

        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    // Truncates toward zero and adds a yen sign, so 12.8 is shown as "￥12".
                    return "￥" + (int) value;
                } catch (Exception e) {
                    return super.getFormattedValue(value);
                }
            }
        });

        // The marker gets the same label list as the x axis, plus a formatter that only defers to
        // the default formatting; setChartView links it to this chart before it is installed.
        DetailsMarkerView markerView = new DetailsMarkerView(App.mContext,mStringList,new ValueFormatter(){
            @Override
            public String getFormattedValue(float value) {
                return super.getFormattedValue(value);
            }
        });
        markerView.setChartView(lineChart);
        lineChart.setMarker(markerView);

    }

    private void getWindowManager() {
        WindowManager wm = (WindowManager) App.mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // For example, a display 1080 pixels wide gives mX = 540.
        mX = outMetrics.widthPixels / 2;
    }

    /**
     * Replaces the chart's description with a bold one at (x, y). The enabled flag is set after
     * the object is attached, which still takes effect because the chart holds that same object;
     * invalidate redraws the chart.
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

    private void initChart() {
        // The label is empty because the legend is disabled in setLegend.
        LineDataSet lineDataSetOne = new LineDataSet(listOne, "");
        lineDataSetOne.setMode(LineDataSet.Mode.CUBIC_BEZIER);//设置曲线为圆滑的线
        lineDataSetOne.setCircleColor(getColor(R.color.c_FFD71C02));
        lineDataSetOne.setColor(getColor(R.color.c_FFD71C02));
        lineDataSetOne.setDrawValues(false);//不显示值
        lineDataSetOne.setDrawFilled(true);//设置包括的范围区域填充颜色
        lineDataSetOne.setDrawCircles(true);

        setLegend();

        // The drawable fills the area under the curve that setDrawFilled enabled above.
        Drawable drawable = ContextCompat.getDrawable(App.mContext, R.drawable.fade_red);
        lineDataSetOne.setFillDrawable(drawable);

        LineData lineData = new LineData();
        lineData.addDataSet(lineDataSetOne);
        lineChart.setData(lineData);
        //设置动画
        lineChart.animateXY(300, 800);
        Description description = new Description();
        description.setText("");
        description.setTextSize(10f);
        description.setEnabled(false);
        lineChart.setDescription(description);
        //设置缩放效果
        float ratio = (float) listOne.size() / (float) 10;
        if (ratio < 1) {
            ratio = 1;
        }
        // Multiplying the X scale by 0 is clamped by the viewport to its minimum, so the next call
        // zooms by ratio from an unzoomed chart.
        lineChart.zoom(0, 1f, 0, 0);
        lineChart.zoom(ratio, 1f, 0, 0);

        // With pinch scaling off and drag on, a zoomed chart can only be panned sideways to reach
        // the off-screen points.
        lineChart.setScaleEnabled(false);//关闭两只手指缩放
        lineChart.setDragEnabled(true);//启用或禁用图表的拖动/平移。

        lineChart.invalidate();
    }

    private void setLegend() {
        //设置图表的标注 Setup the Legend
        legend = lineChart.getLegend();
        legend.setEnabled(false);//不显示图表下方标注的方框
    }

    /**
     * Fills both lists with 31 sample points, with random y values from 0 to 29 and labels "02-0"
     * to "02-30". Reassigning the fields does not rebuild a chart that is already set up.
     */
    private void initDataTest() {
        listOne = new ArrayList<>();
        mStringList = new ArrayList<>();
        int n = 31;//假设有31天
        for (int i = 0; i < n; i++) {
            Entry entry = new Entry(i, new Random().nextInt(30));
            listOne.add(entry);
            mStringList.add("02-" + i);
        }


    }


}

/** Stand-in for MPAndroidChart 3.1.0 (not served): draws the line data with axes, labels, limit lines and a marker at the tapped point (no legend); drags when zoomed. */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LineChart extends Chart {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final DecimalFormat valueFormat = new DecimalFormat("#.##");
    private final float space = Utils.convertDpToPixel(10f);
    private LineData data;
    private Description description = new Description();
    private IMarker marker;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private float zoomX = 1f, transX, phaseX = 1f, phaseY = 1f;
    private float xMin, xMax, yMin, yMax;
    private float downX, lastX;
    private Entry highlighted;
    private LineDataSet highlightedSet;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    // Pinch and double-tap zoom, fling, grid background and borders are not offered by this stand-in.
    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDragDecelerationEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = Utils.convertDpToPixel(left);
        extraTop = Utils.convertDpToPixel(top);
        extraRight = Utils.convertDpToPixel(right);
        extraBottom = Utils.convertDpToPixel(bottom);
    }

    /** Multiplies the horizontal zoom (never below 1); the vertical scale and focus point stay. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        zoomX = Math.max(1f, zoomX * scaleX);
        invalidate();
    }

    public void animateX(int durationMillis) {
        animatePhase(durationMillis, true);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animatePhase(durationMillisX, true);
        animatePhase(durationMillisY, false);
    }

    private void animatePhase(int durationMillis, boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            if (x) phaseX = (float) a.getAnimatedValue();
            else phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                if (zoomX > 1f) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled) {
                    transX += lastX - event.getX();
                    lastX = event.getX();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    highlightNearest(event.getX());
                }
                return true;
            default:
                return true;
        }
    }

    private void highlightNearest(float touchX) {
        Entry nearest = null;
        LineDataSet nearestSet = null;
        float best = Float.MAX_VALUE;
        for (ILineDataSet s : data.mDataSets) {
            LineDataSet set = (LineDataSet) s;
            for (Entry e : set.mEntries) {
                float d = Math.abs(px(e.getX()) - touchX);
                // Only horizontal distance counts, and on a tie the earlier set's entry stays
                // because the test is strict; the library breaks ties at the same x by vertical
                // distance to the touch and ignores taps beyond its maximum highlight distance.
                if (d < best) {
                    best = d;
                    nearest = e;
                    nearestSet = set;
                }
            }
        }
        highlighted = nearest == highlighted ? null : nearest;
        highlightedSet = nearestSet;
        invalidate();
    }

    private float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width() * zoomX - transX;
    }

    private float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        computeRange();
        List<Float> leftLabels = axisValues(axisLeft, yMin, yMax);
        float left = extraLeft + space + yAxisWidth(axisLeft, leftLabels);
        float right = getWidth() - extraRight - space - yAxisWidth(axisRight, leftLabels);
        content.left = left;
        content.right = Math.max(left + 1, right);
        transX = Math.max(0f, Math.min(transX, content.width() * (zoomX - 1f)));
        float visibleMin = xMin + transX / (content.width() * zoomX) * (xMax - xMin);
        List<Float> xLabels = axisValues(xAxis, visibleMin, visibleMin + (xMax - xMin) / zoomX);
        float xLabelHeight = xAxis.mEnabled ? xLabelHeight(xLabels) + xAxis.mYOffset : 0f;
        boolean xTop = xAxis.mPosition == XAxis.XAxisPosition.TOP;
        content.top = extraTop + space + (xTop ? xLabelHeight : 0f);
        content.bottom = Math.max(content.top + 1, getHeight() - extraBottom - space - (xTop ? 0f : xLabelHeight));

        drawYAxis(canvas, axisLeft, leftLabels, true);
        // The right axis reuses the left axis's range, padding and custom limits here, while the
        // library scales each Y axis on its own from the data sets that depend on it.
        drawYAxis(canvas, axisRight, axisValues(axisRight, yMin, yMax), false);
        drawXAxis(canvas, xLabels, xTop);
        // Only the left axis's limit lines are drawn, and under the data; the library also draws
        // the X and right axis ones and by default puts them on top of the data.
        for (LimitLine line : axisLeft.mLimitLines) drawLimitLine(canvas, line);
        int saved = canvas.save();
        canvas.clipRect(content);
        for (ILineDataSet set : data.mDataSets) drawDataSet(canvas, (LineDataSet) set);
        canvas.restoreToCount(saved);
        drawHighlight(canvas);
        drawDescription(canvas);
    }

    private void computeRange() {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ILineDataSet s : data.mDataSets) {
            for (Entry e : ((LineDataSet) s).mEntries) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            minX = minY = 0f;
            maxX = maxY = 1f;
        }
        float pad = (maxY - minY) * 0.1f;
        xMin = xAxis.mCustomAxisMin ? xAxis.mAxisMinimum : minX;
        xMax = xAxis.mCustomAxisMax ? xAxis.mAxisMaximum : maxX;
        yMin = axisLeft.mCustomAxisMin ? axisLeft.mAxisMinimum : minY - pad;
        yMax = axisLeft.mCustomAxisMax ? axisLeft.mAxisMaximum : maxY + pad;
        if (xMax <= xMin) xMax = xMin + 1f;
        if (yMax <= yMin) yMax = yMin + 1f;
    }

    /** Label values between min and max: evenly spread when forced, else on a round step no finer than the granularity. */
    private static List<Float> axisValues(AxisBase axis, float min, float max) {
        List<Float> values = new ArrayList<>();
        int count = axis.mLabelCount;
        if (axis.mForceLabels) {
            for (int i = 0; i < count; i++) values.add(min + (max - min) * i / (count - 1));
            return values;
        }
        double step = Math.max((max - min) / (count - 1), axis.mGranularity);
        if (step <= 0) return values;
        double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
        double ratio = step / magnitude;
        // Steps round to 1, 2, 5 or 10 times a power of ten, so a 0 to 30 axis with six labels and
        // a small granularity gets step 6, then 10, giving 0, 10, 20, 30; the library divides by
        // the label count rather than one less and keeps a step of 5, so tick counts can differ.
        step = (ratio > 5 ? 10 : ratio > 2 ? 5 : ratio > 1 ? 2 : 1) * magnitude;
        for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-4; v += step) values.add((float) v);
        return values;
    }

    private void textPaint(ComponentBase component) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(component.mTextSize);
        paint.setColor(component.mTextColor);
        paint.setTypeface(component.mTypeface);
    }

    private float yAxisWidth(YAxis axis, List<Float> labels) {
        if (!axis.mEnabled) return 0f;
        textPaint(axis);
        float width = 0f;
        for (float v : labels) width = Math.max(width, paint.measureText(axis.mValueFormatter.getAxisLabel(v, axis)));
        return width + axis.mXOffset;
    }

    private float xLabelHeight(List<Float> labels) {
        textPaint(xAxis);
        float width = 0f;
        for (float v : labels) width = Math.max(width, paint.measureText(xAxis.mValueFormatter.getAxisLabel(v, xAxis)));
        double angle = Math.toRadians(xAxis.mLabelRotationAngle);
        return (float) (Math.abs(width * Math.sin(angle)) + Math.abs(paint.getTextSize() * Math.cos(angle)));
    }

    private void drawYAxis(Canvas canvas, YAxis axis, List<Float> labels, boolean leftSide) {
        if (!axis.mEnabled) return;
        paint.setStrokeWidth(axis.mAxisLineWidth);
        for (float v : labels) {
            float y = py(v);
            if (axis.mDrawGridLines) {
                paint.setColor(axis.mGridColor);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            textPaint(axis);
            paint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = leftSide ? content.left - axis.mXOffset : content.right + axis.mXOffset;
            canvas.drawText(axis.mValueFormatter.getAxisLabel(v, axis), x, y + paint.getTextSize() / 3f, paint);
        }
        if (axis.mDrawAxisLine) {
            paint.setColor(axis.mAxisLineColor);
            float x = leftSide ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas, List<Float> labels, boolean top) {
        if (!xAxis.mEnabled) return;
        float lineY = top ? content.top : content.bottom;
        for (float v : labels) {
            float x = px(v);
            if (x < content.left - 1f || x > content.right + 1f) continue;
            if (xAxis.mDrawGridLines) {
                paint.setStrokeWidth(xAxis.mAxisLineWidth);
                paint.setColor(xAxis.mGridColor);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            textPaint(xAxis);
            paint.setTextAlign(Paint.Align.CENTER);
            String text = xAxis.mValueFormatter.getAxisLabel(v, xAxis);
            if (xAxis.mAvoidFirstLastClipping) {
                float half = paint.measureText(text) / 2f;
                x = Math.max(content.left + half, Math.min(content.right - half, x));
            }
            float y = top ? lineY - xAxis.mYOffset : lineY + xAxis.mYOffset + paint.getTextSize();
            int saved = canvas.save();
            canvas.rotate(xAxis.mLabelRotationAngle, x, y - paint.getTextSize() / 2f);
            canvas.drawText(text, x, y, paint);
            canvas.restoreToCount(saved);
        }
        if (xAxis.mDrawAxisLine) {
            paint.setStrokeWidth(xAxis.mAxisLineWidth);
            paint.setColor(xAxis.mAxisLineColor);
            canvas.drawLine(content.left, lineY, content.right, lineY, paint);
        }
    }

    private void drawLimitLine(Canvas canvas, LimitLine line) {
        if (!line.mEnabled) return;
        float y = py(line.mLimit);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(line.mLineWidth);
        paint.setColor(line.mLineColor);
        canvas.drawLine(content.left, y, content.right, y, paint);
        if (line.mLabel == null || line.mLabel.isEmpty()) return;
        textPaint(line);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(line.mLabel, content.right - line.mXOffset, y - line.mLineWidth - line.mYOffset, paint);
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.mEntries;
        int count = (int) Math.ceil(entries.size() * phaseX);
        if (count == 0) return;
        Path line = new Path();
        line.moveTo(px(entries.get(0).getX()), pyPhase(entries.get(0)));
        for (int i = 1; i < count; i++) {
            float x0 = px(entries.get(i - 1).getX()), y0 = pyPhase(entries.get(i - 1));
            float x1 = px(entries.get(i).getX()), y1 = pyPhase(entries.get(i));
            if (set.mMode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                line.cubicTo((x0 + x1) / 2f, y0, (x0 + x1) / 2f, y1, x1, y1);
            } else if (set.mMode == LineDataSet.Mode.CUBIC_BEZIER) {
                Entry before = entries.get(Math.max(i - 2, 0)), after = entries.get(Math.min(i + 1, count - 1));
                float k = set.mCubicIntensity;
                line.cubicTo(x0 + (x1 - px(before.getX())) * k, y0 + (y1 - pyPhase(before)) * k,
                        x1 - (px(after.getX()) - x0) * k, y1 - (pyPhase(after) - y0) * k, x1, y1);
            } else {
                line.lineTo(x1, y1);
            }
        }
        if (set.mDrawFilled && count > 1) {
            Path fill = new Path(line);
            // The fill always closes along the bottom of the plot; the library fills to zero when
            // the set crosses it, and towards the top for data that is all negative.
            fill.lineTo(px(entries.get(count - 1).getX()), content.bottom);
            fill.lineTo(px(entries.get(0).getX()), content.bottom);
            fill.close();
            if (set.mFillDrawable != null) {
                int saved = canvas.save();
                canvas.clipPath(fill);
                set.mFillDrawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                set.mFillDrawable.draw(canvas);
                canvas.restoreToCount(saved);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.mFillColor);
                // Fill alpha is fixed at 85 here; in the library 85 is only a default that a data
                // set can change.
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.mLineWidth);
        paint.setColor(set.mColor);
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(set.mValueTextSize);
        paint.setTypeface(null);
        for (int i = 0; i < count; i++) {
            float x = px(entries.get(i).getX()), y = pyPhase(entries.get(i));
            if (set.mDrawCircles) {
                paint.setColor(set.mCircleColor);
                canvas.drawCircle(x, y, set.mCircleRadius, paint);
                if (set.mDrawCircleHole) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, set.mCircleRadius / 2f, paint);
                }
            }
            if (set.mDrawValues) {
                paint.setColor(set.mColor);
                // Value labels take the line colour and at most two decimals here; the library
                // draws them in the set's value text colour, black by default, and skips them once
                // the entries outnumber its visible-count limit.
                canvas.drawText(valueFormat.format(entries.get(i).getY()), x, y - set.mCircleRadius - set.mValueTextSize / 2f, paint);
            }
        }
    }

    private float pyPhase(Entry e) {
        return py(e.getY() * phaseY);
    }

    private void drawHighlight(Canvas canvas) {
        if (highlighted == null) return;
        float x = px(highlighted.getX()), y = pyPhase(highlighted);
        if (x < content.left - 1f || x > content.right + 1f) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Utils.convertDpToPixel(0.5f));
        paint.setColor(highlightedSet.mHighLightColor);
        canvas.drawLine(x, content.top, x, content.bottom, paint);
        canvas.drawLine(content.left, y, content.right, y, paint);
        if (marker != null) {
            // The marker receives a Highlight built with no values, not one carrying the tapped
            // entry's x, y and data set as in the library.
            marker.refreshContent(highlighted, new Highlight());
            marker.draw(canvas, x, y);
        }
    }

    private void drawDescription(Canvas canvas) {
        if (description == null || !description.mEnabled || description.mText == null || description.mText.isEmpty()) return;
        textPaint(description);
        paint.setTextAlign(Paint.Align.RIGHT);
        float x = description.mPosition != null ? description.mPosition.x : getWidth() - extraRight - description.mXOffset;
        float y = description.mPosition != null ? description.mPosition.y : getHeight() - extraBottom - description.mYOffset;
        canvas.drawText(description.mText, x, y, paint);
    }
}

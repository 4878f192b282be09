/*
 * Draws the tooltip shown when a chart entry is highlighted: a dot bitmap on the point plus a dark
 * rounded box with a triangular pointer, holding a day label and a value. refreshContent fills the
 * two text views from the entry, using its x value as an index into the supplied string list. draw
 * then places the box above the point, or below it when there is too little room above, and shifts
 * it sideways to keep it inside the chart. It finishes by rendering the inflated layout into the
 * box. With no chart attached it falls back to the library's default drawing.
 */
package cn.callazo.jucat.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import cn.callazo.jucat.R;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class DetailsMarkerView extends MarkerView {

    private TextView tvDate;
    private TextView tvValue;
    ArrayList<String> mStringList;
    private ValueFormatter valueFormatter;

    private Bitmap bitmapForDot;
    private int bitmapWidth;
    private int bitmapHeight;
    /**
     * Shared fill colour of the box and the pointer.
     */
    private final int DEFAULT_INDICATOR_COLOR = 0xFF0D0D0D;
    /**
     * Field initialisers run after the super constructor, so dp2px can already read display
     * metrics here; at a density of 3, dp2px(10) gives 30 px.
     */
    private final int ARROW_HEIGHT = dp2px(10);
    private final int ARROW_WIDTH = dp2px(15);
    private final float ARROW_OFFSET = dp2px(2);
    private final float BG_CORNER = dp2px(2);
    DecimalFormat df = new DecimalFormat("0.00");

    public DetailsMarkerView(Context context, ArrayList<String> stringList, ValueFormatter valueFormatter) {
        super(context, R.layout.layout_markview);
        this.valueFormatter = valueFormatter;
        mStringList = stringList;
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvValue = (TextView) findViewById(R.id.tv_value);

        // Rasterised once here and reused on every draw; its height decides how far the box sits
        // from the point.
        bitmapForDot = getBitmap(context, R.drawable.ic_brightness_curve_point);
        bitmapWidth = bitmapForDot.getWidth();
        bitmapHeight = bitmapForDot.getHeight();
    }

    private static Bitmap getBitmap(Context context, int vectorDrawableId) {
        Bitmap bitmap;
        // From API 21 the drawable is rasterised at its intrinsic size, so vector resources work.
        // Below API 21 decodeResource is used, which cannot decode a vector and yields null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable vectorDrawable = context.getDrawable(vectorDrawableId);
            bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), vectorDrawableId);
        }
        return bitmap;
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // x is truncated to an index into mStringList, e.g. x = 3.0 reads element 3, so the list
        // needs an element for every x the chart can highlight.
        int day = (int) (e.getX());

        tvValue.setText(e.getY() + "元");

        tvDate.setText(mStringList.get(day) + "号");
        Log.i("DetailsMarkerView", "refreshContent::: " + e.getX());

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally over the point with its bottom edge on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        Chart chart = getChartView();
        if (chart == null) {
            super.draw(canvas, posX, posY);
        } else {
            Paint paintBG = new Paint();
            paintBG.setStyle(Paint.Style.FILL);
            paintBG.setAntiAlias(true);
            paintBG.setColor(DEFAULT_INDICATOR_COLOR);

            Paint paintAngle = new Paint();
            paintAngle.setStyle(Paint.Style.FILL);
            paintAngle.setAntiAlias(true);
            paintAngle.setColor(DEFAULT_INDICATOR_COLOR);

            float width = (float) (getWidth());
            float height = (float) (getHeight());

            // Every translate below is undone by restoreToCount at the end, so the chart's canvas
            // is handed back unchanged.
            int state = canvas.save();
            canvas.translate(posX, posY);
            // The origin is now the highlighted point, and the dot is drawn centred on it.
            canvas.drawBitmap(bitmapForDot, -bitmapWidth / 2.0f, -bitmapHeight / 2.0f, null);

            Path angle = new Path();

            // Not enough room above the point: draw the marker below it
            if (posY < ARROW_HEIGHT + height + bitmapHeight / 2.0f) {
                // Threshold example: a box height of 100, an arrow of 30 and a dot height of 20
                // give 140, so a point at posY 120 draws below. The origin moves to the box's
                // bottom edge, which leaves the arrow and half the dot between the point and the
                // box top.
                canvas.translate(0, ARROW_HEIGHT + height + bitmapHeight / 2.0f);

                // Shift the marker left/right so it stays inside the chart horizontally
                if (posX > chart.getWidth() - (width / 2f)) {
                    // Right clamp example: chart width 1000, box width 200 and posX 950 exceed
                    // 900, so the box moves left by 100 - 50 = 50 and its right edge lands at
                    // 1000. The tip is shifted back by the same amount, so it still points within
                    // ARROW_OFFSET of the point.
                    canvas.translate(-((width / 2f) - (chart.getWidth() - posX)), 0);
                    angle.moveTo((width / 2f) - (chart.getWidth() - posX) - ARROW_OFFSET, -(ARROW_HEIGHT + height + ARROW_OFFSET));
                    angle.lineTo(ARROW_WIDTH / 2f, -(height - BG_CORNER));
                    angle.lineTo(-ARROW_WIDTH / 2f, -(height - BG_CORNER));
                    angle.moveTo((width / 2f) - (chart.getWidth() - posX) - ARROW_OFFSET, -(ARROW_HEIGHT + height + ARROW_OFFSET));
                }
                else if (posX > width / 2f) {
                    // The box stays centred on the point; the tip sits at the dot's lower edge and
                    // the base lies just inside the box's rounded top.
                    angle.moveTo(0, -(ARROW_HEIGHT + height));
                    angle.lineTo(ARROW_WIDTH / 2f, -(height - BG_CORNER));
                    angle.lineTo(-ARROW_WIDTH / 2f, -(height - BG_CORNER));
                    angle.lineTo(0, -(ARROW_HEIGHT + height));
                }
                else {
                    // Near the left edge the box moves right by width/2 - posX so its left edge
                    // sits at 0, and the tip is moved back to stay over the point.
                    canvas.translate((width / 2f) - posX, 0);
                    angle.moveTo(-((width / 2f) - posX) - ARROW_OFFSET, -(ARROW_HEIGHT + height + ARROW_OFFSET));
                    angle.lineTo(ARROW_WIDTH / 2f, -(height - BG_CORNER));
                    angle.lineTo(-ARROW_WIDTH / 2f, -(height - BG_CORNER));
                    angle.moveTo(-((width / 2f) - posX) - ARROW_OFFSET, -(ARROW_HEIGHT + height + ARROW_OFFSET));
                }

                RectF rectF = new RectF(-width / 2f, -height, width / 2f, 0);
                // The pointer is filled before the box, so the box covers the triangle's base.
                canvas.drawPath(angle, paintAngle);
                canvas.drawRoundRect(rectF, BG_CORNER, BG_CORNER, paintBG);

                // Moves the origin to the box's top-left corner, where the view's own content is
                // drawn next.
                canvas.translate(-width / 2f, -height);
            } else {
                // Draw the marker above the point
                canvas.translate(0, -height - ARROW_HEIGHT - bitmapHeight / 2.0f);
                // Above the point the origin is at the box's top edge, and the pointer runs
                // downward from the box bottom towards the dot. The same clamping applies, but
                // here the left edge is checked first.
                if (posX < width / 2f) {
                    canvas.translate((width / 2f) - posX, 0);

                    angle.moveTo(-((width / 2f) - posX) + ARROW_OFFSET, ARROW_HEIGHT + height + ARROW_OFFSET);
                    angle.lineTo(ARROW_WIDTH / 2f, height - BG_CORNER);
                    angle.lineTo(-ARROW_WIDTH / 2f, height - BG_CORNER);
                    angle.moveTo(-((width / 2f) - posX) + ARROW_OFFSET, ARROW_HEIGHT + height + ARROW_OFFSET);
                } else if (posX > chart.getWidth() - (width / 2f)) {
                    canvas.translate(-((width / 2f) - (chart.getWidth() - posX)), 0);

                    angle.moveTo((width / 2f) - (chart.getWidth() - posX) + ARROW_OFFSET, ARROW_HEIGHT + height + ARROW_OFFSET);
                    angle.lineTo(ARROW_WIDTH / 2f, height - BG_CORNER);
                    angle.lineTo(-ARROW_WIDTH / 2f, height - BG_CORNER);
                    angle.moveTo((width / 2f) - (chart.getWidth() - posX) + ARROW_OFFSET, ARROW_HEIGHT + height + ARROW_OFFSET);
                } else {

                    angle.moveTo(0, ARROW_HEIGHT + height);
                    angle.lineTo(ARROW_WIDTH / 2f, height - BG_CORNER);
                    angle.lineTo(-ARROW_WIDTH / 2f, height - BG_CORNER);
                    angle.moveTo(0, ARROW_HEIGHT + height);
                }

                RectF rectF = new RectF(-width / 2f, 0, width / 2f, height);
                canvas.drawPath(angle, paintAngle);
                canvas.drawRoundRect(rectF, BG_CORNER, BG_CORNER, paintBG);

                // The box's top is already at y 0 here, so only the horizontal shift to its left
                // edge is needed.
                canvas.translate(-width / 2f, 0);

            }

            // Draws the inflated layout, with the text set in refreshContent, inside the box.
            draw(canvas);

            canvas.restoreToCount(state);
        }
    }

    /**
     * Converts density-independent pixels to pixels, truncating any fraction.
     */
    private int dp2px(int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }
}

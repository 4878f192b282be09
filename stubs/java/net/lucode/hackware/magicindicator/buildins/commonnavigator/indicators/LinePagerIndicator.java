/** Stand-in for MagicIndicator (not served): a line under the current title that slides with the pager. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the title's text. The default mode (0) spans the whole title view. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line is lineWidth wide, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mMode;
    private float mLineHeight, mLineWidth, mRoundRadius;
    private List<Integer> mColors = Collections.emptyList();
    private List<View> mTitles = Collections.emptyList();
    private int mPosition;
    private float mOffset;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }

    @Override
    public void onPositionDataProvide(List<View> titles) {
        mTitles = titles;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitles.isEmpty()) return;
        int index = Math.min(mPosition, mTitles.size() - 1);
        View from = mTitles.get(index), to = mTitles.get(Math.min(index + 1, mTitles.size() - 1));
        float half = halfWidth(from) + (halfWidth(to) - halfWidth(from)) * mOffset;
        float center = center(from) + (center(to) - center(from)) * mOffset;
        mRect.set(center - half, getHeight() - mLineHeight, center + half, getHeight());
        // The colour steps to the next one only when the page changes, whereas the library blends
        // the current and next colours by the scroll offset.
        if (!mColors.isEmpty()) mPaint.setColor(mColors.get(index % mColors.size()));
        canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint);
    }

    private static float center(View title) {
        return (title.getLeft() + title.getRight()) / 2f;
    }

    private float halfWidth(View title) {
        if (mMode == MODE_EXACTLY) return mLineWidth / 2;
        if (mMode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            return Math.min(title.getWidth(), text.getPaint().measureText(text.getText().toString())) / 2;
        }
        return title.getWidth() / 2f;
    }
}

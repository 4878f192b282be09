/*
 * Draws a banner page counter such as "2/5" as white text on a translucent rounded rectangle of 35
 * by 17 dp. It reads the position and the page count from the BaseIndicator config.
 */
package cn.callazo.jucat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

public class NumIndicator extends BaseIndicator {

    /**
     * These sizes are in pixels and are set once in the constructor from dp values.
     */
    private int width, height, radius;

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mPaint.setTextSize(BannerUtils.dp2px(10));
        mPaint.setTextAlign(Paint.Align.CENTER);

        width = BannerUtils.dp2px(35);
        height = BannerUtils.dp2px(17);
        radius = BannerUtils.dp2px(20);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With one page or none, the size from super.onMeasure stands.
        if (config.getIndicatorSize() <= 1) {
            return;
        }
        //多于一页时使用固定宽高
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rect = new RectF(0, 0, width, height);

        mPaint.setColor(Color.parseColor("#70000000"));
        canvas.drawRoundRect(rect, radius, radius, mPaint);

        // The position is zero based, so position 2 of five pages shows "3/5".
        String text = (config.getCurrentPosition() + 1) + "/" + config.getIndicatorSize();
        mPaint.setColor(Color.WHITE);
        // The text is centered at half the width, and its baseline sits at 70 percent of the
        // height, about 12 dp down in the 17 dp box.
        canvas.drawText(text, width / 2, (float) (height * 0.7), mPaint);
    }

}

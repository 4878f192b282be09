/*
 * Glide bitmap transformation that crops an image to a centered circle and draws a border ring on
 * it. transform passes each bitmap to circleCrop, which cuts a centered square and paints it
 * through a BitmapShader as a filled circle. It paints onto a pooled or newly created ARGB_8888
 * bitmap, then strokes the border on top. The output size comes only from the source, not from
 * outWidth or outHeight.
 */
package cn.callazo.jucat.app;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideCircleTransform extends BitmapTransformation {
    /**
     * The border width in pixels; it shrinks the crop and sets the stroke width.
     */
    private float mBorderWidth;       //边框宽度
    private Paint mBorderPaint;

    public GlideCircleTransform(int borderWidth, int borderColor) {
        this.mBorderWidth = borderWidth;

        mBorderPaint = new Paint();
        mBorderPaint.setDither(true);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(borderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // The side length is the shorter edge minus half the border, truncated to int. For 200x300
        // with a border of 4, size is 198, x is (200-198)/2 = 1 and y is (300-198)/2 = 51.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (mBorderWidth / 2));
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        // A bitmap of the right size is reused from the pool when one is available; otherwise a
        // new one is allocated.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP stretches edge pixels, but the circle lies entirely inside the square, so only the
        // cropped pixels are drawn.
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        if (mBorderPaint != null) {
            // A stroke is centered on its path, so the radius is reduced by half the width to keep
            // the ring inside. With r = 99 and width 4, the path sits at 97 and the ring spans 95
            // to 99.
            canvas.drawCircle(r, r, r - (mBorderWidth /2), mBorderPaint);
        }
        return result;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}

/*
 * transform draws the source, scaled down by sampling, into a pooled ARGB_8888 bitmap and hands
 * that bitmap to RenderScriptGaussianBlur with the radius. equals, hashCode and the disk-cache key
 * all depend only on radius and sampling. Glide can therefore treat two instances with the same
 * pair as one transformation and reuse their cached results.
 */
package cn.callazo.jucat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs the image with RenderScriptGaussianBlur. The bitmap is first
 * shrunk by sampling (1 keeps its size), which makes the blur cheaper and stronger.
 */
public class BlurTransformation extends BitmapTransformation {

    private final Context context;
    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        // Keeping the application context means no activity is held by a transformation that
        // outlives it.
        this.context = context.getApplicationContext();
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division: a 1080x720 image with sampling 4 gives 270x180. sampling must be at
        // least 1, because 0 throws ArithmeticException.
        int width = toTransform.getWidth() / sampling;
        int height = toTransform.getHeight() / sampling;
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The scale maps the full-size source onto the smaller bitmap, so drawing it at 0,0 fills
        // the bitmap exactly.
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, null);
        return new RenderScriptGaussianBlur(context).gaussianBlur(radius, bitmap);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getKey().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The class name in the key keeps it apart from other transformations' keys.
     */
    private String getKey() {
        return "cn.callazo.jucat.utils.BlurTransformation:" + radius + ":" + sampling;
    }
}

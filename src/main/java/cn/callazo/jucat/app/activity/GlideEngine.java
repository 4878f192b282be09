/*
 * Implements the image-loading interfaces of two picker libraries with Glide, so either picker can
 * load its thumbnails and previews through one object. Callers obtain it from createGlideEngine,
 * which creates a single shared instance on first call and returns that same instance afterwards.
 * Each loading method builds one Glide request from the given context and URL and puts the result
 * into the given ImageView.
 */
package cn.callazo.jucat.app.activity;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Glide as the image loader of the picture pickers (PictureSelector and Matisse).
 */
public class GlideEngine implements com.luck.picture.lib.engine.ImageEngine, com.zhihu.matisse.engine.ImageEngine {

    private static GlideEngine instance;

    /**
     * Creates the instance lazily on the first call; every later call returns the object stored in
     * the static field.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                          OnImageCompleteCallback callback) {
        // The long-image view and the completion callback are ignored, so long images load into
        // the plain ImageView and the callback is never invoked.
        loadImage(context, url, imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        loadImage(context, url, imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are decoded as a static bitmap and center-cropped, so an animated image
        // shows as a single frame.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}

/** Stand-in for BGAQRCode-Android 1.3.x (not served): the scanner view; this build opens no camera, so starting it reports the camera error, while pictures are decoded for real. */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    private final ScanBoxView scanBoxView;
    private Delegate delegate;

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(GONE);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
        if (delegate != null) delegate.onScanQRCodeOpenCameraError();
    }

    /**
     * Only shows the frame; unlike the library, no preview or spotting starts, so no scan result
     * ever arrives.
     */
    public void startSpotAndShowRect() {
        scanBoxView.setVisibility(VISIBLE);
    }

    public void stopCamera() {
        scanBoxView.setVisibility(GONE);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** Decodes the picture at path (scaled down to about 800 px) and reports the text, or null. */
    public void decodeQRCode(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, Math.max(bounds.outWidth, bounds.outHeight) / 800);
        decodeQRCode(BitmapFactory.decodeFile(path, options));
    }

    /**
     * Decodes on the calling thread and reports before returning; the library decodes in a
     * background task.
     */
    public void decodeQRCode(Bitmap bitmap) {
        String result = bitmap == null ? null : decode(bitmap);
        if (delegate != null) delegate.onScanQRCodeSuccess(result);
    }

    protected abstract String decode(Bitmap bitmap);
}

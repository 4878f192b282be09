package cn.callazo.jucat.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

/**
 * Takes still frames from a video URL.
 */
public class MediaUtils {

    private static final MediaUtils INSTANCE = new MediaUtils();
    private String source;

    public static MediaUtils getInstance() {
        return INSTANCE;
    }

    public void setSource(String url) {
        source = url;
    }

    /**
     * The frame nearest the given second of the source, or null when it cannot be read.
     */
    public Bitmap decodeFrame(long second) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(source, new HashMap<>());
            return retriever.getFrameAtTime(second * 1000 * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}

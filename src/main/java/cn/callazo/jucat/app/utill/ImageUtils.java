package cn.callazo.jucat.app.utill;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import cn.callazo.jucat.ui.act.PersonalInfoAct;
import cn.callazo.jucat.utils.BitmapUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class ImageUtils {

    /**
     * Decodes the image at path scaled down like BitmapUtils.getFitSampleBitmap; null when the file
     * is missing or not an image.
     */
    public static Bitmap getScaleBitmap(String path) {
        try {
            return BitmapUtils.getFitSampleBitmap(new FileInputStream(path));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    public static String getImageAbsolutePath(Context context, Uri uri) {
        return PersonalInfoAct.getRealFilePath(context, uri);
    }
}

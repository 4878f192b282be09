/*
 * Renders text into a QR code Bitmap with ZXing. The short overload fills in UTF-8, error
 * correction "H", margin "2" and black on white, then delegates to the full version. That version
 * builds encode hints, asks QRCodeWriter for a matrix at the target size, and copies it pixel by
 * pixel into an ARGB_8888 bitmap. It returns null for empty content, a negative size or a
 * WriterException.
 */
package cn.callazo.jucat.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 生成二维码的工具类
 */
public class QRCodeUtil {

    /**
     * 创建黑白两色二维码
     * @param string 二维码文字内容
     * @param source_image_width 大小（像素）
     * @param source_image_height 大小（像素）
     * @return 二维码图片
     */
    public static Bitmap createQRCodeBitmap(String string, int source_image_width, int source_image_height) {
        return createQRCodeBitmap(string, source_image_width, source_image_height,"UTF-8", "H", "2", Color.BLACK, Color.WHITE);
    }

    /**
     * 创建二维码
     * @param content 二维码内容
     * @param source_image_width 生成二维码图片的大小
     * @param source_image_height 生成二维码图片的大小
     * @param character_set 编码格式
     * @param error_correction 容错率
     * @param margin 二维码的白边
     * @param codeColor 二维码颜色
     * @param backgroundColor 二维码背景色
     * @return 生成的二维码
     */
    public static Bitmap createQRCodeBitmap(String content, int source_image_width, int source_image_height, String character_set, String error_correction, String margin, int codeColor, int backgroundColor) {
        // 字符串内容判空(如果为空则返回null)
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // 宽和高>=0
        if (source_image_width < 0 || source_image_height < 0) {
            return null;
        }
        try {
            /** 配置参数 */
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            // 字符转码格式
            if (!TextUtils.isEmpty(character_set)) {
                hst.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            // 容错率 纠错等级
            if (!TextUtils.isEmpty(error_correction)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            // 空白间距（边框）
            if (!TextUtils.isEmpty(margin)) {
                // Blank hint strings are skipped, so ZXing uses its own default for that setting.
                hst.put(EncodeHintType.MARGIN, margin);
            }
            int[] pixels;
            /** 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败 */
            // 二维矩阵转为一维像素数组
            BitMatrix bitMatrix = new QRCodeWriter().encode(content,BarcodeFormat.QR_CODE, source_image_width, source_image_height, hst);
            // The requested size goes straight to encode, so the matrix is drawn at final
            // resolution rather than scaled afterwards.
            pixels = new int[source_image_width * source_image_height];
            for (int y = 0; y < source_image_height; y++) {
                for (int x = 0; x < source_image_width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Row-major index: with width 300, point (x=5, y=2) lands at 2*300+5 =
                        // 605.
                        pixels[y * source_image_width + x] = codeColor;
                    } else {
                        pixels[y * source_image_width + x] = backgroundColor;
                    }
                }
            }
            // 生成二维码图片
            Bitmap bitmap = Bitmap.createBitmap(source_image_width, source_image_height, Bitmap.Config.ARGB_8888);
            // The stride equals the width because pixels holds rows back to back with no padding.
            bitmap.setPixels(pixels, 0, source_image_width, 0, 0, source_image_width, source_image_height);
            return bitmap;
        } catch (WriterException e) {
            // Only WriterException is caught; other runtime exceptions from encode or createBitmap
            // reach the caller.
            e.printStackTrace();
        }
        return null;
    }
}

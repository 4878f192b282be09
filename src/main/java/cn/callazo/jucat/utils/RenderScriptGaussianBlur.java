/*
 * Blurs a bitmap in place with RenderScript's built-in Gaussian blur. Each instance creates one
 * RenderScript context and reuses it for every gaussianBlur call. Each call copies the source into
 * an input allocation, blurs it into an output allocation of the same type, and writes the result
 * back over the source.
 */
package cn.callazo.jucat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class RenderScriptGaussianBlur {

    private RenderScript renderScript;

    public RenderScriptGaussianBlur(Context context) {
        // 创建RenderScript
        renderScript = RenderScript.create(context);
    }

    public Bitmap gaussianBlur(int radius, Bitmap source) {

        // 将源图片转变成allocation作为输入
        Allocation input = Allocation.createFromBitmap(renderScript, source);

        // 分配输出空间
        Allocation output = Allocation.createTyped(renderScript, input.getType());

        // Below API 17 the blur is skipped and the source comes back unchanged. The radius must be
        // greater than 0 and at most 25, or setRadius throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // 创建高斯模糊脚本
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

            // 设置模糊半径
            blurScript.setRadius(radius);
            blurScript.setInput(input);

            // 执行高斯模糊处理
            blurScript.forEach(output);

            // 将输出结果复制回源图片
            output.copyTo(source);
            blurScript.destroy();
        }
        input.destroy();
        output.destroy();

        // The returned bitmap is the same object passed in, so the caller's original pixels are
        // overwritten.
        return source;

    }
}

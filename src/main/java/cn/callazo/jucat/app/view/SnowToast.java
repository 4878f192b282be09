/*
 * Shows a custom centered toast containing a status icon and a message. Every string and
 * resource-id helper funnels into showToast. showToast picks the icon from two flags and the
 * duration from isShort, then enlarges the box when the text wraps past two lines. showWait is
 * separate: it shows a waiting toast near the top and cancels it on a timer. Views are inflated
 * with App.get() as the context, so no activity is needed.
 */
package cn.callazo.jucat.app.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.utill.ResourcesUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

public class SnowToast {

    /**
     * Resolves the resource id to text through ResourcesUtil and forwards it to the string
     * overload.
     */
    public static void showShort(int resId, boolean isSuccess) {
        showShort(ResourcesUtil.getString(resId), isSuccess);
    }

    public static void showLong(int resId, boolean isSuccess) {
        showLong(ResourcesUtil.getString(resId), isSuccess);
    }

    public static void showShort(String msg, boolean isSuccess) {
        showToast(msg, isSuccess, false, true);
    }

    public static void showLong(String msg, boolean isSuccess) {
        showToast(msg, isSuccess, false, false);
    }

    public static void showChoose(String msg, boolean isSuccess) {
        showToast(msg, isSuccess, false, true);

    }

    /**
     * The only helper that passes isFailed as true, which selects the failure icon.
     */
    public static void showError(String msg) {
        showToast(msg, false, true, true);
    }


    public static void showSuccess(String msg) {
        showShort(msg, true);

    }
    public static void showSuccess(int resId) {
        showShort(resId, true);

    }

    public static void showToast(String message, boolean isSuccess, boolean isFailed, boolean isShort) {
        View toastView;
        if (isShort) {
            toastView = View.inflate(App.get(), R.layout.snow_toast, null);
        } else {
            toastView = View.inflate(App.get(), R.layout.snow_toast, null);
        }
        final View view = toastView;

        // setDurationIsLong takes the inverse of isShort, so short helpers pass false here.
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(!isShort).show(view);
        final TextView tv = view.findViewById(R.id.tv_toast_msg);
        tv.setText(message);
        ImageView iv = view.findViewById(R.id.iv_toast_status);
        // Success takes precedence over failure: calling showToast(msg, true, true, true) shows
        // the success icon, and both flags false shows the warning icon.
        if (isSuccess) {
            iv.setImageResource(R.mipmap.ic_toast_succeed);
        } else if (isFailed) {
            iv.setImageResource(R.mipmap.ic_toast_failed);
        } else {
            iv.setImageResource(R.mipmap.ic_toast_warn);
        }
        /**
         * 设置适合多行的布局大小
         */
        tv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The line count is only known after layout, so it is read in the pre-draw
                // callback rather than right after setText.
                int line = tv.getLineCount();
                // Each line beyond two adds 14 dp to a 120 dp box, so four lines give 120 + 2 × 14
                // = 148 dp of height at 120 dp width. The listener removes itself only after
                // resizing. Returning true lets the frame draw.
                if (line > 2) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                            .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams.width = SizeUtils.dp2px(120);
                    layoutParams.height = SizeUtils.dp2px(120) +
                            (line - 2) * SizeUtils.dp2px(14);
                    view.findViewById(R.id.iv_toast).setLayoutParams(layoutParams);
                    view.findViewById(R.id.ll_toast).setLayoutParams(layoutParams);
                    tv.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return true;
            }
        });

    }


    public static void showWait() {

        // A plain Toast with no duration set uses the default short length. It is placed 80 dp
        // below the top.
        final Toast toast = new Toast(App.get());
        View view = View.inflate(App.get(), R.layout.snow_toast_wait, null);
        toast.setGravity(Gravity.TOP, 0, SizeUtils.dp2px(80));
        toast.setView(view);

        toast.show();

        // The timer runs the cancel on its own thread 2800 ms after show.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, 2800);

    }

}

/** Stand-in for KProgressHUD (not served): a dialog with a spinner on a dark rounded box. */
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

public class KProgressHUD {
    /** Only the spinner style is offered. */
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog mDialog;
    private final float mDensity;

    private KProgressHUD(Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(new ProgressBar(context));
        GradientDrawable box = new GradientDrawable();
        box.setColor(0xB0000000);
        box.setCornerRadius(10 * mDensity);
        mDialog.getWindow().setBackgroundDrawable(box);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setCancellable(boolean isCancellable) {
        mDialog.setCancelable(isCancellable);
        return this;
    }

    /** The platform spinner turns at its own speed, so this has no effect. */
    public KProgressHUD setAnimationSpeed(int scale) {
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mDialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    /** The box size in dp. */
    public KProgressHUD setSize(int width, int height) {
        mDialog.getWindow().setLayout((int) (width * mDensity), (int) (height * mDensity));
        return this;
    }

    public KProgressHUD show() {
        mDialog.show();
        return this;
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}

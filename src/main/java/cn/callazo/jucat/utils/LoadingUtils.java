/*
 * The current dialog lives in a singleton field, so any caller can close a dialog that another
 * caller opened.
 */
package cn.callazo.jucat.utils;

import android.content.Context;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.LoadingDialog;

/**
 * One loading dialog with a message at a time, shown over the given activity.
 */
public class LoadingUtils {

    private static final LoadingUtils INSTANCE = new LoadingUtils();
    private LoadingDialog dialog;

    public static LoadingUtils getInstance() {
        return INSTANCE;
    }

    public void dialogShow(Context context, String msg) {
        // Closing the previous dialog first keeps at most one on screen; otherwise the old one
        // would lose its only reference and stay up.
        dialogDismiss();
        dialog = new LoadingDialog(context, R.layout.dlg_loading, msg);
        dialog.show();
    }

    public void dialogDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The field is cleared even when the dialog is not showing.
        dialog = null;
    }
}

package cn.callazo.jucat;

import android.content.Context;

/**
 * Spinner shown while a shop page is being opened; cancelling it (back) fires the cancel listener.
 */
public class LoadingDialog extends cn.callazo.jucat.view.LoadingDialog {

    public LoadingDialog(Context context) {
        super(context, R.layout.dlg_loading, "加载中...");
    }
}

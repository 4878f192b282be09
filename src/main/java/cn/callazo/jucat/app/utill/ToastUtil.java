/*
 * Shows short toasts through the application context, so callers need no Activity and can pass
 * either text or a string resource.
 */
package cn.callazo.jucat.app.utill;

import android.widget.Toast;

import cn.callazo.jucat.App;

public class ToastUtil {

    public static void makeToast(String msg) {
        Toast.makeText(App.get(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void makeToast(int resId) {
        makeToast(App.get().getString(resId));
    }
}

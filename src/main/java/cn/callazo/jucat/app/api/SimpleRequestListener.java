package cn.callazo.jucat.app.api;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.callazo.jucat.App;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.activitymanager.TheActivityManager;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.store.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides default error handling for requests. Subclasses supply onSuccess, and onStart and
 * onFinish do nothing unless overridden. onError first drops three specific messages without any
 * feedback. It then branches on the error code: 409 and 401 log out, open login and toast; 402
 * shows one non-cancelable dialog whose button logs out and opens login; 403 logs out and opens
 * login and also toasts. Any other error just shows its message.
 */
public abstract class SimpleRequestListener<T> implements RequestListener<T> {

    private static void toLogin(Context mContext) {

    }

    @Override
    public void onError(ApiError error) {
        // Errors with any of these three exact messages end here, with no toast and no logout.
        if (TextUtils.equals(error.errorMsg, "未知错误")) {
            return;
        }
        if (TextUtils.equals(error.errorMsg, "数据解析出错")) {
            return;
        }
        if (TextUtils.equals(error.errorMsg, "系统出故障")) {
            return;
        }

        // 409 and 401 are handled the same way. Returning early avoids a second toast at the end.
        if (TextUtils.equals(error.errorCode, "409")) {
            UserManager.getInstance().onLoginOut();
            UserManager.getInstance().toLogin(App.get());
            ToastUtil.makeToast(error.errorMsg);
            return;
        }

        if (TextUtils.equals(error.errorCode, "401")) {
            UserManager.getInstance().onLoginOut();
            UserManager.getInstance().toLogin(App.get());
            ToastUtil.makeToast(error.errorMsg);
            return;
        }
        if (TextUtils.equals(error.errorCode, "402")) {
            // The dialog appears only when App tracks no current dialog, so repeated 402 errors
            // don't stack dialogs.
            if (App.get().getCurrentDialog() == null) {
                // The code reads the created dialog back from index 0 of this list, both in the
                // click handler and below.
                List<Dialog> popupWindowList = new ArrayList<Dialog>();
                UtilsPopWindow.showDialogWindow_(TheActivityManager.getInstance().getCurrentActivity(), error.errorMsg, popupWindowList).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindowList.get(0).dismiss();
                        UserManager.getInstance().onLoginOut();
                        UserManager.getInstance().toLogin(App.get());
                    }
                });
                // Non-cancelable, so only the button closes it. Registering it with App makes the
                // check above see it.
                popupWindowList.get(0).setCancelable(false);
                App.get().addDialog(popupWindowList.get(0));
            }


            return;
        }
        // There is no return here, so 403 also falls through to the toast below.
        if (TextUtils.equals(error.errorCode, "403")) {
            UserManager.getInstance().onLoginOut();
            UserManager.getInstance().toLogin(App.get());
        }

        ToastUtil.makeToast(error.errorMsg);
    }

    /**
     * Empty defaults, so subclasses override only the callbacks they need.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }
}

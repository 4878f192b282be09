/** Stand-in for JD Kepler (not served): the JD app is not there, so an open reports status 3 (not installed). */
package com.kepler.jd.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {
    private static final int NOT_INSTALLED = 3;
    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public KelperTask openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter,
                                         OpenAppAction action) {
        KelperTask task = new KelperTask();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!task.isCancel()) {
                action.onStatus(NOT_INSTALLED, url);
            }
        });
        return task;
    }
}

/** Stand-in for selmedex SDK (not served): a GET with the params as query string; the body reaches the callback on the main thread. */
package com.selmedex.sdk.util;

import android.app.Activity;
import android.os.AsyncTask;

import com.selmedex.sdk.common.listener.IHttpCallback;

public class SDKHttpUtils {
    private final String url;
    private final String params;
    private final IHttpCallback callback;

    private SDKHttpUtils(String url, String params, IHttpCallback callback) {
        this.url = url;
        this.params = params;
        this.callback = callback;
    }

    public static SDKHttpUtils getHttpUtil(String url, String params, Activity activity, IHttpCallback callback) {
        return new SDKHttpUtils(url, params, callback);
    }

    public void httpGet() {
        new HttpTask2(callback, HttpUtilsWithoutJson.HTTP_TYPE.GET, null, params)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }
}

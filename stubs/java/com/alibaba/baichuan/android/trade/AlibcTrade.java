/** Stand-in for Alibaba Baichuan trade (not served): the Taobao app is not there, so every open fails through the callback. */
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {
    private static final int FAILED = -1;

    /**
     * Ignores every argument: unlike the library, which opens the URL in Taobao or the given
     * WebView, it returns -1 and posts the failure to the main thread.
     */
    public static int openByUrl(Activity activity, String identity, String url, WebView webView,
                                WebViewClient webViewClient, WebChromeClient webChromeClient,
                                AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                Map<String, String> trackParams, AlibcTradeCallback callback) {
        return fail(callback);
    }

    public static int openByBizCode(Activity activity, AlibcBasePage page, WebView webView,
                                    WebViewClient webViewClient, WebChromeClient webChromeClient,
                                    String bizCode, AlibcShowParams showParams,
                                    AlibcTaokeParams taokeParams, Map<String, String> trackParams,
                                    AlibcTradeCallback callback) {
        return fail(callback);
    }

    private static int fail(AlibcTradeCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onFailure(FAILED, "Taobao app not installed"));
        return FAILED;
    }
}

/** Stand-in for AgentWeb 4.x (not served): a system WebView put into the given parent, with a progress line and an error page; getWebCreator/getJsInterfaceHolder/getWebLifeCycle all answer with this object. */
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public final class AgentWeb {
    public enum SecurityType { STRICT_CHECK }

    private final FrameLayout frame;
    private final WebView webView;
    private final int errorLayout;
    private final int errorClickId;
    final boolean interceptUnknownUrl;
    ProgressBar indicator;
    private View errorView;

    private AgentWeb(Builder builder) {
        Activity activity = builder.activity;
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.indicatorHeightDp > 0) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setProgressTintList(ColorStateList.valueOf(builder.indicatorColor));
            int height = (int) (builder.indicatorHeightDp * activity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        errorLayout = builder.errorLayout;
        errorClickId = builder.errorClickId;
        interceptUnknownUrl = builder.interceptUnknownUrl;
        WebViewClient client = builder.webViewClient != null ? builder.webViewClient : new WebViewClient();
        client.agentWeb = this;
        webView.setWebViewClient(client);
        WebChromeClient chrome = builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient();
        chrome.agentWeb = this;
        webView.setWebChromeClient(chrome);
        builder.parent.addView(frame, builder.index, builder.layoutParams);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Covers the page with the error layout; a tap on it (or on its view errorClickId) reloads. */
    void showErrorPage() {
        // With no layout set, nothing is shown here, whereas the library falls back to its own
        // built-in error page.
        if (errorLayout == 0 || errorView != null) return;
        errorView = LayoutInflater.from(frame.getContext()).inflate(errorLayout, frame, false);
        View target = errorClickId == -1 ? errorView : errorView.findViewById(errorClickId);
        target.setOnClickListener(v -> {
            frame.removeView(errorView);
            errorView = null;
            webView.reload();
        });
        frame.addView(errorView);
    }

    public AgentWeb getWebCreator() {
        return this;
    }

    public WebView getWebView() {
        return webView;
    }

    public AgentWeb getJsInterfaceHolder() {
        return this;
    }

    public AgentWeb addJavaObject(String name, Object object) {
        webView.addJavascriptInterface(object, name);
        return this;
    }

    public AgentWeb getWebLifeCycle() {
        return this;
    }

    public void onResume() {
        webView.onResume();
        webView.resumeTimers();
    }

    public void onPause() {
        webView.onPause();
        webView.pauseTimers();
    }

    public void onDestroy() {
        if (frame.getParent() != null) ((ViewGroup) frame.getParent()).removeView(frame);
        webView.stopLoading();
        webView.destroy();
    }

    public static final class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private int index;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor;
        private int indicatorHeightDp;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private int errorLayout;
        private int errorClickId = -1;
        private boolean interceptUnknownUrl;
        private AgentWeb agentWeb;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.index = index;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator(int color, int heightDp) {
            indicatorColor = color;
            indicatorHeightDp = heightDp;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        // Only @JavascriptInterface methods are ever visible to pages on the API levels this app runs on.
        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        public Builder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            errorClickId = clickViewId;
            return this;
        }

        // Links are never handed to other apps by this stand-in.
        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public Builder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public Builder createAgentWeb() {
            agentWeb = new AgentWeb(this);
            return this;
        }

        public Builder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null) agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}

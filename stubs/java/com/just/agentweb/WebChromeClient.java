/** Stand-in for AgentWeb 4.x (not served): base chrome client: moves the progress line. */
package com.just.agentweb;

import android.view.View;
import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {
    AgentWeb agentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (agentWeb == null || agentWeb.indicator == null) return;
        agentWeb.indicator.setProgress(newProgress);
        agentWeb.indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }
}

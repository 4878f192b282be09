/** Stand-in for obvadex ad mediation (not served): the network SDK is not there, so init leaves isInitialized false. */
package com.obvadex.mediation.utils;

import android.content.Context;

public class AdSdkHolder {
    private static final AdSdkHolder INSTANCE = new AdSdkHolder();

    public boolean isInitialized;

    public static AdSdkHolder getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        AdLog.logError("ad SDK not available, appId=" + appId);
    }
}

/** Stand-in for OpenSet video content (not served): there is no content service, so a request answers onError "no content". */
package com.kc.openset;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kc.openset.listener.OSETVideoContentFragmentListener;

public class OSETVideoContent {
    private static final OSETVideoContent INSTANCE = new OSETVideoContent();

    public static OSETVideoContent getInstance() {
        return INSTANCE;
    }

    public void showVideoContentForFragment(Activity activity, String posId,
                                            OSETVideoContentFragmentListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError("-1", "no content"));
    }
}

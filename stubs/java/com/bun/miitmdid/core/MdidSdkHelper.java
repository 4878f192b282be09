/**
 * Stand-in for MSA OAID SDK (not served): the device does not support OAID, so InitSdk answers
 * "not supported" through the listener with an empty id, a moment later on the main thread as the
 * SDK answers asynchronously, and returns that code.
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    /** The SDK's "device not supported" code. */
    private static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> listener.OnSupport(false, () -> ""), 100);
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}

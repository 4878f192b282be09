/** Stand-in for selmedex SDK (not served): a device id derived from the build fingerprint (no IMEI on API 29+). */
package com.selmedex.sdk.util;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PhoneUUIDUtils {
    public static String getUUID() {
        String build = Build.BRAND + '/' + Build.MODEL + '/' + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(build.getBytes(StandardCharsets.UTF_8)).toString();
    }
}

/*
 * Reads device identifiers: per-slot IMEI through TelephonyManager below Android 10 and an empty
 * string from Android 10 on. A no-argument variant falls back to PhoneUUIDUtils there, and the
 * serial comes from Build.SERIAL.
 */
package com.selmedex.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.PhoneUtils;

import java.lang.reflect.Method;

public class IMEIUtils {

    /**
     * 获得设备硬件标识
     */
    @SuppressLint("MissingPermission")
    public static String getIMEI() {
        // Android 10 and later take the UUID path; older versions read the IMEI through
        // PhoneUtils.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return PhoneUUIDUtils.getUUID();
        } else {
            return PhoneUtils.getIMEI();
        }
    }

    @SuppressLint("MissingPermission")
    public static String getIMEI(Context context, int slotId) {
        String imei = "";
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) { //Android 10 以下通过反射读取指定卡槽的IMEI
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // The method is looked up by name; any failure, including a missing method or a
                // permission error wrapped by invoke, is swallowed and leaves the empty string.
                @SuppressLint("PrivateApi") Method method = tm.getClass().getMethod("getImei", int.class);
                imei = (String) method.invoke(tm, slotId);
            } catch (Exception e) {

            }
        }
        return imei;
    }


    public static String getSerial() {
        String serial = "";
        try {
            // Any exception is printed and the empty string is returned.
            serial = Build.SERIAL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serial;
    }
}

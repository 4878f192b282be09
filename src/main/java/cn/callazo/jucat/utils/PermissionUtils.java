/*
 * Wraps Android runtime-permission checks and requests for activities. requestPermission calls the
 * caller's Consumer at once when the permission is already held; otherwise it asks through
 * RxPermissions and shows a toast if the user refuses. isPermissionsGranted requests only the
 * missing permissions and leaves the outcome to the activity's permission callback under the given
 * request code. The other helpers check, request or list denied permissions, with the API 23
 * framework calls gated by version, and startAppSettings opens the app's system settings page for
 * a result.
 */
package cn.callazo.jucat.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cn.callazo.jucat.app.view.SnowToast;

import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * 跳转到权限设置界面
     */
    public static final int SETTING_REQUEST_CODE = 1111;

    @SuppressLint("CheckResult")
    public static void requestPermission(Activity context, String permissionOption ,int errMSG , Consumer observer) {
        if (context == null) return;
        if (ContextCompat.checkSelfPermission(context, permissionOption) == PackageManager.PERMISSION_GRANTED) {
            if (observer != null) {
                // The Consumer receives an empty string; only the call itself signals that the
                // permission is held.
                Observable.just("").subscribe(observer);
            }
        } else {
            // The caller must be a FragmentActivity, or this cast throws ClassCastException.
            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
            rxPermissions.request(permissionOption).subscribe(aBoolean -> {
                if (aBoolean) {
                    if (observer != null) {
                        Observable.just("").subscribe(observer);
                    }
                } else {
                    // errMSG is a string resource id for the toast, and the observer is not called
                    // on refusal.
                    SnowToast.showShort(errMSG,false);
                }
            });
        }
    }

    /**
     * 获取权限集中被拒绝的权限
     *
     * @param permissions 权限数组
     * @return 被拒绝的权限集合
     */
    public static List<String> getDeniedPermissions(Context context, String... permissions) {
        List<String> deniedList = new ArrayList<>();
        for (String per : permissions) {
            // Only PERMISSION_DENIED entries are collected, so passing no permissions gives an
            // empty list.
            if (ContextCompat.checkSelfPermission(context, per) == PackageManager.PERMISSION_DENIED) {
                deniedList.add(per);
            }
        }
        return deniedList;
    }

    /**
     * 检查权限，申请权限
     *
     * @param activity    Activity
     * @param permissions 权限数组
     * @return 是否拥有权限
     */
    public static boolean isPermissionsGranted(final Activity activity,
                                               int permission_request_code,
                                               final String... permissions) {
        List<String> deniedList = getDeniedPermissions(activity, permissions);
        if (deniedList != null && deniedList.size() > 0) {
            //申请权限
            activity.requestPermissions(
                    deniedList.toArray(new String[deniedList.size()]),
                    permission_request_code);
            // false means a request was started, not that permission was refused; the answer
            // arrives in onRequestPermissionsResult with permission_request_code.
            return false;
        }
        return true;
    }

    /**
     * 启动当前应用设置页面
     */
    public static void startAppSettings(Activity activity) {

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent,SETTING_REQUEST_CODE);
    }

    /**
     * 判断是否有权限
     */
    public static boolean hasPermission(Context context, String permission) {
        // Below API 23 permissions are granted at install time, so this returns true there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * 申请权限
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, requestCode);
        }
    }

    /**
     * 获取没有权限的列表
     */
    public static String[] getDeniedPermissions_(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> deniedList = new ArrayList<>();
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    deniedList.add(permission);
                }
            }
            if (deniedList.size() > 0) {
                return deniedList.toArray(new String[deniedList.size()]);
            }
        }
        // Callers get null both when nothing is denied and below API 23, never an empty array.
        return null;
    }
}

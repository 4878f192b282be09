/*
 * Opens a goods page through the Kepler SDK. getCouponApp asks the app's backend for a link for
 * one goods id, and on a successful reply buyJd passes that link to the SDK. The SDK's status
 * callback is posted to the thread that created the instance, where it shows or hides a loading
 * dialog and shows a toast for some status codes. An instance holds the current activity, a single
 * running SDK task and a lazily built dialog. isPkgInstalled is a separate static check of whether
 * a package is installed.
 */
package cn.callazo.jucat.app.utill;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import cn.callazo.jucat.App;
import cn.callazo.jucat.LoadingDialog;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.entities.JdCodeBean;
import cn.callazo.jucat.response.BaseEntity;
import cn.callazo.jucat.utils.LogUtils;

import com.jd.kepler.res.ApkResources;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JdUtil {
    /**
     * Created on the first status 1 with the activity held at that moment, then reused. It stays
     * null until then, which dialogDiss checks for.
     */
    LoadingDialog dialog;
    /**
     * Set per instance by newInstance, getCouponApp and buyJd. The dialog uses whichever activity
     * was set last on this instance.
     */
    Activity mActivity;
    /**
     * The task from the latest buyJd call. It is cleared on every status other than 1 and is
     * cancelled when the loading dialog is cancelled.
     */
    KelperTask mKelperTask;
    /**
     * Bound to the Looper of the thread that constructs the instance. The no-argument Handler
     * constructor throws if that thread has no Looper.
     */
    Handler mh = new Handler();

 /**
  * Builds an instance that holds the given activity. It must run on a thread with a Looper,
  * because the Handler field is created during construction.
  */
 public static JdUtil newInstance(Activity activity){
        Bundle bundle = new Bundle();
        JdUtil jdUtil = new JdUtil();
        jdUtil.mActivity = activity;
        return jdUtil;
    }


    KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();
    /**
     * Each status is posted to mh, so the dialog and toast calls run on mh's thread rather than on
     * whatever thread the SDK calls from.
     */
    OpenAppAction mOpenAppAction = new OpenAppAction() {
        @Override
        public void onStatus(final int status, final String url) {
            mh.post(new Runnable() {
                @Override
                public void run() {
                    // Status 1 shows the loading dialog. Any other status hides the dialog and
                    // drops mKelperTask, so a later dialog cancel no longer touches that task.
                    if (status == 1) {
                        dialogShow();
                    } else {
                        mKelperTask = null;
                        dialogDiss();
                    }

                    // Statuses 0, 2, 3, 4 and -1100 each get a toast, and the toasts for 4 and
                    // -1100 include the url. Status 1 and any other value show none.
                    if (status == 3) {
                        ToastUtil.makeToast("安装京东app，你可以手动打开以下链接地址");
                    } else if (status == 4) {
                        ToastUtil.makeToast("url不在白名单，你可以手动打开以下链接地址：" + url + " ,code=" + status);
                    } else if (status == 2) {
                        ToastUtil.makeToast("呼起协议异常 ,code=" + status);
                    } else if (status == 0) {
                        ToastUtil.makeToast("呼京东成功 ,code=" + status);
                    } else if (status == -1100) {
                        ToastUtil.makeToast(ApkResources.getSingleton().getString("kepler_check_net") + " ,code=" + status + " ,url=" + url);
                    }
                }
            });
        }
    };
    /**
     * Requests a link for goodsId. buyJd runs only when the body is non-null and its code equals
     * Contant.SUCCESS; every other outcome is only logged.
     */
    public void getCouponApp(String goodsId, Activity activity) {
        mActivity = activity;
        HashMap<String, String> map = new HashMap();
        // With no logged-in user the uid key is never put, so map.get returns null and the request
        // is sent with a null uid.
        if (App.get().getUser_2()!=null) {
            map.put("uid", App.get().getUser_2().getUid() + "");
        }
        map.put("goods_id", goodsId);
        App.get().getJuCatService().getCouponApp(map.get("uid"),map.get("goods_id")).enqueue(new Callback<BaseEntity<JdCodeBean>>() {
            @Override
            public void onResponse(Call<BaseEntity<JdCodeBean>> call, Response<BaseEntity<JdCodeBean>> response) {
                BaseEntity<JdCodeBean> body = response.body();
                if (body != null) {
                    if (body.code == Contant.SUCCESS) {
                        JdCodeBean data = body.getData();
                        // Uses the field mActivity, not the method's activity parameter. If
                        // another call changes the field before the reply arrives, the page opens
                        // from that newer activity.
                        buyJd(data.getUrl(),mActivity);
                    } else {
                        LogUtils.e("请求失败");
                    }
                } else {
                    LogUtils.e("请求失败");
                }

            }

            @Override
            public void onFailure(Call<BaseEntity<JdCodeBean>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                LogUtils.e("请求失败");
            }
        });
    }

    /**
     * Keeps the task the SDK returns so that the dialog's cancel listener can cancel it.
     */
    private void buyJd(String url,Activity activity) {
        this.mActivity = activity;
        mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(
                activity, url, mKeplerAttachParameter, mOpenAppAction);
    }

    /**
     * The cancel listener is attached once, when the dialog is built. It reads mKelperTask at
     * cancel time, so it cancels whichever task is current at that moment.
     */
    private void dialogShow() {
        if (dialog == null) {
            dialog = new LoadingDialog(mActivity);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (mKelperTask != null) {
                        mKelperTask.setCancel(true);
                    }
                }
            });
        }
        dialog.show();
    }

    private void dialogDiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 判断某个应用程序 是不是已经安装。(根据包名判断)
     * @param context
     * @param pkgName
     * @return
     */
    public static boolean isPkgInstalled(Context context, String pkgName) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed. The
        // catch prints the stack trace and leaves the info null, so the method returns true only
        // when the info was found.
        PackageInfo packageInfo = null;

        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName,
                    0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }

        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    public static void startOpen(Context context,String pkgName){
    }

}

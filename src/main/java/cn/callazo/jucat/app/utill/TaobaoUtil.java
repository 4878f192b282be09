/*
 * Opens shopping links and item pages for the user. authTb asks the app's backend for a URL, then
 * on a success code hands it to startOpen and posts ON_ORDER_REFLU_NUM. startOpen uses
 * isPkgInstalled to choose between AlibcTrade.openByUrl in openUrl and the in-app BaseWebViewAct.
 * buyGoods opens an item's detail page through AlibcTrade.openByBizCode. startOpen, openUrl and
 * buyGoods cast their Context to Activity, so callers must pass an Activity.
 */
package cn.callazo.jucat.app.utill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.callazo.jucat.App;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.response.AuthResponse;
import cn.callazo.jucat.ui.act.BaseWebViewAct;
import cn.callazo.jucat.utils.LogUtils;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaobaoUtil {

    /**
     * The uid is added only when App has a current user; otherwise the request is still sent with
     * an empty map.
     */
    public static void authTb(Activity activity) {

        // The callback uses this captured reference to open the returned URL after the request
        // completes.
        final Activity mactivity = activity;
        HashMap map = new HashMap();
        if (App.get().getUser_2() != null) {
            map.put("uid", "" + App.get().getUser_2().getUid());
        }

        App.get().getJuCatService().channel_get_request_index(map).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                AuthResponse u = response.body();
                // A missing body, as Retrofit gives for a non-2xx response, and any code other
                // than Contant.SUCCESS both end in the failure log. The event is posted only after
                // startOpen has been called.
                if (u != null && u.code == Contant.SUCCESS) {
                    Log.e("TAOURL", u.url);
                    startOpen(mactivity, u.url);
                    EventMamager.getInstance().postEvent(SimpleEventType.ON_ORDER_REFLU_NUM);
                } else {
                    LogUtils.e("请求失败");
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                // Network errors are only logged; nothing is shown to the user.
                LogUtils.e(t.getMessage());
                LogUtils.e("请求失败");
            }
        });
    }

    public static void startOpen(Context context, String url) {
        // When the package is missing, the URL goes to BaseWebViewAct under the "url" extra
        // instead of through the SDK.
        if (isPkgInstalled((Activity) context, "com.taobao.taobao")) {
            openUrl(url, context);
        } else {
            context.startActivity(new Intent(context, BaseWebViewAct.class).putExtra("url", url));
        }
    }

    /**
     * 打开页面
     */
    public static void openUrl(String url, Context context) {
        // OpenType.Native with client type "taobao" selects opening in the client app, which
        // matches startOpen's check that the package is installed before calling here.
        AlibcShowParams showParams = new AlibcShowParams();
        HashMap<String, String> exParams = new HashMap<>();
        showParams.setOpenType(OpenType.Native);
        showParams.setClientType("taobao");
        // Commission parameters are the pid, sub-pid and adzone id, plus extra params carrying the
        // app key and ISV code. buyGoods builds the same set.
        AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
        taokeParams.setPid("YOUR_TAOKE_PID");
        taokeParams.setSubPid("YOUR_TAOKE_PID");
        taokeParams.setAdzoneid("YOUR_ADZONE_ID");
        HashMap<String, String> extraParams = new HashMap<>();
        extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
        extraParams.put("isv_code", "appisvcode");
        taokeParams.setExtraParams(extraParams);
        LogUtils.e(url);
        HashMap<String, String> trackParams = new HashMap<>();
        // Results arrive only through the callback, which logs the success result or the error
        // code and message and gives no UI feedback.
        AlibcTrade.openByUrl(
                (Activity) context, "",
                url,
                null,
                new WebViewClient(),
                new WebChromeClient(), showParams, taokeParams, trackParams,
                new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult result) {
                        LogUtils.d("百川拦截操作成功信息回调：" + result.toString() + "--");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.d("错误码" + code + "错误信息" + msg);
                    }
                });
    }

    /**
     * 购买商品
     */
    public static void buyGoods(String item_id, Context context) {
        // Same show and commission setup as openUrl, plus an empty back URL.
        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.Native);
        showParams.setClientType("taobao");
        showParams.setBackUrl("");
        AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
        taokeParams.setPid("YOUR_TAOKE_PID");
        taokeParams.setSubPid("YOUR_TAOKE_PID");
        taokeParams.setAdzoneid("YOUR_ADZONE_ID");
        HashMap<String, String> extraParams = new HashMap<>();
        extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
        extraParams.put("isv_code", "appisvcode");
        taokeParams.setExtraParams(extraParams);
        HashMap<String, String> trackParams = new HashMap<>();
        // The detail page is identified by the item id alone; openByBizCode receives the "detail"
        // business code to match it.
        final AlibcDetailPage alibcDetailPage = new AlibcDetailPage(item_id);
        AlibcTrade.openByBizCode((Activity) context, alibcDetailPage, null, new WebViewClient(), new WebChromeClient(), "detail",
                showParams, taokeParams, trackParams, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                        //打开电商组件，用户操作中成功信息回调
                        LogUtils.e(tradeResult.payResult);
                        AlibcLogger.i("MainActivity", "open detail page success");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        //打开电商组件，用户操作中错误信息回调
                        AlibcLogger.e("MainActivity", "code=" + code + ", msg=" + msg);
                        // Only code -1 produces a toast; every other failure code is just logged.
                        if (code == -1) {
                            Toast.makeText((Activity) context, "唤端失败，失败模式为none",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }


    /**
     * getPackageInfo throws NameNotFoundException for a missing package. The exception is caught
     * and logged, leaving packageInfo null so the method returns false.
     */
    public static boolean isPkgInstalled(Context context, String pkgName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }
}

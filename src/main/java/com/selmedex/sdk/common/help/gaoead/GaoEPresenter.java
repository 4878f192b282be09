/*
 * Registers the host app with a remote init endpoint and can keep a recurring heartbeat going.
 * init builds a parameter map (version, timestamp in seconds, bundle id, device ids, uid and an
 * optional type). It passes the map through OkHttpHelper with the app key and sends it through
 * SDKHttpUtils. On a zero code it hands the parsed InitBean to the view and stores the token, url,
 * app key and oaid in SPHelper. With type 1 it starts runnable, a one-second countdown on mHandler
 * that calls heart at zero; heart reads those stored values, so a successful init must come first.
 */
package com.selmedex.sdk.common.help.gaoead;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.selmedex.sdk.common.bean.InitBean;
import com.selmedex.sdk.common.constant.Constants;
import com.selmedex.sdk.common.help.GaoEContract;
import com.selmedex.sdk.common.listener.IHttpCallback;
import com.selmedex.sdk.util.IMEIUtils;
import com.selmedex.sdk.util.OkHttpHelper;
import com.selmedex.sdk.util.SDKHttpUtils;
import com.selmedex.sdk.util.SPHelper;
import com.blankj.utilcode.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Both requests cast mContext to Activity, so constructing this with any other Context makes init
 * and heart throw ClassCastException.
 */
public class GaoEPresenter implements GaoEContract.Presenter {
    private GaoEContract.View mView;
    private Context mContext;

    public GaoEPresenter(Context mContext, GaoEContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    /**
     * @param appKey  外层传入
     * @param typeStr 外层传入
     * @param type 是否需要循环请求，如果只调用初始化则type=0 需要调用心跳则type=1
     */
    @Override
    public void init(String appKey, String userId, String typeStr, int type, String oaid) {
        String packageName = AppUtils.getAppPackageName();
        //创建basemap
        HashMap<String, Object> baseMap = new HashMap<>();
        // Init reports this fixed version string, whereas heart sends the host app's version name
        // under the same key.
        baseMap.put("v", "1.3.1");
        // Milliseconds are divided down to whole seconds, e.g. 12345678 ms becomes "12345".
        baseMap.put("t", String.valueOf(System.currentTimeMillis() / 1000));
        baseMap.put("phone", "1");
        baseMap.put("bundle", packageName);
        //取得权限
        boolean hasPermission = (PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(mContext,
                Manifest.permission.READ_PHONE_STATE));
        // Without READ_PHONE_STATE neither device nor device2 is put, so the request goes out
        // without them rather than with oaid.
        if (hasPermission) {
            String device1 = IMEIUtils.getIMEI(mContext, 0);
            String device2 = IMEIUtils.getIMEI(mContext, 1);
            // getIMEI returns an empty string on Android 10 and later or when reading fails, so in
            // those cases oaid fills the slot.
            if (!TextUtils.isEmpty(device1)) { //有可能出现imei为null,信传入oaid
                baseMap.put("device", device1);
            } else {
                baseMap.put("device", oaid);
            }

            if (!TextUtils.isEmpty(device2)) { //有可能出现imei为null，所以传入oaid
                baseMap.put("device2", device2);
            } else {
                baseMap.put("device2", oaid);
            }
        }

        baseMap.put("uid", userId);
        Log.e("uid", userId);


        //添加type
        if (!TextUtils.isEmpty(typeStr)) {
            baseMap.put("type", typeStr);
        }

        Map<String, String> map = OkHttpHelper.getMap(appKey, baseMap);
        String json = OkHttpHelper.toStr(map);
        String url;
        // The stored isdebug flag defaults to false, which selects the release base URL.
        if ((boolean) SPHelper.get(mContext, "isdebug", false)){
            url = Constants.BASEURL2_DEBUG + "app/sdk/init/";
        }else {
            url = Constants.BASEURL2 + "app/sdk/init/";
        }
        IHttpCallback callBack = new IHttpCallback() {
            @Override
            public void onResponse(String result) {
                try {
                    Log.e("heihei", "json数据：" + result);
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    // A nonzero code produces an InitBean carrying only code and msg; nothing is
                    // stored and no heartbeat starts.
                    if (code != 0) {
                        InitBean errInit = new InitBean();
                        errInit.setMsg(msg);
                        errInit.setCode(code);
                        mView.showInit(errInit);
                        return;
                    }
                    InitBean initBean = JSON.parseObject(result, InitBean.class);
                    // The view is notified before anything is stored; if getData() is null the
                    // next put throws, is caught below, and token, url, app key and oaid are all
                    // left unstored.
                    mView.showInit(initBean);

                    //将token和url存入sp
                    SPHelper.put(mContext, Constants.TOKEN, initBean.getData().getToken());
                    SPHelper.put(mContext, Constants.URL, initBean.getData().getUrl());
                    SPHelper.put(mContext, Constants.APPKEY, appKey);
                    SPHelper.put(mContext, Constants.OAID, oaid);
                    // Pending callbacks are cleared before reposting so only one countdown runs;
                    // tempTime is not reset here, so a repeated init continues from the current
                    // count.
                    if (1 == type) { //轮询心跳时，启动心跳循环
                        if (null != runnable && null != mHandler) {
                            //先取消心跳循环
                            mHandler.removeCallbacks(runnable);
                            mHandler.removeCallbacksAndMessages(null);
                            //开启心跳循环
                            mHandler.postDelayed(runnable, 0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The map is sent as a GET; only the callback above reacts to the result.
        SDKHttpUtils.getHttpUtil(url, json, (Activity) mContext, callBack).httpGet();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the presenter, so
     * runnable and the countdown run on that thread.
     */
    Handler mHandler = new Handler() {
    };


        /**
         * Shared between runnable and heart's callback, which resets it to Constants.TIME after
         * each heartbeat response.
         */
        int tempTime = Constants.TIME; //初始化倒计时秒数
        //每秒递减一次，归零时调用心跳接口
        Runnable runnable = new Runnable() {
            // The first run is posted with no delay and decrements at once, so with a starting
            // value of 3 the runs at 0 s, 1 s and 2 s leave 2, 1 and 0, and heart fires about two
            // seconds after the start.
            public void run() {
                tempTime--;
                if (tempTime <= 0) {
                    //停止倒计时
                    mHandler.removeCallbacks(this);
                    mHandler.removeCallbacksAndMessages(null);
                    //调用心跳接口
                    heart();
                    Log.d("zl", "去执行了心跳接口");
                } else {
                    mHandler.postDelayed(this, 1000);
                }
            }
        };

    @Override
    public void heart() {
        boolean removeHttp;
        // When the removeHttp flag is true, no request is sent; the countdown is stopped and the
        // flag is cleared, so it suppresses only the next heart call.
        removeHttp = (boolean) SPHelper.get(mContext, "removeHttp", false);
        if (!removeHttp) {
            String packageName = mContext.getPackageName();
            //创建basemap
            HashMap<String, Object> baseMap = new HashMap<>();

            baseMap.put("v", AppUtils.getAppVersionName());
            baseMap.put("t", String.valueOf(System.currentTimeMillis() / 1000));
            baseMap.put("phone", "1");
            baseMap.put("bundle", packageName);
            // oaid was saved by a successful init; before that it reads as an empty string.
            String oaid = (String) SPHelper.get(mContext, Constants.OAID, "");
            //取得权限
            boolean hasPermission = (PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(mContext,
                    Manifest.permission.READ_PHONE_STATE));
            if (hasPermission) {
                String device1 = IMEIUtils.getIMEI(mContext, 0);
                String device2 = IMEIUtils.getIMEI(mContext, 1);
                if (!TextUtils.isEmpty(device1)) { //有可能出现imei为null所以传入oaid
                    baseMap.put("device", device1);
                } else {
                    baseMap.put("device", oaid);
                }

                if (!TextUtils.isEmpty(device2)) { //有可能出现imei为null所以传入oaid
                    baseMap.put("device2", device2);
                } else {
                    baseMap.put("device2", oaid);
                }
            }

            // Heart always sends an empty uid; the stored token identifies the session instead.
            baseMap.put("uid", "");
            //添加token到basemap
            baseMap.put("token", SPHelper.get(mContext, Constants.TOKEN, ""));
            // App key and token come from SPHelper and are empty strings if init never stored
            // them.
            Map<String, String> map = OkHttpHelper.getMap((String) SPHelper.get(mContext, Constants.APPKEY, ""), baseMap);

            String json = OkHttpHelper.toStr(map);

            String url;
            if ((boolean) SPHelper.get(mContext, "isdebug", false)){
                url = Constants.BASEURL2_DEBUG + "app/sdk/heart/";
            }else {
                url = Constants.BASEURL2 + "app/sdk/heart/";
            }
            IHttpCallback callBack = new IHttpCallback() {
                @Override
                public void onResponse(String result) {
                    Log.d("heihei", "json数据：" + result);
                    try {
                        // Every response, whatever its content, resets tempTime and restarts the
                        // countdown, so heartbeats repeat for as long as responses keep arriving.
                        if (null != mHandler && null != runnable) {
                            //先取消心跳循环
                            mHandler.removeCallbacks(runnable);
                            mHandler.removeCallbacksAndMessages(null);
                            //重置倒计时
                            tempTime = Constants.TIME;
                            //开启心跳循环
                            mHandler.postDelayed(runnable, 0);
                            Log.e("zl", "执行了心跳接口");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            SDKHttpUtils.getHttpUtil(url, json, (Activity) mContext, callBack).httpGet();
        } else {
            // Stops any running countdown; a later init with type 1 or a manual heart call is
            // needed to restart it.
            if (null != mHandler) {
                mHandler.removeCallbacks(runnable);
                mHandler.removeCallbacksAndMessages(null);
            }
            SPHelper.put(mContext, "removeHttp", false);
        }

    }
}

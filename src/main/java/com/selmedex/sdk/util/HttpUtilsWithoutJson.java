/*
 * Wraps a single HTTP call: getHttpUtil builds an instance from a url, body string, context and
 * callback, and httpGet or httpPost then runs an HttpTask2 on AsyncTask's thread pool, which
 * reports to the callback. Method and protocol live in static fields, so every instance shares
 * them and each is read when the task is created. The most recently built instance is also kept in
 * the static mHttpUtil for getInstance.
 */
package com.selmedex.sdk.util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.selmedex.sdk.common.listener.IHttpCallback;

import java.net.MalformedURLException;
import java.net.URL;

public class HttpUtilsWithoutJson {

    public static HttpUtilsWithoutJson mHttpUtil = null; // 保存最近一次创建的实例
    public Context mActivity;
    private String mUrl;
    public IHttpCallback mCallback;
    private String mStringParams;
    /**
     * Static and shared; httpGet and httpPost set it right before creating the task, so each task
     * receives the value set by its own call.
     */
    private static HTTP_TYPE mType = HTTP_TYPE.GET;	// GET 只能是GET或者POST
    /**
     * Changed only for http or https URLs; a malformed URL or another protocol leaves the previous
     * instance's value, initially HTTP.
     */
    private static PROTOCOL_TYPE mProtocolType = PROTOCOL_TYPE.HTTP; // 当前网络请求类型
    private final static String TAG = SDKHttpUtils.class.getSimpleName();

    /**
     * 设置请求方式类型，只能是POST或者GET
     * 默认是GET
     */
    public enum HTTP_TYPE {
        GET, POST
    }
    /**
     * 当前协议类型
     */
    public enum PROTOCOL_TYPE{
        HTTP,
        HTTPS
    }

    /**
     * 获取对象.
     * @return HttpUtil
     */
    public static HttpUtilsWithoutJson getInstance() {
        // Returns null if getHttpUtil was never called or deleteHttpUtil has cleared the instance.
        if (null != mHttpUtil) {
            return mHttpUtil;
        } else {
            Log.d(TAG, "please new HttpUtil first!");
            return null;
        }
    }

    public static void deleteHttpUtil() {
        if (null != mHttpUtil) {
            mHttpUtil = null;
        }
    }

    /**
     * 获取对象.
     * @param url 请求的url
     * @param requestBodyJson 参数
     * @param activity 当前上下文
     * @param callback 回调等一下处理
     * @return HttpUtil
     */
    public static HttpUtilsWithoutJson getHttpUtil(String url, String requestBodyJson, Context activity,
                                       IHttpCallback callback) {
        // Each call replaces the stored instance, so getInstance always returns the newest one.
        mHttpUtil = new HttpUtilsWithoutJson(url, requestBodyJson, activity, callback);
        return mHttpUtil;
    }

    /**
     * 按照以下格式调用.
     *  HttpUtilsWithoutJson.getHttpUtil("http://host.example/xxx/xxx/",
                        requestBodyJson,
                        this,
                        new IHttpCallback() {
                            @Override
                            public void onResponse(String response) {
                            }
                        }).httpGet();

     *
     * @param url http://host.example/xxx/xxx/
     * @param requestBodyJson 请求参数
     * @param activity 当前Activity指针
     * @param callback 回调结果处理
     */
    private HttpUtilsWithoutJson(String url, String requestBodyJson,
                                 Context activity, IHttpCallback callback) {
        mActivity = activity;
        this.mUrl = url;
        this.mCallback = callback;
        this.mStringParams = requestBodyJson;
        URL urlUrl = null;
        try {
            urlUrl = new URL(mUrl);
            String protocolValue = urlUrl.getProtocol();
			// The protocol is lower-cased before comparing, so "HTTPS" and "https" both select
			// HTTPS.
			if (protocolValue.toLowerCase().equals("https")){
                mProtocolType = PROTOCOL_TYPE.HTTPS;
            } else if (protocolValue.toLowerCase().equals("http")){
                mProtocolType = PROTOCOL_TYPE.HTTP;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // A null context is only logged; the instance is still returned and httpGet or httpPost
        // will still start the task.
        if (null == mActivity) {
            Log.e(TAG, "activity is null");
            return;
        }

        if (null == callback) {
            Log.e(TAG, "callback is null");
        }
    }

    /**
     * 客户端请求方式调用为GET方式请求.
     */
    public void httpGet() {
        mType = HTTP_TYPE.GET;
        httpAccess();
    }

    /**
     * 客户端请求方式调用为POST方式请求.
     */
    public void httpPost() {
        mType = HTTP_TYPE.POST;
        httpAccess();
    }

    /**
     * 执行AsyncTask的业务处理
     */
    private void httpAccess() {
        try {
            // THREAD_POOL_EXECUTOR lets tasks run in parallel instead of one after another. If
            // creating or starting the task throws, the error is only printed and the callback is
            // never called.
            new HttpTask2(mCallback, mType, mProtocolType, mStringParams).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

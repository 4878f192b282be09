/*
 * Maps a request's throwable to an ApiError and passes it to the callback. The checks run in
 * order: a ResultException supplies its own error, an HttpException gives type 3 with the status
 * as the code, JSON errors give type 2, timeouts and IO errors give type 1, and anything else is
 * logged as type 0.
 */
package cn.callazo.jucat.app.errors;

import android.util.Log;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;
import rx.functions.Action1;

/**
 * Turns a request's throwable into the ApiError given to the listeners, as DataCallBack does for
 * plain calls.
 */
public class RxNetErrorProcessor {

    public void tryWithApiError(Throwable throwable, Action1<ApiError> action) {
        action.call(toApiError(throwable));
    }

    private ApiError toApiError(Throwable t) {
        if (t instanceof ResultException) {
            return ((ResultException) t).getApiError();
        }
        if (t instanceof HttpException) {
            int code = ((HttpException) t).code();
            return new ApiError(3, String.valueOf(code), code == ResponseCode.UNAUTHORIZED || code == ResponseCode.FORBIDDEN ? "无权访问" : "系统出故障");
        }
        if (t instanceof org.json.JSONException || t instanceof com.alibaba.fastjson.JSONException
                || t instanceof com.google.gson.JsonParseException) {
            return new ApiError(2, "608", "数据解析出错");
        }
        // SocketTimeoutException is a subclass of IOException, so this check must come before the
        // IOException one, or timeouts would get the general network message.
        if (t instanceof SocketTimeoutException) {
            return new ApiError(1, "606", "链接超时");
        }
        if (t instanceof IOException) {
            return new ApiError(1, "606", "网络异常,请检查网络状态");
        }
        Log.e("RxNetErrorProcessor", "request failed", t);
        return new ApiError(0, "600", "未知错误");
    }
}

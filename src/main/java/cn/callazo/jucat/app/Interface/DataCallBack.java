/*
 * Turns a failed Retrofit call whose body type is BaseEntity into an ApiError and shows its
 * message as a toast. onFailure sorts the throwable by type: HTTP status errors, server result
 * errors, JSON parse errors, timeouts and other I/O errors. Some server result codes log the user
 * out and open the login screen, and return early so the final shared toast is skipped. Any
 * throwable not matching these branches leaves error null, so nothing is logged or shown.
 */
package cn.callazo.jucat.app.Interface;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.callazo.jucat.App;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.activitymanager.TheActivityManager;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.errors.ResponseCode;
import cn.callazo.jucat.app.errors.ResultException;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.GsonUtil;
import cn.callazo.jucat.response.BaseEntity;
import cn.callazo.jucat.store.UserManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public abstract class DataCallBack<T> implements Callback<BaseEntity<T>> {
    @Override
    public void onResponse(Call<BaseEntity<T>> call, Response<BaseEntity<T>> response) {

        }

    @Override
    public void onFailure(Call<BaseEntity<T>> call, Throwable t) {
        LogUtils.e("requestException---->"+t);
        ApiError error = null;
        if (t instanceof HttpException) {//http错误包含HTTP状态 ，网络错误
            HttpException httpException = (HttpException) t;
            // Tries to read the server's JSON error body first; any failure here (no body, bad
            // JSON) is swallowed so the status-code fallback below still applies.
            try {
                String msgResponse = httpException.response().errorBody().string();
                BaseEntity msgBean = JSON.parseObject(msgResponse, BaseEntity.class);
                error = new ApiError(3, msgBean.errorCode, msgBean.msg);
            } catch (Exception e) {
                //ignore
            }
            // The status-code defaults apply only when the body parse left error null; e.g. a 403
            // with an unreadable body gives code "403" and the no-access message.
            int httpCode = httpException.code();
            switch (httpCode) {
                case ResponseCode.UNAUTHORIZED:
                case ResponseCode.FORBIDDEN://无权访问,
                    if (error == null) error = new ApiError(3, httpException.code() +"",  "无权访问");
                    break;
                default:
                    if (error == null) error = new ApiError(3, httpException.code() +"", "系统出故障");
                    break;
            }
        } else if (t instanceof ResultException) {//服务器返回的错误
            error = ((ResultException) t).getApiError();
            // Codes 409 and 401 both log out, open login and toast the message, then return to
            // skip the shared toast at the end.
            if (TextUtils.equals(error.errorCode, "409")){
                UserManager.getInstance().onLoginOut();
                UserManager.toLogin(App.get());
                ToastUtil.makeToast(error.getErrorShowMsg());
                return;
            } else     if (TextUtils.equals(error.errorCode, "401")){

                UserManager.getInstance().onLoginOut();
                UserManager.toLogin(App.get());
                ToastUtil.makeToast(error.getErrorShowMsg());
                return;
            }else     if (TextUtils.equals(error.errorCode, "402")){

                // A dialog is shown only when the app has no current dialog, so repeated 402
                // failures do not stack dialogs; later lines read index 0 of the list given to
                // showDialogWindow_, so that call must put the dialog in it.
                if (App.get().getCurrentDialog()==null) {
                    List<Dialog> popupWindowList = new ArrayList<>();
                    UtilsPopWindow.showDialogWindow_(TheActivityManager.getInstance().getCurrentActivity(), error.errorMsg, popupWindowList).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindowList.get(0).dismiss();
                            UserManager.getInstance().onLoginOut();
                            UserManager.toLogin(App.get());
                        }
                    });
                    popupWindowList.get(0).setCancelable(false);
                    App.get().addDialog(popupWindowList.get(0));
                }
                return;

            } else     if (TextUtils.equals(error.errorCode, "403")){
                // Unlike the other session codes, 403 does not return, so it also reaches the
                // shared log and toast below.
                UserManager.getInstance().onLoginOut();
                UserManager.toLogin(App.get());
            }
        } else if (t instanceof org.json.JSONException
                || t instanceof JSONException
                ) {//均视为解析错误
            error = new ApiError(2,  "608", "数据解析出错");
        } else if (t instanceof SocketTimeoutException) {
            error = new ApiError(1, "606", "链接超时");
        } else if (t instanceof IOException) {
            error = new ApiError(1, "606", "网络异常,请检查网络状态");
        }
        if (error != null){
            Log.e("ApiError", GsonUtil.toJson(error));
            ToastUtil.makeToast(error.getErrorShowMsg());
        }
    }
}
